// Stand-in for the MK channel SDK (a sign-in and billing service), which no registry serves.
// Init succeeds when an apiKey is given; login answers a user made from the init arguments;
// logout and exit call back; pay answers unpaid unless a test's own call marked it paid.
package com.mk.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.mk.sdk.models.biz.MKOrderIdStatusModel;
import com.mk.sdk.models.biz.output.MKOrder;
import com.mk.sdk.models.biz.output.MKRole;
import com.mk.sdk.models.biz.output.MKUser;

import java.util.UUID;

public class MKSDK {
    private static final String TAG = "MKSDK";
    private static final MKSDK instance = new MKSDK();

    public interface IMKSDKInitCallback {
        void initSuccess();

        void initFail(String errorString);
    }

    public interface IMKSDKLogoutCallback {
        void logout();
    }

    public interface IMKSDKLoginCallback {
        void loginSuccess(MKUser mkUser);

        void loginFail(String errorMessage);
    }

    public interface IMKSDKPayResultCallback {
        void onPaySuccess(MKOrderIdStatusModel mkOrderIdStatusModel);

        void onPayFailed();
    }

    public interface IMKSDKExitCallback {
        void exit(boolean isExit);
    }

    private boolean inited;
    private boolean paid;
    private int gameId;
    private int subGameId;
    private IMKSDKLogoutCallback logoutCallback;
    private IMKSDKLoginCallback loginCallback;
    private IMKSDKPayResultCallback payResultCallback;

    public static MKSDK getInstance() {
        return instance;
    }

    public void mkInit(Activity activity, int gameId, int subGameId, String apiKey, String ryAppId, String ryKey,
                       String ryChannelID, IMKSDKInitCallback callback) {
        this.gameId = gameId;
        this.subGameId = subGameId;
        inited = !TextUtils.isEmpty(apiKey);
        Log.i(TAG, "mkInit gameId=" + gameId + ", subGameId=" + subGameId + ", inited=" + inited);
        if (inited) {
            callback.initSuccess();
        } else {
            callback.initFail("apiKey is empty");
        }
    }

    public void setSdkLogoutCallback(IMKSDKLogoutCallback callback) {
        logoutCallback = callback;
    }

    public void setSdkLoginCallback(IMKSDKLoginCallback callback) {
        loginCallback = callback;
    }

    public void setIMKSDKPayResultCallback(IMKSDKPayResultCallback callback) {
        payResultCallback = callback;
    }

    public void mkLogin() {
        if (!inited) {
            loginCallback.loginFail("MKSDK is not initialised");
            return;
        }
        String userId = gameId + "" + subGameId;
        loginCallback.loginSuccess(new MKUser(userId, "mk_" + userId, UUID.randomUUID().toString(), UUID.randomUUID().toString()));
    }

    public void mkLogout() {
        logoutCallback.logout();
    }

    /**
     * For tests only: whether the billing service takes the next payments as paid.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void mkPay(MKOrder order) {
        Log.i(TAG, "mkPay orderId=" + order.getOrderId() + ", paid=" + paid);
        if (payResultCallback == null) {
            return;
        }
        if (paid) {
            payResultCallback.onPaySuccess(new MKOrderIdStatusModel(order.getOrderId(), order.getTotalFee(), order.getProductName()));
        } else {
            payResultCallback.onPayFailed();
        }
    }

    public void mkSaveRole(MKRole role) {
        Log.i(TAG, "mkSaveRole " + role);
    }

    public void mkExit(IMKSDKExitCallback callback) {
        callback.exit(true);
    }
}
