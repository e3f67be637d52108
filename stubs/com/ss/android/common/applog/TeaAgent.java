// Stand-in for the Toutiao tracking SDK (an analytics service), which no registry serves:
// each call logs one line under the tag "TeaAgent".
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

public class TeaAgent {
    static final String TAG = "TeaAgent";

    public static void init(TeaConfig config) {
        Log.i(TAG, "init appName=" + config.appName + ", channel=" + config.channel + ", aid=" + config.aid);
    }

    public static void setDebug(boolean debug) {
        Log.i(TAG, "setDebug " + debug);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }

    public static void setUserUniqueID(String id) {
        Log.i(TAG, "setUserUniqueID " + id);
    }
}
