/*
 * FusionServerClient calls exactly one of these methods per request, and calls neither when it was
 * given a null callback.
 */
package com.welbelix.fusionsdk.inf;

import org.json.JSONObject;

/**
 * The fusion server's answer, given on the activity's UI thread: the reply's data on code 0, else
 * its code and message.
 */
public interface IRequestCallback {
    void onSuccess(JSONObject data);

    void onFailed(int code, String msg);
}
