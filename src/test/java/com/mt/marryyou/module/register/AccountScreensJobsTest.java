/*
 * Drives login, registration, password reset and the country-code picker through their activities.
 * Users are created and logged in through the ServerSession rule, and SMS codes are read back from
 * its server. Each test fills fields with text, clicks the screen's button, and checks where the
 * app routed, either through ServerSession.nextStarted or the shadow's started-for-result intent.
 * It then checks what the app and the server now hold.
 */
package com.mt.marryyou.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.marryyou.R;

import com.mt.marryyou.ServerSession;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.register.bean.Country;
import com.mt.marryyou.module.register.db.LoginAccountDao;
import com.mt.marryyou.module.register.response.LoginResponse;
import com.mt.marryyou.module.register.view.impl.BaseProfileAuthActivity;
import com.mt.marryyou.module.register.view.impl.FindPwdActivity;
import com.mt.marryyou.module.register.view.impl.LoginActivity;
import com.mt.marryyou.module.register.view.impl.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The account screens as a user drives them, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensJobsTest {
    @Rule
    public ServerSession session = new ServerSession();

    @Test
    public void loginScreenStoresTheUserAndRoutesToTheFirstProfileStep() {
        // The account is registered and first logged in so that this phone holds a session.
        String uid = session.registerUser("13800000011", "secret11");
        session.loginAs("13800000011", "secret11"); // a session stored on this phone
        session.login("13800000011", "secret11"); // then a login on another phone: its token is stale

        LoginActivity login = ServerSession.start(LoginActivity.class, new Intent());
        text(login, R.id.et_phone, "13800000011");
        text(login, R.id.et_password, "secret11");
        // The screen's own login replaces the stale stored session.
        login.findViewById(R.id.tv_login).performClick();

        Intent next = ServerSession.nextStarted();
        assertEquals(BaseProfileAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid, MYApplication.getInstance().getLoginUser().getUid());
        // A token login with the stored user succeeds only if the screen saved the token from its
        // own login.
        assertEquals(0, session.tokenLoginWithStoredUser().getErrCode()); // the session has the new token
        // The phone is kept in the local account table, and a new login screen offers it first in
        // its phone history.
        assertTrue(LoginAccountDao.getInstance().hasAccountWithPhone("13800000011"));
        LoginActivity again = ServerSession.start(LoginActivity.class, new Intent()); // the phone history
        assertEquals("13800000011", ((AutoCompleteTextView) again.findViewById(R.id.et_phone)).getAdapter().getItem(0));
    }

    @Test
    public void registerScreenSendsTheCodeCountsDownAndStoresTheNewUser() {
        // An earlier user is left logged in, so registration runs over an existing session.
        session.registerUser("13800000014", "secret14");
        session.loginAs("13800000014", "secret14"); // an earlier user of this phone
        RegisterActivity register = ServerSession.start(RegisterActivity.class, new Intent());
        register.findViewById(R.id.tv_agreement).performClick();
        assertEquals(AgreementActivity.class.getName(), ServerSession.nextStarted().getComponent().getClassName());
        // Idling lets the register screen return to the front after the agreement screen opens.
        ServerSession.idle(); // back from the agreement
        text(register, R.id.et_phone, "13800000012");
        register.findViewById(R.id.tv_get_code).performClick();
        TextView getCode = register.findViewById(R.id.tv_get_code);
        // Polls for at most 500 passes until the code button reads 60s; it must then be disabled
        // so the code cannot be re-requested.
        for (int i = 0; i < 500 && !"60s".contentEquals(getCode.getText()); i++) {
            ServerSession.idle();
        }
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        // The code comes from the server's record of the last SMS sent to the new phone.
        text(register, R.id.et_validate_code, session.server.lastSmsCode("13800000012"));
        text(register, R.id.et_password, "secret12");
        register.findViewById(R.id.tv_register).performClick();

        Intent next = ServerSession.nextStarted();
        assertEquals(BaseProfileAuthActivity.class.getName(), next.getComponent().getClassName());
        // A login as the new user must succeed, and its uid must match the user the app now holds.
        LoginResponse account = session.login("13800000012", "secret12"); // the server has the account
        assertEquals(0, account.getErrCode());
        assertEquals(account.getLoginUser().getBaseUserInfo().getUid(), MYApplication.getInstance().getLoginUser().getUid());
    }

    @Test
    public void findPasswordScreenResetsThePasswordWithTheSignedCode() {
        session.registerUser("13800000013", "secret13"); // the switch keys are loaded on the way
        FindPwdActivity find = ServerSession.start(FindPwdActivity.class, new Intent());
        text(find, R.id.et_phone, "13800000013");
        // The code request is sent to the account registered above.
        find.findViewById(R.id.tv_get_code).performClick();
        TextView getCode = find.findViewById(R.id.tv_get_code);
        for (int i = 0; i < 500 && !"60s".contentEquals(getCode.getText()); i++) {
            ServerSession.idle();
        }
        assertEquals("60s", getCode.getText().toString());

        text(find, R.id.et_validate_code, session.server.lastSmsCode("13800000013"));
        text(find, R.id.et_new_pwd, "newsecret13");
        find.findViewById(R.id.tv_complete).performClick();
        // The reset screen finishes once the server accepts the code and the new password.
        for (int i = 0; i < 500 && !find.isFinishing(); i++) {
            ServerSession.idle();
        }
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertEquals(0, session.login("13800000013", "newsecret13").getErrCode());
        // The new password logs in with errCode 0, while the old one is refused with 2006.
        assertEquals(2006, session.login("13800000013", "secret13").getErrCode());
    }

    @Test
    public void countryCodePickerSetsTheRegisterScreensDialCode() {
        RegisterActivity register = ServerSession.start(RegisterActivity.class, new Intent());
        register.findViewById(R.id.tv_country_code).performClick();
        Intent pick = Shadows.shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(CountryCodesActivity.class.getName(), pick.getComponent().getClassName());

        CountryCodesActivity codes = ServerSession.start(CountryCodesActivity.class, pick);
        ListView list = codes.findViewById(R.id.lv_codes);
        // The adapter may be null or empty at first, so the wait covers both cases.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            ServerSession.idle();
        }
        int row = 0;
        // Skips rows dialing 86 so the pick is some other code; this assumes the list has at least
        // one such row.
        while ("86".equals(((Country) list.getAdapter().getItem(row)).getDialingCode())) {
            row++;
        }
        String dial = ((Country) list.getAdapter().getItem(row)).getDialingCode();
        // A click with no view selects the row; the codes screen sets its result from that row.
        list.performItemClick(null, row, row);
        // Passes the picker's result back to the register screen against the pick intent.
        Shadows.shadowOf(register).receiveResult(pick, Shadows.shadowOf(codes).getResultCode(), Shadows.shadowOf(codes).getResultIntent());

        // The register screen shows the picked dial code with a plus sign in front.
        assertEquals("+" + dial, ((TextView) register.findViewById(R.id.tv_country_code)).getText().toString());
    }

    /**
     * Sets the EditText with the given id directly, with no focus or key events.
     */
    static void text(android.app.Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }
}
