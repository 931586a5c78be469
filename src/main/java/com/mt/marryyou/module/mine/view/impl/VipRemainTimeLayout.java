/*
 * Custom LinearLayout that shows membership-fee state. When a VipFee has status "1" it shows the
 * fee description; otherwise it shows a tip icon. Every constructor inflates the children, the
 * VipFeePresenter is created lazily through ensurePresenter, and showLoading starts a load.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.marryyou.R;
import com.mt.marryyou.module.mine.bean.VipFee;
import com.mt.marryyou.module.mine.presenter.VipFeePresenter;
import com.mt.marryyou.module.mine.view.VipFeeView;

public class VipRemainTimeLayout extends MvpLinearLayout<VipFeeView, VipFeePresenter> implements VipFeeView {

    private static final String TAG = "VipRemainTimeLayout";

    TextView vipTimeText;
    ImageView noPayTipIcon;

    public VipRemainTimeLayout(Context context) {
        super(context);
        initViews();
    }

    public VipRemainTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VipRemainTimeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @Override
    public VipFeePresenter createPresenter() {
        return ensurePresenter();
    }

    /**
     * Returns the existing presenter, or creates one and attaches getMvpView(). createPresenter
     * also goes through here, so the base class and showLoading share one instance.
     */
    public VipFeePresenter ensurePresenter() {
        if (presenter != null) {
            return presenter;
        } else {
            presenter = new VipFeePresenter();
            presenter.attachView(getMvpView());
            return presenter;
        }
    }

    private void initViews() {
        // Passing this as root adds the children straight to this layout, and the call returns
        // this, so view and this are the same object.
        final View view = inflate(getContext(), R.layout.vip_remain_time_layout, this);

        vipTimeText = (TextView) view.findViewById(R.id.tv_vip_time);
        noPayTipIcon = (ImageView) view.findViewById(R.id.iv_no_pay_tip);
    }

    @Override
    public void showVipFee(VipFee vipFee) {
        // The literal is compared first, so a null status takes the else branch; null or "0" both
        // show the icon.
        if ("1".equals(vipFee.getMember_fees_status())) {
            vipTimeText.setVisibility(View.VISIBLE);
            noPayTipIcon.setVisibility(View.GONE);
            vipTimeText.setText(vipFee.getMember_fees_desc());
        } else {
            vipTimeText.setVisibility(View.GONE);
            noPayTipIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // Makes sure a presenter exists even if the base class has not created one yet, then asks
        // it to load.
        ensurePresenter();
        presenter.loadVipFee();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
    }
}
