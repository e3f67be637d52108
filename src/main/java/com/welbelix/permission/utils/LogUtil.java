/*
 * Sends permission errors, with their stack trace, to logcat under the MkPermission tag.
 */
package com.welbelix.permission.utils;

import android.util.Log;

/**
 * The permission helpers' log.
 */
public class LogUtil {
    private static final String TAG = "MkPermission";

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
