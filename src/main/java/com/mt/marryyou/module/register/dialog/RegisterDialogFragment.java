/*
 * A dialog that collects phone, SMS code and password and drives RegisterPresenter through two
 * requests: get-code builds a signed ExtendedRegisterForm, and register builds a ProfileSummary.
 * The presenter is created and attached in onViewCreated and detached in onDestroyView. Results
 * come back through the RegisterResultView methods: hideLoading marks the code as sent, showError
 * re-enables the get-code button, and showRegisterResult closes the dialog and forwards the
 * response.
 */
package com.mt.marryyou.module.register.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.marryyou.R;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.app.ProgressDialogFragment;
import com.mt.marryyou.module.register.filter.ExtendedRegisterForm;
import com.mt.marryyou.module.register.filter.ProfileSummary;
import com.mt.marryyou.module.register.presenter.RegisterPresenter;
import com.mt.marryyou.module.register.response.RegisterResponse;
import com.mt.marryyou.module.register.view.RegisterResultView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.AppUtils;
import com.mt.marryyou.utils.DeviceUtils;
import com.mt.marryyou.utils.EncryptUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The register prompt shown to visitors: phone, SMS code and password are registered through
 * RegisterPresenter (country code 86) and the new user goes to the RegisterCallback; "login"
 * opens the login screen instead.
 */
public class RegisterDialogFragment extends ProgressDialogFragment implements RegisterResultView, View.OnClickListener {
    /**
     * Optional; showRegisterResult skips it when it is null.
     */
    private RegisterCallback callback;
    private RegisterPresenter presenter;
    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private TextView tvGetCode;

    public void setCallback(RegisterCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_dialog_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        etCode = (EditText) view.findViewById(R.id.et_code);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        tvGetCode = (TextView) view.findViewById(R.id.tv_get_code);
        // The get-code, register and login links all go to onClick, which tells them apart by view
        // id.
        tvGetCode.setOnClickListener(this);
        view.findViewById(R.id.tv_register).setOnClickListener(this);
        view.findViewById(R.id.tv_to_login).setOnClickListener(this);
        // Each view creation gets a new presenter, which the detach in onDestroyView pairs with.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detached before the views go away, so the presenter no longer holds this fragment; false
        // is Mosby's retain-instance flag, so the instance is not kept.
        presenter.detachView(false);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                sendCode();
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_to_login:
                dismiss();
                // dismiss() runs first, so the dialog does not stay over the login screen, and
                // this class name is passed as the extra.
                ActivityLauncher.startLoginActivityWithExtra(getActivity(), "RegisterDialogFragment");
                break;
        }
    }

    /**
     * Signs country code, phone, time in seconds and ifa with the switch keys, as the find-password
     * screen does.
     */
    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // The phone format is checked only here; register() checks only for empty fields.
        if (!AppUtils.isValidPhoneNumber(phone)) {
            showToast(getString(R.string.mobile_not_correct));
            return;
        }
        // Whole seconds as text, for example 12345678 ms gives "12345"; the one string is both
        // signed and sent, so it must be computed once.
        String convTime = String.valueOf(System.currentTimeMillis() / 1000);
        String ifa = DeviceUtils.getIfa(getActivity());
        // LinkedHashMap keeps insertion order, so EncryptUtil.encrypt sees sign_key, country_code,
        // phone, conv_time, ifa in that order; reordering the puts changes what it iterates over.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("sign_key", getPref("PREF_KEY_SWITCH_SIGN_KEY", "YOUR_SIGN_KEY"));
        params.put("country_code", "86");
        params.put("phone", phone);
        params.put("conv_time", convTime);
        params.put("ifa", ifa);
        // The form carries the signed values except sign_key, which only goes into the signature.
        ExtendedRegisterForm form = new ExtendedRegisterForm();
        form.setHouseState("86");
        form.setCarState(phone);
        form.setHobby(convTime);
        form.setSalary(ifa);
        form.setMarriageState(EncryptUtil.encrypt(getPref("PREF_KEY_SWITCH_ENCRYPT_KEY", "YOUR_ENCRYPT_KEY"), params));
        form.setEducation(AppConfig.getVersion());
        // Disabled before the request, so repeated taps cannot send again; only showError enables
        // it again.
        tvGetCode.setEnabled(false);
        presenter.sendCode(form);
    }

    /**
     * Checks only that the three fields are non-empty, then sends them with country code "86", the
     * configure value and the application's channel in one ProfileSummary.
     */
    private void register() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
            showToast("请填写手机号、验证码和密码");
            return;
        }
        ProfileSummary summary = new ProfileSummary();
        summary.setAge("86");
        summary.setHometown(phone);
        summary.setWorkplace(password);
        summary.setOccupation(code);
        summary.setSchool(AppConfig.getConfigure());
        summary.setEmail(MYApplication.getInstance().getChannel());
        presenter.register(summary);
    }

    /**
     * Both signing keys come from the private "default_preference" file; defaultValue is returned
     * when the key was never stored.
     */
    private String getPref(String key, String defaultValue) {
        return getActivity().getSharedPreferences("default_preference", Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    /**
     * The code was sent.
     */
    @Override
    public void hideLoading() {
        // The text changes, but the button stays disabled unless a later showError enables it.
        hideProgressDialog();
        tvGetCode.setText("已发送");
    }

    @Override
    public void showError(String msg) {
        // Lets the user ask for a code again after a failure.
        tvGetCode.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void showRegisterResult(RegisterResponse response) {
        // The dialog is dismissed before the callback runs; with no callback set, the response is
        // dropped.
        hideProgressDialog();
        dismiss();
        if (callback != null) {
            callback.onRegisterResult(response);
        }
    }

    public interface RegisterCallback {
        void onRegisterResult(RegisterResponse result);
    }
}
