/*
 * Dialog fragment with a translucent, title-less theme and the same loading dialog and toast
 * helpers as the other dialog bases. Its window is left as the theme sets it.
 */
package com.mt.marryyou.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.widget.LoadingDialog;

public class BaseTranslucentDialogFragment extends DialogFragment {
    /**
     * Created on first showLoading and reused; not cancelable.
     */
    private LoadingDialog loadingDialog;

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        hideLoading();
        // The toast uses the application instance as its context, so it works after detaching.
        ToastUtils.showToast(MYApplication.getInstance(), msg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // No window changes, unlike BaseLoadingDialogFragment.
        super.onActivityCreated(savedInstanceState);
    }
}
