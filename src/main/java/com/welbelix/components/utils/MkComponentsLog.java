package com.welbelix.components.utils;

import android.util.Log;

/**
 * The tracking components' log, under one tag. A null message is logged as "null".
 */
public class MkComponentsLog {
    private static final String TAG = "MkComponents";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}
