/*
 * Posts the app version and a channel name to the logo config path and hands the reply to a
 * ChannelLogoListener through ChannelLogoCallback. Callers reach the single instance through
 * getInstance, since the constructor is private.
 */
package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.module.main.response.ChannelLogoResponse;
import com.zhy.http.okhttp.OkHttpUtils;

public class ChannelLogoApi extends AppConfig {

    private static final String TAG = "SplashApi";
    private static final String LOGO_PATH = "/configs/android_logo";

    private ChannelLogoApi() {
    }

    public static ChannelLogoApi getInstance() {
        return SingletonHolder.instance;
    }

    public interface ChannelLogoListener {

        void onLogoLoaded(ChannelLogoResponse response);

        void onLogoFailed(Exception e);
    }

    /**
     * The instance is created when this holder class is first loaded, on the first getInstance
     * call, and class initialization runs once even under concurrent calls.
     */
    private static class SingletonHolder {
        private static ChannelLogoApi instance = new ChannelLogoApi();
    }

    public void fetchChannelLogo(String channelName, final ChannelLogoListener listener) {
        OkHttpUtils.post().url(buildApiUrl(LOGO_PATH))
                .addParams("version", getVersion())
                .addParams("channel_name", channelName)
                .build()
                .execute(new ChannelLogoCallback(this, listener));
    }
}
