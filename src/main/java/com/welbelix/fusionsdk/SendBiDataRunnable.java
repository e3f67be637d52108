/*
 * Keeps sendBiData callable without any effect. The sdk reference is held but never read, so
 * running this needs no adapter to be set.
 */
package com.welbelix.fusionsdk;

import com.welbelix.fusionsdk.util.MkLog;

/**
 * FusionSDK.sendBiData posts this. It is deprecated and gets no data, so it only logs.
 */
final class SendBiDataRunnable implements Runnable {
    final FusionSDK sdk;

    SendBiDataRunnable(FusionSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        MkLog.d("sendBiData is deprecated and sends nothing");
    }
}
