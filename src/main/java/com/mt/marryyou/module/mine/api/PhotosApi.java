/*
 * Singleton client that posts a content string with the logged-in user's token and the app version
 * to the photos endpoint; PhotosCallback then reports only success or failure to the listener.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class PhotosApi extends AppConfig
{

    private PhotosApi()
    {
    }

    public static PhotosApi getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    public void uploadPhotos(String content, PhotosListener photoslistener)
    {
        Map<String, String> map = new HashMap<>();
        map.put("token", MYApplication.getInstance().getLoginUser().getToken());
        map.put("content", content);
        map.put("version", getVersion());
        // Uses the path literal directly; PHOTOS_PATH holds the same text.
        OkHttpUtils.post().url(buildApiUrl("/user/photos")).params(map).build().execute(new PhotosCallback(this, photoslistener));
    }

    private static final String PHOTOS_PATH = "/user/photos";

    public interface PhotosListener
    {
        void onSuccess();

        void onFailure(Exception e);
    }

    private static class SingletonHolder
    {

        private static PhotosApi INSTANCE = new PhotosApi();
    }
}
