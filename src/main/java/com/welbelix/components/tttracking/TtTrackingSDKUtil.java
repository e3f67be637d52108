/*
 * Wraps the TeaAgent analytics client behind static methods that share one flag, isInitSuccess.
 * initTtTrackSDK checks its arguments and starts the client once. Every other method checks the
 * flag and does nothing until initialisation has succeeded. Each call catches and logs any
 * exception instead of letting it reach the caller.
 */
package com.welbelix.components.tttracking;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.welbelix.components.utils.MkComponentsLog;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.EventUtils;

import org.json.JSONObject;

public class TtTrackingSDKUtil {

    /**
     * Set only after TeaAgent.init and setDebug return without throwing, and never reset. A second
     * initTtTrackSDK call is therefore skipped, even with different arguments.
     */
    private static boolean isInitSuccess = false;

    public static void initTtTrackSDK(Context context, String appname, String channel, int aid) {
        try {

            // An empty name or channel, or an aid of 0 (what MkComponentsUtil passes when aid is
            // absent), leaves the flag false, so all later calls stay no-ops.
            if (TextUtils.isEmpty(appname) || TextUtils.isEmpty(channel) || aid == 0) {
                printLog("初始化参数不能为空" + ", appName=" + appname + ", channelStr=" + channel + ", ttAid=" + aid);
                return;
            }

            if (!isInitSuccess) {
                TeaAgent.init(TeaConfigBuilder.create(context)
                        .setAppName(appname)
                        .setChannel(channel)
                        .setAid(aid)
                        .createTeaConfig());

                // The flag is set last, so if init or setDebug throws, the client counts as not
                // started.
                TeaAgent.setDebug(false);
                isInitSuccess = true;

                printLog("初始化成功 ");
            }


        } catch (Exception e) {
            MkComponentsLog.e(e.getMessage(), e);
        }
    }


    public static void onResume(Activity activity) {
        if (isInitSuccess) {
            try {
                TeaAgent.onResume(activity);

                printLog("onResume");
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }

    public static void onPause(Activity activity) {
        if (isInitSuccess) {
            try {
                TeaAgent.onPause(activity);

                printLog("onPause");
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }

    public static void setAccountID(JSONObject userJsonObject) {
        if (isInitSuccess) {
            try {
                // A missing account_id is sent as an empty string, not skipped.
                String account_id = userJsonObject.optString("account_id", "");
                TeaAgent.setUserUniqueID(account_id);

                printLog("setAccountID, account_id=" + account_id);
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }

    public static void clearAccountID() {
        if (isInitSuccess) {
            try {
                // Passing null clears the unique user id that setAccountID set.
                TeaAgent.setUserUniqueID(null);

                printLog("clearAccountID");
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }


    public static void setRegister(String registerChannel) {
        if (isInitSuccess) {
            try {
                EventUtils.setRegister(registerChannel, true);

                printLog("setRegister");
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }

    public static void onPaySuccess(JSONObject orderJsonObject) {
        if (isInitSuccess) {
            try {
                String content_name = orderJsonObject.optString("goods_name", "");
                String content_id = orderJsonObject.optString("goods_id", "");
                // Only goods name, id and an integer amount come from the order. pay_money is cast
                // to int, so 6.99 becomes 6, and a missing value becomes 0.
                EventUtils.setPurchase(null, content_name, content_id, 1, null, null, true, (int) orderJsonObject.optDouble("pay_money", 0));

                printLog("onPaySuccess");
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }


    /**
     * Prefixes every message with the helper's tag, so its lines can be found in the shared
     * component log.
     */
    private static void printLog(String msg) {
        MkComponentsLog.d("TtTrackingSDK:" + msg);
    }

}
