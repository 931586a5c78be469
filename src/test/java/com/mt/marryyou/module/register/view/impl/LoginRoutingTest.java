/*
 * Checks where LoginActivity.showUserInfo sends a user given three registration status flags and
 * what is stored locally. screenAfterLogin builds a fresh LoginActivity, passes it a UserInfo with
 * uid 1001 and the given flags, and returns the class of the next started activity. Each test
 * first saves a LoginUser through LoginUserDao; the second also sets the key_recommend_or_main and
 * everyday preferences that choose between the recommendation and main screens.
 */
package com.mt.marryyou.module.register.view.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.bean.Status;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.main.bean.UserInfo;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After a password login the first registration step still at 0 decides the next screen: profile
 * info, then identity upload, then the certification fee; with all done the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class LoginRoutingTest {

    private String screenAfterLogin(int infoStatus, int identityUpStatus, int authFeeStatus) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BaseUserInfo base = new BaseUserInfo();
        base.setUid("1001");
        Status status = new Status();
        status.setInfo_status(infoStatus);
        status.setInfo_identity_up_status(identityUpStatus);
        status.setAuth_fees_status(authFeeStatus);
        UserInfo user = new UserInfo();
        user.setBaseUserInfo(base);
        user.setStatus(status);
        activity.showUserInfo(user);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstUnfinishedStepDecidesTheNextScreen() {
        // the login presenter stores the user before the screen routes
        LoginUser stored = new LoginUser();
        stored.setUid("1001");
        stored.setToken("token-1001");
        LoginUserDao.getInstance().save(stored);

        // Raising one flag at a time moves the route forward: 0,0,0 gives profile info, 1,0,0
        // identity, 1,1,0 the fee, 1,1,1 the main screen.
        assertEquals(BaseProfileAuthActivity.class.getName(), screenAfterLogin(0, 0, 0));
        assertEquals(IdAuthInRegisterActivity.class.getName(), screenAfterLogin(1, 0, 0));
        assertEquals(Apply4CertActivity.class.getName(), screenAfterLogin(1, 1, 0));
        assertEquals(MainActivity.class.getName(), screenAfterLogin(1, 1, 1));
    }

    @Test
    public void fromTheStartScreenTodaysRecommendationOpensOnceADay() {
        LoginUserDao.getInstance().clearUsers(null); // the store outlives one test's application
        LoginUser stored = new LoginUser();
        stored.setUid("1002");
        stored.setToken("token-1002");
        LoginUserDao.getInstance().save(stored);
        // Coming from StartActivity sends a finished user to the recommendation screen first.
        MYApplication.getInstance().savePreference("key_recommend_or_main", "StartActivity");

        assertEquals(TodayRecommendActivity.class.getName(), screenAfterLogin(1, 1, 1));
        // what the recommendation screen stores when it opens: today and the user's token
        MYApplication.getInstance().savePreference("everyday",
                new SimpleDateFormat("yyyyMMdd").format(new Date()) + "token-1002");
        // With today's date and the token already in everyday, the same login opens the main
        // screen instead.
        assertEquals(MainActivity.class.getName(), screenAfterLogin(1, 1, 1));
    }
}
