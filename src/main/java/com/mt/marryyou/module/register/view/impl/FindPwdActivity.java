/*
 * Runs the password-recovery screen: the user asks for an SMS code, enters it, then sets a new
 * password. A code request signs and encrypts the phone details and passes them to
 * VerifyPresenter.sendCode, and the complete button sends the phone and code to submitVerify. The
 * presenter answers through the RegisterStepView callbacks: hideUploadDialog validates and submits
 * the new password, showStep(1) starts a 60-second countdown on the code button, and
 * showUploadDialog confirms the reset and closes. The sending flag is shared by these paths and
 * blocks repeat code requests until showToast reports a result.
 */
package com.mt.marryyou.module.register.view.impl;

import android.graphics.Color;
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

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.module.register.bean.MsgCode;
import com.mt.marryyou.module.register.filter.ExtendedRegisterForm;
import com.mt.marryyou.module.register.presenter.VerifyPresenter;
import com.mt.marryyou.module.register.view.RegisterStepView;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.DeviceUtils;
import com.mt.marryyou.utils.EncryptUtil;
import com.mt.marryyou.utils.LogUtils;
import com.mt.marryyou.utils.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class FindPwdActivity extends BaseMvpActivity implements RegisterStepView {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_validate_code)
    EditText etValidateCode;
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.iv_look_pwd)
    ImageView iv_look_pwd;


    private int validateState = 0;

    /**
     * Set true by a code request and again by showStep(1), and cleared only in showToast; while it
     * is true, a tap on tv_get_code does nothing.
     */
    boolean sending = false;


    @Override
    public void initViews() {
        titleView.setText("找回密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_find_pwd);
        setListeners();
    }

    private void setListeners() {
        etPhone.setOnFocusChangeListener(new PhoneFocusValidator(this));
        etPhone.addTextChangedListener(new PhoneTextWatcher(this));
    }


    @OnClick({R.id.tv_complete, R.id.iv_clear, R.id.tv_get_code, R.id.iv_look_pwd, R.id.tv_left})
    public void onViewCLick(View v) {
        switch (v.getId()) {
            // The two main buttons go through showLoading and hideLoading, which here validate
            // input and call the presenter rather than show progress.
            case R.id.tv_get_code:
                if (!sending) {
                    this.showLoading();
                }
                break;
            case R.id.tv_complete:
                this.hideLoading();
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.iv_look_pwd:
                // The activated state records whether the password is readable: activated means
                // plain text, so a tap masks it again and clears the state.
                if (iv_look_pwd.isActivated()) {
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_look_pwd.setActivated(false);
                } else {
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_look_pwd.setActivated(true);
                }
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showLoading() {
        // Without a phone number only a toast appears and sending stays false, so the button can
        // be tapped again.
        if (this.checkPhoneNotEmpty()) {
            sending = true;
            MsgCode msgCode = new MsgCode();
            long time = System.currentTimeMillis();
            String tmpStr = time + "";
            // seconds part of the timestamp
            String subString = tmpStr.substring(0, 10);
            LogUtils.error("time", subString + "");
            // Taking the first ten digits of a 13-digit millisecond value drops the last three, so
            // 1234567890123 becomes 1234567890.
            msgCode.setConvTime(subString);
            msgCode.setCountryCode("86");
            msgCode.setPhone(etPhone.getText().toString().trim());
            msgCode.setIfa(DeviceUtils.getIfa(this));
            // Both keys come from preferences and fall back to the literal defaults when unset;
            // the sign key travels inside the signed map, while the encrypt key only feeds
            // EncryptUtil.
            String secretName = getPrefStringDefault("PREF_KEY_SWITCH_SIGN_KEY", "YOUR_SIGN_KEY");
            String encryptKeys = getPrefStringDefault("PREF_KEY_SWITCH_ENCRYPT_KEY", "YOUR_ENCRYPT_KEY");

            msgCode.setSignKey(secretName);

            String encryptValue = EncryptUtil.encrypt(encryptKeys, buildSignParams(msgCode));
            LogUtils.error("encryptValue", encryptValue);
            // The form carries the request under unrelated names: house state holds the country
            // code, car state the phone, hobby the timestamp, salary the ifa, marriage state the
            // encrypted value and education the app version.
            ExtendedRegisterForm form = new ExtendedRegisterForm();
            form.setHouseState(msgCode.getCountryCode());
            form.setCarState(msgCode.getPhone());
            form.setHobby(msgCode.getConvTime());
            form.setSalary(msgCode.getIfa());
            form.setMarriageState(encryptValue);
            form.setEducation(AppConfig.getVersion());
            ((VerifyPresenter) presenter).sendCode(form);
        }
    }

    private boolean checkPhoneNotEmpty() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入手机号");
            return false;
        }
        return true;
    }

    @Override
    public void hideLoading() {
        // Submits country code 86 with the trimmed phone and code only after checkVerifyInput
        // passes; otherwise its toast says what is missing.
        if (checkVerifyInput()) {
            ((VerifyPresenter) presenter).submitVerify("86", etPhone.getText().toString().trim(), etValidateCode.getText().toString().trim());
        }
    }

    /**
     * Part of the RegisterStepView callbacks; here it forwards to enableNext, which validates and
     * submits the new password.
     */
    @Override
    public void hideUploadDialog() {
        enableNext();
    }

    private Map<String, String> buildSignParams(MsgCode msgCode) {
        // A LinkedHashMap keeps insertion order, so the encrypted input lists sign_key,
        // country_code, phone, conv_time and ifa in that order; reordering the puts changes what
        // EncryptUtil receives.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("sign_key", msgCode.getSignKey());
        params.put("country_code", msgCode.getCountryCode());
        params.put("phone", msgCode.getPhone());
        params.put("conv_time", msgCode.getConvTime());
        params.put("ifa", msgCode.getIfa());
        return params;

    }

    private boolean checkVerifyInput() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入手机号");
        } else if (!AppUtils.isValidPhoneNumber(etPhone.getText().toString())) {
            ToastUtils.showToast(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(etValidateCode.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入验证码");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void enableNext() {
        // The trimmed new password is passed twice, as the last two arguments of
        // submitVerifyWithExtra.
        if (checkNewPassword()) {
            ((VerifyPresenter) presenter).submitVerifyWithExtra("86", etPhone.getText().toString().trim(), etNewPwd.getText().toString().trim(), etNewPwd.getText().toString().trim());
        }
    }

    private boolean checkNewPassword() {
        if (TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
            ToastUtils.showToast(this, "新密码不能为空！");
        } else if (etNewPwd.getText().toString().trim().length() < 6 || etNewPwd.getText().toString().trim().length() > 32) {
            ToastUtils.showToast(this, "请输入有效密码");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void disableNext() {
        showLoading5();
    }

    @Override
    public void showToast(String s) {
        // Clearing sending lets the user request another code after any message from the
        // presenter.
        hideLoading4();
        sending = false;
        ToastUtils.showToast(this, s);
    }

    @Override
    public void showStep(int step) {
        reserved();
        switch (step) {
            case 1:
                // Turning off clicks and setting sending keep the button inert while CountDownTask
                // feeds the remaining seconds to the handler.
                tv_get_code.setClickable(false);
                tv_get_code.setText("60s");
                tv_get_code.setTextColor(Color.WHITE);
                sending = true;
                // The first run comes after one second and then every second; the task cancels
                // itself once its count passes zero.
                new Timer().schedule(new CountDownTask(), 1000, 1000);
                //begin count down task!
                break;
        }
        hideLoading4();
    }

    @Override
    public void showUploadDialog() {
        hideLoading4();
        // Shows the reset confirmation and then closes the screen.
        ToastUtils.showToast(this, "密码已重置");
        finish();
    }

    private void reserved() {
    }

    @NonNull
    public VerifyPresenter newPresenter() {
        return new VerifyPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private static final int COUNTDOWN_MSG = 0x8;

    Handler handler = new FindPwdCountdownHandler(this);

    /**
     * Runs on the Timer's background thread and never touches views; each tick goes to handler as
     * a COUNTDOWN_MSG with the seconds left in arg1.
     */
    class CountDownTask extends TimerTask {
        /**
         * The first run decrements before sending, so messages carry 59 down to 0. The run after 0
         * cancels the task.
         */
        private int remainingSeconds = 60;

        @Override
        public void run() {
            // Message.obtain takes a message from the pool; the one taken on the final run is
            // never sent.
            Message message = Message.obtain();
            message.what = COUNTDOWN_MSG;
            remainingSeconds -= 1;
            if (remainingSeconds >= 0) {
                message.arg1 = remainingSeconds;
                handler.sendMessage(message);
            } else {
                cancel();
            }
        }
    }

}
