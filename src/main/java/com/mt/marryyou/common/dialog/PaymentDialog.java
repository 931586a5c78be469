/*
 * Shows a full-screen, dimmed dialog for buying a package: the user picks a package from a grid
 * and a pay channel, then confirm posts a create_order request. The package list, target uid,
 * entry point and error code come from the arguments. The pay channel starts as alipay, and the wx
 * option is shown only when the com.tencent.mm package is installed. Confirm dismisses the dialog,
 * records tracking events, and reads the price and id of the selected package. It then sends them
 * with the login token and app details through HttpUtil to PaymentCallback. The PaymentListener
 * that callers set is held in listener.
 */
package com.mt.marryyou.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.app.ProgressDialogFragment;
import com.mt.marryyou.common.adapter.PackageAdapter;
import com.mt.marryyou.module.mine.bean.Package;
import com.mt.marryyou.utils.CommonUtils;
import com.mt.marryyou.utils.DeviceUtils;
import com.mt.marryyou.utils.HttpUtil;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.utils.AccountHelper.PayEntranceTracker;
import com.mt.marryyou.utils.AccountHelper.PriceTracker;

import java.util.ArrayList;

/**
 * 创建订单的dialog
 */
public class PaymentDialog extends ProgressDialogFragment implements AdapterView.OnItemClickListener {

    /**
     * Argument keys; the value under KEY_ERROR_CODE is sent unchanged as error_code in the order
     * request.
     */
    public static final String KEY_TO_UID = "to_uid";
    public static final String KEY_PKG_ID = "pkg_id";
    public static final String KEY_PRICE = "price";
    public static final String KEY_ERROR_CODE = "agrs_error_code";
    public static final String KEY_PAY_ENTRANCE = "args_pay_entrance";

    PaymentListener listener;

    @Bind(R.id.tv_right_btn)
    TextView tv_right_btn;
    @Bind(R.id.iv_alipay)
    ImageView iv_alipay;
    @Bind(R.id.iv_weixinpay)
    ImageView iv_weixinpay;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.gv_pkg)
    GridView gv_pkg;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;

    @Bind(R.id.rl_wx)
    RelativeLayout rl_wx;

    PackageAdapter packageAdapter;


    private static final String TAG = "PaymentDialog";

    /**
     * Values sent as the channel parameter of the order request.
     */
    private static final String WX_CHANNEL = "wx";
    private static final String ALIPAY_CHANNEL = "alipay";

    /**
     * Set to ALIPAY_CHANNEL in onViewCreated and changed only by taps on the two pay icons.
     */
    private String payChannel;


    private String errorCode;
    private String price;
    private String packageId;
    private String toUid;
    /**
     * Starts empty, but onViewCreated replaces it with the argument, which may be null; tracking
     * treats null and empty the same.
     */
    private String payEntrance = "";

    /**
     * Adapter positions index into this list on confirm.
     */
    private ArrayList<Package> packages;
    public static final String KEY_VIP_PACKAGE = "args_vip_package";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, and the theme removes the title bar.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs before the base call: the window fills the screen, is centered and gets a
        // translucent black background.
        Window window = getDialog().getWindow();
        window.getAttributes().gravity = Gravity.CENTER;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_payment, container, false);
        // The root view has its own click listener, apart from the views that ButterKnife binds.
        view.setOnClickListener(new PaymentOnClickListener(PaymentDialog.this));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The wx channel row is shown only if the com.tencent.mm package is installed.
        if (CommonUtils.isAppInstalled(getActivity(), "com.tencent.mm")) {
            rl_wx.setVisibility(View.VISIBLE);
        } else {
            rl_wx.setVisibility(View.GONE);
        }

        // Reading the package list, adapter, uid and entrance is guarded as one block. An
        // exception here is printed, and the fields later in the block keep their previous values.
        try {
            packages = (ArrayList<Package>) getArguments().getSerializable(KEY_VIP_PACKAGE);
            packageAdapter = new PackageAdapter(getContext(), R.layout.dialog_item_pay, packages);
            gv_pkg.setAdapter(packageAdapter);
            gv_pkg.setOnItemClickListener(this);
            toUid = getArguments().getString(KEY_TO_UID);
            payEntrance = getArguments().getString(KEY_PAY_ENTRANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        errorCode = getArguments().getString(KEY_ERROR_CODE);
        // Alipay is preselected, with its icon activated and the wx icon not.
        payChannel = ALIPAY_CHANNEL;//默认
        iv_alipay.setActivated(true);
        iv_weixinpay.setActivated(false);
    }

    @OnClick({R.id.tv_right_btn, R.id.iv_alipay, R.id.iv_weixinpay, R.id.ll_container})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The activated state of the two icons mirrors payChannel; each branch sets one icon
            // and clears the other.
            case R.id.iv_alipay:
                payChannel = ALIPAY_CHANNEL;
                iv_alipay.setActivated(true);
                iv_weixinpay.setActivated(false);
                break;
            case R.id.iv_weixinpay:
                payChannel = WX_CHANNEL;
                iv_alipay.setActivated(false);
                iv_weixinpay.setActivated(true);
                break;
            case R.id.tv_right_btn:
                // The dialog is dismissed first, whichever branch follows.
                dismiss();
                if (TextUtils.isEmpty(payChannel)) {
                    ToastUtils.showToast(MYApplication.getInstance(), "请选择支付方式");
                } else {
                    try {
                        // An empty or null entrance is tracked as the popup window, and anything
                        // else as the membership-service entry.
                        if (TextUtils.isEmpty(payEntrance)) {
                            PayEntranceTracker.trackPopupWindow(MYApplication.getInstance());
                        } else {
                            PayEntranceTracker.trackPayMembershipService(MYApplication.getInstance());
                        }


                        // Price and id are re-read from the adapter's selected position. If that
                        // fails, the values from the last onItemClick remain, or null if no item
                        // was tapped.
                        price = packages.get(packageAdapter.getSelectedPosition()).getPrice();
                        packageId = packages.get(packageAdapter.getSelectedPosition()).getId();
                        PriceTracker.trackMembershipService(MYApplication.getInstance(), price);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The order is sent even when the tracking or package lookup above threw.
                    showProgressDialog();
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("token", MYApplication.getInstance().getLoginUser().getToken());
                    params.addBodyParameter("version", AppConfig.getVersion());
                    params.addBodyParameter("channel", payChannel);
                    params.addBodyParameter("error_code", errorCode);
                    params.addBodyParameter("id", packageId);
                    // to_uid is included only when a target uid was passed in the arguments.
                    if (!TextUtils.isEmpty(toUid)) {
                        params.addBodyParameter("to_uid", toUid);
                    }
                    params.addBodyParameter("amount", price);
                    params.addBodyParameter("configure", AppConfig.getConfigure());
                    params.addBodyParameter("android_channel", MYApplication.getInstance().getChannel());
                    params.addBodyParameter("packet_name", DeviceUtils.getPackageName(getActivity()));
                    // Posts to /user/create_order, and PaymentCallback receives this dialog.
                    HttpUtil.postWithCallback(AppConfig.buildApiUrl("/user/create_order"), params, new PaymentCallback(PaymentDialog.this), 1);
                }
                break;
        }
    }


    public void setPaymentListener(PaymentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Records the tapped position in the adapter and caches that package's price and id, which
        // confirm reads again.
        packageAdapter.setSelectedPosition(position);
        price = packageAdapter.getItem(position).getPrice();
        packageId = packageAdapter.getItem(position).getId();

    }

    /**
     * Callbacks for the order outcome: either the created order's body and code, or an error
     * message.
     */
    public interface PaymentListener {
        void onOrderCreated(String orderBody, String orderCode);

        void onPayError(String message);
    }
}
