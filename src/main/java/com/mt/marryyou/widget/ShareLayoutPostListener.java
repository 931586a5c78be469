/*
 * Reports the outcome of a share started from ShareLayout: onComplete appends a success or failure
 * suffix to the platform's name, toasts it in the layout's context, then hides the layout; onStart
 * does nothing.
 */
package com.mt.marryyou.widget;

import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Result of a share from ShareLayout: a toast naming the platform (status 200 is success), then
 * the panel hides, as SharePostListener does for the popup.
 */
class ShareLayoutPostListener implements SocializeListeners.SnsPostListener {
    final ShareLayout layout;

    ShareLayoutPostListener(ShareLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
        String showText = platform.toString();
        // Only status 200 counts as success; any other code, including other 2xx codes, gets the
        // failure text.
        if (stCode == 200) {
            showText += "平台分享成功";
        } else {
            showText += "平台分享失败";
        }
        Toast.makeText(layout.getContext(), showText, Toast.LENGTH_SHORT).show();
        // Hidden after every result, so the panel closes even when the share failed.
        layout.setVisibility(View.GONE);
    }
}
