/*
 * Maps the server's reply to the adapter's pay hooks. Any success, whatever its data, becomes
 * afterPaySDK, and a failure keeps the server's code and message.
 */
package com.welbelix.fusionsdk.adapter;

import com.welbelix.fusionsdk.inf.IRequestCallback;

import org.json.JSONObject;

/**
 * The fusion server's answer to a payment notice, reported as the pay result.
 */
final class PayNotifyCallback implements IRequestCallback {
    final BaseAdapter adapter;

    PayNotifyCallback(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(JSONObject data) {
        this.adapter.afterPaySDK();
    }

    @Override
    public void onFailed(int code, String msg) {
        this.adapter.afterPaySDKFailed(code, msg);
    }
}
