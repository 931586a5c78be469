/*
 * Plain holder of the two values a /user/order_info call is made with; both stay null until they
 * are set.
 */
package com.mt.marryyou.module.mine.bean;

/**
 * What /user/order_info is asked with: the session token and the order id.
 */
public class OrderDetailRequest {
    private String token;
    private String orderId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
