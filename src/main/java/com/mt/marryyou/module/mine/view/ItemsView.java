/*
 * Payment view that shows a loading state, then the items carried in a UResponse.
 */
package com.mt.marryyou.module.mine.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.mine.response.UResponse;

public interface ItemsView extends PaymentView {
    void showLoading6();

    void showItems(UResponse uResponse);

    void hideLoading5();
}
