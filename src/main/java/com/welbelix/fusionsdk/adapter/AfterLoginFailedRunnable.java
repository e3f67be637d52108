/*
 * Reports the channel's failure with type 2 and the channel's own code and message. This keeps it
 * apart from the server-check failures that LoginCheckCallback reports with type 1.
 */
package com.welbelix.fusionsdk.adapter;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.listener.FusionSDKListener;

/**
 * Delivers a channel login failure.
 */
final class AfterLoginFailedRunnable implements Runnable {
    final BaseAdapter adapter;
    private final int errorCode;
    private final String errorMessage;

    AfterLoginFailedRunnable(BaseAdapter adapter, int errorCode, String errorMessage) {
        this.adapter = adapter;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final void run() {
        FusionSDKListener fusionListener = UsLocalSaveHelper.getInstance().getUsListener();
        if (fusionListener != null) {
            fusionListener.onLoginFailed(2, this.errorCode, this.errorMessage);
        }
    }
}
