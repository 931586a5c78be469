/*
 * Callbacks for the user's own profile page: the user with a scroll offset, avatar updates, string
 * lists, identity, packages, messages and errors, plus refresh and match state, on top of
 * PaymentView.
 */
package com.mt.marryyou.module.main.view;

import com.mt.marryyou.common.mvp.PaymentView;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.event.StringListHolder;
import com.mt.marryyou.module.mine.bean.Package;
import com.mt.marryyou.module.mine.event.AvatarUpdateEvent;
import com.mt.marryyou.module.mine.event.IdentityHolder;

import java.util.ArrayList;

public interface MainProfileView extends PaymentView {
    void showProfileUser(UserInfo user, int offset);

    void showAvatarUpdate(AvatarUpdateEvent updateEvent);

    void showProfileMessage(String message);

    void showStringList(StringListHolder userHolder);

    void showIdentity(IdentityHolder identityHolder);

    void showProfileError(String message);

    /**
     * Restated from a parent interface, so every implementor of this view must still provide it.
     */
    @Override
    void showToast(String message);

    void showPackages(ArrayList<Package> packages);

    void refreshProfile();

    void setProfileState(boolean match, int duration);

    void hideLoading();

}
