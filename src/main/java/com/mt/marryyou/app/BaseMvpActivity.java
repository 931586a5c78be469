/*
 * Common base for MVP screens. setContentView runs binding, then the title-bar lookup, then
 * initViews. One lazily built loading dialog serves all the show and hide aliases. Helpers cover
 * upload-state checks, string preferences, the soft keyboard, a reduced screenshot and fragment
 * swaps into fl_container. The dialog field is protected so a subclass may replace it with a
 * styled dialog, which the aliases then reuse.
 */
package com.mt.marryyou.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.marryyou.R;
import com.mt.marryyou.module.register.bean.StatefulPhotoModel;
import com.mt.marryyou.widget.LoadingDialog;

import java.util.List;

/**
 * Mosby activity with the common title bar (tv_left, tv_title, tv_right), the loading dialog,
 * preferences in default_preference, the keyboard and fragment helpers. setContentView binds the
 * views, finds the title bar and calls initViews.
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> {
    protected TextView titleView;
    protected View leftView;
    protected TextView rightView;
    /**
     * tv_title mirrors titleView and tv_right mirrors rightView. Both pairs point at the same
     * views and are null when the layout lacks them.
     */
    protected TextView tv_title;
    protected TextView tv_right;
    /**
     * This stays null until first use. A dialog a subclass assigns here is reused by showDialog,
     * because the null check then fails.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Empty hook, run after the views are bound and the title bar is found.
     */
    protected void initViews() {
    }

    @Override
    public void setContentView(int layoutResID) {
        // Views must exist before binding, and the title-bar fields must be set before initViews
        // reads them.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        findTitleBar();
        initViews();
    }

    private void findTitleBar() {
        tv_title = titleView = (TextView) findViewById(R.id.tv_title);
        leftView = findViewById(R.id.tv_left);
        tv_right = rightView = (TextView) findViewById(R.id.tv_right);
    }

    /** The loading dialog. Its other names below hand on here, so a subclass's own showLoading etc. leave it alone. */
    private void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    private void hideDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoadingDialogShowing() {
        // Also false when no dialog was ever created.
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void showLoadingDialog() {
        showDialog();
    }

    public void showLoading() {
        showDialog();
    }

    public void showLoading5() {
        showDialog();
    }

    public void hideLoadingDialog() {
        hideDialog();
    }

    public void hideLoading() {
        hideDialog();
    }

    public void hideLoading4() {
        hideDialog();
    }

    public void dismissLoadingDialog() {
        hideDialog();
    }

    /** True once every photo's upload has ended, uploaded or failed. */
    public boolean hasNoUploadErrors(List<StatefulPhotoModel> photos) {
        // An empty list returns true. Example: states success and error give true; success
        // followed by any other state returns false at the second photo.
        for (StatefulPhotoModel photo : photos) {
            if (photo.getUploadState() != StatefulPhotoModel.STATE_UPLOAD_SUCCESS
                    && photo.getUploadState() != StatefulPhotoModel.STATE_UPLOAD_ERROR) {
                return false;
            }
        }
        return true;
    }

    /** True when every photo was uploaded. */
    public boolean areAllPhotosUploaded(List<StatefulPhotoModel> photos) {
        for (StatefulPhotoModel photo : photos) {
            // This is stricter than hasNoUploadErrors: a single failed photo makes it false. It is
            // also true for an empty list.
            if (photo.getUploadState() != StatefulPhotoModel.STATE_UPLOAD_SUCCESS) {
                return false;
            }
        }
        return true;
    }

    public String getPrefString(String key) {
        // A missing key yields an empty string.
        return getPrefStringDefault(key, "");
    }

    public String getPrefStringDefault(String key, String defaultValue) {
        return getSharedPreferences(MYApplication.PREFERENCE_NAME, MODE_PRIVATE).getString(key, defaultValue);
    }

    public void putPrefString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(MYApplication.PREFERENCE_NAME, MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit is synchronous, so the value is stored when this returns.
        editor.commit();
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, so calling this while the keyboard is open hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** A one-eighth-size copy of the content view, the input of the blurred backgrounds. */
    public Bitmap captureScaledScreenshot() {
        // Takes the first child of the window's content frame, which is the layout given to
        // setContentView.
        View view = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // Uses integer division: a 1080x1920 view gives a 135x240 bitmap. A side under 8 pixels
        // gives 0, which createBitmap rejects with an exception.
        Bitmap out = Bitmap.createBitmap(view.getMeasuredWidth() / 8, view.getMeasuredHeight() / 8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // The canvas is scaled by the same 1/8 so that the full-size cache fits the small bitmap.
        // The filter flag smooths the downscale.
        canvas.scale(1 / 8f, 1 / 8f);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    public FragmentManager getDialogFragmentManager() {
        return getSupportFragmentManager();
    }

    public void replaceFragment(Fragment fragment) {
        replaceFragmentAnimated(fragment, true);
    }

    public void replaceFragmentAnimated(Fragment fragment, boolean animated) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(R.anim.frag_up, R.anim.frag_down);
        }
        // The layout must contain fl_container, and a commit after the state is saved throws
        // IllegalStateException.
        transaction.replace(R.id.fl_container, fragment).commit();
    }
}
