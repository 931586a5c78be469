/*
 * Shows a full-screen, dimmed payment prompt built from its arguments Bundle. onViewCreated binds
 * the views, sets the title and content text, and keeps price, package id, package list, error
 * code and target uid in fields for later clicks. Each click dismisses the dialog. The content
 * text then opens feedback, or the recommendation page for the stored uid. The detail button hands
 * the stored payment data to the listener given through setListener, so that listener has to be
 * set before the click.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.ProgressDialogFragment;
import com.mt.marryyou.module.mine.bean.Package;
import com.mt.marryyou.utils.ActivityLauncher;

import java.util.ArrayList;

/**
 * 支付提示 dialog
 */

public class PaymentTipDialog extends ProgressDialogFragment {

    /**
     * Argument keys that onViewCreated reads back, so callers must put the values under these
     * names.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_PRICE = "price";
    public static final String KEY_VIP_PACKAGE = "vip_package";
    public static final String KEY_PKG_ID = "pkg_id";
    public static final String KEY_TO_UID = "to_uid";
    public static final String KEY_ERROR_CODE = "args_error_code";

    private PaymentTipListener listener;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.iv_cancel)
    ImageView iv_cancel;

    private String price;
    private String pkgId;
    private ArrayList<Package> vipPackages;
    private String errorCode;
    /**
     * Starts empty, but getString returns null when the key is absent; onViewClick treats null and
     * empty alike through TextUtils.isEmpty.
     */
    private String toUid= "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_payment_tip, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // ARGB colour with alpha 0xcc, so the full-screen window dims what lies behind it instead
        // of hiding it.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle data = getArguments();

        title.setText(data.getString(KEY_TITLE));
        content.setText(data.getString(KEY_CONTENT));
        price = data.getString(KEY_PRICE);
        pkgId = data.getString(KEY_PKG_ID);
        // The cast is unchecked. If it fails, the catch swallows the error, and errorCode and
        // toUid, which are read after it, keep their earlier values.
        try {
            vipPackages = (ArrayList<Package>) data.getSerializable(KEY_VIP_PACKAGE);
            errorCode = data.getString(KEY_ERROR_CODE);
            toUid = data.getString(KEY_TO_UID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.ll_container, R.id.tv_detail, R.id.content, R.id.iv_cancel})
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.ll_container:
                dismiss();
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.content:
                dismiss();
                // dismiss only queues the fragment removal, so getActivity() still returns the
                // host here. With no uid the click goes to feedback; with any uid it goes to that
                // uid's recommendation page.
                if(TextUtils.isEmpty(toUid)){
                    ActivityLauncher.startFeedback(getActivity());
                }else{
                    ActivityLauncher.startTodayRecommendFrom(getActivity(), toUid);
                }
                break;
            case R.id.tv_detail:
                dismiss();
                // Passes exactly what onViewCreated stored, and any of these may be null if its
                // argument was missing.
                listener.onDetailClick(price, pkgId, vipPackages, errorCode);
                break;
        }

    }

    public void setListener(PaymentTipListener listener) {
        this.listener = listener;
    }


    public interface PaymentTipListener {

        void onDetailClick(String price, String pkgId,
                           ArrayList<Package> packages, String errorCode);
    }

}
