/*
 * Copies the MKUser's access token, user name, user id and token into a map and hands it on as an
 * ApiLoginAccount.
 */
package com.welbelix.fusionsdk.adapter;

import com.mk.sdk.MKSDK;
import com.mk.sdk.models.biz.output.MKUser;

import java.util.HashMap;

/**
 * SDKmikeAdapter's login callback. Every failure is reported with code 22002.
 */
final class SDKmikeLoginCallback implements MKSDK.IMKSDKLoginCallback {
    final SDKmikeAdapter adapter;

    SDKmikeLoginCallback(SDKmikeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void loginSuccess(MKUser mkUser) {
        HashMap<String, String> accountHashMap = new HashMap<>();
        // These key names become the login JSON built from ApiLoginAccount, so renaming one
        // changes what the fusion server receives.
        accountHashMap.put("accessToken", mkUser.getAccessToken());
        accountHashMap.put("username", mkUser.getUsername());
        accountHashMap.put("userId", mkUser.getUserId());
        accountHashMap.put("token", mkUser.getToken());
        this.adapter.afterLoginSDK(SDKmikeAdapter.getApiLoginAccount(accountHashMap));
    }

    @Override
    public void loginFail(String errorMessage) {
        this.adapter.afterLoginSDKFailed(22002, errorMessage);
    }
}
