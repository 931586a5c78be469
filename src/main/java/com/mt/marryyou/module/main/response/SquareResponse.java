/*
 * Server reply for the square screen: the common BaseResponse fields plus one Square object, read
 * from the JSON key items.
 */
package com.mt.marryyou.module.main.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.main.bean.Square;

public class SquareResponse extends BaseResponse {
    @JSONField(name = "items")
    private Square square;

    public Square getSquare() {
        return square;
    }

    public void setSquare(Square square) {
        this.square = square;
    }
}
