package com.welbelix.permission.utils;

import android.util.Log;

/**
 * The permission helpers' log. A null message is logged as "null".
 */
public class LogUtil {
    private static final String TAG = "MkPermission";

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}
