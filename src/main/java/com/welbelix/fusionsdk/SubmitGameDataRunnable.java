/*
 * When run, parses the role JSON text and hands the result to the adapter as the submitted role.
 */
package com.welbelix.fusionsdk;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.util.MkLog;

import org.json.JSONObject;

/**
 * FusionSDK.submitGameData posts this; the role JSON becomes a GameRoleInfo for the adapter.
 */
final class SubmitGameDataRunnable implements Runnable {
    final FusionSDK sdk;
    private final String methodName;
    private final String param;
    private final Activity activity;

    SubmitGameDataRunnable(FusionSDK sdk, String methodName, String param, Activity activity) {
        this.sdk = sdk;
        this.methodName = methodName;
        this.param = param;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // methodName appears only in this log line and has no effect on what the adapter
            // receives.
            MkLog.d("submitGameData " + methodName + ", " + param);
            // Malformed or null param text, or any exception from the adapter, is caught below.
            // The role is then not submitted, and no callback reports the failure.
            sdk.adapter.submitGameRoleInfo(activity, new GameRoleInfo(new JSONObject(param)));
        } catch (Exception e) {
            MkLog.e("submitGameData exception=" + e.getMessage(), e);
        }
    }
}
