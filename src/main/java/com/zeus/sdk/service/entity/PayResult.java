/*
 * Immutable holder pairing an order id with the server's data for that order; the JSONObject is
 * kept by reference.
 */
package com.zeus.sdk.service.entity;

import com.alibaba.fastjson.JSONObject;

public class PayResult {

    private final String orderId;

    private final JSONObject data;

    public PayResult(String orderId, JSONObject data) {
        this.orderId = orderId;
        this.data = data;
    }

    public String getOrderId() {
        return orderId;
    }

    public JSONObject getData() {
        return data;
    }
}
