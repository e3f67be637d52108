/*
 * Forwards game lifecycle, role and order events to MtjGameSDK behind a one-time init.
 * initBDMTJGameSDK must run first and succeed, because it sets the shared static isInitSuccess
 * flag. Until then every other method returns at once, with no SDK call and no log line. Role and
 * order fields come from the JSON objects the caller passes, and optString, optInt and optDouble
 * give empty or zero values for missing keys. onPayRequest and onPaySuccess share onOrder and
 * differ only in the paid flag.
 */
package com.welbelix.components.bdmtj;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mtj.game.MtjGameSDK;
import com.welbelix.components.utils.MkComponentsLog;

import org.json.JSONObject;

/**
 * Static wrapper around Baidu's game statistics SDK. Every method except init does nothing until
 * isInitSuccess is true, and each one logs its own exceptions instead of throwing them.
 */
public class BDMTJGameSDKUtil {

    /**
     * Becomes true only after MtjGameSDK.init returns without throwing, and nothing here sets it
     * back, so later init calls do nothing.
     */
    private static boolean isInitSuccess = false;

    public static void initBDMTJGameSDK(Context context, String channelTag, String appKey) {
        try {
            // An empty or null appKey stops init before the SDK is touched, leaving the flag false
            // so every later call stays inert.
            if (TextUtils.isEmpty(appKey)) {
                printLog("初始化参数不能为空" + ", appKey=" + appKey);
                return;
            }

            if (!isInitSuccess) {
                MtjGameSDK.init(context, appKey, channelTag);
                // Set only after init returns, so an exception from init leaves the flag false and
                // a later init call can try again.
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
                MtjGameSDK.onResume(activity);

                printLog("onResume");
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }

    public static void onPause(Activity activity) {
        if (isInitSuccess) {
            try {
                MtjGameSDK.onPause(activity);

                printLog("onPause");
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }

    public static void submitUserInfo(Activity activity, JSONObject roleJsonObject) {
        if (isInitSuccess) {
            try {
                // Missing role keys become empty strings, and a missing roleLevel becomes 0,
                // instead of raising an error.
                MtjGameSDK.setRole(activity, roleJsonObject.optString("roleID"), roleJsonObject.optString("roleName"),
                        roleJsonObject.optInt("roleLevel"), roleJsonObject.optString("serverName"));

                printLog("submitUserInfo");
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }

    public static void onPayRequest(Activity activity, JSONObject orderJsonObject) {
        onOrder(activity, orderJsonObject, false);
    }

    public static void onPaySuccess(Activity activity, JSONObject orderJsonObject) {
        onOrder(activity, orderJsonObject, true);
    }

    private static void onOrder(Activity activity, JSONObject orderJsonObject, boolean isPaid) {
        if (isInitSuccess) {
            try {
                // The keys us_bill_no and pay_money match FsOrderInfo.toJSONObject, and a missing
                // amount is sent as 0.
                MtjGameSDK.onOrder(activity, orderJsonObject.optString("us_bill_no"), orderJsonObject.optDouble("pay_money", 0), isPaid);

                printLog("onOrder, isPaid=" + isPaid);
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }

    private static void printLog(String msg) {
        MkComponentsLog.d("BDMTJGameSDK:" + msg);
    }
}
