/*
 * Payment-capable view that shows a loading state and then a fetched ChatUserResponse.
 */
package com.mt.marryyou.module.mine.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.common.response.ChatUserResponse;

public interface ChatUserView extends PaymentView {
    void showLoading7();

    void showChatUser(ChatUserResponse chatUserResponse);

}
