package com.mt.marryyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.marryyou.apiserver.ApiServer;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.LoginUser;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.common.presenter.SwitchPresenter;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.api.LoginApi;
import com.mt.marryyou.module.register.api.RegisterApi;
import com.mt.marryyou.module.register.filter.ExtendedRegisterForm;
import com.mt.marryyou.module.register.filter.ProfileSummary;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.register.response.RegisterResponse;
import com.mt.marryyou.utils.EncryptUtil;
import com.mt.marryyou.common.mapper.LoginUserMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The account jobs through the app's own Api classes against the API server stand-in: register
 * with the SMS code the server issued (the code request signed with the keys the app got from
 * /configs/system_switch), login, token login, and a wrong password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.start(0);
        System.setProperty("marryyou.api.url", server.url());
        System.setProperty("marryyou.upload.url", server.uploadUrl());
        System.setProperty("marryyou.web.url", server.webUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("marryyou.api.url");
        System.clearProperty("marryyou.upload.url");
        System.clearProperty("marryyou.web.url");
    }

    @Test
    public void registerWithTheSmsCode() {
        // before the app has the server's keys, its signature is refused and no code is sent
        assertEquals(2010, sendCode("13800000001").getErrCode());
        assertNull(server.lastSmsCode("13800000001"));

        loadSwitchConfig();
        assertEquals(0, sendCode("13800000001").getErrCode());
        String code = server.lastSmsCode("13800000001");
        assertNotNull(code);

        RegisterResponse wrong = register("13800000001", code.equals("000000") ? "111111" : "000000", "secret1");
        assertEquals(2003, wrong.getErrCode());
        assertNull(wrong.getUserInfo());

        RegisterResponse ok = register("13800000001", code, "secret1");
        assertEquals(0, ok.getErrCode());
        assertNotNull(ok.getUserInfo().getBaseUserInfo().getUid());
        assertNotNull(ok.getUserInfo().getBaseUserInfo().getToken());

        // the phone is now taken: the app's "registered" code
        assertEquals(2002, sendCode("13800000001").getErrCode());
    }

    @Test
    public void loginWithPassword() {
        String uid = registerUser("13800000002", "secret2");

        LoginResponse response = login("13800000002", "secret2");
        assertEquals(0, response.getErrCode());
        assertEquals(uid, response.getLoginUser().getBaseUserInfo().getUid());
        assertNotNull(response.getLoginUser().getBaseUserInfo().getToken());
    }

    @Test
    public void tokenLogin() {
        String uid = registerUser("13800000003", "secret3");
        LoginResponse login = login("13800000003", "secret3");
        // saved as the login presenter saves it
        LoginUserDao.getInstance().save(LoginUserMapper.fromLoginResponse(login));
        MYApplication.getInstance().reloadLoginUser();

        LoginResponse response = tokenLoginWithStoredUser();
        assertEquals(0, response.getErrCode());
        assertEquals(uid, response.getLoginUser().getBaseUserInfo().getUid());

        // a token the server did not issue is answered with the app's "log in" code
        LoginUser stale = MYApplication.getInstance().getLoginUser();
        stale.setToken("not-a-token");
        LoginUserDao.getInstance().update(stale);
        MYApplication.getInstance().reloadLoginUser();
        assertEquals(3291, tokenLoginWithStoredUser().getErrCode());
    }

    @Test
    public void wrongPassword() {
        registerUser("13800000004", "secret4");

        LoginResponse response = login("13800000004", "not-secret4");
        assertNotEquals(0, response.getErrCode());
        assertEquals("密码错误", response.getErrMsg());
        assertNull(response.getLoginUser());
    }

    // --- the steps, each through the app's own classes

    private String registerUser(String phone, String password) {
        loadSwitchConfig();
        assertEquals(0, sendCode(phone).getErrCode());
        RegisterResponse response = register(phone, server.lastSmsCode(phone), password);
        assertEquals(0, response.getErrCode());
        return response.getUserInfo().getBaseUserInfo().getUid();
    }

    /** What SplashActivity does: the switch config, whose keys the app keeps in its preferences. */
    private void loadSwitchConfig() {
        new SwitchPresenter().loadSwitchConfig();
        for (int i = 0; i < 1000 && pref("PREF_KEY_SWITCH_SIGN_KEY") == null; i++) {
            idle();
        }
        assertNotNull(pref("PREF_KEY_SWITCH_SIGN_KEY"));
    }

    /** The code request as RegisterActivity.sendCode signs it. */
    private BaseResponse sendCode(String phone) {
        String convTime = String.valueOf(System.currentTimeMillis() / 1000);
        String ifa = "test-ifa";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("sign_key", prefOr("PREF_KEY_SWITCH_SIGN_KEY", "YOUR_SIGN_KEY"));
        params.put("country_code", "86");
        params.put("phone", phone);
        params.put("conv_time", convTime);
        params.put("ifa", ifa);
        ExtendedRegisterForm form = new ExtendedRegisterForm();
        form.setHouseState("86");
        form.setCarState(phone);
        form.setHobby(convTime);
        form.setSalary(ifa);
        form.setMarriageState(EncryptUtil.encrypt(prefOr("PREF_KEY_SWITCH_ENCRYPT_KEY", "YOUR_ENCRYPT_KEY"), params));
        form.setEducation(AppConfig.getVersion());
        final AtomicReference<Object> result = new AtomicReference<>();
        RegisterApi.getInstance().sendRegisterSms(form, prefOr("PREF_KEY_SWITCH_SMMCHANNEL", "1"),
                new RegisterApi.RegisterSmsListener() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        result.set(response);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        result.set(e);
                    }
                });
        return (BaseResponse) await(result);
    }

    private RegisterResponse register(String phone, String code, String password) {
        ProfileSummary summary = new ProfileSummary();
        summary.setAge("86");
        summary.setHometown(phone);
        summary.setWorkplace(password);
        summary.setOccupation(code);
        summary.setSchool(AppConfig.getConfigure());
        summary.setEmail(MYApplication.getInstance().getChannel());
        summary.setPhone(prefOr("PREF_KEY_SWITCH_SMMCHANNEL", "1"));
        final AtomicReference<Object> result = new AtomicReference<>();
        RegisterApi.getInstance().register(summary, new RegisterApi.RegisterListener() {
            @Override
            public void onSuccess(RegisterResponse response) {
                result.set(response);
            }

            @Override
            public void onFailure(Exception e) {
                result.set(e);
            }
        });
        return (RegisterResponse) await(result);
    }

    private LoginResponse login(String phone, String password) {
        final AtomicReference<Object> result = new AtomicReference<>();
        LoginApi.getInstance().login("86", phone, password, null, listener(result));
        return (LoginResponse) await(result);
    }

    private LoginResponse tokenLoginWithStoredUser() {
        final AtomicReference<Object> result = new AtomicReference<>();
        LoginApi.getInstance().tokenLogin(listener(result));
        return (LoginResponse) await(result);
    }

    private static LoginApi.LoginListener listener(final AtomicReference<Object> result) {
        return new LoginApi.LoginListener() {
            @Override
            public void onSuccess(LoginResponse response) {
                result.set(response);
            }

            @Override
            public void onFailure(Exception e) {
                result.set(e);
            }
        };
    }

    /**
     * Runs the main looper (where the Api classes answer) until the answer is in, for about ten
     * seconds at most (counted in turns: Robolectric's clock stands still while paused).
     */
    private static Object await(AtomicReference<Object> result) {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            idle();
        }
        Object answer = result.get();
        assertNotNull("no answer from the server", answer);
        assertTrue("request failed: " + answer, !(answer instanceof Exception));
        return answer;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String pref(String key) {
        return MYApplication.getInstance().getPreferenceWithDefault(key, null);
    }

    private static String prefOr(String key, String dflt) {
        return MYApplication.getInstance().getPreferenceWithDefault(key, dflt);
    }
}
