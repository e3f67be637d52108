package com.welbelix.fusionsdk.adapter;

import com.mk.sdk.MKSDK;
import com.welbelix.fusionsdk.util.MkLog;

/**
 * SDKmikeAdapter's logout callback.
 */
final class m implements MKSDK.IMKSDKLogoutCallback {
    final SDKmikeAdapter adapter;

    m(SDKmikeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void logout() {
        MkLog.i("MKSDK 注销成功");
        this.adapter.afterLogoutSDK();
    }
}
