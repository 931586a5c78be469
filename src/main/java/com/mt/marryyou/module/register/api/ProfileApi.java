/*
 * Updates the user's profile and uploads an avatar image. updateProfile maps a FullProfile to
 * server keys through buildProfileParams, posts them to the update path, and passes the raw reply
 * string to the listener. uploadAvatar signs a multipart file upload with values derived from the
 * device address and current date, the same way CharmApi.uploadPhotos does. Its reply becomes a
 * FileResponse through AvatarUploadCallback. The two calls share no state.
 */
package com.mt.marryyou.module.register.api;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.module.register.filter.FullProfile;
import com.mt.marryyou.module.register.response.FileResponse;
import com.mt.marryyou.utils.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class ProfileApi extends AppConfig {
    private static final String updateInfoUrl = "/user/update_info";

    private ProfileApi() {
    }

    public static ProfileApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static ProfileApi instance = new ProfileApi();
    }

    public void updateProfile(FullProfile profile, ProfileUpdateListener callback) {
        Map<String, String> params = buildProfileParams(profile);

        OkHttpUtils.post()
                .url(buildApiUrl(updateInfoUrl))
                .params(params)
                .build()
                .execute(new ProfileUpdateCallback(this, callback));
    }

    /**
     * Each server key is filled from the FullProfile getter it is paired with here, not by
     * matching names. token and version are always put. Every other key is added only when its
     * value is neither null nor empty, so empty fields send no key.
     */
    private Map<String, String> buildProfileParams(FullProfile profile) {
        Map<String, String> params = new HashMap<>();
        params.put("token", profile.getHeight());
        if (!TextUtils.isEmpty(profile.getWeight())) {
            // The avatar is sent as a JSON object string with the picture value and a fixed size.
            // For example, a value p gives {"pic":"p","size":"500x500"}.
            params.put("avatar", "{\"pic\":\"" + profile.getWeight() + "\",\"size\":\"500x500\"}");
        }
        // 昵称
        if (!TextUtils.isEmpty(profile.getDegree()))
            params.put("name", profile.getDegree());
        // 性别
        if (!TextUtils.isEmpty(profile.getIncome()))
            params.put("gender", profile.getIncome());
        // 生日
        if (!TextUtils.isEmpty(profile.getJob()))
            params.put("birthday", profile.getJob());
        if (!TextUtils.isEmpty(profile.getHometown()))
            params.put("high", "" + profile.getHometown());
        if (!TextUtils.isEmpty(profile.getHouse()))
            params.put("annual_income", profile.getHouse());
        if (!TextUtils.isEmpty(profile.getCar()))
            params.put("abode", profile.getCar());
        if (!TextUtils.isEmpty(profile.getChildren()))
            params.put("plan_marry_time", profile.getChildren());
        if (!TextUtils.isEmpty(profile.getInterest()))
            params.put("identity_pic", profile.getInterest());
        // HashMap keeps no insertion order, so putting version between the optional keys has no
        // effect on the request.
        params.put("version", AppConfig.getVersion());

        if (!TextUtils.isEmpty(profile.getSmoking()))
            params.put("native_place", profile.getSmoking());
        if (!TextUtils.isEmpty(profile.getDrinking()))
            params.put("marital_status", profile.getDrinking());
        if (!TextUtils.isEmpty(profile.getMarriageWish()))
            params.put("job", profile.getMarriageWish());
        if (!TextUtils.isEmpty(profile.getReligion()))
            params.put("belief", profile.getReligion());
        if (!TextUtils.isEmpty(profile.getNation()))
            params.put("drink", profile.getNation());
        if (!TextUtils.isEmpty(profile.getEthnicity()))
            params.put("smoke", profile.getEthnicity());
        if (!TextUtils.isEmpty(profile.getZodiac()))
            params.put("children_status", profile.getZodiac());
        if (!TextUtils.isEmpty(profile.getBloodType()))
            params.put("weight", profile.getBloodType());

        return params;
    }

    public interface ProfileUpdateListener {
        void onSuccess(String response);

        void onFailure(Exception e);
    }

    public void uploadAvatar(String filePath, AvatarUploadListener callback) {
        // Upload signature built from the device address and the current date
        String macAddress = CommonUtils.getDeviceAddress();
        new String(macAddress);
        Log.e("macAddress", macAddress);
        // The unpadded length goes into the hash. The builder pads a copy with zeros up to 20
        // characters, so an address of 12 characters gains 8 zeros, while longer addresses are
        // left as they are.
        int oldLen = macAddress.length();
        StringBuilder macAddressBuilder = new StringBuilder(macAddress);
        for (int len = oldLen; len < 20; len = macAddressBuilder.length()) {
            macAddressBuilder.append("0");
        }

        String now = CommonUtils.getCurrentDate();
        String mb = "";
        try {
            // _mb is the Base64 form of the raw address, a comma and the date, UTF-8 encoded. If
            // encoding throws, the exception is only printed and mb keeps its initial value.
            mb = Base64.encodeToString((macAddress + "," + now).getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String cb = CommonUtils.md5(String.valueOf(oldLen) + macAddressBuilder.toString() + now);
        // Only the 17 characters at indices 7 to 23 of the hash are sent as _cb. A hash shorter
        // than 24 characters would make substring throw.
        cb = cb.substring(7, 24);

        File file = new File(filePath);
        OkHttpUtils.post()
                .url(getUploadUrl())
                .addFile("avatar", file.getName(), file)
                .addParams("_mb", mb)
                .addParams("_cb", cb)
                .addParams("version", getVersion())
                .build()
                .execute(new AvatarUploadCallback(this, callback));
    }

    public interface AvatarUploadListener {
        void onSuccess(FileResponse authResponse);

        void onFailure(Exception e);
    }
}
