/*
 * Runs on the UI thread after FusionSDK.init posts it, and hands the activity, the SDK's adapter
 * and the init listener to FusionSDKHelper.initAdapter.
 */
package com.welbelix.fusionsdk;

import android.app.Activity;

import com.welbelix.fusionsdk.helper.FusionSDKHelper;
import com.welbelix.fusionsdk.listener.FusionSDKListener;

final class FusionSDKInitRunnable implements Runnable {
    final FusionSDK sdk;
    private final Activity activity;
    private final FusionSDKListener listener;

    FusionSDKInitRunnable(FusionSDK sdk, Activity activity, FusionSDKListener listener) {
        this.sdk = sdk;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // sdk.adapter is read when run executes, not when the runnable is built.
        FusionSDKHelper.initAdapter( activity, sdk.adapter, listener);
    }
}
