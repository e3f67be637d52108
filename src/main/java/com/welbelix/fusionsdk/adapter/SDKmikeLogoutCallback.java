/*
 * Forwards MKSDK's logout to afterLogoutSDK after a log line. This callback has no failure case,
 * so every call takes that one path.
 */
package com.welbelix.fusionsdk.adapter;

import com.mk.sdk.MKSDK;
import com.welbelix.fusionsdk.util.MkLog;

/**
 * SDKmikeAdapter's logout callback.
 */
final class SDKmikeLogoutCallback implements MKSDK.IMKSDKLogoutCallback {
    final SDKmikeAdapter adapter;

    SDKmikeLogoutCallback(SDKmikeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void logout() {
        MkLog.i("MKSDK 注销成功");
        this.adapter.afterLogoutSDK();
    }
}
