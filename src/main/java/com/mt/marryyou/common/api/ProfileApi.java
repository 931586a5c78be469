/*
 * Singleton client that writes the logged-in user's profile. updateAvatar sends one picture
 * reference and updateInfo sends a partial profile; both post the token and version and report the
 * raw reply to ProfileCallback through their own adapters. Each call reads the token from
 * MYApplication's login user, so a user must be logged in first. The ClientCallback overload lets
 * typed callers reach updateInfo.
 */
package com.mt.marryyou.common.api;

import android.text.TextUtils;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.bean.EditMessage;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ProfileApi extends AppConfig {

    private static final String avatarPath = "/user/avatar";
    private static final String updateInfoPath = "/user/update_info";

    private ProfileApi() {

    }

    public static ProfileApi getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static ProfileApi instance = new ProfileApi();
    }

    public void updateAvatar(String url, ProfileCallback callback) {
        Map<String, String> pramas = new HashMap<>();
        pramas.put("token", MYApplication.getInstance().getLoginUser().getToken());
        pramas.put("version", getVersion());
        // The url is inserted as-is into a JSON text with a fixed size, so for a.jpg the pic value
        // is {"pic":"a.jpg","size":"500x500"}.
        pramas.put("pic", "{\"pic\":\"" + url + "\",\"size\":\"500x500\"}");
        OkHttpUtils.post().url(buildApiUrl(avatarPath)).params(pramas).build().execute(new AvatarCallbackAdapter(this, callback));
    }

    /**
     * Sends only the fields the caller set: each string goes in only when non-empty, so a null or
     * empty field is left out of the request rather than sent blank.
     */
    public void updateInfo(BaseUserInfo info, ProfileCallback callback) {
        Map<String, String> pramas = new HashMap<>();
        pramas.put("token", MYApplication.getInstance().getLoginUser().getToken());
        pramas.put("version", getVersion());
        if (!TextUtils.isEmpty(info.getName())) pramas.put("name", info.getName());
        // gender uses -1 as its unset marker; any other int, including 0, is sent as text, so 1
        // becomes "1".
        if (info.getGender() != -1) pramas.put("gender", info.getGender() + "");
        if (!TextUtils.isEmpty(info.getBirthday())) pramas.put("birthday", info.getBirthday());
        if (!TextUtils.isEmpty(info.getHigh())) pramas.put("high", info.getHigh());
        if (!TextUtils.isEmpty(info.getAnnualIncome())) pramas.put("annual_income", info.getAnnualIncome());
        if (!TextUtils.isEmpty(info.getAbode())) pramas.put("abode", info.getAbode());
        if (!TextUtils.isEmpty(info.getPlanMarryTime())) pramas.put("plan_marry_time", info.getPlanMarryTime());
        if (!TextUtils.isEmpty(info.getEducation())) pramas.put("education", info.getEducation());
        if (!TextUtils.isEmpty(info.getNative_place())) pramas.put("native_place", info.getNative_place());
        if (!TextUtils.isEmpty(info.getMaritalStatus())) pramas.put("marital_status", info.getMaritalStatus());
        if (!TextUtils.isEmpty(info.getJob())) pramas.put("job", info.getJob());
        if (!TextUtils.isEmpty(info.getBelief())) pramas.put("belief", info.getBelief());
        if (!TextUtils.isEmpty(info.getDrink())) pramas.put("drink", info.getDrink());
        if (!TextUtils.isEmpty(info.getSmoke())) pramas.put("smoke", info.getSmoke());
        if (!TextUtils.isEmpty(info.getFamilyRanking())) pramas.put("family_ranking", info.getFamilyRanking());
        if (!TextUtils.isEmpty(info.getChildrenStatus())) pramas.put("children_status", info.getChildrenStatus());
        if (!TextUtils.isEmpty(info.getWeight())) pramas.put("weight", info.getWeight());
        if (!TextUtils.isEmpty(info.getNation())) pramas.put("nation", info.getNation());
        if (!TextUtils.isEmpty(info.getAboutMe())) pramas.put("about_me", info.getAboutMe());
        // The avatar goes in the same pic/size JSON form as updateAvatar, and only when an avatar
        // object exists and its image url is non-empty.
        if (info.getAvatar() != null && !TextUtils.isEmpty(info.getAvatar().getImg().getUrl()))
            pramas.put("avatar", "{\"pic\":\"" + info.getAvatar().getImg().getUrl() + "\",\"size\":\"500x500\"}");
        if (!TextUtils.isEmpty(info.getFamilyDesc())) pramas.put("family_desc", info.getFamilyDesc());
        // getJobPlan is sent under the profession_plan key, which differs from its getter name.
        if (!TextUtils.isEmpty(info.getJobPlan())) pramas.put("profession_plan", info.getJobPlan());
        if (!TextUtils.isEmpty(info.getEmotionExperience())) pramas.put("emotion_experience", info.getEmotionExperience());

        OkHttpUtils.post().url(buildApiUrl(updateInfoPath)).params(pramas).build().execute(new ProfileInfoCallbackAdapter(this, callback));
    }

    /**
     * Wraps the typed callback in an EditMessageCallbackAdapter and hands it to updateInfo.
     */
    public void updateInfo(BaseUserInfo info, ClientCallback<EditMessage> callback) {
        updateInfo(info, new EditMessageCallbackAdapter(callback));
    }

    public interface ProfileCallback {
        void onResponse(String response);

        void onError(Exception e);
    }
}
