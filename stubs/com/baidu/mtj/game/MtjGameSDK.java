// Stand-in for Baidu's game statistics SDK (an analytics service), which no registry serves:
// each call logs one line under the tag "MtjGameSDK".
package com.baidu.mtj.game;

import android.content.Context;
import android.util.Log;

public class MtjGameSDK {
    private static final String TAG = "MtjGameSDK";

    public static void init(Context context, String appKey, String channel) {
        Log.i(TAG, "init appKey=" + appKey + ", channel=" + channel);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }

    public static void setRole(Context context, String roleId, String roleName, int roleLevel, String serverName) {
        Log.i(TAG, "setRole " + roleId + ", " + roleName + ", " + roleLevel + ", " + serverName);
    }

    public static void onOrder(Context context, String orderId, double amount, boolean isPaid) {
        Log.i(TAG, "onOrder " + orderId + ", " + amount + ", paid=" + isPaid);
    }
}
