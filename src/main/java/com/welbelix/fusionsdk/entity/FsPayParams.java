/*
 * An immutable request from the game. PayRunnable copies every field into an FsOrderInfo and adds
 * the role, a count of 1 and a bill number.
 */
package com.welbelix.fusionsdk.entity;

/**
 * What the game wants to sell; the amount is in yuan.
 */
public class FsPayParams {
    private final double payMoney;
    private final String goodsId;
    private final String goodsName;
    private final String goodsDesc;
    private final String extension;

    /**
     * Nothing is checked: a zero or negative amount, or null strings, are kept as given and passed
     * on.
     */
    public FsPayParams(double payMoney, String goodsId, String goodsName, String goodsDesc, String extension) {
        this.payMoney = payMoney;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.extension = extension;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getExtension() {
        return extension;
    }
}
