/*
 * Shows the VIP service screen. showLoading8 asks the presenter for service data using the login
 * token, and showVipService fills the balance, first-purchase tip, package grid and introduction
 * list. When the presenter reports a package order, a PricePaymentDialog is opened. After a
 * successful payment or a return from another activity, a delayed runnable is posted. Introduction
 * items open their URL in H5Activity.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.dialog.PricePaymentDialog;
import com.mt.marryyou.common.event.RefreshEvent;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.module.main.adapter.VipIntroduceAdapter;
import com.mt.marryyou.module.mine.adapter.PackageAdapter;
import com.mt.marryyou.module.mine.bean.VipService;
import com.mt.marryyou.module.mine.event.UPackageOrder;
import com.mt.marryyou.module.mine.event.EmptyHolderC;
import com.mt.marryyou.module.mine.presenter.VipServicePresenter;
import com.mt.marryyou.module.mine.view.VipServiceView;
import com.mt.marryyou.utils.ActivityLauncher;

import de.greenrobot.event.EventBus;

/**
 * 会员服务功能
 */
public class VipServiceFragment extends BasePaymentMvpFragment<VipServiceView, VipServicePresenter> implements
        AdapterView.OnItemClickListener, PricePaymentDialog.PricePaymentListener, VipServiceView {
    /**
     * Passed as the payment-entrance value in the dialog arguments, so the payment flow can tell
     * which screen started it.
     */
    public static final String TAG = "VipServiceFragment";
    public static final String EXTRA_TO_UID = "extra_to_uid";
    @Bind(R.id.gv_vip)
    GridView gv_vip;// vip 框
    @Bind(R.id.ll_content)
    LinearLayout ll_content;
    @Bind(R.id.lv_vip_introduce)
    ListView lv_vip_introduce;// vip 介绍
    PackageAdapter vipPackageAdapter;
    VipIntroduceAdapter introduceAdapter;
    private PricePaymentDialog paymentDialog;
    private String balanceU;
    @Bind(R.id.tv_balance_u)
    TextView tv_balance_u;
    @Bind(R.id.tv_first_tip)
    TextView tv_first_tip;
    @Bind(R.id.tv_vip_remain_time)
    VipRemainTimeLayout tv_vip_remain_time;// vip剩余时间
    /**
     * Starts empty, so "to_uid" is left out of the payment arguments unless setToUid has supplied
     * a non-empty value.
     */
    private String toUid = "";

    @Override
    public void showVipOrderInfo(UPackageOrder order) {
        // A new dialog is built for every order, so each payment starts with only this order's
        // package id and price.
        paymentDialog = new PricePaymentDialog();
        paymentDialog.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("pkg_id", order.getPkgId());
        bundle.putString("price", order.getPrice());
        // These two entries are fixed values, the same for every order this fragment opens.
        bundle.putString("agrs_errcode", "10000");
        bundle.putSerializable("args_pay_entrance", TAG);
        if (!TextUtils.isEmpty(toUid)) {
            bundle.putString("to_uid", toUid);
        }
        paymentDialog.setArguments(bundle);
        // Showing the dialog through the child fragment manager ties it to this fragment's
        // lifecycle, not to the activity's.
        paymentDialog.show(getChildFragmentManager(), "PaymentDialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_vip_service;
    }

    @Override
    public VipServicePresenter createPresenter() {
        return new VipServicePresenter();
    }

    /**
     * The event carries nothing; each one (a U-coin purchase went through) reloads the service info.
     */
    @Override
    public void showVipPayInfo(EmptyHolderC emptyHolderC) {
        showLoading8();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * The adapters must exist before showLoading8 (the service load), because showVipService clears and fills them.
     */
    private void initViews() {
        // The remaining-time view shows its loading state until a later refresh fills it.
        tv_vip_remain_time.showLoading();

        vipPackageAdapter = new PackageAdapter(getActivity(), R.layout.mine_item_vip_package);
        gv_vip.setAdapter(vipPackageAdapter);
        gv_vip.setOnItemClickListener(new VipPackageItemClickListener(this));
        introduceAdapter = new VipIntroduceAdapter(getActivity(), R.layout.mine_item_vip_introduce);
        lv_vip_introduce.setAdapter(introduceAdapter);
        lv_vip_introduce.setOnItemClickListener(this);
        showLoading8();
    }

    @OnClick(R.id.tv_buy_u)
    public void onViewClick(View view) {
        // Only tv_buy_u is bound to this handler, so any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_buy_u:
                ActivityLauncher.startBuyU(getActivity());
                break;
        }
    }

    @Override
    public boolean isAutoRefreshAfterPay() {
        return true;
    }

    @Override
    public void onPaySuccess() {
        showLoading();
        // The Handler is created on the calling thread's looper. The refresh runs 2000 ms after
        // the loading indicator appears, not immediately.
        new Handler().postDelayed(new VipServiceRefreshRunnable(this), 2000);
    }

    @Override
    public void setPayEnabled(boolean enabled) {
        // The enabled flag is ignored; both values go through hideLoading6, which here calls
        // showLoading.
        hideLoading6();
    }

    @Override
    public void showPayMessage(String msg) {
    }

    @Override
    public PaymentDetail getPaymentDetail(String orderType) {
        return null;
    }

    @Override
    public void showLoading8() {
        // With no logged-in user there is no token to send, so a RefreshEvent is posted on the
        // default EventBus instead of calling the presenter.
        if (MYApplication.getInstance().getLoginUser() == null) {
            EventBus.getDefault().post(new RefreshEvent());
        } else {
            presenter.loadVipService(MYApplication.getInstance().getLoginUser().getToken());
        }
    }

    @Override
    public void showVipService(VipService vipService) {
        balanceU = vipService.getBalanceU();
        // For a balance of "12", the label reads "12 U币".
        tv_balance_u.setText(balanceU + " U币");

        // A bought-VIP value of 0 shows the first-purchase tip; any other value, such as 1, hides
        // it.
        if (vipService.getBoughtVip() == 0) {
            tv_first_tip.setVisibility(View.VISIBLE);
        } else {
            tv_first_tip.setVisibility(View.GONE);
        }

        ll_content.setVisibility(View.VISIBLE);

        // Clearing each adapter before addAll makes a repeated load replace the lists instead of
        // appending duplicates.
        vipPackageAdapter.clear();
        vipPackageAdapter.addAll(vipService.getPackageList());

        introduceAdapter.clear();
        introduceAdapter.addAll(vipService.getVipIntroduceList());
        hideLoading();
    }

    @Override
    public void hideLoading6() {
        showLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes introduceAdapter, which was set on lv_vip_introduce, so the clicked
        // row maps directly to its item.
        String url = introduceAdapter.getItem(position).getUrl();
        Intent intent = new Intent(getActivity(), H5Activity.class);
        intent.putExtra("extra_key_url", url);
        intent.putExtra("extra_key_title", "会员服务介绍");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request or result code, schedules the same runnable to run
        // 2000 ms later.
        new Handler().postDelayed(new VipRemainTimeRunnable(this), 2000);
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    @Override
    public void onError(String msg) {
        // Presenter errors are reported through the base fragment's payment error handling.
        onPayError(msg);
    }

}
