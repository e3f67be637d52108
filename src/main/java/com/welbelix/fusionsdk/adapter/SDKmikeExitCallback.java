/*
 * A declined exit, where isExit is false, is dropped: no callback reaches the adapter, so the game
 * hears nothing.
 */
package com.welbelix.fusionsdk.adapter;

import com.mk.sdk.MKSDK;

/**
 * SDKmikeAdapter's exit callback; only a confirmed exit is reported.
 */
final class SDKmikeExitCallback implements MKSDK.IMKSDKExitCallback {
    final SDKmikeAdapter adapter;

    SDKmikeExitCallback(SDKmikeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void exit(boolean isExit) {
        if (isExit) {
            this.adapter.afterExitSDK();
        }
    }
}
