/*
 * Robolectric test of MYApplication's login session against LoginUserDao: a user saved straight to
 * the store must still be returned after the cached copy is dropped and onCreate runs again, and
 * after logout even a reload finds none.
 */
package com.mt.marryyou.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The session lives in the store, not in the application's memory: a login user saved the way
 * the login and register presenters save it is what MYApplication hands out again after its
 * cached copy is gone (as after a restart), and logout removes it for good.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MYApplication.class)
public class MYApplicationSessionTest {

    @Test
    public void sessionIsKeptAcrossRestartAndClearedByLogout() {
        MYApplication app = (MYApplication) RuntimeEnvironment.getApplication();
        LoginUserDao.getInstance().clearUsers(null); // the store outlives one test's application
        // Clearing the store and reloading gives a known empty start, since a user saved by an
        // earlier test would otherwise come back.
        app.reloadLoginUser();
        assertNull(app.getLoginUser());

        LoginUser user = new LoginUser();
        user.setUid("1001");
        user.setToken("token-1001");
        LoginUserDao.getInstance().save(user);

        // a restart: the cached copy is gone, the stored one is read back
        app.clearLoginUser();
        assertEquals("token-1001", app.getLoginUser().getToken());
        app.onCreate();
        assertEquals("1001", MYApplication.getInstance().getLoginUser().getUid());

        app.logout();
        assertNull(app.getLoginUser());
        // Reloading after logout shows that the store entry itself is gone, not only the cached
        // user.
        app.reloadLoginUser();
        assertNull(app.getLoginUser());
    }
}
