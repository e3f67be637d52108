package com.welbelix.fusionsdk;

import android.app.Activity;

/**
 * FusionSDK.showUserCenter posts this.
 */
final class b_2 implements Runnable {
    final FusionSDK sdk;
    private final Activity activity;
    private final boolean flag;

    b_2(FusionSDK sdk, Activity activity, boolean flag) {
        this.sdk = sdk;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        sdk.adapter.showUserCenter(activity, flag);
    }
}
