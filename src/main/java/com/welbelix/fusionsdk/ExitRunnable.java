/*
 * Holds the activity and, when run, asks the adapter that sdk holds at that moment to exit.
 */
package com.welbelix.fusionsdk;

import android.app.Activity;

/**
 * FusionSDK.exit posts this.
 */
final class ExitRunnable implements Runnable {
    final FusionSDK sdk;
    private final Activity activity;

    ExitRunnable(FusionSDK sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public final void run() {
        sdk.adapter.exit(activity);
    }
}
