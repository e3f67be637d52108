/*
 * Turns SDK moments into named BI events and sends each through FusionServerClient with no
 * callback, so any result shows up only in the log. The instance is created lazily under a lock
 * and can be dropped with release. It holds no state, so a new instance behaves the same as the
 * old one.
 */
package com.welbelix.fusionsdk.util;

import android.app.Activity;

import com.welbelix.fusionsdk.net.FusionServerClient;

/**
 * BI events, sent to the fusion server's /bi.
 */
public final class BiEventUtil {
    private static BiEventUtil instance;

    public static synchronized BiEventUtil getInstance() {
        if (instance == null) {
            instance = new BiEventUtil();
        }
        return instance;
    }

    /**
     * Drops the instance; the next getInstance() makes a new one.
     */
    public static synchronized void release() {
        instance = null;
    }

    /**
     * The role entered the game.
     */
    public void onRoleEnter(Activity activity) {
        send(activity, "role_enter");
    }

    /**
     * The app's first open.
     */
    public void onFirstOpen(Activity activity) {
        send(activity, "first_open");
    }

    /**
     * The game called login.
     */
    public void onLoginCall(Activity activity) {
        send(activity, "login_call");
    }

    /**
     * The channel login succeeded.
     */
    public void onLoginSuccess(Activity activity) {
        send(activity, "login_success");
    }

    /**
     * The event name is logged before sending, so it appears even if the request later fails.
     */
    private void send(Activity activity, String event) {
        MkLog.d("bi event=" + event);
        FusionServerClient.getInstance().sendBiEvent(activity, event);
    }
}
