/*
 * Base for MVP fragments that inflate a subclass layout and bind its views with ButterKnife. It
 * keeps references to the title bar views and offers a loading dialog, toasts, child fragment
 * helpers in fl_container, shared preference access and soft keyboard control. It also shows a
 * registration dialog. When registration succeeds, onRegisterResult sets the push alias, resets
 * the stored status flags, stores the new uid, clears the cached user info, opens base profile
 * authentication and finishes the activity.
 */
package com.mt.marryyou.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import cn.jpush.android.api.JPushInterface;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.marryyou.R;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.register.dialog.RegisterDialogFragment;
import com.mt.marryyou.module.register.response.RegisterResponse;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.widget.LoadingDialog;

public abstract class BaseToolbarMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> implements RegisterDialogFragment.RegisterCallback {
    /**
     * Same preference file name as the application, so values written here are shared with the
     * rest of the app.
     */
    protected static final String PREFERENCE_NAME = MYApplication.PREFERENCE_NAME;
    private LoadingDialog loadingDialog;
    private RegisterDialogFragment registerDialog;
    /**
     * Both views come from findViewById, so either is null when the layout lacks that id.
     */
    protected View titleBar;
    protected View titleBarPlaceholder;

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        // Dialog created on first use and reused; not cancelable.
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
        hideLoading();
    }

    public void replaceFragment(Fragment fragment) {
        // Replaces any child already in fl_container; commit is applied asynchronously.
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.frag_up, R.anim.frag_down).replace(R.id.fl_container, fragment).commit();
    }

    public void removeFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment first = fragmentManager.findFragmentById(R.id.fl_container);
        if (first != null) {
            fragmentManager.beginTransaction().remove(first).commit();
        }
    }

    public boolean hasFragment() {
        return getChildFragmentManager().findFragmentById(R.id.fl_container) != null;
    }

    public String getPreferenceString(String key) {
        // Returns an empty string both when the key is absent and when the fragment has no
        // activity.
        return getActivity() != null ? getActivity().getSharedPreferences(
                PREFERENCE_NAME, getActivity().MODE_PRIVATE)
                .getString(key, "") : "";
    }

    public String getPreferenceString(String key, String defaultValue) {
        // When the fragment has no activity this returns an empty string, not defaultValue.
        return getActivity() != null ? getActivity().getSharedPreferences(PREFERENCE_NAME, getActivity().MODE_PRIVATE).getString(key,
                defaultValue) : "";
    }

    public void putPreferenceString(String key, String value) {
        // Without an activity the write is skipped with no error.
        if (getActivity() != null) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                    PREFERENCE_NAME, getActivity().MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            // commit writes synchronously and its boolean result is not checked.
            editor.commit();
        }

    }

    /**
     * Layout resource that onCreateView inflates.
     */
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the view exists, so bound fields are usable only from
        // onViewCreated onward.
        ButterKnife.bind(this, view);
        titleBar = view.findViewById(R.id.title_bar);
        titleBarPlaceholder = view.findViewById(R.id.title_bar_placeholder);
    }

    public void showRegisterDialog() {
        // The dialog and its callback are created once and reused on later calls.
        if (registerDialog == null) {
            registerDialog = new RegisterDialogFragment();
            registerDialog.setCallback(this);
        }
        try {
            // show can throw once state has been saved; the exception is printed and the dialog is
            // not shown.
            registerDialog.show(getChildFragmentManager(), "RegisterDialogFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRegisterResult(RegisterResponse result) {
        // The push alias is the application's hashed uid; the alias result goes to
        // JPushAliasCallback.
        JPushInterface.setAlias(getActivity(), MYApplication.getInstance().getHashedUid(), new JPushAliasCallback(this));
        // The status flags are reset to "0" for the newly registered user.
        putPreferenceString("info_status", "0");
        putPreferenceString("auth_fee_status", "0");
        putPreferenceString("ino_id_up_status", "0");
        putPreferenceString("charm_status", "0");
        // The value stored under PROP_KEY_USER_TOKEN is the uid from the register response.
        putPreferenceString("PROP_KEY_USER_TOKEN", result
                .getUserInfo().getBaseUserInfo().getUid());
        // The cast fixes which setUserInfo overload the null is passed to.
        MYApplication.getInstance().setUserInfo((UserInfo) null);
        ActivityLauncher.startBaseProfileAuth(getActivity());
        // The next screen is started before this activity finishes.
        getActivity().finish();
    }

    protected void showSoftInput() {
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if hidden and hides it if shown, so calling this with
        // the keyboard open closes it.
        mgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View focus = getActivity().getCurrentFocus();
        // With no focused view there is no window token, so nothing is hidden.
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
