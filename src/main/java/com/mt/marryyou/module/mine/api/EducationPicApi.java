/*
 * Singleton client that posts a school name and a picture value with the logged-in user's token to
 * the education picture endpoint. EducationPicCallback reports back only success or failure.
 * Unlike the other clients here it sends no version parameter.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class EducationPicApi extends AppConfig
{

    public static EducationPicApi getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    private EducationPicApi()
    {
    }

    /**
     * The pick argument is sent under the "pic" key; a logged-in user is needed for the token.
     */
    public void uploadEducationPic(String school,String pick, EducationPicListener listener)
    {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", MYApplication.getInstance().getLoginUser().getToken());
        paramsMap.put("school", school);
        paramsMap.put("pic", pick);
        OkHttpUtils.post().url(buildApiUrl(EDUCATION_PIC_PATH)).params(paramsMap).build().execute(new EducationPicCallback(this, listener));
    }

    public static final String EDUCATION_PIC_PATH = "/user/education_pic";

    public interface EducationPicListener
    {
        public abstract void onSuccess();

        public abstract void onFailure(Exception exception);
    }

    private static class SingletonHolder
    {

        private static EducationPicApi INSTANCE = new EducationPicApi();
    }


}
