/*
 * Runs the setup that has to come before the channel SDK's init, in a fixed order. It copies the
 * channel name and creative from the settings into UsLocalSaveHelper, starts the tracking
 * components with the whole settings object, then calls the adapter's initSDK. It also keeps the
 * most recently submitted role.
 */
package com.welbelix.fusionsdk.helper;

import android.app.Activity;

import com.welbelix.fusionsdk.adapter.IAdapter;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.ThirdComponentsUtil;

/**
 * The init task that FusionSDK posts, and the store of the submitted role.
 */
public final class FusionSDKHelper {

    /**
     * Stores the channel name and creative, starts the tracking components, then initialises the
     * channel SDK, whose result comes back through the adapter's afterInitSDK.
     */
    public static void initAdapter(Activity activity, IAdapter adapter, FusionSDKListener listener) {
        try {
            FusionConfigParamsHelper config = FusionConfigParamsHelper.getInstance();
            // Both values are null when the settings lack sdk_name or creative, because
            // getSDKParam returns null for absent keys.
            UsLocalSaveHelper.getInstance().setChannelName(config.getSDKName());
            UsLocalSaveHelper.getInstance().setBiCreative(config.getSDKParam("creative"));
            ThirdComponentsUtil.getInstance().init(activity, config.getConfig());
            adapter.initSDK(activity);
        } catch (Exception e) {
            MkLog.e("adapter init exception=" + e.getMessage(), e);
            if (listener != null) {
                listener.onInitFailed(1, 21001, e.getMessage());
            }
        }
    }

    /**
     * Only the last submitted role is kept, because a later submit overwrites the stored one.
     */
    public static void saveGameRoleInfo(Activity activity, GameRoleInfo roleInfo) {
        UsLocalSaveHelper.getInstance().setUsGameRoleInfo(roleInfo);
    }
}
