// Stand-in for Umeng's UMImage (com.umeng.socialize.media, not served): the picture attached to a
// share, from a URL or path, or from a drawable resource, with the share's title and the link it
// leads to. No share leaves this machine: it keeps what the app set on it, and nothing else.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private String title;
    private String targetUrl;

    /**
     * The context and the URL or resource id are dropped, so no picture is loaded. Umeng's UMImage
     * keeps them to fetch or decode the image.
     */
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
