/*
 * Looks up the stored fusion listener when run and calls onExitSuccess. With no listener stored
 * nothing happens, and the adapter reference is never read.
 */
package com.welbelix.fusionsdk.adapter;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.listener.FusionSDKListener;

/**
 * Delivers the exit result.
 */
final class AfterExitRunnable implements Runnable {
    final BaseAdapter adapter;

    AfterExitRunnable(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public final void run() {
        FusionSDKListener fusionListener = UsLocalSaveHelper.getInstance().getUsListener();
        if (fusionListener != null) {
            fusionListener.onExitSuccess();
        }
    }
}
