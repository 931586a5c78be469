/*
 * Loads private service info through PrivateServicePresenter and shows one of two fragments,
 * chosen by the fee status. onCreate registers with the default EventBus, reads the uid from the
 * intent and starts the load. The presenter answers through showServiceInfo, showError or
 * showToast. A FinishEvent on the bus closes the screen, and onDestroy dismisses the tip dialog
 * and unregisters.
 */
package com.mt.marryyou.module.hunt.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.module.hunt.bean.PrivateSericeInfo;
import com.mt.marryyou.module.hunt.model.FinishEvent;
import com.mt.marryyou.module.hunt.presenter.PrivateServicePresenter;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;

import de.greenrobot.event.EventBus;

public class PrivateServiceActivity extends BaseMvpActivity implements PrivateServiceView {
    @Bind(R.id.tv_retry)
    TextView tv_retry;
    @Bind(R.id.fl_container)
    FrameLayout fl_container;
    MyTipDialog tipDialog;
    public static final String TAG = "PrivateServiceActivity";
    public static final String EXTRA_UID = "extra_key_uid";
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hunt_activity_private_service);
        // Registered here and unregistered in onDestroy, so the activity receives FinishEvent for
        // its whole lifetime.
        EventBus.getDefault().register(this);
        // getStringExtra returns null if the extra is absent; the uid is passed only to the normal
        // fragment.
        uid = getIntent().getStringExtra(EXTRA_UID);
        loadServiceInfo();
    }

    @Override
    public void initViews() {
        titleView.setText("私人婚恋助理");
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("客服");
        Drawable drawable = getResources().getDrawable(R.drawable.hunt_xhn_server);
        rightView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @NonNull
    public PrivateServicePresenter newPresenter() {
        return new PrivateServicePresenter();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                ActivityLauncher.openDemoChat(this, TAG);
                break;
        }
    }

    @Override
    public void displayLoading() {
        showLoading();
    }

    @Override
    public void loadServiceInfo() {
        ((PrivateServicePresenter) presenter).loadPrivateService();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
        hideLoading();
    }

    @Override
    public void showServiceInfo(PrivateSericeInfo privateSericeInfo) {
        hideLoading();
        tv_retry.setVisibility(View.GONE);
        fl_container.setVisibility(View.VISIBLE);
        // Fee status 1 shows the pass fragment without the uid; any other value shows the normal
        // fragment with it.
        if (privateSericeInfo.getFeeStatus() == 1) {
            replaceFragment(PrivateServicePassFragment.newInstance(privateSericeInfo));
        } else {
            replaceFragment(PrivateServiceNormalFragment.newInstance(privateSericeInfo, uid));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showError(String msg) {
        // A failure swaps the container for the retry text; the message itself is not displayed.
        tv_retry.setVisibility(View.VISIBLE);
        fl_container.setVisibility(View.GONE);
    }

    /**
     * EventBus delivers each FinishEvent to this method on the main thread, so finish runs on the
     * UI thread.
     */
    public void onEventMainThread(FinishEvent finishEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            // Dismissing with state loss allowed avoids failing when the activity's state is
            // already saved.
            tipDialog.dismissAllowingStateLoss();
        }
        EventBus.getDefault().unregister(this);
    }
}
