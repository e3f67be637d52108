/*
 * When run, asks the adapter that sdk holds at that moment to log out on the held activity.
 */
package com.welbelix.fusionsdk;

import android.app.Activity;

/**
 * FusionSDK.logout posts this.
 */
final class LogoutRunnable implements Runnable {
    final FusionSDK sdk;
    private final Activity activity;

    LogoutRunnable(FusionSDK sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public final void run() {
        sdk.adapter.logout(activity);
    }
}
