/*
 * Passes the application context, app key and channel id to Tracking in one call, and logs any
 * exception instead of throwing it, so an exception from Tracking never reaches the caller.
 */
package com.welbelix.fusionsdk.util;

import android.app.Activity;

import com.reyun.tracking.sdk.Tracking;

/**
 * Starts the Reyun tracking SDK.
 */
public final class ReyunTrackingUtil {

    public static void init(Activity activity, String appKey, String channelId) {
        try {
            Tracking.initWithKeyAndChannelId(activity.getApplication(), appKey, channelId);
            MkLog.d("Reyun init, channelId=" + channelId);
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
        }
    }
}
