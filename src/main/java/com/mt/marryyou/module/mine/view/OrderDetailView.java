/*
 * Mosby view that shows loading, toasts and one OrderDetail once it has been fetched.
 */
package com.mt.marryyou.module.mine.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.mt.marryyou.module.mine.bean.OrderDetail;

public interface OrderDetailView extends MvpView {


    void showLoading();

    void showToast(String message);

    void hideLoading();

    void showOrderDetail(OrderDetail data);
}
