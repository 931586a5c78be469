/*
 * Gives every plain activity the same start-up order once a layout is set, one reusable loading
 * dialog, string storage shared with MYApplication and the other base activity, and fragment
 * swapping into one container.
 */
package com.mt.marryyou.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;
import com.mt.marryyou.widget.LoadingDialog;

/**
 * Activity with the common title bar (tv_left, tv_title, tv_right), the loading dialog,
 * preferences in default_preference and fragment replacement. setContentView binds the views,
 * finds the title bar and calls initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * titleView and tv_title hold the same TextView, so either name may be used. All three
     * title-bar fields stay null when the layout lacks those ids.
     */
    protected TextView titleView;
    protected View leftView;
    protected TextView rightView;
    protected TextView tv_title;
    private LoadingDialog loadingDialog;

    protected abstract void initViews();

    @Override
    public void setContentView(int layoutResID) {
        // The order matters: the views must exist before binding, and the title-bar fields must be
        // set before initViews so that subclasses can use them there.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        findTitleBar();
        initViews();
    }

    private void findTitleBar() {
        tv_title = titleView = (TextView) findViewById(R.id.tv_title);
        leftView = findViewById(R.id.tv_left);
        rightView = (TextView) findViewById(R.id.tv_right);
    }

    public void showLoading() {
        // The dialog is built once and then reused. It is not cancelable, so only hideLoading
        // removes it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public String getPrefString(String key) {
        // A missing key returns an empty string, so callers cannot tell a missing value from a
        // stored empty one.
        return getSharedPreferences(MYApplication.PREFERENCE_NAME, MODE_PRIVATE).getString(key, "");
    }

    public void putPrefString(String key, String value) {
        // commit writes synchronously, so the value is stored by the time this returns.
        getSharedPreferences(MYApplication.PREFERENCE_NAME, MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragmentAnimated(fragment, true);
    }

    public void replaceFragmentAnimated(Fragment fragment, boolean animated) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(R.anim.frag_up, R.anim.frag_down);
        }
        // The layout must contain fl_container. A commit after the activity state is saved throws
        // IllegalStateException.
        transaction.replace(R.id.fl_container, fragment).commit();
    }
}
