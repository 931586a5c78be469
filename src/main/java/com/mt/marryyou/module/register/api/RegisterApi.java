/*
 * Registers a new account with two posts. sendRegisterSms asks the server to send a code to the
 * form's phone, and register submits the account together with that code. Both requests send
 * version and build their paths with buildApiUrl. The SMS reply goes to VerifyCodeCallback and the
 * registration reply goes to RegisterCallback.
 */
package com.mt.marryyou.module.register.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.filter.ExtendedRegisterForm;
import com.mt.marryyou.module.register.filter.ProfileSummary;
import com.mt.marryyou.module.register.response.RegisterResponse;
import com.mt.marryyou.utils.DeviceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterApi extends AppConfig {
    public static final String sendRegisterSmsUrl = "/sms/register";
    public static final String registerUrl = "/public/register";

    private RegisterApi() {
    }

    public static RegisterApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static RegisterApi instance = new RegisterApi();
    }

    /**
     * Fields come from the ExtendedRegisterForm getters as they are paired here, and app_id comes
     * from the application's channel rather than the form. Every key is put even when its value is
     * empty.
     */
    public void sendRegisterSms(ExtendedRegisterForm form, String smsChannel, RegisterSmsListener callback) {
        HashMap<String, String> post = new HashMap<>();
        post.put("country_code", form.getHouseState());
        post.put("phone", form.getCarState());
        post.put("version", getVersion());
        post.put("app_id", MYApplication.getInstance().getChannel());
        post.put("sms_channel", smsChannel);
        post.put("ifa", form.getSalary());
        post.put("conv_time", form.getHobby());
        post.put("sign", form.getMarriageState());

        OkHttpUtils.post()
                .url(buildApiUrl(sendRegisterSmsUrl))
                .params(post)
                .build()
                .execute(new VerifyCodeCallback(this, callback));
    }

    /**
     * Each key is read from the ProfileSummary getter it is paired with here. country_code is the
     * getAge value converted to text with String.valueOf. packet_name comes from the running
     * application's package.
     */
    public void register(ProfileSummary summary, RegisterListener callback) {
        Map<String, String> params = new HashMap<>();
        params.put("country_code", String.valueOf(summary.getAge()));
        params.put("phone", summary.getHometown());
        params.put("password", summary.getWorkplace());
        params.put("code", summary.getOccupation());
        params.put("configure", summary.getSchool());
        params.put("version", getVersion());
        params.put("app_id", summary.getEmail());
        params.put("sms_channel", summary.getPhone());
        params.put("packet_name", DeviceUtils.getPacketName(MYApplication.getInstance()));

        OkHttpUtils.post()
                .url(buildApiUrl(registerUrl))
                .params(params)
                .build()
                .execute(new RegisterCallback(this, callback));
    }

    public interface RegisterSmsListener {
        void onSuccess(BaseResponse response);

        void onFailure(Exception e);
    }

    public interface RegisterListener {
        void onSuccess(RegisterResponse response);

        void onFailure(Exception e);
    }
}
