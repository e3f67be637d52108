/*
 * Passes an extension method's name, success flag and data unchanged to the listener stored in
 * UsLocalSaveHelper. The listener is looked up when this runs, not when it is created, and when
 * none is stored the result is silently dropped.
 */
package com.welbelix.fusionsdk.adapter;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.listener.FusionSDKListener;

/**
 * Delivers an extension method's result.
 */
final class AfterCallExtMethodRunnable implements Runnable {
    final BaseAdapter adapter;
    private final String methodName;
    private final boolean isSuccess;
    private final String data;

    AfterCallExtMethodRunnable(BaseAdapter adapter, String methodName, boolean isSuccess, String data) {
        this.adapter = adapter;
        this.methodName = methodName;
        this.isSuccess = isSuccess;
        this.data = data;
    }

    public final void run() {
        FusionSDKListener fusionListener = UsLocalSaveHelper.getInstance().getUsListener();
        if (fusionListener != null) {
            fusionListener.onCallExtMethodResult(this.methodName, this.isSuccess, this.data);
        }
    }
}
