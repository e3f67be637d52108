/*
 * When run, passes the flag straight to the adapter's showUserCenter on the held activity. What
 * the flag means is up to the adapter, and sdk.adapter is read at run time.
 */
package com.welbelix.fusionsdk;

import android.app.Activity;

/**
 * FusionSDK.showUserCenter posts this.
 */
final class ShowUserCenterRunnable implements Runnable {
    final FusionSDK sdk;
    private final Activity activity;
    private final boolean flag;

    ShowUserCenterRunnable(FusionSDK sdk, Activity activity, boolean flag) {
        this.sdk = sdk;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        sdk.adapter.showUserCenter(activity, flag);
    }
}
