// Stand-in for the Toutiao tracking SDK's events (an analytics service; see TeaAgent):
// each call logs one line under the tag "TeaAgent".
package com.ss.android.common.lib;

import android.util.Log;

public class EventUtils {

    public static void setRegister(String method, boolean isSuccess) {
        Log.i("TeaAgent", "setRegister " + method + ", " + isSuccess);
    }

    public static void setPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                   String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        Log.i("TeaAgent", "setPurchase " + contentName + ", " + contentId + ", " + contentNumber + ", "
                + isSuccess + ", " + currencyAmount);
    }
}
