/*
 * Plain Serializable bean holding three strings: content, sendUid and houseId. Each is null until
 * its setter is called. No serialVersionUID is declared, so Java serialization computes one from
 * the class shape.
 */
package com.mt.marryyou.module.square.bean;

import java.io.Serializable;

public class InviteBoxBean implements Serializable {

    private String content;
    private String sendUid;
    private String houseId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendUid() {
        return sendUid;
    }

    public void setSendUid(String sendUid) {
        this.sendUid = sendUid;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
