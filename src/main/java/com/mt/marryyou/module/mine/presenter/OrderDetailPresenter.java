/*
 * Presenter that calls hideLoading on its view and then fetches one order's details, leaving the
 * result to OrderDetailListener. A view must be attached when loadOrderDetail is called.
 */
package com.mt.marryyou.module.mine.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.mt.marryyou.module.mine.api.OrderDetailApi;
import com.mt.marryyou.module.mine.bean.OrderDetailRequest;
import com.mt.marryyou.module.mine.view.OrderDetailView;

public class OrderDetailPresenter extends MvpBasePresenter<OrderDetailView> {

    public void loadOrderDetail(OrderDetailRequest request) {
        getView().hideLoading();
        OrderDetailApi.getInstance().fetchOrderDetail(request, new OrderDetailListener(this));
    }

}
