/*
 * Passes the code and data through unchanged. The listener is fetched at run time, so one set
 * after posting still gets the result, and with none stored the result is dropped.
 */
package com.welbelix.fusionsdk.adapter;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.listener.FusionSDKListener;

/**
 * Delivers an extension result to the fusion listener on the UI thread.
 */
final class AfterExtendRunnable implements Runnable {
    final BaseAdapter adapter;
    private final int code;
    private final String data;

    AfterExtendRunnable(BaseAdapter adapter, int code, String data) {
        this.adapter = adapter;
        this.code = code;
        this.data = data;
    }

    public final void run() {
        FusionSDKListener fusionListener = UsLocalSaveHelper.getInstance().getUsListener();
        if (fusionListener != null) {
            fusionListener.onExtendResult(this.code, this.data);
        }
    }
}
