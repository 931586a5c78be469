/*
 * JUnit rule shared by the job tests. before() resets static state left by earlier tests, starts
 * an ApiServer on port 0, points the app's three hosts at it and empties the login store; after()
 * destroys activities opened through start(), stops the server and clears the properties. The
 * account helpers call the app's Api singletons with listeners that put the response or exception
 * into an AtomicReference, and await() turns the main looper until it is filled, so each helper
 * returns synchronously. Helpers must follow the app's order: loadSwitchConfig before sendCode,
 * sendCode before register.
 */
package com.mt.marryyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.easemob.chat.EMChatManager;
import com.marryyou.apiserver.ApiServer;
import com.mt.marryyou.app.AppConfig;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.dao.LoginUserDao;
import com.mt.marryyou.common.mapper.LoginUserMapper;
import com.mt.marryyou.common.presenter.SwitchPresenter;
import com.mt.marryyou.common.response.BaseResponse;
import com.mt.marryyou.module.register.api.LoginApi;
import com.mt.marryyou.module.register.api.RegisterApi;
import com.mt.marryyou.module.register.filter.ExtendedRegisterForm;
import com.mt.marryyou.module.register.filter.ProfileSummary;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.register.response.RegisterResponse;
import com.mt.marryyou.utils.EncryptUtil;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A JUnit rule for the job tests: the API server stand-in on a free loopback port with the app's
 * hosts pointed at it, an empty session store, and the account steps through the app's own Api
 * classes (switch config, signed SMS code, register, login saved as the login presenter saves it).
 */
public class ServerSession extends ExternalResource {
    /**
     * Set in before(), so it is null until the rule has run; tests read what it recorded, such as
     * lastSmsCode.
     */
    public ApiServer server;

    /**
     * Static so the static start() can record controllers; after() destroys and clears them.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        // the sandbox keeps statics from test to test: earlier screens must not hear this test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the default instance makes the next EventBus.getDefault() build a new bus with
        // no subscribers.
        bus.set(null, null);
        // ButterKnife's click guard is one static flag, opened again by a runnable on the main
        // looper: a test that ends right after a tap leaves it shut for the next one
        Field clickGuard = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clickGuard.setAccessible(true);
        clickGuard.setBoolean(null, true);
        // Any chat login left by an earlier test is ended before this one starts.
        EMChatManager.getInstance().logout(null);
        // Port 0 lets the server take a free port; url() and the other getters report the one
        // chosen.
        server = ApiServer.start(0);
        System.setProperty("marryyou.api.url", server.url());
        System.setProperty("marryyou.upload.url", server.uploadUrl());
        System.setProperty("marryyou.web.url", server.webUrl());
        LoginUserDao.getInstance().clearUsers(null); // the store outlives one test's application
        // Reloading after the clear drops the application's cached user as well.
        MYApplication.getInstance().reloadLoginUser();
    }

    @Override
    protected void after() {
        idle(); // ButterKnife's click guard re-arms on the main looper
        for (ActivityController<?> controller : started) {
            try {
                // Each controller goes through pause, stop and destroy in order; one the test
                // already finished throws and is skipped.
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed by the test
            }
        }
        started.clear();
        // The properties are cleared too, so a later test without this rule does not inherit the
        // URLs of a stopped server.
        server.stop();
        System.clearProperty("marryyou.api.url");
        System.clearProperty("marryyou.upload.url");
        System.clearProperty("marryyou.web.url");
    }

    /** Registers a user through the app's own steps; returns the new uid. */
    public String registerUser(String phone, String password) {
        // Each step is asserted, so a failing registration stops the calling test at the step that
        // broke.
        loadSwitchConfig();
        assertEquals(0, sendCode(phone).getErrCode());
        // The code is the one the server recorded for this phone.
        RegisterResponse response = register(phone, server.lastSmsCode(phone), password);
        assertEquals(0, response.getErrCode());
        return response.getUserInfo().getBaseUserInfo().getUid();
    }

    /** Logs in and stores the user as the login presenter does: the app's session is this user. */
    public LoginResponse loginAs(String phone, String password) {
        LoginResponse response = login(phone, password);
        assertEquals(0, response.getErrCode());
        // The store is emptied first so this user is the only saved one and is what
        // reloadLoginUser picks up.
        LoginUserDao.getInstance().clearUsers(null);
        LoginUserDao.getInstance().save(LoginUserMapper.fromLoginResponse(response));
        MYApplication.getInstance().reloadLoginUser();
        return response;
    }

    /** What SplashActivity does: the switch config, whose keys the app keeps in its preferences. */
    public void loadSwitchConfig() {
        new SwitchPresenter().loadSwitchConfig();
        // Up to 1000 idle turns, about ten seconds of 10 ms sleeps, until SwitchPresenter's answer
        // has stored the sign key.
        for (int i = 0; i < 1000 && pref("PREF_KEY_SWITCH_SIGN_KEY") == null; i++) {
            idle();
        }
        assertNotNull(pref("PREF_KEY_SWITCH_SIGN_KEY"));
    }

    /** The code request as RegisterActivity signs it. */
    public BaseResponse sendCode(String phone) {
        // Seconds since the epoch as a string: 1234567 ms gives "1234".
        String convTime = String.valueOf(System.currentTimeMillis() / 1000);
        String ifa = "test-ifa";
        // LinkedHashMap keeps the order sign_key, country_code, phone, conv_time, ifa in which
        // EncryptUtil receives the entries.
        Map<String, String> params = new LinkedHashMap<>();
        // Before loadSwitchConfig has stored the server's keys, the fallback key is used and the
        // server refuses the signature with 2010.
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
        // The form's fields carry the request: houseState the country code, carState the phone,
        // hobby the time, salary the ifa, marriageState the encrypted map and education the app
        // version.
        form.setMarriageState(EncryptUtil.encrypt(prefOr("PREF_KEY_SWITCH_ENCRYPT_KEY", "YOUR_ENCRYPT_KEY"), params));
        form.setEducation(AppConfig.getVersion());
        final AtomicReference<Object> result = new AtomicReference<>();
        // The SMS channel comes from the switch config, or "1" when it has not been loaded.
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
        // await() fails the test on no answer or an exception, so the cast only sees a response.
        return (BaseResponse) await(result);
    }

    public RegisterResponse register(String phone, String code, String password) {
        ProfileSummary summary = new ProfileSummary();
        // As in sendCode, the summary's fields carry the request: age the country code, hometown
        // the phone, workplace the password, occupation the code, school the configure value,
        // email the app's channel and phone the SMS channel.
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

    public LoginResponse login(String phone, String password) {
        final AtomicReference<Object> result = new AtomicReference<>();
        LoginApi.getInstance().login("86", phone, password, null, loginListener(result));
        return (LoginResponse) await(result);
    }

    public LoginResponse tokenLoginWithStoredUser() {
        final AtomicReference<Object> result = new AtomicReference<>();
        // Uses the app's current login user, so loginAs or another store write must come first.
        LoginApi.getInstance().tokenLogin(loginListener(result));
        return (LoginResponse) await(result);
    }

    /**
     * Shared by login and tokenLogin: whichever callback fires fills the reference that await()
     * polls.
     */
    private static LoginApi.LoginListener loginListener(final AtomicReference<Object> result) {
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

    /** Starts an activity as the app would (created, started, resumed, visible). */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so after() can destroy it when the test ends.
        started.add(controller);
        idle();
        return controller.get();
    }

    /** The next activity the app starts, waiting for the server's answers on the way. */
    public static Intent nextStarted() {
        // Each turn checks before idling, and getNextStartedActivity removes what it returns, so a
        // second call yields the activity started after it.
        for (int i = 0; i < 1000; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle();
        }
        throw new AssertionError("no activity was started");
    }

    /**
     * Runs the main looper (where the Api classes answer) until the answer is in, for about ten
     * seconds at most (counted in turns: Robolectric's clock stands still while paused).
     */
    public static Object await(AtomicReference<Object> result) {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            idle();
        }
        Object answer = result.get();
        assertNotNull("no answer from the server", answer);
        // An exception from onFailure fails here with its text, rather than as a
        // ClassCastException in the caller.
        assertTrue("request failed: " + answer, !(answer instanceof Exception));
        return answer;
    }

    /** Lets the main looper run what is due, then gives the HTTP threads a moment. */
    public static void idle() {
        // idle() runs only what is due at the paused clock's current time; it does not move the
        // clock forward.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static String pref(String key) {
        // A null default lets callers tell a missing key from a stored one.
        return MYApplication.getInstance().getPreferenceWithDefault(key, null);
    }

    private static String prefOr(String key, String fallback) {
        return MYApplication.getInstance().getPreferenceWithDefault(key, fallback);
    }
}
