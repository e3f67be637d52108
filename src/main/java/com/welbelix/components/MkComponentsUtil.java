/*
 * Reads a list of third-party component entries from a JSON config, starts the matching tracking
 * helper for each entry, and then forwards activity lifecycle, payment and account events to those
 * helpers as static calls. init must run first with a Context. The forwarding methods call the
 * helpers unconditionally, whether or not an entry for that helper was configured. onStart, onStop
 * and onDestroy do nothing.
 */
package com.welbelix.components;

import android.app.Activity;
import android.content.Context;

import com.welbelix.components.bdmtj.BDMTJGameSDKUtil;
import com.welbelix.components.gdttrack.GDTTrackSDKUtil;
import com.welbelix.components.tttracking.TtTrackingSDKUtil;
import com.welbelix.components.utils.MkComponentsLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class MkComponentsUtil {

    /**
     * Values of an entry's "name" field that choose which helper init starts; an entry whose name
     * matches none of the three is ignored.
     */
    private String BdMTJGameSDKType = "mk_bdmtj_gamesdk";
    private String GdtTrackSDKType = "mk_gdt_tracksdk";
    private String TtTrackSDKType = "mk_tt_tracksdk";


    public MkComponentsUtil() {

    }

    public void init(Context context, JSONObject componentsParamsJsonObject) {
        try {
            //组件参数 json
            MkComponentsLog.d("ComponentsParamsJsonObject " + componentsParamsJsonObject);
            // optJSONArray returns null both when the key is absent and when its value is not an
            // array, so either case, or an empty array, ends init without starting any helper.
            JSONArray componentsParamsJsonArray = componentsParamsJsonObject.optJSONArray("mk_thirdcomponent");

            if (componentsParamsJsonArray == null || componentsParamsJsonArray.length() <= 0) {
                return;
            }

            for (int i = 0; i < componentsParamsJsonArray.length(); i++) {
                // getJSONObject throws if an entry is not an object; the catch below logs it and
                // the loop stops, so later entries are not started.
                JSONObject paramsJsonObject = componentsParamsJsonArray.getJSONObject(i);

                if (BdMTJGameSDKType.equals(paramsJsonObject.optString("name"))) {
                    // The channel tag and app key come from the top-level config object passed to
                    // init, with empty strings when the keys are absent.
                    String channelTag = componentsParamsJsonObject.optString("hanneltag", "");
                    String appkey = componentsParamsJsonObject.optString("appkey", "");
                    //初始化百度
                    BDMTJGameSDKUtil.initBDMTJGameSDK(context, channelTag, appkey);
                }

                if (GdtTrackSDKType.equals(paramsJsonObject.optString("name"))) {
                    //初始化广点通
                    GDTTrackSDKUtil.initGDTTrackSDK(context);
                }

                if (TtTrackSDKType.equals(paramsJsonObject.optString("name"))) {
                    String appname = paramsJsonObject.optString("appname", "");
                    String channel = paramsJsonObject.optString("channel", "");
                    // aid defaults to "0" when absent. Integer.parseInt throws on a non-numeric
                    // value such as "abc", which ends the whole loop through the catch. A value of
                    // 0 makes TtTrackingSDKUtil refuse to initialise.
                    String aid = paramsJsonObject.optString("aid", "0");
                    int aidInt = Integer.parseInt(aid);
                    //初始化头条
                    TtTrackingSDKUtil.initTtTrackSDK(context, appname, channel, aidInt);
                }

            }

        } catch (Exception e) {
            MkComponentsLog.e(e.getMessage(), e);
        }

    }

    public void onStart(Activity activity) {

    }

    public void onResume(Activity activity) {
        BDMTJGameSDKUtil.onResume(activity);
        GDTTrackSDKUtil.onResume(activity);
        TtTrackingSDKUtil.onResume(activity);
    }

    public void onPause(Activity activity) {
        BDMTJGameSDKUtil.onPause(activity);
        GDTTrackSDKUtil.onPause(activity);
        TtTrackingSDKUtil.onPause(activity);
    }

    public void onStop(Activity activity) {

    }

    public void onDestroy(Activity activity) {

    }

    /**
     * Role info goes only to BDMTJGameSDKUtil.
     */
    public void submitGameRoleInfo(Activity activity, JSONObject gameRoleInfo) {
        BDMTJGameSDKUtil.submitUserInfo(activity, gameRoleInfo);
    }

    public void onPayRequest(Activity activity, JSONObject orderJsonObject) {
        BDMTJGameSDKUtil.onPayRequest(activity, orderJsonObject);
    }

    /**
     * A completed payment is reported to all three helpers. The tt helper gets no Activity and
     * reads goods name, id and pay_money from the order.
     */
    public void onPaySuccess(Activity activity, JSONObject orderJsonObject) {
        BDMTJGameSDKUtil.onPaySuccess(activity, orderJsonObject);

        GDTTrackSDKUtil.onPaySuccess(activity, orderJsonObject);


        TtTrackingSDKUtil.onPaySuccess(orderJsonObject);


    }

    public void onUsersRegister(Activity activity, JSONObject userJsonObject) {
        // Registration passes the fixed string "mike" as the register channel; userJsonObject is
        // not read.
        GDTTrackSDKUtil.onRegister(activity);

        TtTrackingSDKUtil.setRegister("mike");

    }

    public void onUsersLogin(Activity activity, JSONObject userJsonObject) {

        // Login only sets the tt helper's user id from the "account_id" field of userJsonObject.
        TtTrackingSDKUtil.setAccountID(userJsonObject);


    }

    public void onUserLogout(Activity activity, JSONObject userJsonObject) {

        // Logout only clears the tt helper's user id.
        TtTrackingSDKUtil.clearAccountID();


    }


}
