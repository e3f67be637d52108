/*
 * Routes MKSDK's init outcome to the adapter and logs each case. A failure always reaches
 * afterInitSDKFailed with code -1 and MKSDK's error text as the message.
 */
package com.welbelix.fusionsdk.adapter;

import com.mk.sdk.MKSDK;
import com.welbelix.fusionsdk.util.MkLog;

/**
 * SDKmikeAdapter's init callback.
 */
final class SDKmikeInitCallback implements MKSDK.IMKSDKInitCallback {
    final SDKmikeAdapter adapter;

    SDKmikeInitCallback(SDKmikeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void initSuccess() {
        MkLog.i("初始化SDK成功");
        this.adapter.afterInitSDK();
    }

    @Override
    public void initFail(String errorString) {
        MkLog.i("初始化SDK失败-" + errorString);
        this.adapter.afterInitSDKFailed(-1, errorString);
    }
}
