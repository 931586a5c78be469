/*
 * Lets a dialog fragment block input with a reusable loading dialog and report a message, ending
 * the loading first.
 */
package com.mt.marryyou.app;

import android.support.v4.app.DialogFragment;

import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.widget.LoadingDialog;

/**
 * Dialog fragment with a loading dialog over it and a toast that ends the loading.
 */
public class ProgressDialogFragment extends DialogFragment {
    private LoadingDialog loadingDialog;

    public void showProgressDialog() {
        if (loadingDialog == null) {
            // Built on first use with the fragment's activity, so the fragment must be attached at
            // that moment.
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        hideProgressDialog();
        // Uses the application context, so the toast does not depend on the fragment still being
        // attached.
        ToastUtils.showToast(MYApplication.getInstance(), msg);
    }
}
