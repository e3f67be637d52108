/*
 * Channel adapter that drives MKSDK. initSDK reads the game ids and keys from the SDK params,
 * starts MKSDK with an init callback, and registers logout and login callbacks, each built around
 * this adapter. Login, logout, pay and exit are forwarded to MKSDK, and each exit call gets a new
 * exit callback.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.mk.sdk.MKSDK;
import com.mk.sdk.models.biz.output.MKOrder;

import org.json.JSONObject;

public class SDKmikeAdapter extends BaseAdapter {

    @Override
    public void initSDK(Activity activity) {
        //初始化公共库
        String gameid = getSdkParam("gameId");
        String subGameId = getSdkParam("subGameId");
        String apiKey = getSdkParam("apiKey");
        //初始化融云
        String ryAppId = getSdkParam("ryAppId");
        String ryKey = getSdkParam("ryKey");
        String ryChannelID = getSdkParam("ryChannelID");
        // gameId and subGameId must be present decimal integers. A missing or non-numeric value
        // throws NumberFormatException out of initSDK before any callback is registered.
        MKSDK.getInstance().mkInit(activity, Integer.valueOf(gameid), Integer.valueOf(subGameId), apiKey, ryAppId,
                ryKey, ryChannelID, new SDKmikeInitCallback(this));
        MKSDK.getInstance().setSdkLogoutCallback(new SDKmikeLogoutCallback(this));
        MKSDK.getInstance().setSdkLoginCallback(new SDKmikeLoginCallback(this));
    }

    @Override
    public void login(Activity activity, String args) {
        MKSDK.getInstance().mkLogin();
    }

    @Override
    public void logout(Activity activity) {
        MKSDK.getInstance().mkLogout();
    }

    @Override
    public void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject jsPayArgs) {
        MKOrder orderModel = new MKOrder();
        orderModel.setProductId(orderInfo.getGoodsId()); // 产品Id
        orderModel.setServerId(String.valueOf(roleInfo.getServerID())); // 区服Id
        orderModel.setServerName(roleInfo.getServerName()); // 区服名称
        orderModel.setTotalFee((int) orderInfo.getPayMoneyLong()); // 实际付款金额，单位为分
        orderModel.setRoleId(roleInfo.getRoleID()); // 游戏内部用户角色Id
        orderModel.setRoleName(roleInfo.getRoleName()); // 游戏内部用户角色名
        orderModel.setProductName(orderInfo.getGoodsName()); // 产品名称
        orderModel.setProductDescription(orderInfo.getGoodsDesc());// 产品描述
        // The same fusion bill number fills both the order id and the pass-through field.
        orderModel.setOrderId(orderInfo.getUsBillNo());// 订单号
        orderModel.setCustomInfo(orderInfo.getUsBillNo());// 透传参数
        MKSDK.getInstance().mkPay(orderModel);
    }

    @Override
    public void exit(Activity activity) {
        MKSDK.getInstance().mkExit(new SDKmikeExitCallback(this));
    }

    @Override
    public boolean isShowExitDialog() {
        return true;
    }


}
