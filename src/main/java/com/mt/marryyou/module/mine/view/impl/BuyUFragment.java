/*
 * Lets the user pick a U-coin package from a grid and pay for it. When the view is created, the
 * grid is wired to an adapter and the presenter is asked to load the profile. showItems then fills
 * the grid, selects the first package and shows its price and the balance. Tapping a grid item
 * changes the selected package, and the buy button opens a payment dialog for it. A successful
 * payment schedules a follow-up runnable two seconds later.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.common.dialog.PricePaymentDialog;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.module.mine.adapter.UPackageAdapter;
import com.mt.marryyou.module.mine.bean.UPackage;
import com.mt.marryyou.module.mine.event.UPackageOrder;
import com.mt.marryyou.module.mine.presenter.ProfileLoadPresenter;
import com.mt.marryyou.module.mine.response.UResponse;
import com.mt.marryyou.module.mine.view.ItemsView;

public class BuyUFragment extends BasePaymentMvpFragment
        implements AdapterView.OnItemClickListener, PricePaymentDialog.PricePaymentListener, ItemsView {
    @Bind(R.id.gv_u) GridView gv_u;
    @Bind(R.id.tv_balance_u) TextView tv_balance_u;
    @Bind(R.id.tv_price) TextView tv_price;
    /**
     * Last loaded response; updateBalance reads the current balance from it, so it must be set
     * before any balance is shown.
     */
    private UResponse response;
    /**
     * Null until showItems runs, so buy taps before the first load are ignored.
     */
    private UPackage selectedPackage;
    UPackageAdapter adapter;
    PricePaymentDialog paymentDialog;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public ProfileLoadPresenter newPresenter() {
        return new ProfileLoadPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_u;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new UPackageAdapter(getActivity(), R.layout.mine_item_u);
        gv_u.setOnItemClickListener(this);
        gv_u.setAdapter(adapter);
        showLoading6();
    }

    @OnClick({R.id.tv_buy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                if (selectedPackage == null) break;
                startPayment(new UPackageOrder(selectedPackage.getPrice(), selectedPackage.getId()));
                break;
        }
    }

    @Override
    public void showLoading6() {
        ((ProfileLoadPresenter) presenter).loadProfile();
    }

    @Override
    public void showItems(UResponse response) {
        this.response = response;
        // Marks the first grid cell as checked to match selectedPackage, which is set to the first
        // package below.
        gv_u.setItemChecked(0, true);
        adapter.clear();
        adapter.addAll(response.getU().getPackageList());
        selectedPackage = (UPackage) adapter.getItems().get(0);
        tv_price.setText(selectedPackage.getPrice());
        hideLoading();
        updateBalance();
    }

    /**
     * Shows the balance after buying: the selected package's coin count plus the current balance
     * parsed from its string form. For example, 50 plus "120" gives "170 U币".
     */
    private void updateBalance() {
        int totalBalance = selectedPackage.getuCount() + Integer.parseInt(response.getU().getBalanceU());
        tv_balance_u.setText(totalBalance + " U币");
    }

    @Override
    public void hideLoading5() {
        showLoading();
    }

    public static Fragment newInstance() {
        return new BuyUFragment();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPackage = (UPackage) adapter.getItems().get(position);
        tv_price.setText(selectedPackage.getPrice());
        updateBalance();
    }

    /**
     * The order's package id and price go to the dialog as arguments, and the dialog's listener is
     * this fragment, so payment callbacks return here.
     */
    public void startPayment(UPackageOrder order) {
        paymentDialog = new PricePaymentDialog();
        paymentDialog.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("pkg_id", order.getPkgId());
        bundle.putString("price", order.getPrice());
        bundle.putString("agrs_errcode", "-50000");
        paymentDialog.setArguments(bundle);
        paymentDialog.show(getChildFragmentManager(), "PaymentDialog");
    }

    @Override
    public boolean isAutoRefreshAfterPay() {
        return true;
    }

    @Override
    public void showPayMessage(String message) {

    }

    @Override
    public void onPaySuccess() {
        // The Handler is bound to the calling thread's looper and runs BuyUPaidRunnable after 2000
        // ms.
        Handler handler = new Handler();
        handler.postDelayed(new BuyUPaidRunnable(this), 2000);
    }

    @Override
    public PaymentDetail getPaymentDetail(String payType) {
        return null;
    }

    /**
     * Presenter errors are reported through the base class's payment-error path.
     */
    @Override
    public void onError(String msg) {
        onPayError(msg);
    }
}
