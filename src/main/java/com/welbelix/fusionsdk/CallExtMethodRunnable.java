/*
 * Carries an extension-method call to the channel adapter. It reads sdk.adapter when run, not when
 * posted, so the adapter must be set by the time this runs.
 */
package com.welbelix.fusionsdk;

import android.app.Activity;

/**
 * FusionSDK.callExtMethod posts this.
 */
final class CallExtMethodRunnable implements Runnable {
    final FusionSDK sdk;
    private final Activity activity;
    private final String methodName;
    private final String param;

    CallExtMethodRunnable(FusionSDK sdk, Activity activity, String methodName, String param) {
        this.sdk = sdk;
        this.activity = activity;
        this.methodName = methodName;
        this.param = param;
    }

    @Override
    public final void run() {
        sdk.adapter.callExtMethod(activity, methodName, param);
    }
}
