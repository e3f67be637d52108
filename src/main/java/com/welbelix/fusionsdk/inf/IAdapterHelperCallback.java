/*
 * Reports the channel init result using FusionSDKListener's convention of type, code and message.
 */
package com.welbelix.fusionsdk.inf;

/**
 * Set by the caller in UsLocalSaveHelper; told the adapter's init result when the splash starts.
 */
public interface IAdapterHelperCallback {
    void onInitSuccess(String msg);

    void onInitFailed(int type, int code, String msg);
}
