/*
 * Drives password recovery through three server calls: request an SMS code, verify the code the
 * user entered, then set the new password. Each call posts to its own path built by buildApiUrl.
 * Each reply is parsed into a BaseResponse by a dedicated callback and given to the matching
 * listener. Nothing here holds state between the steps, so the caller supplies the same country
 * code and phone to each one.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.filter.ExtendedRegisterForm;
import com.zhy.http.okhttp.OkHttpUtils;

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

    /**
     * Plain SMS request with country code, phone and channel only. If the reply cannot be parsed,
     * SendSmsCodeCallback reports it as a response with errCode -1.
     */
    public void sendFindPasswordSms(String code, String phone, String smsChannel, SmsCodeListener callback) {
        OkHttpUtils.post()
                .url(buildApiUrl(sendSmsUrl))
                .addParams("country_code", code)
                .addParams("phone", phone)
                .addParams("sms_channel", smsChannel)
                .build()
                .execute(new SendSmsCodeCallback(this, callback));
    }

    /**
     * Uses the same SMS path as sendFindPasswordSms. It reads country code, phone, ifa, conv_time
     * and sign from the form getters as they are paired here, adds version, and replies through
     * SendSmsCodeWithDeviceCallback.
     */
    public void sendFindPasswordSmsWithDevice(ExtendedRegisterForm form, String smsChannel, SmsCodeListener callback) {
        OkHttpUtils.post()
                .url(buildApiUrl(sendSmsUrl))
                .addParams("country_code", form.getHouseState())
                .addParams("phone", form.getCarState())
                .addParams("sms_channel", smsChannel)
                .addParams("ifa", form.getSalary())
                .addParams("conv_time", form.getHobby())
                .addParams("sign", form.getMarriageState())
                .addParams("version", AppConfig.getVersion())
                .build()
                .execute(new SendSmsCodeWithDeviceCallback(this, callback));
    }

    /**
     * Sends the entered code together with sms_channel, configure and version. The outcome arrives
     * as a BaseResponse through FindPasswordCallback.
     */
    public void verifyFindPasswordCode(String code, String phone, String inputCode, String smsChannel, FindPasswordListener callback) {
        Map<String, String> post = new HashMap<>();
        post.put("country_code", code);
        post.put("phone", phone);
        post.put("code", inputCode);

        post.put("sms_channel", smsChannel);
        post.put("configure", AppConfig.getConfigure());
        post.put("version", AppConfig.getVersion());

        OkHttpUtils.post()
                .url(buildApiUrl(findPasswordUrl))
                .params(post)
                .build()
                .execute(new FindPasswordCallback(this, callback));
    }

    /**
     * Sends both password fields as given, so any match check must happen before this call. Unlike
     * the other steps, it sends no version or configure.
     */
    public void resetPassword(String code, String phone, String password, String confirmPassword, ConfirmPasswordListener callback) {
        Map<String, String> post = new HashMap<>();
        post.put("country_code", code);
        post.put("phone", phone);
        post.put("password", password);
        post.put("confirm_password", confirmPassword);

        OkHttpUtils.post()
                .url(buildApiUrl(confirmPasswordUrl))
                .params(post)
                .build()
                .execute(new ConfirmPasswordCallback(this, callback));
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
