/*
 * Turns the channel's pay outcome into listener callbacks, using the order PayRunnable saved.
 * Without a stored listener nothing happens, not even the component notice.
 */
package com.welbelix.fusionsdk.adapter;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.util.ThirdComponentsUtil;

import org.json.JSONObject;

/**
 * Delivers the pay result; a success carries the stored order and tells the components.
 */
final class AfterPayRunnable implements Runnable {
    final BaseAdapter adapter;
    private final boolean isSuccess;
    private final int errorCode;
    private final String errorMessage;

    AfterPayRunnable(BaseAdapter adapter, boolean isSuccess, int errorCode, String errorMessage) {
        this.adapter = adapter;
        this.isSuccess = isSuccess;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final void run() {
        FusionSDKListener fusionListener = UsLocalSaveHelper.getInstance().getUsListener();
        if (fusionListener != null) {
            if (this.isSuccess) {
                // The order comes from UsLocalSaveHelper, not from the channel, so the game and
                // the components get the same JSON, with pay_money in yuan.
                JSONObject order = UsLocalSaveHelper.getInstance().getUsOrderInfo().toJSONObject();
                fusionListener.onPaySuccess(order.toString());
                ThirdComponentsUtil.getInstance().onPaySuccess(this.adapter.getAppActivity(), order);
            } else {
                // Type 2 marks a channel-side failure.
                fusionListener.onPayFailed(2, this.errorCode, this.errorMessage);
            }
        }
    }
}
