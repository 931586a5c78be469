/*
 * BaseResponse supplies the common reply fields. Here only "items" is mapped, and if that key is
 * missing, getOrderDetail returns null.
 */
package com.mt.marryyou.module.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;

/**
 * Answer of /user/order_info: the order under "items".
 */
public class OrderDetailResponse extends BaseResponse {
    @JSONField(name = "items")
    private OrderDetail orderDetail;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }
}
