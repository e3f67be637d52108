package com.welbelix.fusionsdk;

import com.welbelix.fusionsdk.util.MkLog;

/**
 * FusionSDK.sendBiData posts this. It is deprecated and gets no data, so it only logs.
 */
final class j implements Runnable {
    final FusionSDK sdk;

    j(FusionSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        MkLog.d("sendBiData is deprecated and sends nothing");
    }
}
