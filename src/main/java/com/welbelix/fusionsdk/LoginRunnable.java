/*
 * When run, starts the adapter's login on the held activity with the channel name. It reads
 * sdk.adapter at that moment, so the adapter must already be set.
 */
package com.welbelix.fusionsdk;

import android.app.Activity;

/**
 * FusionSDK.login posts this; the channel name is the login's argument.
 */
final class LoginRunnable implements Runnable {
    final FusionSDK sdk;
    private final Activity activity;
    private final String channelName;

    LoginRunnable(FusionSDK sdk, Activity activity, String channelName) {
        this.sdk = sdk;
        this.activity = activity;
        this.channelName = channelName;
    }

    @Override
    public final void run() {
        sdk.adapter.login(activity, channelName);
    }
}
