/*
 * Callback for OrderDetailApi that turns an order-detail reply or a failure into a view update for
 * OrderDetailPresenter.
 */
package com.mt.marryyou.module.mine.presenter;

import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.api.OrderDetailApi;
import com.mt.marryyou.module.mine.bean.OrderDetailResponse;
import com.mt.marryyou.utils.NetworkUtils;

class OrderDetailListener implements OrderDetailApi.OrderDetailCallback {
    final OrderDetailPresenter presenter;
    
    OrderDetailListener( OrderDetailPresenter orderDetailPresenter ) {
        this.presenter = orderDetailPresenter;
    }
    
    @Override
    public void onSuccess(OrderDetailResponse response) {
        // A reply may arrive after the view has detached, so every path returns early in that
        // case.
        if (!presenter.isViewAttached()) {
            return;
        }
        // Error code 0 shows the parsed order detail. Any other code shows the server's message.
        if (response.getErrCode() == 0) {
            presenter.getView().showOrderDetail(response.getOrderDetail());
        } else {
            presenter.getView().showToast(response.getErrMsg());
        }
    }
    
    @Override
    public void onFailure(Exception e) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Connectivity is checked when the failure arrives: offline picks the no-network string,
        // and otherwise the server-error string.
        if (!NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
            presenter.getView().showToast(MYApplication.getInstance().getString(R.string.no_net_connect));
        } else {
            presenter.getView().showToast(MYApplication.getInstance().getString(R.string.server_error));
        }
    }

}
