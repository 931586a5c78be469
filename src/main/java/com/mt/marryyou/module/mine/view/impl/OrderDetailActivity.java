/*
 * Shows one order given by EXTRA_ORDER_ID. showLoading is overridden to build a request from the
 * login token and the order id and send it to the OrderDetailPresenter, so every call is a fetch:
 * the first load and the errorView retry both use it. showOrderDetail fills the text views and
 * reacts to the status, while showToast reveals the error view. Both result paths end the
 * pull-to-refresh and call hideLoading4.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.module.mine.bean.OrderDetail;
import com.mt.marryyou.module.mine.bean.OrderDetailRequest;
import com.mt.marryyou.module.mine.event.EmptyHolderF;
import com.mt.marryyou.module.mine.presenter.OrderDetailPresenter;
import com.mt.marryyou.module.mine.view.OrderDetailView;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.utils.ToastUtils;

public class OrderDetailActivity extends BaseMvpActivity implements
        OrderDetailView {
    public static final String EXTRA_ORDER_ID = "order_id";
    private String orderId;
    @Bind(R.id.tv_order_title)
    TextView tv_order_title;
    @Bind(R.id.ll_order_detail)
    LinearLayout ll_order_detail;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_vip_time)
    TextView tv_vip_time;
    @Bind(R.id.tv_pay_time)
    TextView tv_pay_time;
    @Bind(R.id.tv_pay_status)
    TextView tv_pay_status;
    @Bind(R.id.tv_pay_number)
    TextView tv_pay_number;
    @Bind(R.id.errorView)
    TextView errorView;
    @Bind(R.id.sv)
    PullToRefreshScrollView sv;

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // The title bar offers only a close button on the right; the left button is hidden.
        titleView.setText("交易详情");
        rightView.setText("关闭");
        rightView.setVisibility(View.VISIBLE);
        leftView.setVisibility(View.GONE);
    }

    @NonNull
    public OrderDetailPresenter newPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // initData uses ll_order_detail, errorView and sv, so it runs after setContentView.
        initData();
    }

    private void initData() {
        // Must be read before showLoading, which puts orderId into the request; it is null if the
        // extra is missing.
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        // Details and the error view stay hidden until a result or an error arrives.
        ll_order_detail.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        // Starts the first fetch, since showLoading is the request call here.
        showLoading();
        sv.setOnRefreshListener(new OrderDetailRefreshListener(this));
    }

    @OnClick({R.id.tv_right, R.id.errorView})
    public void onViewClick(View v) {
        switch (v.getId()) {
            //关闭
            case R.id.tv_right:
                finish();
                break;
            case R.id.errorView:
                // Tapping the error view refetches the order.
                showLoading();
                break;
        }
    }

    @Override
    public void showLoading() {
        OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
        orderDetailRequest.setToken(MYApplication.getInstance().getLoginUser().getToken());
        orderDetailRequest.setOrderId(orderId);
        ((OrderDetailPresenter) presenter).loadOrderDetail(orderDetailRequest);
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        ll_order_detail.setVisibility(View.VISIBLE);
        // The pay status text is appended to a fixed prefix, so a status of "成功" gives "订单支付成功".
        tv_order_title.setText("订单支付"+orderDetail.getPayStatus());
        tv_price.setText("￥" + orderDetail.getPrice());
        tv_vip_time.setText(orderDetail.getVipTime());
        tv_pay_status.setText(orderDetail.getPayStatus());
        tv_pay_number.setText(orderDetail.getPayOrderNumber());
        tv_pay_time.setText(orderDetail.getPayTime());
        // Status 0 opens the hint dialog, and status 1 updates the stored login user, sets the
        // "view_online_status" preference to "1" and posts EmptyHolderF on EventBus; other values
        // are only displayed.
        if (orderDetail.getStatus() == 0) {
            //显示提示框
            showStatusHintDialog();
        }else  if (orderDetail.getStatus() == 1) {
            LoginUserDao.getInstance().updateOldMember(0);
            putPrefString("view_online_status", "1");
            //修改成功！通知其它界面刷新
            de.greenrobot.event.EventBus.getDefault().post(new EmptyHolderF());
        }
        // Ends any pull-to-refresh in progress; showToast does the same on the error path.
        sv.onRefreshComplete();
        hideLoading4();
    }

    MyTipDialog tipDialog;

    private void showStatusHintDialog() {
        tipDialog = new MyTipDialog();
        TipDialogOptions options = new TipDialogOptions();
        options.setMessage("若您觉得订单状态有问题，可能是服务器有延迟，您可以下拉刷新重新获取订单详情！");
        options.setCancelText("取消");
        options.setCancelListener(new OrderDetailActionClickListener(this));
        options.setConfirmText("确定");
        options.setConfirmListener(new OrderDetailRefreshClickListener(this));
        tipDialog.setConfig(options);
        tipDialog.show(getSupportFragmentManager(), "MyTipDialog");
    }

    @Override
    public void hideLoading() {
        // Delegates to the base class's showLoading5 rather than to a matching hide method.
        showLoading5();
    }

    @Override
    public void showToast(String errorMsg) {
        ToastUtils.showToast(this, errorMsg);
        // The error view is shown so the user can tap it, and onViewClick then calls showLoading
        // to retry.
        errorView.setVisibility(View.VISIBLE);
        sv.onRefreshComplete();
        hideLoading4();
    }
}
