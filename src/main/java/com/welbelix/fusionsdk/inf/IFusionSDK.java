/*
 * Declares the operations a game can call. init comes first and supplies the listener that
 * receives every later result, so login, logout, pay and exit report through it rather than
 * returning values. The boolean and string queries answer at once, and the methodName-plus-param
 * calls carry extension, game-data and BI requests as strings.
 */
package com.welbelix.fusionsdk.inf;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.ChannelUserInfo;
import com.welbelix.fusionsdk.entity.FsInitParams;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.listener.FusionSDKListener;

/**
 * The API that a game calls through FusionSDK.getInstance().
 */
public interface IFusionSDK {
    void init(Activity activity, FsInitParams initParams, FusionSDKListener listener);

    void login(Activity activity);

    void logout(Activity activity);

    void pay(Activity activity, FsPayParams payParams);

    void exit(Activity activity);

    void setIsLandScape(boolean isLandScape);

    boolean isShowExitDialog();

    boolean isSupportMethod(String methodName);

    String getSdkName();

    void callExtMethod(Activity activity, String methodName, String param);

    String getExtrasConfig(String key);

    void submitGameData(Activity activity, String methodName, String param);

    void showFloatView(Activity activity, boolean flag);

    void reportExceptionData(Activity activity, String methodName, String className, String fileName);

    void sendBiData(Activity activity, String methodName, String param);

    boolean isShowUserCenter();

    void showUserCenter(Activity activity, boolean flag);

    ChannelUserInfo getChannelUserInfo();

    boolean isShowLogoutButton();
}
