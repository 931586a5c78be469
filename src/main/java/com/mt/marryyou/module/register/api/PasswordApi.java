package com.mt.marryyou.module.register.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.filter.ExtendedRegisterForm;
import com.zhy.http.okhttp.b_2;

import java.util.HashMap;
import java.util.Map;

public class PasswordApi extends AppConfig {
    public static final String sendSmsUrl = "/sms/find_password";
    public final static String findPasswordUrl = "/public/find_password";
    public final static String confirmPasswordUrl = "/public/confirm_password";

    private PasswordApi() {
    }

    public static PasswordApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static PasswordApi instance = new PasswordApi();
    }

    public void sendFindPasswordSms(String code, String phone, String smsChannel, SmsCodeListener callback) {
        b_2.g()
                .a(buildApiUrl(sendSmsUrl))
                .a("country_code", code)
                .a("phone", phone)
                .a("sms_channel", smsChannel)
                .a()
                .b(new SendSmsCodeCallback(this, callback));
    }

    public void sendFindPasswordSmsWithDevice(ExtendedRegisterForm form, String smsChannel, SmsCodeListener callback) {
        b_2.g()
                .a(buildApiUrl(sendSmsUrl))
                .a("country_code", form.getHouseState())
                .a("phone", form.getCarState())
                .a("sms_channel", smsChannel)
                .a("ifa", form.getSalary())
                .a("conv_time", form.getHobby())
                .a("sign", form.getMarriageState())
                .a("version", AppConfig.getVersion())
                .a()
                .b(new SendSmsCodeWithDeviceCallback(this, callback));
    }

    public void verifyFindPasswordCode(String code, String phone, String inputCode, String smsChannel, FindPasswordListener callback) {
        Map<String, String> post = new HashMap<>();
        post.put("country_code", code);
        post.put("phone", phone);
        post.put("code", inputCode);

        post.put("sms_channel", smsChannel);
        post.put("configure", AppConfig.getConfigure());
        post.put("version", AppConfig.getVersion());

        b_2.g()
                .a(buildApiUrl(findPasswordUrl))
                .a(post)
                .a()
                .b(new FindPasswordCallback(this, callback));
    }

    public void resetPassword(String code, String phone, String password, String confirmPassword, ConfirmPasswordListener callback) {
        Map<String, String> post = new HashMap<>();
        post.put("country_code", code);
        post.put("phone", phone);
        post.put("password", password);
        post.put("confirm_password", confirmPassword);

        b_2.g()
                .a(buildApiUrl(confirmPasswordUrl))
                .a(post)
                .a()
                .b(new ConfirmPasswordCallback(this, callback));
    }

    public interface SmsCodeListener {
        void onSuccess(BaseResponse response);

        void onFailure(Exception e);
    }

    public interface FindPasswordListener {
        void onSuccess(BaseResponse response);

        void onFailure(Exception e);
    }

    public interface ConfirmPasswordListener {
        void onSuccess(BaseResponse response);

        void onFailure(Exception e);
    }
}
