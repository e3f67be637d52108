/*
 * Sends the components' debug and error output to Android's Log under the single tag MkComponents,
 * so one logcat filter catches every component.
 */
package com.welbelix.components.utils;

import android.util.Log;

/**
 * The tracking components' log, under one tag.
 */
public class MkComponentsLog {
    private static final String TAG = "MkComponents";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
