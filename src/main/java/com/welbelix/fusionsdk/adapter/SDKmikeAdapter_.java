/*
 * Channel adapter for MKSDK with every MKSDK callback written inline, plus pay-result handling and
 * role reporting. initSDK registers init, logout, login and pay-result callbacks that turn MKSDK
 * events into BaseAdapter after* calls, which post to the UI thread through the stored Activity. A
 * successful payment stores a rebuilt order before success is reported. Entering a role (data type
 * 3) also saves the role with MKSDK.
 */
package com.welbelix.fusionsdk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.util.MkLog;
import com.mk.sdk.MKSDK;
import com.mk.sdk.models.biz.MKOrderIdStatusModel;
import com.mk.sdk.models.biz.output.MKOrder;
import com.mk.sdk.models.biz.output.MKRole;
import com.mk.sdk.models.biz.output.MKUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class SDKmikeAdapter_ extends BaseAdapter {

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
        // gameId and subGameId must parse as integers, or initSDK throws NumberFormatException
        // before any callback is registered.
        MKSDK.getInstance().mkInit(activity, Integer.valueOf(gameid), Integer.valueOf(subGameId), apiKey, ryAppId, ryKey, ryChannelID, new MKSDK.IMKSDKInitCallback() {
            @Override
            public void initSuccess() {
                MkLog.i("初始化SDK成功");
                afterInitSDK();
            }


            @Override
            public void initFail(String errorString) {
                MkLog.i("初始化SDK失败-" + errorString);
                // Init failure is reported with code -1 and MKSDK's error text.
                afterInitSDKFailed(-1, errorString);
            }
        });
        // A logout started from the channel side is reported as a successful logout.
        MKSDK.getInstance().setSdkLogoutCallback(new MKSDK.IMKSDKLogoutCallback() {
            @Override
            public void logout() {
                MkLog.i("MKSDK 注销成功");
                afterLogoutSDK();
            }
        });

        //登录回调
        MKSDK.getInstance().setSdkLoginCallback(new MKSDK.IMKSDKLoginCallback() {
            @Override
            public void loginSuccess(MKUser mkUser) {
                // The account map uses the keys accessToken, username, userId and token, not the
                // accountName, accountID and token of the three-string helper.
                HashMap<String, String> accountHashMap = new HashMap<>();
                accountHashMap.put("accessToken", mkUser.getAccessToken());
                accountHashMap.put("username", mkUser.getUsername());
                accountHashMap.put("userId", mkUser.getUserId());
                accountHashMap.put("token", mkUser.getToken());
                // Goes through this adapter's afterLoginSDK, which posts the account to the UI
                // thread.
                SDKmikeAdapter_.this.afterLoginSDK(SDKmikeAdapter_.getApiLoginAccount(accountHashMap));


            }

            @Override
            public void loginFail(String errorMessage) {
                // Login failures use code 22002.
                SDKmikeAdapter_.this.afterLoginSDKFailed(22002, errorMessage);
            }
        });

        MKSDK.getInstance().setIMKSDKPayResultCallback(new MKSDK.IMKSDKPayResultCallback() {
            @Override
            public void onPaySuccess(MKOrderIdStatusModel mkOrderIdStatusModel) {
                SDKmikeAdapter_.this.onPaySuccess(mkOrderIdStatusModel);
            }

            @Override
            public void onPayFailed() {

            }
        });
    }


    /**
     * Divides the channel total fee by 100.0, so a fee of 648 becomes 6.48. The product name fills
     * both name slots of the rebuilt order, which is stored as the current order before
     * afterPaySDK posts success. Any exception is only logged, so then neither success nor failure
     * is reported.
     */
    private void onPaySuccess(MKOrderIdStatusModel mkOrderIdModel) {
        try {
            double payMoney = mkOrderIdModel.getTotalFee() / 100.0;
            FsOrderInfo fusionOrderInfo = new FsOrderInfo(payMoney, mkOrderIdModel.getProductName(), mkOrderIdModel.getProductName(), "", 1, "", "", "", 0, 0, "");
            UsLocalSaveHelper.getInstance().setUsOrderInfo(fusionOrderInfo);
            MkLog.d("channel paysuccess " + fusionOrderInfo.toString());
            this.afterPaySDK();
        } catch (Exception e) {
            MkLog.e(e.getMessage(), e);
        }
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
        // jsPayArgs is ignored, and the bill number serves as both order id and pass-through
        // value.
        MKOrder orderModel = new MKOrder();
        orderModel.setProductId(orderInfo.getGoodsId()); // 产品Id
        orderModel.setServerId(String.valueOf(roleInfo.getServerID())); // 区服Id
        orderModel.setServerName(roleInfo.getServerName()); // 区服名称
        orderModel.setTotalFee((int) orderInfo.getPayMoneyLong()); // 实际付款金额，单位为分
        orderModel.setRoleId(roleInfo.getRoleID()); // 游戏内部用户角色Id
        orderModel.setRoleName(roleInfo.getRoleName()); // 游戏内部用户角色名
        orderModel.setProductName(orderInfo.getGoodsName()); // 产品名称
        orderModel.setProductDescription(orderInfo.getGoodsDesc());// 产品描述
        orderModel.setOrderId(orderInfo.getUsBillNo());// 订单号
        orderModel.setCustomInfo(orderInfo.getUsBillNo());// 透传参数
        MKSDK.getInstance().mkPay(orderModel);
    }

    /**
     * super runs first, saving the role and firing the shared events. Only for data type 3 is the
     * role also sent to MKSDK, stamped with the current local time as yyyy-MM-dd HH:mm:ss.
     */
    @SuppressLint("SimpleDateFormat")
    public void submitGameRoleInfo(Activity activity, GameRoleInfo data) {
        super.submitGameRoleInfo(activity, data);
        if (data.getDataType() == 3) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            String timeStr = formatter.format(curDate);
            MKRole role = new MKRole();
            role.setRoleId(data.getRoleID());
            role.setRoleName(data.getRoleName());
            role.setServerId(String.valueOf(data.getServerID()));
            role.setServerName(data.getServerName());
            role.setRoleLevel(data.getRoleLevel());
            role.setLoginTime(timeStr);
            MKSDK.getInstance().mkSaveRole(role);
        }
    }

    @Override
    public void exit(Activity activity) {
        MKSDK.getInstance().mkExit(new MKSDK.IMKSDKExitCallback() {
            @Override
            public void exit(boolean isExit) {
                // When isExit is false nothing is reported back.
                if (isExit) {
                    SDKmikeAdapter_.this.afterExitSDK();
                }
            }
        });
    }

    @Override
    public boolean isShowExitDialog() {
        return true;
    }
}
