/*
 * Exposes one method to JavaScript running in a WebView, which opens another user's profile screen
 * from a uid.
 */
package com.mt.marryyou.module.mine.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.ActivityLauncher;

public class ProfileJsBridge {
    private Activity activity;

    public ProfileJsBridge(Activity context) {
        this.activity = context;
    }

    /**
     * Builds a minimal UserInfo holding only the uid and a placeholder name, then launches the
     * profile screen from the activity kept since construction.
     */
    @JavascriptInterface
    public void goTaProfile(String uid){
        UserInfo userInfo = new UserInfo();
        BaseUserInfo baseUserInfo = new BaseUserInfo();
        baseUserInfo.setUid(uid);
        baseUserInfo.setName("TA");
        userInfo.setBaseUserInfo(baseUserInfo);
        ActivityLauncher.startTaProfile(activity,userInfo);
    }

}
