/*
 * Process-wide holder of session state, reached through getInstance. At start-up it sets up the
 * image cache and the chat SDK. It caches the logged-in user on top of LoginUserDao and keeps the
 * profile, video house and queued invites in memory. It owns a single call engine whose events are
 * forwarded to the bound activity. String preferences go to the same file the base activities use.
 */
package com.mt.marryyou.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mt.marryyou.chat.HxSdkHelper;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.bean.VideoHouseInfo;
import com.mt.marryyou.module.square.BaseEngineEventHandlerActivity;
import com.mt.marryyou.module.square.AgoraEventForwarder;
import com.mt.marryyou.module.square.bean.InviteBoxBean;
import com.mt.marryyou.module.square.bean.VideoInviteInfo;
import com.mt.marryyou.storage.Constants;
import com.mt.marryyou.utils.CommonUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The application and the one holder of the session: the login user (stored through
 * LoginUserDao, cached here), the profile, the preferences shared with the activities
 * (default_preference), the video house, the pending video invites and invite boxes, and the
 * call engine.
 */
public class MYApplication extends Application {
    /**
     * Package-private so that BaseActivity and BaseMvpActivity read and write the same preference
     * file.
     */
    static final String PREFERENCE_NAME = "default_preference";
    /**
     * Set in onCreate, and null before the application has been created.
     */
    private static MYApplication instance;

    private LoginUser loginUser;
    private UserInfo userInfo;
    private VideoHouseInfo videoHouseInfo;
    /**
     * Kept in arrival order, so the getFirst methods return the oldest entry still present.
     */
    private final List<VideoInviteInfo> videoInvites = new ArrayList<VideoInviteInfo>();
    private final List<InviteBoxBean> inviteBoxes = new ArrayList<InviteBoxBean>();
    private RtcEngine rtcEngine;
    private AgoraEventForwarder engineEventForwarder;

    public static MYApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance works for the rest of start-up.
        instance = this;
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(new File(Constants.IMAGE_CACHE_DIR)))
                .build();
        // ImageLoader must be initialised before any screen loads images. Its disk cache has no
        // size limit.
        ImageLoader.getInstance().init(config);
        reloadLoginUser();
        // Chat SDK setup runs after the login user has been loaded.
        new HxSdkHelper().init(this);
    }

    /** The cached login user, read from the store when not cached; null when nobody is logged in. */
    public LoginUser getLoginUser() {
        if (loginUser == null) {
            loginUser = LoginUserDao.getInstance().findUser();
        }
        return loginUser;
    }

    /** Drops the cached copy; the next getLoginUser reads the stored user again. */
    public void clearLoginUser() {
        loginUser = null;
    }

    public void reloadLoginUser() {
        // Unlike getLoginUser, this always reads the store, even when a user is already cached.
        loginUser = LoginUserDao.getInstance().findUser();
    }

    /** Ends the session: the stored login user and the cached one are removed. */
    public void logout() {
        // Uses the cached field, not getLoginUser, so after clearLoginUser the dao receives null
        // as the uid.
        LoginUserDao.getInstance().clearUsers(loginUser != null ? loginUser.getUid() : null);
        loginUser = null;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The chat and push id: the lower-case md5 of the login user's uid. */
    public String getHashedUid() {
        // Requires a logged-in user; when getLoginUser returns null, this throws.
        return CommonUtils.md5(getLoginUser().getUid()).toLowerCase();
    }

    /** The chat password: the login user's phone. */
    public String getHxPassword() {
        return getLoginUser().getPhone();
    }

    /** The install channel, from the manifest's UMENG_CHANNEL meta-data. */
    public String getChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void savePreference(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously.
        editor.commit();
    }

    public String getPreferenceWithDefault(String key, String defaultValue) {
        return getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public VideoHouseInfo getVideoHouseInfo() {
        return videoHouseInfo;
    }

    public void setVideoHouseInfo(VideoHouseInfo videoHouseInfo) {
        this.videoHouseInfo = videoHouseInfo;
    }

    public void addVideoInvite(VideoInviteInfo invite) {
        // Duplicates are kept, and remove drops only the first equal entry.
        videoInvites.add(invite);
    }

    public void removeVideoInvite(VideoInviteInfo invite) {
        videoInvites.remove(invite);
    }

    public boolean hasVideoInvites() {
        return !videoInvites.isEmpty();
    }

    public VideoInviteInfo getFirstVideoInvite() {
        // Throws when the list is empty, so check hasVideoInvites first.
        return videoInvites.get(0);
    }

    public VideoInviteInfo getVideoInviteByChannel(String channelId) {
        for (VideoInviteInfo invite : videoInvites) {
            // channelId must not be null. The first invite with a matching channel is returned, or
            // null when none matches.
            if (channelId.equals(invite.getChannelId())) {
                return invite;
            }
        }
        return null;
    }

    public void addInviteBox(InviteBoxBean inviteBox) {
        inviteBoxes.add(inviteBox);
    }

    public void removeInviteBox(InviteBoxBean inviteBox) {
        inviteBoxes.remove(inviteBox);
    }

    public boolean hasInviteBoxes() {
        return !inviteBoxes.isEmpty();
    }

    public InviteBoxBean getFirstInviteBox() {
        // Throws when the list is empty, so check hasInviteBoxes first.
        return inviteBoxes.get(0);
    }

    /** Creates the call engine once, with a forwarder that hands its events to the bound activity. */
    public void initRtcEngine(String vendorKey) {
        // Later calls, even with another key, keep the first engine.
        if (rtcEngine == null) {
            engineEventForwarder = new AgoraEventForwarder();
            rtcEngine = RtcEngine.create(this, vendorKey, engineEventForwarder);
        }
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public void bindEngineEventHandler(BaseEngineEventHandlerActivity activity) {
        // initRtcEngine must run first, because the forwarder is null until then.
        engineEventForwarder.setActivity(activity);
    }
}
