/*
 * A process-wide singleton that owns one MkComponentsUtil and forwards each call to it unchanged,
 * except that submitGameRoleInfo converts the role to JSON first. FusionSDKHelper.initAdapter
 * calls init with the full settings object during SDK init. The user and pay events carry their
 * data as JSON objects.
 */
package com.welbelix.fusionsdk.util;

import android.app.Activity;
import android.content.Context;

import com.welbelix.components.MkComponentsUtil;
import com.welbelix.fusionsdk.entity.GameRoleInfo;

import org.json.JSONObject;

/**
 * Hands the SDK's lifecycle calls and events to the tracking components.
 */
public class ThirdComponentsUtil {
    private static final ThirdComponentsUtil instance = new ThirdComponentsUtil();
    /**
     * All callers of getInstance share this one components object, and with it whatever trackers
     * init started.
     */
    private final MkComponentsUtil mkComponentsUtil = new MkComponentsUtil();

    public static ThirdComponentsUtil getInstance() {
        return instance;
    }

    /**
     * Starts the components that the settings object names.
     */
    public void init(Context context, JSONObject config) {
        // The whole settings object is passed along; MkComponentsUtilTest shows that its
        // mk_thirdcomponent array decides which trackers start.
        mkComponentsUtil.init(context, config);
    }

    public void onStart(Activity activity) {
        mkComponentsUtil.onStart(activity);
    }

    public void onResume(Activity activity) {
        mkComponentsUtil.onResume(activity);
    }

    public void onPause(Activity activity) {
        mkComponentsUtil.onPause(activity);
    }

    public void onStop(Activity activity) {
        mkComponentsUtil.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        mkComponentsUtil.onDestroy(activity);
    }

    public void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo) {
        // roleInfo must be non-null, and a new JSON copy of it is built on every call.
        mkComponentsUtil.submitGameRoleInfo(activity, roleInfo.toJSONObject());
    }

    public void onPayRequest(Activity activity, JSONObject order) {
        mkComponentsUtil.onPayRequest(activity, order);
    }

    public void onPaySuccess(Activity activity, JSONObject order) {
        mkComponentsUtil.onPaySuccess(activity, order);
    }

    public void onUsersRegister(Activity activity, JSONObject user) {
        mkComponentsUtil.onUsersRegister(activity, user);
    }

    public void onUsersLogin(Activity activity, JSONObject user) {
        mkComponentsUtil.onUsersLogin(activity, user);
    }

    public void onUserLogout(Activity activity, JSONObject user) {
        mkComponentsUtil.onUserLogout(activity, user);
    }
}
