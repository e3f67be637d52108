/*
 * Every request body starts with game_id and channel from the settings and then gets the request's
 * own fields. The body is posted to mk_server_url plus a path on a new thread. The reply's code,
 * msg and data decide which callback method runs on the UI thread. A transport or parse failure
 * becomes code -1 with the exception message, so network errors and server refusals both arrive
 * through onFailed.
 */
package com.welbelix.fusionsdk.net;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.ApiLoginAccount;
import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.inf.IRequestCallback;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The fusion server's client, at the settings' mk_server_url. Each request is JSON posted on a
 * background thread; the answer reaches the callback on the activity's UI thread.
 */
public final class FusionServerClient {
    private static final FusionServerClient instance = new FusionServerClient();

    public static FusionServerClient getInstance() {
        return instance;
    }

    /**
     * Checks a channel login; the data holds uid, token and is_new.
     */
    public void checkLogin(Activity activity, ApiLoginAccount account, IRequestCallback callback) {
        JSONObject body = body();
        put(body, "account", account.toJSONObject());
        post(activity, "/login", body, callback);
    }

    /**
     * Sends a payment notice for the order.
     */
    public void notifyPay(Activity activity, FsOrderInfo order, JSONObject payData, IRequestCallback callback) {
        JSONObject body = body();
        put(body, "order", order.toJSONObject());
        // A null payData leaves pay_data out of the body, because JSONObject.put with a null value
        // removes the key.
        put(body, "pay_data", payData);
        post(activity, "/pay/notify", body, callback);
    }

    /**
     * Sends one BI event; its answer is only logged.
     */
    public void sendBiEvent(Activity activity, String event) {
        JSONObject body = body();
        put(body, "event", event);
        // The timestamp is in milliseconds and is taken when the event is queued, not when the
        // thread actually sends it.
        put(body, "time", System.currentTimeMillis());
        // With no callback, the reply only reaches the log line in post.
        post(activity, "/bi", body, null);
    }

    private static JSONObject body() {
        JSONObject body = new JSONObject();
        // Both values are read at call time. Before the settings load, the body carries game_id 0
        // and no channel key, because putting null removes the key.
        put(body, "game_id", FusionConfigParamsHelper.getInstance().getGameID());
        put(body, "channel", FusionConfigParamsHelper.getInstance().getSDKName());
        return body;
    }

    /**
     * JSONObject.put declares a checked JSONException, thrown for example for a NaN or infinite
     * number. It is logged and that key is left out, so the request is still sent with the other
     * fields.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
        }
    }

    private void post(final Activity activity, final String path, final JSONObject body, final IRequestCallback callback) {
        // The URL is read at call time. Without mk_server_url the concatenation gives
        // "null/login", which new URL rejects, so the request ends with code -1.
        final String url = FusionConfigParamsHelper.getInstance().getSDKParam("mk_server_url") + path;
        // Each call starts its own thread, so concurrent requests may finish and answer in any
        // order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                JSONObject data = null;
                try {
                    JSONObject reply = new JSONObject(request(url, body.toString()));
                    // A reply with no code counts as -1 and fails; only an explicit 0 leads to
                    // onSuccess. For example, {"code":0} succeeds with empty data.
                    code = reply.optInt("code", -1);
                    msg = reply.optString("msg");
                    // optJSONObject yields null when data is missing or not an object; the null is
                    // replaced with an empty object before answering, so onSuccess never receives
                    // null.
                    data = reply.optJSONObject("data");
                } catch (Exception e) {
                    code = -1;
                    msg = e.getMessage();
                }
                // Every request is logged, including those without a callback, such as BI events.
                MkLog.d(path + " code=" + code + ", msg=" + msg);
                if (callback != null) {
                    answer(activity, callback, code, msg, data == null ? new JSONObject() : data);
                }
            }
        }).start();
    }

    private static void answer(Activity activity, final IRequestCallback callback, final int code, final String msg, final JSONObject data) {
        // Posting to the UI thread lets callbacks touch views; the background thread holds the
        // activity reference until the request ends.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailed(code, msg);
                }
            }
        });
    }

    private static String request(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The 10-second limits apply separately to connecting and to each wait for data, so a slow
        // server is not cut off at a fixed total.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // The body is written and its stream closed before any read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException for an HTTP status of 400 or above, so such replies
        // land in post's catch with code -1; disconnect runs in every case.
        try (InputStream in = connection.getInputStream()) {
            return MkUtil.readText(in);
        } finally {
            connection.disconnect();
        }
    }
}
