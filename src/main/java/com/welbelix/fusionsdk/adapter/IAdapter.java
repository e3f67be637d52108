/*
 * Contract every channel adapter meets. The fusion layer calls the request methods such as
 * initSDK, login, logout, pay and exit, and the adapter answers through the after* methods once
 * its channel SDK responds. Lifecycle callbacks come from IFusionActivitySDK. BaseAdapter leaves
 * initSDK, login, logout, pay, exit and isShowExitDialog to each channel.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.ApiLoginAccount;
import com.welbelix.fusionsdk.entity.ChannelUserInfo;
import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.inf.IFusionActivitySDK;

import org.json.JSONObject;

public interface IAdapter extends IFusionActivitySDK {
    /**
     * Must be set before any after* call, since BaseAdapter posts results to this Activity's UI
     * thread.
     */
    void setAppActivity(Activity activity);

    String getSdkName();

    int getGameID();

    String getSdkParam(String key);

    boolean isDebugMode();

    void setIsLandScape(boolean landScape);

    boolean isLandScape();

    boolean isShowLogoutButton();

    boolean isShowUserCenter();

    boolean isAdapterLoginDialog();

    boolean isSupportMethod(String methodName);

    ChannelUserInfo getChannelUserInfo();

    String getPayTokens();

    String getLoginAccount();

    void initSDK(Activity activity);

    void login(Activity activity, String args);

    void switchLogin(Activity activity, String args);

    void logout(Activity activity);

    void showUserCenter(Activity activity, boolean isShow);

    void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo);

    void showFloatView(Activity activity, boolean isShow);

    /**
     * payArgs carries extra data; the adapters shown here do not read it.
     */
    void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject payArgs);

    void exit(Activity activity);

    boolean isShowExitDialog();

    void onExtend(Activity activity);

    void afterInitSDK();

    void afterInitSDKFailed(int errorCode, String errorMessage);

    /**
     * These two report to the adapter helper callback instead of the game listener, and
     * BaseAdapter makes no UI-thread post for them.
     */
    void adapterInitSuccessStartFsSplash();

    void adapterInitFailedStartFsSplash(int errorCode, String errorMessage);

    void afterLogoutSDK();

    void afterLogoutSDKFailed(int errorCode, String errorMessage);

    void afterLoginSDKFailed(int errorCode, String errorMessage);

    void afterLoginSDK(ApiLoginAccount account);

    void afterPaySDK();

    void afterPaySDKFailed(int errorCode, String errorMessage);

    void afterExitSDK();

    void afterCallExtMethod(String methodName, boolean isSuccess, String data);

    void afterExtendSDK(int errorCode, String data);

    void callExtMethod(Activity activity, String methodName, String params);

    String getExtrasConfig(String type);

    boolean isForeign();

    String getChannelFeatureFsUrl();
}
