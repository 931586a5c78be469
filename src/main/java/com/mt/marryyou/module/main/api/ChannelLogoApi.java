package com.mt.marryyou.module.main.api;

import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.module.main.response.ChannelLogoResponse;
import com.zhy.http.okhttp.b_2;

public class ChannelLogoApi extends AppConfig {

    private static final String TAG = "SplashApi";
    private static final String LOGO_PATH = "/configs/android_logo";

    private ChannelLogoApi() {
    }

    /**
     * The holder class is initialized on the first call, so the single instance is created lazily
     * and only once.
     */
    public static ChannelLogoApi getInstance() {
        return SingletonHolder.instance;
    }

    public interface ChannelLogoListener {

        void onLogoLoaded(ChannelLogoResponse response);

        void onLogoFailed(Exception e);
    }

    private static class SingletonHolder {
        private static ChannelLogoApi instance = new ChannelLogoApi();
    }

    /**
     * Sends version and channel_name; the result reaches listener through ChannelLogoCallback.
     */
    public void fetchChannelLogo(String channelName, final ChannelLogoListener listener) {
        b_2.g().a(buildApiUrl(LOGO_PATH))
                .a("version", getVersion())
                .a("channel_name", channelName)
                .a()
                .b(new ChannelLogoCallback(this, listener));
    }
}
