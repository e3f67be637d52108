/*
 * Turns the channel's logout outcome into the fusion listener's callbacks. When no listener is
 * stored, all of it is skipped, including the logout state and the component notice.
 */
package com.welbelix.fusionsdk.adapter;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.ThirdComponentsUtil;

import org.json.JSONObject;

/**
 * Delivers the logout result; a success also sets the logout state and tells the components.
 */
final class AfterLogoutRunnable implements Runnable {
    final BaseAdapter adapter;
    private final boolean isLogoutSuccess;
    private final int errorCode;
    private final String errorMessage;

    AfterLogoutRunnable(BaseAdapter adapter, boolean isLogoutSuccess, int errorCode, String errorMessage) {
        this.adapter = adapter;
        this.isLogoutSuccess = isLogoutSuccess;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final void run() {
        MkLog.i("afterLogoutSDK,isLogoutSuccess=" + this.isLogoutSuccess);
        FusionSDKListener fusionListener = UsLocalSaveHelper.getInstance().getUsListener();
        if (fusionListener != null) {
            // On success the steps run in this order: mark the user logged out, tell the
            // components, then tell the game. The game therefore sees the state already set.
            if (this.isLogoutSuccess) {
                UsLocalSaveHelper.getInstance().setLogoutState(true);
                ThirdComponentsUtil.getInstance().onUserLogout(this.adapter.getAppActivity(), new JSONObject());
                fusionListener.onLogoutSuccess();
            } else {
                // Type 2 marks a channel-side failure; the channel's code and message pass
                // through.
                fusionListener.onLogoutFailed(2, this.errorCode, this.errorMessage);
            }
        }
    }
}
