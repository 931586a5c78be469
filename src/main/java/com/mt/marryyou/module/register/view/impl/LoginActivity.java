/*
 * Runs the phone-and-password login screen. onCreate reads an optional source extra and fills the
 * phone field's suggestions from stored accounts. A login tap checks both fields and hands the
 * trimmed values to the presenter. showUserInfo then stores the returned profile in preferences,
 * remembers the phone number, and opens the first unfinished signup step or the home screen. The
 * from field, set once in onCreate, decides both the back behaviour and whether the bottom bar is
 * shown.
 */
package com.mt.marryyou.module.register.view.impl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.event.EmptyHolderB;
import com.mt.marryyou.module.register.adapter.SimpleTextAdapter;
import com.mt.marryyou.module.register.bean.LoginAccount;
import com.mt.marryyou.module.register.db.LoginAccountDao;
import com.mt.marryyou.module.register.presenter.PasswordLoginPresenter;
import com.mt.marryyou.module.register.view.UserLoginView;
import com.mt.marryyou.utils.AccountHelper;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseMvpActivity<UserLoginView, PasswordLoginPresenter>
        implements UserLoginView {

    /**
     * Both keys hold the same string, so either constant reads the same intent extra.
     */
    public static final String EXTRA_SOURCE_KEY = "LoginActivity";
    public static final String EXTRA_FROM_KEY = "LoginActivity";
    @Bind(R.id.et_phone)
    AutoCompleteTextView etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.iv_clear)
    ImageView iv_clear;
    @Bind(R.id.iv_look_pwd)
    ImageView iv_look_pwd;
    @Bind(R.id.ll_bottom_bar)
    LinearLayout ll_bottom_bar;
    /**
     * Stays null unless the intent carries EXTRA_SOURCE_KEY; onBackPressed and the bottom-bar
     * check read it.
     */
    private String from;

    @NonNull
    @Override
    public PasswordLoginPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before loadPhoneHistory and the bottom-bar check, because both
        // use bound views.
        setContentView(R.layout.login_activity);
        if (getIntent().hasExtra(EXTRA_SOURCE_KEY)) {
            from = getIntent().getStringExtra(EXTRA_SOURCE_KEY);
        }
        loadPhoneHistory();
        // Calling equals on the literal keeps this null-safe when no extra was passed.
        if ("RegisterDialogFragment".equals(from)) {
            ll_bottom_bar.setVisibility(View.GONE);
        }
    }

    private void loadPhoneHistory() {
        List<LoginAccount> phones = LoginAccountDao.getInstance().loadAccounts();
        List<String> phoneString = new ArrayList<>();
        // The null check in the loop condition turns a null account list into an empty suggestion
        // list instead of a crash.
        for (int i = 0; phones != null && i < phones.size(); i++) {
            phoneString.add(phones.get(i).getPhone());
        }
        adapter = new SimpleTextAdapter(this, R.layout.item_phone, phoneString);
        etPhone.setAdapter(adapter);
        // A threshold of 1 shows saved numbers as soon as one character is typed.
        etPhone.setThreshold(1);
        etPhone.setOnFocusChangeListener(new LoginPhoneFocusListener(this));
        etPhone.addTextChangedListener(new LoginPhoneTextWatcher(this));
    }

    @OnClick({R.id.tv_to_register, R.id.iv_clear,
            R.id.iv_look_pwd, R.id.tv_left, R.id.tv_login, R.id.tv_forget_pwd})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                onBackPressed();
                break;
            case R.id.tv_to_register:
                ActivityLauncher.startRegisterActivity(this);
                finish();
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.iv_look_pwd:
                // The activated flag records whether the password is readable: activated means
                // plain text, so each tap flips both the flag and the transformation.
                if (iv_look_pwd.isActivated()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_look_pwd.setActivated(false);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_look_pwd.setActivated(true);
                }
                break;
            case R.id.tv_login:
                // The login event is tracked before validation, so it is recorded even when an
                // empty field stops the request.
                AccountHelper.LoginEvents.login(this);
                login();
                break;
            case R.id.tv_forget_pwd:
                AccountHelper.LoginEvents.trackForgotPassword(this);
                ActivityLauncher.startFindPwd(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from another screen (from is non-empty): simply finish. Otherwise restart at the
        // start screen. Both paths play the same slide animation.
        if (!TextUtils.isEmpty(from)) {
            finish();
            overridePendingTransition(R.anim.view_slide_in_left, R.anim.view_slide_out_left);
        } else {
            ActivityLauncher.restartToStart(this);
            overridePendingTransition(R.anim.view_slide_in_left, R.anim.view_slide_out_left);
        }
    }


    @NonNull
    public PasswordLoginPresenter newPresenter() {
        return new PasswordLoginPresenter();
    }

    /**
     * Assigned in loadPhoneHistory and held so the suggestion list stays attached to etPhone.
     */
    SimpleTextAdapter adapter;

    @Override
    public void initViews() {
        // titleView and rightView are inherited from the base activity.
        titleView.setText(R.string.login);
        rightView.setVisibility(View.GONE);
    }

    @Override
    public void login() {
        if (validateInput()) {
            EventBus.getDefault().post(new EmptyHolderB());
            Log.e("login", "start");
            // The SDK level goes into a brace-wrapped string, e.g. API 23 gives
            // "{device:android,system:23}". The country code is always sent as "86".
            int sysVersion = android.os.Build.VERSION.SDK_INT;
            String deviceInfo = "{device:android,system:" + sysVersion + "}";
            presenter.login("86", etPhone.getText().toString().trim()
                    , etPassword.getText().toString().trim(), deviceInfo);
        }
    }

    /**
     * The phone is checked first, so only one toast appears when both fields are blank;
     * whitespace-only input counts as empty because of trim.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(this, "手机号不能为空");
            return false;
        } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtils.showToast(this, "密码不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void showLoading() {
        showLoading5();
    }

    /**
     * Status numbers are saved as strings by appending "", e.g. info_status 1 is stored as "1".
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        MYApplication.getInstance().setUserInfo(userInfo);
        putPrefString("PROP_KEY_USER_TOKEN", userInfo.getBaseUserInfo().getUid());
        putPrefString("view_online_status", userInfo.getStatus().getView_online_status() + "");
        putPrefString("info_status", userInfo.getStatus().getInfo_status() + "");
        putPrefString("ino_id_up_status", userInfo.getStatus().getInfo_identity_up_status() + "");
        putPrefString("auth_fee_status", userInfo.getStatus().getAuth_fees_status() + "");
        putPrefString("charm_status", userInfo.getStatus().getCharm_status() + "");
        // When moreInfo exists, each of the three keys is set to "1" or "MORE_INFO_NONE"; when it
        // is null, the keys keep whatever they held before.
        if (userInfo.getMoreInfo() != null) {
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getFamilyDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_FAMILY", "1");
            } else {
                putPrefString("PROP_KEY_USER_MOREINFO_FAMILY", "MORE_INFO_NONE");
            }
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getEmotionDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_EMOTION", "1");
            } else {
                putPrefString("PROP_KEY_USER_MOREINFO_EMOTION", "MORE_INFO_NONE");
            }
            if (!TextUtils.isEmpty(userInfo.getMoreInfo().getJobDesc())) {
                putPrefString("PROP_KEY_USER_MOREINFO_JOB", "1");
            } else {
                putPrefString("PROP_KEY_USER_MOREINFO_JOB", "MORE_INFO_NONE");
            }
        }
        if (userInfo.getMoreInfo() != null && !TextUtils.isEmpty(userInfo.getMoreInfo().getFamilyDesc())) {
            putPrefString("PROP_KEY_USER_MOREINFO_FAMILY", "1");
        }
        if (userInfo.getMoreInfo() != null && !TextUtils.isEmpty(userInfo.getMoreInfo().getJobDesc())) {
            putPrefString("PROP_KEY_USER_MOREINFO_JOB", "1");
        }
        if (userInfo.getMoreInfo() != null && !TextUtils.isEmpty(userInfo.getMoreInfo().getEmotionDesc())) {
            putPrefString("PROP_KEY_USER_MOREINFO_EMOTION", "1");
        }
        // Each profile field is written only when non-empty, so an empty value leaves the
        // previously stored one in place.
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getBirthday())) {
            putPrefString("user_birthday", userInfo.getBaseUserInfo().getBirthday());
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getHigh())) {
            putPrefString("user_high", userInfo.getBaseUserInfo().getHigh());
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getAnnualIncome())) {
            putPrefString("user_annual_income", userInfo.getBaseUserInfo().getAnnualIncome());
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getAbode())) {
            putPrefString("user_abode", userInfo.getBaseUserInfo().getAbode());
        }
        if (!TextUtils.isEmpty(userInfo.getBaseUserInfo().getAboutMe())) {
            putPrefString("user_about_me", userInfo.getBaseUserInfo().getAboutMe());
        }
        hideLoading4();
        // The trimmed phone is saved only if no stored account already has it, so the suggestion
        // history holds no duplicates.
        if (!LoginAccountDao.getInstance().hasAccountWithPhone(etPhone.getText().toString().trim())) {
            LoginAccountDao.getInstance().save(new LoginAccount(etPhone.getText().toString().trim()));
        }
        // The first zero status wins. For example, info_status 1 with identity status 0 opens
        // identity auth even when the fee status is also 0.
        if (userInfo.getStatus().getInfo_status() == 0) {
            ActivityLauncher.startBaseProfileAuth(this);
            finish();
        } else if (userInfo.getStatus().getInfo_identity_up_status() == 0) {
            //身份认证
            ActivityLauncher.startIdAuthInRegister(this);
            finish();
        } else if (userInfo.getStatus().getAuth_fees_status() == 0) {
            //认证费支付
            ActivityLauncher.startApply4Cert(this);
            finish();
        } else {
            MYApplication.getInstance().clearLoginUser();
            // The gift check compares today's date as yyyyMMdd plus the login user's token against
            // the stored "everyday" value. A match means today's gift was already taken.
            String fromWho = getPrefString("key_recommend_or_main");
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            boolean alreadyGetGift =
                    (sdf.format(calendar.getTime()) + MYApplication.getInstance().getLoginUser().getToken()).equals(
                            getPrefString("everyday")
                    );
            // The daily recommendation opens only when login began from StartActivity and the gift
            // is not yet taken; every other case clears the stack to the main screen.
            if ("StartActivity".equals(fromWho) && !alreadyGetGift) {
                ActivityLauncher.startTodayRecommend(this);
            } else {
                ActivityLauncher.startMainActivityClearTop(this);
            }
            finish();
        }
    }

    @Override
    public void showToast(String toastMsg) {
        // The loading indicator is hidden before the message appears, so a failed login does not
        // leave it spinning.
        hideLoading4();
        ToastUtils.showToast(this, toastMsg);
    }
}
