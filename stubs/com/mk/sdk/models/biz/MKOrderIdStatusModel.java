// Stand-in for the MK channel SDK's paid order model (see MKSDK).
package com.mk.sdk.models.biz;

public class MKOrderIdStatusModel {
    private final String orderId;
    private final int totalFee;
    private final String productName;

    public MKOrderIdStatusModel(String orderId, int totalFee, String productName) {
        this.orderId = orderId;
        this.totalFee = totalFee;
        this.productName = productName;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public String getProductName() {
        return productName;
    }
}
