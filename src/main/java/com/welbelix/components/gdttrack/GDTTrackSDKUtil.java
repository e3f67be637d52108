/*
 * Reports lifecycle, registration and purchase events to GDTAction, guarded by a one-time init
 * flag. initGDTTrackSDK must run first, and until it has succeeded every other method returns
 * without calling the SDK. Purchases are read from an order JSON carrying pay_money, the layout
 * FsOrderInfo.toJSONObject produces, and converted before they are logged.
 */
package com.welbelix.components.gdttrack;

import android.app.Activity;
import android.content.Context;

import com.qq.gdt.action.GDTAction;
import com.welbelix.components.utils.MkComponentsLog;

import org.json.JSONObject;

/**
 * Static wrapper around the GDT action SDK. Every method except init does nothing until
 * isInitSuccess is true, and each one logs its own exceptions instead of throwing them.
 */
public class GDTTrackSDKUtil {

    /**
     * Nothing here sets it back to false, so repeated init calls do nothing.
     */
    private static boolean isInitSuccess = false;

    public static void initGDTTrackSDK(Context context) {
        try {
            if (!isInitSuccess) {
                // If init throws, the flag below is never set, and later calls stay no-ops until
                // init is tried again.
                GDTAction.init(context);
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
                GDTAction.onResume(activity);

                printLog("onResume");
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }

    public static void onPause(Activity activity) {
        if (isInitSuccess) {
            try {
                GDTAction.onPause(activity);

                printLog("onPause");
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }

    public static void onRegister(Activity activity) {
        if (isInitSuccess) {
            try {
                // REGISTER is sent with an empty parameter object, and the activity argument is
                // not used.
                GDTAction.logAction("REGISTER", new JSONObject());

                printLog("onRegister");
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }

    public static void onPaySuccess(Activity activity, JSONObject orderJsonObject) {
        if (isInitSuccess) {
            try {
                // GDT takes the amount in cents.
                JSONObject params = new JSONObject();
                // For example, pay_money 6.0 gives 600, and 0.29 gives 29 because 0.29 * 100 is
                // 28.999999999999996 as a double and is rounded. A missing pay_money gives 0.
                params.put("value", Math.round(orderJsonObject.optDouble("pay_money", 0) * 100));
                GDTAction.logAction("PURCHASE", params);

                printLog("onPaySuccess");
            } catch (Exception e) {
                MkComponentsLog.e(e.getMessage(), e);
            }
        }
    }

    private static void printLog(String msg) {
        MkComponentsLog.d("GDTTrackSDK:" + msg);
    }
}
