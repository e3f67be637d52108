/*
 * Passes the adapter's own appActivity, the account, and the account's JSON text as the original
 * login data to afterLoginSDK, with no callback.
 */
package com.welbelix.fusionsdk.adapter;

import com.welbelix.fusionsdk.entity.ApiLoginAccount;

/**
 * Hands a channel login on to the fusion server's check, on the UI thread.
 */
final class AfterLoginRunnable implements Runnable {
    final BaseAdapter adapter;
    private final ApiLoginAccount account;

    AfterLoginRunnable(BaseAdapter adapter, ApiLoginAccount account) {
        this.adapter = adapter;
        this.account = account;
    }

    public final void run() {
        this.adapter.afterLoginSDK(this.adapter.appActivity, this.account, this.account.toJSONObject().toString(), null);
    }
}
