/*
 * Builds an order from the game's pay request and the submitted role, stores it, reports it to the
 * tracking components, then starts the channel payment. The stored order is what AfterPayRunnable
 * reads back on success, so it must be saved before adapter.pay runs.
 */
package com.welbelix.fusionsdk;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.ThirdComponentsUtil;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * FusionSDK.pay posts this. The order takes the goods from the pay params, the role's fields and
 * a new bill number; without a submitted role the pay fails in the fusion layer.
 */
final class PayRunnable implements Runnable {
    final FusionSDK sdk;
    private final Activity activity;
    private final String channelName;
    private final FsPayParams payParams;
    private final GameRoleInfo roleInfo;

    PayRunnable(FusionSDK sdk, Activity activity, String channelName, FsPayParams payParams, GameRoleInfo roleInfo) {
        this.sdk = sdk;
        this.activity = activity;
        this.channelName = channelName;
        this.payParams = payParams;
        this.roleInfo = roleInfo;
    }

    @Override
    public final void run() {
        // The failure goes to the stored listener with type 1 and code 34001, and no order is
        // built or stored.
        if (roleInfo == null) {
            MkLog.e("pay without role info");
            FusionSDKListener listener = UsLocalSaveHelper.getInstance().getUsListener();
            if (listener != null) {
                listener.onPayFailed(1, 34001, "请先提交角色信息");
            }
            return;
        }
        // For example, channel abc gives abc_ followed by the UUID's 32 hex digits without dashes,
        // so every attempt gets a new number, even for the same goods.
        String usBillNo = channelName + "_" + UUID.randomUUID().toString().replace("-", "");
        // The goods count is always 1, and the amount passes through in yuan, unconverted.
        FsOrderInfo orderInfo = new FsOrderInfo(payParams.getPayMoney(), payParams.getGoodsName(),
                payParams.getGoodsDesc(), payParams.getGoodsId(), 1, payParams.getExtension(),
                roleInfo.getRoleID(), roleInfo.getRoleName(), roleInfo.getServerID(), roleInfo.getRoleLevel(), usBillNo);
        UsLocalSaveHelper.getInstance().setUsOrderInfo(orderInfo);
        ThirdComponentsUtil.getInstance().onPayRequest(activity, orderInfo.toJSONObject());
        Map payExts = UsLocalSaveHelper.getInstance().getUsPayExts();
        // Stored pay extras reach the adapter as a JSON object; when there are none, it gets an
        // empty object instead of null.
        sdk.adapter.pay(activity, orderInfo, roleInfo, payExts == null ? new JSONObject() : new JSONObject(payExts));
    }
}
