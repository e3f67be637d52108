/*
 * Receives every outcome reported to the game. Each operation has a success and a failure method,
 * and a failure carries a type, a numeric code and a message; extension calls report through their
 * own two methods.
 */
package com.welbelix.fusionsdk.listener;

/**
 * The game's listener for every result. Type 1 marks a failure in the fusion layer, 2 one in the
 * channel SDK.
 */
public interface FusionSDKListener {
    void onInitSuccess(String data);

    void onInitFailed(int type, int code, String msg);

    void onLoginSuccess(String data);

    void onLoginFailed(int type, int code, String msg);

    void onLogoutSuccess();

    void onLogoutFailed(int type, int code, String msg);

    void onPaySuccess(String data);

    void onPayFailed(int type, int code, String msg);

    void onExitSuccess();

    void onCallExtMethodResult(String methodName, boolean isSuccess, String data);

    void onExtendResult(int code, String data);
}
