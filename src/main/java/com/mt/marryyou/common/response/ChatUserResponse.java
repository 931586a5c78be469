/*
 * Deserializes the list reply: the items array maps onto chatUserList, next to the inherited err,
 * msg and timestamp. The list is null when the reply has no items key.
 */
package com.mt.marryyou.common.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.mt.marryyou.common.bean.ChatUser;

import java.util.List;

/**
 * Answer of /user/android_easemob_list: the customer-service chat accounts under "items".
 */
public class ChatUserResponse extends BaseResponse {
    @JSONField(name = "items")
    private List<ChatUser> chatUserList;

    public List<ChatUser> getChatUserList() {
        return chatUserList;
    }

    public void setChatUserList(List<ChatUser> chatUserList) {
        this.chatUserList = chatUserList;
    }
}
