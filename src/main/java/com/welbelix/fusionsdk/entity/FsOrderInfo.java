/*
 * An immutable order that PayRunnable builds and UsLocalSaveHelper keeps. Its JSON form goes to
 * the tracking components and to the game's pay-success callback. toJSONObject builds a new object
 * with snake_case keys on every call, and its us_bill_no and pay_money keys match what
 * BDMTJGameSDKUtil and GDTTrackSDKUtil read.
 */
package com.welbelix.fusionsdk.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One order of the fusion layer; the amount is in yuan, usBillNo its own bill number.
 */
public class FsOrderInfo {
    private final double payMoney;
    private final String goodsName;
    private final String goodsDesc;
    private final String goodsId;
    private final int goodsCount;
    private final String extension;
    private final String roleID;
    private final String roleName;
    private final int serverID;
    private final int roleLevel;
    private final String usBillNo;

    public FsOrderInfo(double payMoney, String goodsName, String goodsDesc, String goodsId, int goodsCount,
                       String extension, String roleID, String roleName, int serverID, int roleLevel, String usBillNo) {
        this.payMoney = payMoney;
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.goodsId = goodsId;
        this.goodsCount = goodsCount;
        this.extension = extension;
        this.roleID = roleID;
        this.roleName = roleName;
        this.serverID = serverID;
        this.roleLevel = roleLevel;
        this.usBillNo = usBillNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getUsBillNo() {
        return usBillNo;
    }

    /**
     * The amount in cents.
     */
    public long getPayMoneyLong() {
        // For example, 6.0 gives 600, and 0.29 gives 29 after rounding 28.999999999999996.
        // Rounding is half up, so an amount with more than two decimals ends up in whole cents.
        return Math.round(payMoney * 100);
    }

    public JSONObject toJSONObject() {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("goods_name", goodsName);
        map.put("goods_desc", goodsDesc);
        map.put("goods_count", goodsCount);
        // Stored as the double in yuan, not in cents.
        map.put("pay_money", payMoney);
        map.put("extension", extension);
        map.put("role_id", roleID);
        map.put("role_name", roleName);
        map.put("server_id", serverID);
        map.put("role_level", roleLevel);
        map.put("us_bill_no", usBillNo);
        return new JSONObject(map);
    }

    @Override
    public String toString() {
        // A new JSON is built on each call, so the key order in the text follows HashMap
        // iteration, not the order of the puts.
        return toJSONObject().toString();
    }
}
