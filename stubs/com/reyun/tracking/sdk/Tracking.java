// Stand-in for the Reyun tracking SDK (an ad tracking service), which no registry serves:
// each call logs one line under the tag "Tracking".
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {

    public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
        Log.i("Tracking", "initWithKeyAndChannelId " + appKey + ", " + channelId);
    }
}
