/*
 * Gives the game a single entry object that loads the channel config, builds a channel adapter and
 * forwards login, logout, pay, exit and other calls to it. init stores the caller's params and
 * listener in UsLocalSaveHelper, starts optional tracking, prepares the adapter and posts the
 * adapter's own initialisation to the UI thread. The other methods rely on init having set the
 * inherited adapter field and silently do nothing while it is null. Most actions are posted with
 * runOnUiThread through small Runnable classes. Caught exceptions are logged, and for login,
 * logout, pay, exit and showFloatView they are also shown as toasts when isShowErrTip allows.
 */
package com.welbelix.fusionsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.welbelix.fusionsdk.adapter.AdapterFactory;
import com.welbelix.fusionsdk.entity.ChannelUserInfo;
import com.welbelix.fusionsdk.entity.FsInitParams;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.inf.IFusionSDK;
import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.util.BiEventUtil;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;
import com.welbelix.fusionsdk.util.ReyunTrackingUtil;
import com.tencent.bugly.crashreport.inner.InnerApi;

public class FusionSDK extends FusionActivitySDK implements IFusionSDK {
    /**
     * Created eagerly when the class loads, so getInstance normally returns this same object.
     */
    private static FusionSDK instance = new FusionSDK();


    private FusionSDK() {

    }

    /**
     * Fixed version string of this wrapper, independent of the channel adapter in use.
     */
    public static String getVersion() {
        return "1.4.1";
    }


    public static FusionSDK getInstance() {
        if (instance == null) {
            instance = new FusionSDK();
        }
        return instance;
    }


    private static void showToast(Context activity, String toast) {
        Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing for a null listener. Every failure init reports here carries the same two
     * numeric codes as they stand, with only the message varying.
     */
    private static void notifyInitFailed(FusionSDKListener fusionSDKListener, String message) {
        if (fusionSDKListener != null) {
            fusionSDKListener.onInitFailed(1, 21001, message);
        }
    }

    @Override
    public void init(final Activity activity, FsInitParams usInitParams, final FusionSDKListener usListener) {
        MkLog.i("FusionSDK init");

        // False when the config cannot be loaded. The user then gets a toast, the listener gets
        // the failure, and the next check skips the rest of init.
        final boolean setFusionConfigOk = FusionConfigParamsHelper.getInstance().setFusionConfig(activity);
        if (!setFusionConfigOk) {

            String errMsg = "找不到SDK配置,请检查assets文件夹下是否存在mk_fusionsdk_config文件!";

            //提示
            showToast(activity, errMsg);

            //返回错误
            notifyInitFailed(usListener, errMsg);

        }
        if (setFusionConfigOk) {

            // Stored on the inherited field so that every later call can reach it; null means no
            // adapter could be made for this config.
            adapter = AdapterFactory.createAdapter(activity);

            if (adapter == null) {
                MkLog.e("初始化SDK适配器失败");
                showToast(activity, "初始化SDK适配器失败");
                notifyInitFailed(usListener, "初始化SDK适配器失败");
            } else {

                try {


                    // Params and listener are stored first, so they are in place even if a later
                    // step in this block throws.
                    UsLocalSaveHelper.getInstance().setUsInitParams(usInitParams);
                    UsLocalSaveHelper.getInstance().setUsListener(usListener);


                    //初始化热云sdk
                    String mk_trackingio_appkey = FusionConfigParamsHelper.getInstance().getSDKParam("mk_trackingio_appkey");
                    String mk_trackingio_channelid = FusionConfigParamsHelper.getInstance().getSDKParam("mk_trackingio_channelid");
                    //如果AppKey为空 不进行热云SDK初始化
                    if (TextUtils.isEmpty(mk_trackingio_appkey)) {
                        MkLog.d("AppKey为空 不进行热云SDK初始化 ");
                    } else {
                        // With an app key but no channel id, the SDK name from the config is used
                        // as the channel id.
                        if (TextUtils.isEmpty(mk_trackingio_channelid)) {
                            mk_trackingio_channelid = FusionConfigParamsHelper.getInstance().getSDKName();
                        }

                        ReyunTrackingUtil.init(activity, mk_trackingio_appkey, mk_trackingio_channelid);
                    }


                    // The first-open event is sent only when MkUtil reports this launch as the
                    // first.
                    boolean isFirstOpenApp = MkUtil.getIsFirstOpenAppTag(activity);
                    if (isFirstOpenApp) {
                        BiEventUtil.getInstance().onFirstOpen(activity);
                    }
                    UsLocalSaveHelper.getInstance().setCurrentLanguage(MkUtil.getSettingsLanguage(activity));

                    // onCreate runs before the activity and orientation are set. Only
                    // SCREEN_ORIENTATION_LANDSCAPE counts as landscape, so for example
                    // sensorLandscape is passed as false.
                    adapter.onCreate(activity);
                    adapter.setAppActivity(activity);
                    adapter.setIsLandScape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // The adapter's own initialisation is handed to the runnable with the
                    // listener, so its outcome is not decided here. When the post is deferred, an
                    // exception inside it does not reach the catch below.
                    activity.runOnUiThread(new FusionSDKInitRunnable(this, activity, usListener));


                } catch (Exception e) {
                    // Any exception in the steps above is logged, shown as a toast and sent to the
                    // listener with its message as the error text.
                    MkLog.e("fusioninit exception=" + e.getMessage(), e);
                    showToast(activity, "初始化聚合SDK失败");
                    notifyInitFailed(usListener, e.getMessage());
                }
            }
        }

    }

    @Override
    public void login(final Activity activity) {
        MkLog.i("FusionSDK login");
        try {
            if (adapter != null) {
                // The adapter is given the calling activity before the login runnable is posted,
                // so the login uses the activity that asked for it.
                adapter.setAppActivity(activity);
                final String channelName = FusionConfigParamsHelper.getInstance().getSDKName();
                activity.runOnUiThread(new LoginRunnable(this, activity, channelName));
                // Recorded right after posting. runOnUiThread runs the login at once when the
                // caller is already on the UI thread, and otherwise later.
                BiEventUtil.getInstance().onLoginCall(activity);

            }
        } catch (Exception e) {
            MkLog.e("fusionlogin exception=" + e.getMessage(), e);
            // The error is logged in every case; the toast appears only when UsLocalSaveHelper has
            // error tips enabled.
            boolean isShow = UsLocalSaveHelper.getInstance().isShowErrTip();
            if (isShow) {
                showToast(activity, "登录聚合SDK失败，" + e.getMessage());
            }
        }

    }


    @Override
    public void logout(final Activity activity) {
        MkLog.i("FusionSDK logout");
        try {
            if (adapter != null) {
                activity.runOnUiThread(new LogoutRunnable(this, activity));
            }
        } catch (Exception e) {
            MkLog.e("fusionlogout exception=" + e.getMessage(), e);
            boolean isShow = UsLocalSaveHelper.getInstance().isShowErrTip();
            if (isShow) {
                showToast(activity, "切换聚合SDK账号失败，" + e.getMessage());
            }
        }

    }

    @Override
    public void pay(final Activity activity, FsPayParams payParams) {
        MkLog.i("FusionSDK pay");
        try {
            if (adapter != null) {
                // The pay params are stored before posting. The role info is whatever
                // UsLocalSaveHelper holds at the moment of the call, so the runnable uses that
                // snapshot.
                UsLocalSaveHelper.getInstance().setUsPayParams(payParams);
                final String channelName = FusionConfigParamsHelper.getInstance().getSDKName();
                final GameRoleInfo gameRoleInfo = UsLocalSaveHelper.getInstance().getUsGameRoleInfo();
                activity.runOnUiThread(new PayRunnable(this, activity, channelName, payParams, gameRoleInfo));

            }
        } catch (Exception e) {
            MkLog.e("fusionpay exception=" + e.getMessage(), e);
            boolean isShow = UsLocalSaveHelper.getInstance().isShowErrTip();
            if (isShow) {
                showToast(activity, "充值聚合SDK失败，" + e.getMessage());
            }
        }

    }

    @Override
    public void exit(final Activity activity) {
        MkLog.i("FusionSDK exit");
        try {
            if (adapter != null) {
                // Exit is posted only once an adapter exists; before init a call here has no
                // effect.
                activity.runOnUiThread(new ExitRunnable(this, activity));
            }

        } catch (Exception e) {

            MkLog.e("fusionexit exception=" + e.getMessage(), e);
            boolean isShow = UsLocalSaveHelper.getInstance().isShowErrTip();
            if (isShow) {
                showToast(activity, "聚合SDK退出游戏失败，" + e.getMessage());
            }
        }

    }

    @Override
    public void setIsLandScape(boolean isLandScape) {
        // The orientation flag set in init can be overridden here later, for example after the
        // game rotates.
        if (adapter != null) {
            adapter.setIsLandScape(isLandScape);
        }

    }

    @Override
    public boolean isShowExitDialog() {
        boolean isShow = false;
        // Returns false until init has created an adapter.
        if (adapter != null) {
            isShow = adapter.isShowExitDialog();
        }
        return isShow;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        boolean isSupport = false;
        // False for every method name until an adapter exists.
        if (adapter != null) {
            isSupport = adapter.isSupportMethod(methodName);
        }
        return isSupport;
    }

    @Override
    public String getSdkName() {
        // Null until init has created an adapter.
        String sdkName = null;
        if (adapter != null) {
            sdkName = adapter.getSdkName();
        }
        return sdkName;
    }


    public String getFsConfig(String sdkKey) {
        // Reads directly from the loaded config and needs no adapter, but it returns meaningful
        // values only after init has loaded the config.
        return FusionConfigParamsHelper.getInstance().getSDKParam(sdkKey);
    }

    @Override
    public void callExtMethod(final Activity activity, final String methodName, final String param) {
        MkLog.i("FusionSDK callExtMethod");
        try {
            // In debug mode the success tip is shown as soon as the call arrives, before the
            // adapter check and before the method has run.
            if (MkUtil.getFusionSDKIsDebug()) {
                MkUtil.showTip(activity, "调用扩展方法=" + methodName + ", 成功");
            }
            if (adapter != null) {
                activity.runOnUiThread(new CallExtMethodRunnable(this, activity, methodName, param));
            }
        } catch (Exception e) {
            MkLog.e("fusion ExtMethod exception=" + e.getMessage(), e);
        }
    }

    @Override
    public String getExtrasConfig(String key) {
        if (adapter != null) {
            // Null both when no adapter exists and whenever the adapter returns null for the key.
            return adapter.getExtrasConfig(key);
        }
        return null;
    }

    @Override
    public void submitGameData(final Activity activity, final String methodName, final String param) {
        MkLog.i("FusionSDK submitGameData");
        try {
            if (adapter != null) {
                // Posted only when an adapter exists; the method name and param go to the runnable
                // unchanged.
                activity.runOnUiThread(new SubmitGameDataRunnable(this, methodName, param, activity));
            }
        } catch (Exception e) {
            MkLog.e("fusionsub exception=" + e.getMessage(), e);
        }

    }

    @Override
    public void showFloatView(final Activity activity, final boolean flag) {
        MkLog.i("FusionSDK showFloatView");
        try {
            if (adapter != null) {
                activity.runOnUiThread(new ShowFloatViewRunnable(this, activity, flag));
            }

        } catch (Exception e) {
            MkLog.e("fusion showfloatview exception=" + e.getMessage(), e);
            boolean isShow = UsLocalSaveHelper.getInstance().isShowErrTip();
            if (isShow) {
                showToast(activity, "显示聚合SDK悬浮框失败，" + e.getMessage());
            }
        }
    }

    @Override
    public void reportExceptionData(final Activity activity, String methodName, String className, String fileName) {
        MkLog.i("FusionSDK reportExceptionData");
        try {
            // Goes straight to the crash-report library, so it works even before init; the
            // activity argument is not used.
            InnerApi.postU3dCrashAsync(methodName, className, fileName);
        } catch (Exception e) {
            MkLog.e("fusion reportexception exception=" + e.getMessage(), e);
        }
    }

    @Override
    @Deprecated
    public void sendBiData(final Activity activity, String methodName, String param) {
        MkLog.i("FusionSDK sendBiData");
        try {

            if (adapter != null) {
                // Only the SDK reference reaches the runnable; the method name and parameter are
                // not passed on.
                activity.runOnUiThread(new SendBiDataRunnable(this));
            }
        } catch (Exception e) {
            MkLog.e("fusionsendbidata exception=" + e.getMessage(), e);
        }
    }

    @Override
    public boolean isShowUserCenter() {
        boolean isShow = false;
        // False until an adapter exists.
        if (adapter != null) {
            isShow = adapter.isShowUserCenter();
        }
        return isShow;
    }

    @Override
    public void showUserCenter(final Activity activity, final boolean flag) {
        if (adapter != null) {
            // The flag is passed through unchanged; nothing is posted before init has created an
            // adapter.
            activity.runOnUiThread(new ShowUserCenterRunnable(this, activity,flag));
        }
    }

    @Override
    public ChannelUserInfo getChannelUserInfo() {
        // Null until an adapter exists, or whenever the adapter returns none.
        ChannelUserInfo info = null;
        if (adapter != null) {
            info = adapter.getChannelUserInfo();
        }
        return info;
    }

    @Override
    public boolean isShowLogoutButton() {
        boolean isShowLogoutButton = false;
        // False until an adapter exists.
        if (adapter != null) {
            isShowLogoutButton = adapter.isShowLogoutButton();
        }
        return isShowLogoutButton;
    }
}
