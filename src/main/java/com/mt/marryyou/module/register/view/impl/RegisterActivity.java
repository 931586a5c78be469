/*
 * Drives the registration screen as an MVP view. onViewClick routes each tap; sendCode and
 * register check the fields and build the request objects for RegisterPresenter. The presenter
 * answers through hideLoading, showError, showToast and showRegisterResult. codeSending is set on
 * the first valid get-code tap and cleared by showError, or by showToast while the button is still
 * enabled. During the countdown a Timer task sends the seconds left to handler once a second, so
 * the label is not touched from the Timer thread.
 */
package com.mt.marryyou.module.register.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.register.CountryCodesActivity;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.filter.ExtendedRegisterForm;
import com.mt.marryyou.module.register.filter.ProfileSummary;
import com.mt.marryyou.module.register.presenter.RegisterPresenter;
import com.mt.marryyou.module.register.response.RegisterResponse;
import com.mt.marryyou.module.register.view.RegisterResultView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.DeviceUtils;
import com.mt.marryyou.utils.EncryptUtil;
import com.mt.marryyou.utils.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import cn.jpush.android.api.JPushInterface;

/**
 * Registration: country code, phone, SMS code (60 s countdown), password and the agreement. The
 * presenter stores the new user; the profile steps follow. RegisterPresenter reports a sent code
 * through hideLoading and a refused one through showError ("2002": the phone is registered).
 */
public class RegisterActivity extends BaseMvpActivity<RegisterResultView, RegisterPresenter>
        implements RegisterResultView {

    /**
     * When the start intent carries this key, its value is kept in from and back only finishes
     * this screen; the same string is handed to login at tv_to_login.
     */
    public static final String EXTRA_FROM_KEY = "RegisterActivity";
    private static final int REQUEST_CODE_COUNTRY = 100;
    /**
     * Set as what on every CountDownTask message; whatever handles the ticks must test this same
     * value.
     */
    private static final int COUNTDOWN_MSG = 0x8;
    private static final String AGREEMENT_URL = AppConfig.webUrl("http://m.matchsite.example/App/agreement");

    @Bind(R.id.tv_country_code)
    TextView tvCountryCode;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_validate_code)
    EditText etCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.iv_look_pwd)
    ImageView iv_look_pwd;

    /** Set while a code request or its countdown runs; taps on tv_get_code are ignored then. */
    boolean codeSending = false;
    /**
     * Holds the latest already-registered dialog; each 2002 error replaces it with a new one.
     */
    MyTipDialog tipDialog;
    /**
     * CountDownTask sends its ticks here from the Timer thread; the handler gets this activity.
     */
    Handler handler = new CountdownHandler(this);
    /**
     * Sent with every code and register request. onActivityResult replaces it: a pick ending in
     * (+44) makes it 44.
     */
    private String countryCode = "86";
    /**
     * Null unless the start intent carried EXTRA_FROM_KEY; onBackPressed uses it to choose where
     * back goes.
     */
    private String from;

    @NonNull
    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity_register);
        if (getIntent().hasExtra(EXTRA_FROM_KEY)) {
            from = getIntent().getStringExtra(EXTRA_FROM_KEY);
        }
        // The focus listener is added here by hand; the binder sets only click listeners.
        etPhone.setOnFocusChangeListener(new PhoneFocusListener(this));
    }

    @Override
    public void initViews() {
        titleView.setText("注册");
        rightView.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_left, R.id.tv_country_code, R.id.tv_get_code, R.id.iv_clear, R.id.iv_look_pwd,
            R.id.tv_register, R.id.tv_agreement, R.id.tv_to_login})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                onBackPressed();
                break;
            case R.id.tv_country_code:
                ActivityLauncher.startCountryCodesForResult(this, REQUEST_CODE_COUNTRY);
                break;
            case R.id.tv_get_code:
                // Taps while codeSending is true do nothing, so no second request goes out while
                // one is pending or counting down.
                if (!codeSending) {
                    sendCode();
                }
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.iv_look_pwd:
                // The activated state of iv_look_pwd records whether the password is shown:
                // activated means plain text, and each tap flips the state and the transformation
                // together.
                if (iv_look_pwd.isActivated()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_look_pwd.setActivated(false);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_look_pwd.setActivated(true);
                }
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_agreement:
                ActivityLauncher.startAgreement(this, AGREEMENT_URL);
                break;
            case R.id.tv_to_login:
                // This screen is closed rather than left below the login screen.
                ActivityLauncher.startLoginActivityWithExtra(this, "RegisterActivity");
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked country comes back as "name(+code)".
        if (requestCode == REQUEST_CODE_COUNTRY && resultCode == Activity.RESULT_OK && data != null) {
            String picked = data.getStringExtra(CountryCodesActivity.EXTRA_COUNTRY_CODE);
            if (picked != null && picked.contains("(+") && picked.endsWith(")")) {
                // For "Name(+44)", lastIndexOf finds "(+" and +2 skips it, while length-1 drops
                // the closing ")", leaving 44. A value without that shape leaves countryCode and
                // the label unchanged.
                countryCode = picked.substring(picked.lastIndexOf("(+") + 2, picked.length() - 1);
                tvCountryCode.setText("+" + countryCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from another screen (from set), back just finishes to it; otherwise it
        // restarts at the start screen. The slide animation is applied in both cases.
        if (!TextUtils.isEmpty(from)) {
            finish();
        } else {
            ActivityLauncher.restartToStart(this);
        }
        overridePendingTransition(R.anim.view_slide_in_left, R.anim.view_slide_out_left);
    }

    /** Signs country code, phone, time in seconds and ifa with the switch keys, as FindPwdActivity does. */
    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // An invalid number returns before codeSending is set, so the button stays usable.
        if (!AppUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showToast(this, R.string.mobile_not_correct);
            return;
        }
        // Set before the request so a quick second tap is ignored; showError, or showToast while
        // the button is enabled, clears it when the request fails.
        codeSending = true;
        // Unix time in whole seconds: 1700000000123 ms becomes "1700000000".
        String convTime = String.valueOf(System.currentTimeMillis() / 1000);
        String ifa = DeviceUtils.getIfa(this);
        // LinkedHashMap iterates in insertion order, so encrypt sees the entries in the order they
        // are put here: sign_key, country_code, phone, conv_time, ifa. Both keys come from
        // preferences, with the given defaults when unset.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("sign_key", getPrefStringDefault("PREF_KEY_SWITCH_SIGN_KEY", "YOUR_SIGN_KEY"));
        params.put("country_code", countryCode);
        params.put("phone", phone);
        params.put("conv_time", convTime);
        params.put("ifa", ifa);
        // Each value has a fixed slot in the form. Country code, phone, time and ifa go to house,
        // car, hobby and salary; the encrypted params go to marriage state and the app version to
        // education. Whatever reads the form must use the same slots.
        ExtendedRegisterForm form = new ExtendedRegisterForm();
        form.setHouseState(countryCode);
        form.setCarState(phone);
        form.setHobby(convTime);
        form.setSalary(ifa);
        form.setMarriageState(EncryptUtil.encrypt(
                getPrefStringDefault("PREF_KEY_SWITCH_ENCRYPT_KEY", "YOUR_ENCRYPT_KEY"), params));
        form.setEducation(AppConfig.getVersion());
        // The loading dialog stays up until hideLoading, showError or showToast closes it.
        showLoadingDialog();
        presenter.sendCode(form);
    }

    /**
     * The checks run in order and only the first failure is toasted; nothing is sent unless all
     * three pass.
     */
    private void register() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (!AppUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showToast(this, R.string.mobile_not_correct);
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
        } else if (password.length() < 6 || password.length() > 32) {
            ToastUtils.showToast(this, "请输入6-32位密码");
        } else {
            // As with the code form, values go into fixed slots: country code in age, phone in
            // hometown, password in workplace, code in occupation, the configure value in school
            // and the channel in email.
            ProfileSummary summary = new ProfileSummary();
            summary.setAge(countryCode);
            summary.setHometown(phone);
            summary.setWorkplace(password);
            summary.setOccupation(code);
            summary.setSchool(AppConfig.getConfigure());
            summary.setEmail(MYApplication.getInstance().getChannel());
            presenter.register(summary);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /** The code was sent: the countdown starts. */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
        // Disabling the label also makes showToast leave codeSending set while the countdown runs.
        tvGetCode.setEnabled(false);
        tvGetCode.setClickable(false);
        tvGetCode.setText("60s");
        // The first tick comes after one second, then one every second: 59 shows at 1 s and 0 at
        // 60 s. On the 61st run the task cancels itself.
        new Timer().schedule(new CountDownTask(), 1000, 1000);
    }

    @Override
    public void showError(String msg) {
        hideLoadingDialog();
        codeSending = false;  // only code requests report here, before any countdown
        // Only 2002 gets the go-to-login dialog; any other message is shown as a toast unchanged.
        if ("2002".equals(msg)) {
            tipDialog = new MyTipDialog();
            tipDialog.setMessage("该手机号已注册，是否直接登录？");
            tipDialog.setLeftButton("去登录", new GoToLoginClickListener(this));
            tipDialog.setRightButton("取消", new DialogDismissClickListener(this));
            tipDialog.show(getSupportFragmentManager(), "MyTipDialog");
        } else {
            ToastUtils.showToast(this, msg);
        }
    }

    /** The presenter has stored the new user; the profile steps follow. */
    @Override
    public void showRegisterResult(RegisterResponse response) {
        hideLoadingDialog();
        MYApplication.getInstance().reloadLoginUser();
        // As after a login: the user's profile and the keys the later steps read.
        MYApplication.getInstance().setUserInfo(response.getUserInfo());
        // The token preference stores the uid. The three status values are stored as strings by
        // appending "", so 1 becomes "1".
        putPrefString("PROP_KEY_USER_TOKEN", response.getUserInfo().getBaseUserInfo().getUid());
        putPrefString("info_status", response.getUserInfo().getStatus().getInfo_status() + "");
        putPrefString("ino_id_up_status", response.getUserInfo().getStatus().getInfo_identity_up_status() + "");
        putPrefString("auth_fee_status", response.getUserInfo().getStatus().getAuth_fees_status() + "");
        // The push alias is the hashed uid from MYApplication; TagAliasResultCallback gets this
        // activity to report the result.
        JPushInterface.setAlias(this, MYApplication.getInstance().getHashedUid(), new TagAliasResultCallback(this));
        // The profile step is started before finish, so this screen is not left below it.
        ActivityLauncher.startBaseProfileAuth(this);
        finish();
    }

    @Override
    public void showToast(String message) {
        hideLoadingDialog();
        // A failed code request allows another; a running countdown (button disabled) keeps it blocked.
        if (tvGetCode.isEnabled()) {
            codeSending = false;
        }
        ToastUtils.showToast(this, message);
    }

    /** Runs on the Timer thread and hands each tick to the handler: 59 down to 0. */
    class CountDownTask extends TimerTask {
        /**
         * Starts at 60 and decrements before sending, so 60 itself is never sent; hideLoading
         * already shows "60s".
         */
        private int remainingSeconds = 60;

        @Override
        public void run() {
            remainingSeconds -= 1;
            // Values 59 down to 0 are sent, exactly 60 messages. On the run that reaches -1 the
            // task cancels itself and sends nothing.
            if (remainingSeconds >= 0) {
                // obtain takes a pooled Message rather than allocating a new one each tick.
                Message message = Message.obtain();
                message.what = COUNTDOWN_MSG;
                message.arg1 = remainingSeconds;
                handler.sendMessage(message);
            } else {
                cancel();
            }
        }
    }
}
