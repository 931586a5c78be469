// Stand-in for Umeng's UMImage (com.umeng.socialize.media, not served): the picture attached to a
// share, from a URL or path, or from a drawable resource. Nothing reads it back, and no share
// leaves this machine, so it holds nothing.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
