/*
 * Finishes a login after the fusion server has checked the channel's login data. On success it
 * stores the server's uid under two names. It sends the tracking components a registration when
 * the server marks the user new, and a login every time. It then gives the game one JSON string.
 * On failure the game gets type 1 with the server's code and message.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Activity;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.inf.IRequestCallback;
import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.ThirdComponentsUtil;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The fusion server's answer to a login check. The server's uid becomes the account id, and the
 * game gets uid, token and the channel's own login data.
 */
final class LoginCheckCallback implements IRequestCallback {
    final BaseAdapter adapter;
    private final Activity activity;
    private final FusionSDKListener listener;
    private final String oriData;

    LoginCheckCallback(BaseAdapter adapter, Activity activity, FusionSDKListener listener, String oriData) {
        this.adapter = adapter;
        this.activity = activity;
        this.listener = listener;
        this.oriData = oriData;
    }

    @Override
    public void onSuccess(JSONObject data) {
        String uid = data.optString("uid");
        MkLog.i("login check ok, uid=" + uid);
        // Both the account ID and the adapter uid take the server's uid; a missing uid stores an
        // empty string.
        UsLocalSaveHelper.getInstance().setAccountID(uid);
        UsLocalSaveHelper.getInstance().setSdkAdapterUid(uid);
        JSONObject user = new JSONObject(Collections.singletonMap("account_id", uid));
        // Register is sent before login, so a new user produces both events in that order.
        if (data.optBoolean("is_new")) {
            ThirdComponentsUtil.getInstance().onUsersRegister(this.activity, user);
        }
        ThirdComponentsUtil.getInstance().onUsersLogin(this.activity, user);
        if (this.listener != null) {
            Map<String, String> result = new HashMap<>();
            result.put("uid", uid);
            result.put("token", data.optString("token"));
            // For example, the result is {"uid":"1001","token":"t","sdk_data":"{...}"}; sdk_data
            // stays a string rather than a nested object, because the map holds strings.
            result.put("sdk_data", this.oriData);
            this.listener.onLoginSuccess(new JSONObject(result).toString());
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        MkLog.e("login check failed, code=" + code + ", msg=" + msg);
        if (this.listener != null) {
            // Type 1 marks a fusion-server failure, unlike type 2 from AfterLoginFailedRunnable.
            this.listener.onLoginFailed(1, code, msg);
        }
    }
}
