/*
 * Shared base for channel adapters. It reads configuration through FusionConfigParamsHelper, keeps
 * the host Activity and two UI flags, and turns channel SDK results into calls on the game's
 * listener. Subclasses implement the requests such as initSDK, login, logout, pay and exit, then
 * call the matching after* method when the channel answers. Most after* methods wrap the result in
 * a Runnable and post it to appActivity's UI thread, so setAppActivity must come before any
 * result. The four-argument afterLoginSDK saves the account and asks FusionServerClient to verify
 * it, and lifecycle hooks forward to ThirdComponentsUtil.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.welbelix.fusionsdk.entity.ApiLoginAccount;
import com.welbelix.fusionsdk.entity.ChannelUserInfo;
import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.helper.FusionSDKHelper;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.inf.IAdapterHelperCallback;
import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.net.FusionServerClient;
import com.welbelix.fusionsdk.resource.StringResource;
import com.welbelix.fusionsdk.util.BiEventUtil;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;
import com.welbelix.fusionsdk.util.ThirdComponentsUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseAdapter implements IAdapter {
    /**
     * Host Activity used for every UI-thread post. It is null until setAppActivity; a post made
     * then throws, and the exception is only logged, so that result never reaches the listener.
     */
    Activity appActivity = null;
    /**
     * Stays landscape until setIsLandScape changes it.
     */
    private boolean landScape = true;
    private boolean adapterLoginDialog = false;

    public String getSdkName() {
        return FusionConfigParamsHelper.getInstance().getSDKName();
    }

    public int getGameID() {
        return FusionConfigParamsHelper.getInstance().getGameID();
    }

    public String getSdkParam(String key) {
        return FusionConfigParamsHelper.getInstance().getSDKParam(key);
    }

    public boolean isDebugMode() {
        // Reads is_debug case-insensitively: "TRUE" or "true" gives true, while a missing param or
        // any other text gives false. Locale.US keeps the lowercasing independent of the device
        // language.
        String debugMode = getSdkParam("is_debug");
        return debugMode != null && debugMode.toLowerCase(Locale.US).equals("true");
    }

    public void setIsLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    public boolean isLandScape() {
        return this.landScape;
    }


    /**
     * Both of these default to false; a channel that offers the button or user center must
     * override them.
     */
    public boolean isShowLogoutButton() {
        return false;
    }

    public boolean isShowUserCenter() {
        return false;
    }

    public boolean isAdapterLoginDialog() {
        return adapterLoginDialog;
    }

    public void setIsAdapterLoginDialog(boolean adapterLoginDialog) {
        this.adapterLoginDialog = adapterLoginDialog;
    }

    public void setAppActivity(Activity activity) {
        this.appActivity = activity;
    }

    public Activity getAppActivity() {
        return this.appActivity;
    }

    public String getAppName(Activity context) {
        return MkUtil.getAppName(context);
    }

    public String getLoginAccount() {
        return String.valueOf(UsLocalSaveHelper.getInstance().getAccountID());
    }

    public String getSDKApaterUid() {
        return UsLocalSaveHelper.getInstance().getSdkAdapterUid();
    }

    /**
     * Puts the three values under the keys accountName, accountID and token. The map overload
     * passes a caller's map with whatever keys it holds.
     */
    public static ApiLoginAccount getApiLoginAccount(String accountName, String accountId, String token) {
        Map map = new HashMap();
        map.put("accountName", accountName);
        map.put("accountID", accountId);
        map.put("token", token);
        return new ApiLoginAccount(map);
    }

    public static ApiLoginAccount getApiLoginAccount(HashMap map) {
        return new ApiLoginAccount(map);
    }

    public Map getUsLoginExts() {
        return UsLocalSaveHelper.getInstance().getUsLoginExts();
    }

    public void setUsPayExts(Map map) {
        UsLocalSaveHelper.getInstance().setUsPayExts(map);
    }

    /**
     * Switching account defaults to a plain login with the same args.
     */
    public void switchLogin(Activity activity, String args) {
        this.login(activity, args);
    }

    public void afterInitSDK() {
        this.postInitResult(true, 0, "");
    }

    public void afterInitSDKFailed(int errorCode, String errorMessage) {
        this.postInitResult(false, errorCode, errorMessage);
    }

    /**
     * Success and failure share this path, and success passes code 0 with an empty message. When
     * called on the UI thread Android runs the Runnable at once; otherwise it is queued and the
     * listener hears later.
     */
    private void postInitResult(final boolean isInitSuccess, final int errorCode, final String errorMessage) {
        try {
            this.appActivity.runOnUiThread(new AfterInitRunnable(this, isInitSuccess, errorCode, errorMessage));
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
        }

    }

    /**
     * Unlike afterInitSDK, this reports to the stored IAdapterHelperCallback directly on the
     * calling thread, and does nothing if none is stored.
     */
    public void adapterInitSuccessStartFsSplash() {
        IAdapterHelperCallback adapterHelperCallback = UsLocalSaveHelper.getInstance().getAdapterHelperCallback();
        if (adapterHelperCallback != null) {
            adapterHelperCallback.onInitSuccess(StringResource.getString("fs_init_success"));
        }

    }

    /**
     * Passes the same fixed first argument 2 that AfterInitRunnable uses for init failures.
     */
    public void adapterInitFailedStartFsSplash(int errorCode, String errorMessage) {
        IAdapterHelperCallback adapterHelperCallback = UsLocalSaveHelper.getInstance().getAdapterHelperCallback();
        if (adapterHelperCallback != null) {
            adapterHelperCallback.onInitFailed(2, errorCode, errorMessage);
        }

    }

    public void afterLogoutSDK() {
        this.postLogoutResult(true, 0, "");
    }

    public void afterLogoutSDKFailed(int errorCode, String errorMessage) {
        this.postLogoutResult(false, errorCode, errorMessage);
    }

    private void postLogoutResult(final boolean isLogoutSuccess, final int errorCode, final String errorMessage) {
        try {
            this.appActivity.runOnUiThread(new AfterLogoutRunnable(this, isLogoutSuccess, errorCode, errorMessage));
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
        }

    }

    public void afterExitSDK() {
        try {
            this.appActivity.runOnUiThread(new AfterExitRunnable(this));
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
        }
    }

    public void afterLoginSDKFailed(final int errorCode, final String errorMessage) {
        try {
            this.appActivity.runOnUiThread(new AfterLoginFailedRunnable(this, errorCode, errorMessage));
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
        }
    }

    public void afterLoginSDK(final ApiLoginAccount account) {
        try {
            this.appActivity.runOnUiThread(new AfterLoginRunnable(this, account));
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
        }

    }

    /**
     * The account is recorded and the logged-out flag cleared before the server check starts. The
     * listener is read now and handed, with the raw channel data, to LoginCheckCallback.
     */
    public void afterLoginSDK(Activity activity, ApiLoginAccount loginAccount, String oriData, IAdapterCallback adapterCallback) {
        UsLocalSaveHelper.getInstance().setSdkUserLoginRet(loginAccount);
        UsLocalSaveHelper.getInstance().setLogoutState(false);
        BiEventUtil.getInstance().onLoginSuccess(activity);
        FusionSDKListener fusionListener = UsLocalSaveHelper.getInstance().getUsListener();
        FusionServerClient.getInstance().checkLogin(activity, loginAccount, new LoginCheckCallback(this, activity, fusionListener, oriData));
    }

    public void afterPaySDK() {
        this.postPayResult(true, 0, "");
    }

    public void afterPaySDKFailed(int errorCode, String errorMessage) {
        this.postPayResult(false, errorCode, errorMessage);
    }

    /**
     * If posting throws, the failure is reported at once on the calling thread. It goes out as
     * onPayFailed with code 34002 and the exception's message, replacing the caller's message.
     */
    private void postPayResult(boolean isSuccess, int errorCode, String errorMessage) {
        try {
            this.appActivity.runOnUiThread(new AfterPayRunnable(this, isSuccess, errorCode, errorMessage));
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
            errorMessage = e.getMessage();
            FusionSDKListener fusionListener = UsLocalSaveHelper.getInstance().getUsListener();
            if (fusionListener != null) {
                fusionListener.onPayFailed(2, 34002, errorMessage);
            }
        }

    }

    /**
     * Exceptions from the notify call are logged at debug level only and never reach the listener.
     */
    public void afterPayNotify(Activity activity, FsOrderInfo orderInfo, JSONObject payData) {
        MkLog.i("afterPayNotify");

        try {
            // Uses the stored appActivity, not the activity argument.
            FusionServerClient.getInstance().notifyPay(this.appActivity, orderInfo, payData, new PayNotifyCallback(this));
        } catch (Exception e) {
            MkLog.d(e.getMessage(), e);
        }
    }

    public void afterCallExtMethod(final String methodName, final boolean isSuccess, final String data) {
        try {
            this.appActivity.runOnUiThread(new AfterCallExtMethodRunnable(this, methodName, isSuccess, data));
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
        }

    }

    public void afterExtendSDK(int errorCode, String data) {
        try {
            this.appActivity.runOnUiThread(new AfterExtendRunnable(this, errorCode, data));
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
        }
    }

    /**
     * Null here means the channel supplies no user info.
     */
    public ChannelUserInfo getChannelUserInfo() {
        return null;
    }

    public String getPayTokens() {
        return "";
    }

    public void onCreate(Activity activity) {
    }

    public void onExtend(Activity activity) {
    }

    /**
     * Start, resume, pause, stop and destroy are forwarded to ThirdComponentsUtil; the other
     * lifecycle hooks are empty for subclasses to fill.
     */
    public void onStart(Activity activity) {
        ThirdComponentsUtil.getInstance().onStart(activity);
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
        ThirdComponentsUtil.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        ThirdComponentsUtil.getInstance().onPause(activity);
    }

    public void onStop(Activity activity) {
        ThirdComponentsUtil.getInstance().onStop(activity);
    }

    /**
     * Third components are notified before BiEventUtil.release is called.
     */
    public void onDestroy(Activity activity) {
        ThirdComponentsUtil.getInstance().onDestroy(activity);
        BiEventUtil.release();

    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onBackPressed() {
    }

    /**
     * Reporting false means no extension method is supported. callExtMethod stays a no-op until a
     * subclass overrides both.
     */
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void callExtMethod(Activity activity, String methodName, String params) {
    }

    public String getExtrasConfig(String type) {
        return null;
    }

    public boolean isForeign() {
        return false;
    }

    public void showFloatView(Activity activity, boolean isShow) {
    }

    public void showUserCenter(Activity activity, boolean isShow) {
    }

    /**
     * Every call saves the role through FusionSDKHelper. Data types 3 and 4 are also sent to third
     * components using appActivity, and any exception is caught and logged, so the caller never
     * sees a failure.
     */
    public void submitGameRoleInfo(Activity activity, GameRoleInfo data) {
        try {
            MkLog.i("syncSubmitGameRole");
            FusionSDKHelper.saveGameRoleInfo(activity, data);
            if (data.getDataType() == 3 || data.getDataType() == 4) {
                ThirdComponentsUtil.getInstance().submitGameRoleInfo(this.appActivity, data);
            }

            // Only type 3 fires the BI role-enter event: type 4 reaches ThirdComponentsUtil but
            // not onRoleEnter, and type 1 is only saved.
            if (data.getDataType() == 3) {
                BiEventUtil.getInstance().onRoleEnter(activity);
            }
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
        }

    }

    public String getChannelFeatureFsUrl() {
        return null;
    }
}
