// Stand-in for Umeng's UMSocialService (com.umeng.socialize.controller, not served): no share
// platform is reachable here, so postShare tells the app's listener that it started and then, on
// the main looper after the call returns, that nothing was shared (a status other than 200).
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {
    /** Any status but 200 is a failed share to the listener; this one says no platform answered. */
    private static final int NOT_SHARED = 40000;

    private final SocializeEntity entity = new SocializeEntity();

    /** What the app last asked to share; kept only, since nothing leaves this machine. */
    private String shareContent;
    private UMImage shareMedia;

    UMSocialService() {
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareMedia(UMImage media) {
        shareMedia = media;
    }

    /** The stand-in's own: what the app last asked to share, for a test to read back. */
    public UMImage getShareMedia() {
        return shareMedia;
    }

    /**
     * Nothing is ever shared, and the context and content are ignored. The listener always gets
     * status 40000, one main-looper turn after this returns. Umeng's service would instead hand
     * the content to the chosen platform and report what that platform answered.
     */
    public void postShare(Context context, final SHARE_MEDIA platform, final SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, NOT_SHARED, entity);
            }
        });
    }
}
