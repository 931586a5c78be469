/*
 * Shows the certification application page in a WebView and takes payment for certification.
 * onCreate loads the page with the stored user token and calls hideLoading, which asks the
 * CertPricePresenter for a price that showCertPrice stores. Tapping the apply button opens a
 * PricePaymentDialog built from that price. onOrderCreated launches the payment screen for a
 * result, and onActivityResult reacts to its pay_result extra. The apply button's activated flag
 * marks a payment that is still awaiting its result.
 */
package com.mt.marryyou.module.register.view.impl;

import com.mt.marryyou.app.AppConfig;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.common.dialog.PricePaymentDialog;
import com.mt.marryyou.common.mapper.LoginUserMapper;
import com.mt.marryyou.module.register.api.LoginApi;
import com.mt.marryyou.module.register.bean.CertPrice;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.presenter.CertPricePresenter;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.register.view.CertPriceView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.utils.AccountHelper.RegisterEvents;

public class Apply4CertActivity extends BaseMvpActivity implements PricePaymentDialog.PricePaymentListener,CertPriceView {
    @Bind(R.id.tv_apply4cert)
    TextView tv_apply4cert;
    @Bind(R.id.webView)
    WebView webView;
    private CertPrice certPrice;

    /**
     * Returns the presenter that hideLoading later casts to CertPricePresenter, so both must keep
     * the same type.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("提交认证申请");
        rightView.setVisibility(View.GONE);

    }
    @NonNull
    public CertPricePresenter buildPresenter() {
        return new CertPricePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity_apply4cert);
        // Starts inactive, meaning no payment is pending, so the first tap on the apply button
        // opens the payment dialog.
        tv_apply4cert.setActivated(false);
        // hideLoading here starts the price request rather than hiding anything.
        hideLoading();
        String userToken = getPrefString("PROP_KEY_USER_TOKEN");
        // The token read from preferences is appended as the uid query value before the URL goes
        // through AppConfig.webUrl.
        webView.loadUrl(AppConfig.webUrl("https://m.lovelink.example/App/apply?uid=" + userToken));
    }

    @OnClick({R.id.tv_left, R.id.tv_apply4cert})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_apply4cert:
                // Activated only between onOrderCreated and a RESULT_OK result, so a second tap
                // while waiting just shows a toast.
                if(!tv_apply4cert.isActivated()) {
                    showPaymentDialog();
                    RegisterEvents.trackRegisterZc4(this);
                }else{
                    ToastUtils.showToast(this,"等待支付结果返回");
                }
                break;
        }

    }

    //     返回首页
    final void returnToHome() {
        // Only the exact value "StartActivity" routes to today's recommendation; any other value
        // opens the main activity with clear top.
        String value = getPrefString("key_recommend_or_main");
        if ("StartActivity".equals(value)) {
            ActivityLauncher.startTodayRecommend(this);
        } else {
            ActivityLauncher.startMainActivityClearTop(this);
        }
        finish();
    }

    final void showPaymentDialog() {
        // certPrice is null until showCertPrice runs, so a tap before the price arrives only shows
        // a retry toast.
        if (certPrice != null) {
            paymentDialog = new PricePaymentDialog();
            paymentDialog.setListener(this);
            Bundle bundle = new Bundle();
            bundle.putString("price", certPrice.getPrice());
            bundle.putString("agrs_errcode", "20000");
            bundle.putString("pkg_id", certPrice.getId());
            paymentDialog.setArguments(bundle);
            paymentDialog.show(getSupportFragmentManager(), "PaymentDialog");
        } else {
            ToastUtils.showToast(this, "加载失败，请重试!");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    private void showQuitDialog() {
        tipDialog = new MyTipDialog();
        // The dialog is shown first, then given its message and both buttons, each listener
        // holding this activity.
        tipDialog.show(getSupportFragmentManager(), "MyTipDialog");
        tipDialog.setMessage("往前一步是幸福,退后一步是孤独,您确定要放弃认证离开LoveLink吗?");
        tipDialog.setRightButton("继续认证", new Apply4CertConfirmClickListener(this));
        tipDialog.setLeftButton("遗憾离开", new ExitClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        showLoading5();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this,message);
        // Also ends the loading indicator, so onError and presenter toasts leave no spinner
        // running.
        hideLoading4();
    }

    /**
     * Called from onCreate; the price that comes back is delivered to showCertPrice.
     */
    @Override
    public void hideLoading() {
        // requests the certification price for the logged-in user
        String token = MYApplication.getInstance().getLoginUser().getToken();
        ((CertPricePresenter) presenter).loadCertPrice(token);
    }

    @Override
    public void showCertPrice(CertPrice price) {
        certPrice = price;
    }

    @Override
    public void onOrderCreated(String AuthQrcodeurl, String orderId) {
        // The orderId is kept on the activity, the payment screen is opened with payRequestCode,
        // and the button stays activated until a RESULT_OK result resets it.
        this.orderId = orderId;
        ActivityLauncher.startWxPayEntryForResult(this, AuthQrcodeurl, payRequestCode);
        tv_apply4cert.setActivated(true);
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    /**
     * Must equal the code passed to startWxPayEntryForResult so onActivityResult can recognize the
     * payment screen's result.
     */
    private static final int payRequestCode = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to payRequestCode is handled; any other resultCode leaves the
        // button activated, so later taps keep showing the waiting toast.
        if (requestCode == payRequestCode && resultCode == RESULT_OK) {
            tv_apply4cert.setActivated(false);
            String result = data.getExtras().getString("pay_result");
            if ("success".equals(result)) {
                showLoading5();
                // On success a loading indicator shows and PaymentResultRunnable runs on this
                // thread's looper after 2000 ms.
                new Handler().postDelayed(new PaymentResultRunnable(this), 2000);
            } else if ("fail".equals(result)) {
                // Both error_msg and extra_msg from the payment screen's extras go to the log; the
                // user sees only a generic failure toast.
                LogUtils.error("Pay", "errorMsg:" + data.getExtras().getString("error_msg") // 错误信息
                        + " extraMsg:" + data.getExtras().getString("extra_msg"));

                ToastUtils.showToast(this, "很抱歉，付款失败");
            } else if ("cancel".equals(result)) {
                // payment cancelled by the user: nothing to do
            } else if ("invalid".equals(result)) {
                ToastUtils.showToast(this, "请安装相关控件");
            }

        }
    }


    final void fetchCertPrice() {

        // Starts a token login on the LoginApi singleton, passing a LoginResultCallback that holds
        // this activity.
        LoginApi.getInstance().tokenLogin(new LoginResultCallback(this));
    }
    void saveLoginUser(LoginResponse response) {
        // Maps the login response to a LoginUser and saves it through the LoginUserDao singleton.
        LoginUser user = LoginUserMapper.fromLoginResponse(response);
        LoginUserDao.getInstance().save(user);
    }

    PricePaymentDialog paymentDialog;
    MyTipDialog tipDialog;
    /**
     * Holds the id passed to onOrderCreated.
     */
    private String orderId;
}
