/*
 * Lets the user pick a payment channel and requests an order for a package from the server.
 * onViewCreated binds the views, shows the wx row only when that app's package is installed, reads
 * price, package id and the other order data from the arguments, and preselects alipay. The two
 * pay icons switch the channel and their activated states. The right button dismisses, checks
 * channel and network, records tracking events, shows progress and posts create_order with a
 * PricePaymentCallback holding this dialog. PricePaymentListener, given through setListener, is
 * the caller's hook for a created order or an error.
 */
package com.mt.marryyou.common.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.marryyou.R;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.app.ProgressDialogFragment;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.module.mine.bean.Package;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.DeviceUtils;
import com.mt.marryyou.utils.HttpUtil;
import com.mt.marryyou.utils.NetworkUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.utils.AccountHelper.PayEntranceTracker;
import com.mt.marryyou.utils.AccountHelper.PriceTracker;

import java.util.ArrayList;

/**
 * 支付列表页
 */

public class PricePaymentDialog extends ProgressDialogFragment {

    /**
     * Read in onViewCreated. The package-list and error-code key strings differ from
     * PaymentTipDialog's, so that dialog's Bundle cannot be passed here unchanged.
     */
    public static final String KEY_PRICE = "price";
    public static final String KEY_PKG_ID = "pkg_id";
    public static final String KEY_TO_UID = "to_uid";
    public static final String KEY_PAY_ENTRANCE = "args_pay_entrance";
    public static final String KEY_VIP_PACKAGE = "args_vip_package";
    public static final String KEY_ERROR_CODE = "agrs_errcode";
    public static final String KEY_EVENT_ID = "event_id";
    /**
     * Sent as the channel body parameter of create_order.
     */
    private static final String CHANNEL_WX = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";
    private static final String TAG = "PaymentDialog";
    PricePaymentListener listener;
    @Bind(R.id.iv_alipay)
    ImageView iv_alipay;
    @Bind(R.id.iv_weixinpay)
    ImageView iv_weixinpay;
    @Bind(R.id.gv_pkg)
    GridView gv_pkg;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_right_btn)
    TextView tv_right_btn;
    @Bind(R.id.rl_wx)
    RelativeLayout rl_wx;
    /**
     * An empty value selects the popup tracking event at order time; any other value selects the
     * membership-service event.
     */
    private String payEntrance = "";
    private String channel;
    private String pkgId;
    private String price;
    private String errorCode;
    private String eventId = "";
    private String toUid;
    private ArrayList<Package> vipPackages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog gets its content view, which DialogFragment sets after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 透明色
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_price_payment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        if (CommonUtils.isAppInstalled(getActivity(), "com.tencent.mm")) {
            rl_wx.setVisibility(View.VISIBLE);
        } else {
            rl_wx.setVisibility(View.GONE);
        }

        price = getArguments().getString(KEY_PRICE);
        pkgId = getArguments().getString(KEY_PKG_ID);
        // Shown with a yuan suffix, so a price of "30" displays as "30元".
        tv_price.setText(price + "元");
        // The cast is unchecked. If anything here throws, the catch logs it and the later reads in
        // this block are skipped, leaving those fields at their defaults.
        try {
            vipPackages = (ArrayList<Package>) getArguments().getSerializable(KEY_VIP_PACKAGE);
            errorCode = getArguments().getString(KEY_ERROR_CODE);
            eventId = getArguments().getString(KEY_EVENT_ID);
            toUid = getArguments().getString(KEY_TO_UID);
            payEntrance = getArguments().getString(KEY_PAY_ENTRANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Alipay is preselected, so channel is set and exactly one icon is activated from the
        // start.
        channel = CHANNEL_ALIPAY;
        iv_alipay.setActivated(true);
        iv_weixinpay.setActivated(false);
    }

    @OnClick({R.id.tv_left_btn, R.id.tv_right_btn, R.id.iv_alipay, R.id.iv_weixinpay})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left_btn:
                dismiss();
                break;
            case R.id.tv_right_btn:
                // The dialog is dismissed before the checks, so the toasts use the application
                // context rather than this fragment.
                dismiss();
                // 创建订单
                if (TextUtils.isEmpty(channel)) {
                    ToastUtils.showToast(MYApplication.getInstance(), "请选择支付方式");
                } else if (!NetworkUtils.isNetworkConnected(MYApplication.getInstance())) {
                    ToastUtils.showToast(MYApplication.getInstance(), "网络连接失败，请检查");
                } else {
                    // Tracking failures are caught here so they cannot stop the order request.
                    try {
                        if(TextUtils.isEmpty(payEntrance)){
                            PayEntranceTracker.trackPopupWindow(MYApplication.getInstance());
                        }else {
                            PayEntranceTracker.trackPayMembershipService(MYApplication.getInstance());
                        }
                        PriceTracker.trackMembershipService(MYApplication.getInstance(), price);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    showProgressDialog();
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("token", MYApplication.getInstance().getLoginUser().getToken());
                    params.addBodyParameter("version", AppConfig.getVersion());
                    params.addBodyParameter("channel", channel);
                    params.addBodyParameter("error_code", errorCode);
                    params.addBodyParameter("id", pkgId);
                    params.addBodyParameter("event_id", eventId);
                    // to_uid is added only when a target uid was passed; the other fields are
                    // always sent.
                    if(!TextUtils.isEmpty(toUid)){
                        params.addBodyParameter("to_uid", toUid);
                    }
                    params.addBodyParameter("amount", price);
                    params.addBodyParameter("configure", AppConfig.getConfigure());
                    params.addBodyParameter("android_channel", MYApplication.getInstance().getChannel());
                    params.addBodyParameter("packet_name", DeviceUtils.getPacketName(getActivity()));
                    // The callback is given this dialog, so the server reply is handled against
                    // it.
                    HttpUtil.postWithCallback(AppConfig.buildApiUrl("/user/create_order"), params, new PricePaymentCallback(this), 1);
                }

                break;
            case R.id.iv_alipay:
                // The channel and both activated flags change together, so the highlighted icon
                // always matches the channel that will be sent.
                channel = CHANNEL_ALIPAY;
                iv_alipay.setActivated(true);
                iv_weixinpay.setActivated(false);
                break;
            case R.id.iv_weixinpay:
                channel = CHANNEL_WX;
                iv_alipay.setActivated(false);
                iv_weixinpay.setActivated(true);
                break;
        }
    }

    public void setListener(PricePaymentListener listener) {
        this.listener = listener;
    }

    public interface PricePaymentListener {

        void onOrderCreated(String channel, String orderInfo);
        void onError(String msg);
    }

}
