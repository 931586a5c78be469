/*
 * The base deserialization target for fastjson. The @JSONField names map the wire keys err and msg
 * onto errCode and errMsg. timestamp keeps its own name and stays a string.
 */
package com.mt.marryyou.common.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The envelope of every API answer: {"err": code, "msg": message, "timestamp": ...}. err 0 means
 * success; subclasses add the payload, mostly under "items".
 */
public class BaseResponse implements Serializable {
    /**
     * When the JSON has no err key, the int stays at its default of 0, which reads as success.
     */
    @JSONField(name = "err")
    private int errCode;
    @JSONField(name = "msg")
    private String errMsg;
    private String timestamp;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
