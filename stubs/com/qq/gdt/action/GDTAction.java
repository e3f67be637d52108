// Stand-in for the GDT action SDK (an ad tracking service), which no registry serves:
// each call logs one line under the tag "GDTAction".
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class GDTAction {
    private static final String TAG = "GDTAction";

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }

    public static void logAction(String actionType, JSONObject params) {
        Log.i(TAG, "logAction " + actionType + " " + params);
    }
}
