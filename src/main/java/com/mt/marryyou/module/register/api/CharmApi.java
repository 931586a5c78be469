/*
 * Sends the profile's charm details and uploads its photos. submitCharm turns a RegisterForm into
 * a flat parameter map, posts it, and answers through CharmCallback. uploadPhotos sends each photo
 * as its own multipart request, signed with values derived from the device address and the current
 * date. Every request gets a PhotoUploadCallback, which adds its progress to the shared
 * uploadedBytes counter so listeners see one running total for the whole batch.
 */
package com.mt.marryyou.module.register.api;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.module.register.filter.RegisterForm;
import com.mt.marryyou.module.register.response.CharmResponse;
import com.mt.marryyou.utils.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CharmApi extends AppConfig {
    private static final String charmUrl = "/user/charm";

    private CharmApi() {
    }

    public static CharmApi getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static CharmApi instance = new CharmApi();
    }

    public void submitCharm(RegisterForm form, CharmListener callback) {
        Map<String, String> params = buildCharmParams(form);

        OkHttpUtils.post()
                .url(buildApiUrl(charmUrl))
                .params(params)
                .build()
                .execute(new CharmCallback(this, callback));
    }

    /**
     * Each key is filled from the form getter it is paired with here, not by matching names.
     * token, about_me and version are always put, and cover_pic is put without an emptiness check.
     * The other keys are added only when TextUtils.isEmpty is false, so a null or empty value
     * sends no key at all.
     */
    private Map<String, String> buildCharmParams(RegisterForm form) {
        Map<String, String> params = new HashMap<>();
        params.put("token", form.getUserName());
        params.put("about_me", form.getNickName());
        params.put("version", getVersion());

        // 生日
        if (!TextUtils.isEmpty(form.getAddress()))
            params.put("birthday", form.getAddress());
        if (!TextUtils.isEmpty(form.getCity()))
            params.put("high", "" + form.getCity());
        if (!TextUtils.isEmpty(form.getOccupation()))
            params.put("annual_income", form.getOccupation());
        if (!TextUtils.isEmpty(form.getBirthday()))
            params.put("abode", form.getBirthday());
        if (!TextUtils.isEmpty(form.getPhone()))
            params.put("pic", form.getPhone());
        params.put("cover_pic", form.getEmail());

        return params;
    }

    public interface CharmListener {
        void onSuccess(CharmResponse response);

        void onFailure(Exception e);
    }

    /**
     * Running byte count across every request of the latest uploadPhotos call. It is reset there
     * and increased by each PhotoUploadCallback.inProgress.
     */
    long uploadedBytes;

    public void uploadPhotos(long totalBytes, List<StatefulPhotoModel> photos, List<PhotoUploadListener> uploadListeners) {
        // Upload signature built from the device address and the current date
        String macAddress = CommonUtils.getDeviceAddress();
        Log.e("macAddress", macAddress);
        int oldLen = macAddress.length();
        StringBuilder macAddressBuilder = new StringBuilder(macAddress);
        // Pads a copy of the address with zeros up to 20 characters: a 17-character address gains
        // three, while one of 20 or more is left unchanged. Only the hash below uses the padded
        // form.
        for (int len = oldLen; len < 20; len = macAddressBuilder.length()) {
            macAddressBuilder.append("0");
        }
        String now = CommonUtils.getCurrentDate();
        String mb = "";
        try {
            mb = Base64.encodeToString((macAddress + "," + now).getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The hash input is the unpadded length as text, then the padded address, then the date;
        // for example "17" + address + "000" + date. Only the 17 characters at indices 7 to 23 are
        // sent as _cb, so md5 must return at least 24 characters.
        String cb = CommonUtils.md5(String.valueOf(oldLen) + macAddressBuilder.toString() + now);
        cb = cb.substring(7, 24);

        // Reset before any request is queued so that progress from an earlier batch does not leak
        // into this total. uploadListeners must have at least as many entries as photos.
        uploadedBytes = 0;
        for (int i = 0; i < photos.size(); i++) {
            StatefulPhotoModel photoModel = photos.get(i);
            PhotoUploadListener listener = uploadListeners.get(i);
            String mFilePath = photoModel.getTempPath();
            File file = new File(mFilePath);
            final long fileLength = file.length();
            OkHttpUtils.post()
                    .url(getUploadUrl())
                    .addFile("img_" + i, file.getName(), file)
                    .addParams("_mb", mb)
                    .addParams("_cb", cb)
                    .build()
                    .execute(new PhotoUploadCallback(this, photoModel, listener, fileLength, totalBytes));
        }
    }

    public interface PhotoUploadListener {
        void onSuccess();

        void onProgress(long uploadedBytes, long totalBytes);

        void onFailure(Exception e);
    }
}
