/*
 * Singleton client that fetches one page of a user's photos: fetchPhotoList posts the logged-in
 * user's token, the page number, the target uid, a fixed page size and the app version, and
 * PhotoListCallback parses the reply into a GridImageWallResponse for the listener.
 */
package com.mt.marryyou.module.mine.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.mine.response.GridImageWallResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class PhotoListApi extends AppConfig
{
    public static final String PHOTO_LIST_PATH = "/user/photo_list";
    public interface PhotoListListener
    {
        void onSuccess(GridImageWallResponse response);
        void onFailure(Exception e);
    }

    public static PhotoListApi getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    private PhotoListApi()
    {
    }

    public void fetchPhotoList(int page, String uid, PhotoListListener listener)
    {
        Map paramsMap = new HashMap();
        paramsMap.put("token", MYApplication.getInstance().getLoginUser().getToken());
        // Turns the int page into text, so page 2 is sent as "2".
        paramsMap.put("page", (new StringBuilder()).append("").append(page).toString());
        paramsMap.put("uid", uid);
        // Page size is fixed at 20 photos per request.
        paramsMap.put("count", "20");
        paramsMap.put("version", getVersion());
        OkHttpUtils.post().url(buildApiUrl(PHOTO_LIST_PATH)).params(paramsMap).build().execute(new PhotoListCallback(this, listener));
    }

    private static class SingletonHolder
    {

        private static PhotoListApi INSTANCE = new PhotoListApi();
    }
}
