/*
 * Shows the service packages that can be bought in a list, and opens a price payment dialog for
 * the package the user picked. onViewCreated builds the PackageAdapter and asks the presenter to
 * load services. showVipService then fills the adapter and hides loading. Tapping a row only
 * records the selection in the adapter. The pay button reads that selection, passes the package id
 * and price to PricePaymentDialog, and on success launches the pay-success activity.
 */
package com.mt.marryyou.module.hunt.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.common.dialog.PricePaymentDialog;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.common.adapter.PackageAdapter;
import com.mt.marryyou.module.hunt.presenter.VipServicePresenter;
import com.mt.marryyou.module.mine.bean.Package;
import com.mt.marryyou.module.mine.bean.VipService;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AccountHelper.OneToOneServiceEvents;

/**
 * 私人服务购买界面
 */
public class PrivateServicePayFragment extends BasePaymentMvpFragment<VipServiceView, VipServicePresenter>
        implements AdapterView.OnItemClickListener
        ,PricePaymentDialog.PricePaymentListener
        ,VipServiceView {

    @Bind(R.id.lv)
    ListView lv;

    @Override
    public VipServicePresenter createPresenter() {
        // Delegates to newPresenter, so overriding that one factory method changes which presenter
        // the fragment uses.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hunt_fragment_private_service_pay;
    }

    PackageAdapter packageAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initList();
    }

    private void initList() {
        // The adapter must exist before showVipList runs, because showVipService writes the load
        // result into it.
        packageAdapter = new PackageAdapter(getActivity(), R.layout.item_private_service_pay);

        lv.setAdapter(packageAdapter);
        lv.setOnItemClickListener(this);

        showVipList();
    }

    public VipServicePresenter newPresenter() {
        return new VipServicePresenter();
    }

    @Override
    public void showPayMessage(String text) {

    }

    @Override
    public void setPayEnabled(boolean enabled) {
        showLoading();
    }

    @Override
    public PaymentDetail getPaymentDetail(String payRules) {
        return null;
    }

    @Override
    public void showVipList() {
        presenter.loadVipService();
    }

    @Override
    public void showVipService(VipService vip) {
        packageAdapter.setData(vip.getPackageList());

        hideLoading();
    }

    PricePaymentDialog paymentDialog;

    @OnClick(R.id.tv_start_pay)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_pay:
                hideVipDialog();
                break;
        }
    }

    @Override
    public void hideVipDialog() {
        OneToOneServiceEvents.trackServiceOpened(getActivity());

        // Reads the position the adapter last recorded from onItemClick; the package id and price
        // below come from that item.
        Package pkg = packageAdapter.getItem(packageAdapter.getSelectedPosition());

        paymentDialog = new PricePaymentDialog();
        paymentDialog.setListener(this);

        Bundle args = new Bundle();
        args.putString("pkg_id", pkg.getId());
        args.putString("price", pkg.getPrice());
        args.putString("agrs_errcode", "30000");
        paymentDialog.setArguments(args);
        // Shown with the child fragment manager, with this fragment set as the dialog's listener
        // for payment callbacks.
        paymentDialog.show(getChildFragmentManager(), "PaymentDialog");
    }

    @Override
    public boolean isAutoRefreshAfterPay() {
        return true;
    }

    @Override
    public void onError(String msg) {
        // Errors reported here are handled by the inherited onPayError.
        onPayError(msg);
    }

    @Override
    public void onPaySuccess() {
        ActivityLauncher.startPrivateServicePaySuccess(getActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only records the choice; payment starts from the pay button, which reads this position.
        packageAdapter.setSelectedPosition(position);
    }
}
