/*
 * Starts the two profile requests and gives each result to its own callback class, which checks
 * that the view is still attached before touching it. The avatar comes first, because its address
 * reaches the view only through AvatarSentCallback's showError, and the profile is submitted after
 * that.
 */
package com.mt.marryyou.module.register.presenter;

import com.mt.marryyou.common.presenter.NetworkPresenter;
import com.mt.marryyou.module.register.api.ProfileApi;
import com.mt.marryyou.module.register.filter.FullProfile;
import com.mt.marryyou.module.register.view.RegisterTipView;

/**
 * The personal profile form: uploads the cropped avatar first, and the view then submits the
 * profile with the avatar's address to /user/update_info.
 */
public class ProfileEditPresenter extends NetworkPresenter<RegisterTipView> {

    public void uploadAvatar(String avatarPath) {
        // navigateBack runs before the upload starts, so the view changes state before any result
        // can arrive.
        getView().navigateBack();
        ProfileApi.getInstance().uploadAvatar(avatarPath, new AvatarSentCallback(this));
    }

    public void submitProfile(FullProfile profile) {
        ProfileApi.getInstance().updateProfile(profile, new ProfileSentCallback(this));
    }
}
