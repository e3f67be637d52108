package com.welbelix.fusionsdk.util;

import android.app.Activity;

/**
 * BI events, sent to the fusion server's /bi.
 */
public final class b {
    private static b instance;

    public static synchronized b a() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /**
     * Drops the instance; the next a() makes a new one.
     */
    public static synchronized void b() {
        instance = null;
    }

    /**
     * The role entered the game.
     */
    public void a(Activity activity) {
        send(activity, "role_enter");
    }

    /**
     * The app's first open.
     */
    public void b(Activity activity) {
        send(activity, "first_open");
    }

    /**
     * The game called login.
     */
    public void c(Activity activity) {
        send(activity, "login_call");
    }

    /**
     * The channel login succeeded.
     */
    public void d(Activity activity) {
        send(activity, "login_success");
    }

    private void send(Activity activity, String event) {
        MkLog.d("bi event=" + event);
        com.welbelix.fusionsdk.a.a.a().a(activity, event);
    }
}
