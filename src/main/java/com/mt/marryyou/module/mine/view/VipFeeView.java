/*
 * Mosby view that shows loading, an error message and one fetched VipFee.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.mt.marryyou.module.mine.bean.VipFee;

public interface VipFeeView extends MvpView {
    void showLoading();

    void showError(String errorMsg);

    void showVipFee(VipFee vipFee);

    void hideLoading();
}
