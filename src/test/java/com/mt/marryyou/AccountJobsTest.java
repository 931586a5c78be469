/*
 * Robolectric tests of the account flow, each run inside a fresh ServerSession rule: a new server,
 * an empty user store and the app's hosts pointed at that server. Each test drives the Api calls
 * through the session's helpers, which turn the main looper until the server answers, then checks
 * the error codes and users in the responses.
 */
package com.mt.marryyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.register.response.RegisterResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account jobs through the app's own Api classes against the API server stand-in: register
 * with the SMS code the server issued (the code request signed with the keys the app got from
 * /configs/system_switch), login, token login, and a wrong password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * As a rule, before() and after() wrap every test, so no account or server survives into the
     * next one.
     */
    @Rule
    public ServerSession session = new ServerSession();

    @Test
    public void registerWithTheSmsCode() {
        // before the app has the server's keys, its signature is refused and no code is sent
        assertEquals(2010, session.sendCode("13800000001").getErrCode());
        assertNull(session.server.lastSmsCode("13800000001"));

        session.loadSwitchConfig();
        assertEquals(0, session.sendCode("13800000001").getErrCode());
        String code = session.server.lastSmsCode("13800000001");
        assertNotNull(code);

        // Picks a code that surely differs from the issued one: "111111" if the server sent
        // "000000", otherwise "000000".
        RegisterResponse wrong = session.register("13800000001", code.equals("000000") ? "111111" : "000000", "secret1");
        // A wrong code is answered with 2003 and no user info.
        assertEquals(2003, wrong.getErrCode());
        assertNull(wrong.getUserInfo());

        RegisterResponse ok = session.register("13800000001", code, "secret1");
        assertEquals(0, ok.getErrCode());
        assertNotNull(ok.getUserInfo().getBaseUserInfo().getUid());
        assertNotNull(ok.getUserInfo().getBaseUserInfo().getToken());

        // the phone is now taken: the app's "registered" code
        assertEquals(2002, session.sendCode("13800000001").getErrCode());
    }

    @Test
    public void loginWithPassword() {
        // registerUser runs config, code and register in one call and asserts each step succeeded.
        String uid = session.registerUser("13800000002", "secret2");

        LoginResponse response = session.login("13800000002", "secret2");
        assertEquals(0, response.getErrCode());
        assertEquals(uid, response.getLoginUser().getBaseUserInfo().getUid());
        assertNotNull(response.getLoginUser().getBaseUserInfo().getToken());
    }

    @Test
    public void tokenLogin() {
        String uid = session.registerUser("13800000003", "secret3");
        // loginAs stores the user as the app's session, and tokenLogin takes its token from there.
        session.loginAs("13800000003", "secret3");

        LoginResponse response = session.tokenLoginWithStoredUser();
        assertEquals(0, response.getErrCode());
        assertEquals(uid, response.getLoginUser().getBaseUserInfo().getUid());

        // a token the server did not issue is answered with the app's "log in" code
        LoginUser stale = MYApplication.getInstance().getLoginUser();
        stale.setToken("not-a-token");
        LoginUserDao.getInstance().update(stale);
        // The token is changed in the store and then reloaded, so the app's session itself, not
        // just this object, carries the bad token.
        MYApplication.getInstance().reloadLoginUser();
        assertEquals(3291, session.tokenLoginWithStoredUser().getErrCode());
    }

    @Test
    public void wrongPassword() {
        session.registerUser("13800000004", "secret4");

        LoginResponse response = session.login("13800000004", "not-secret4");
        assertNotEquals(0, response.getErrCode());
        // The server's password-error text comes back, and no user is returned.
        assertEquals("密码错误", response.getErrMsg());
        assertNull(response.getLoginUser());
    }
}
