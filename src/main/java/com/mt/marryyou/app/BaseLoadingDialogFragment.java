/*
 * Shows a dialog fragment that fills the screen over a dark translucent backdrop, with a loading
 * dialog and toast helpers. The theme must be chosen in onCreate, before the dialog exists. The
 * window size and background must be set once the dialog has been created, which is why that work
 * is in onActivityCreated.
 */
package com.mt.marryyou.app;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.mt.marryyou.utils.ToastUtils;
import com.mt.marryyou.widget.LoadingDialog;

public class BaseLoadingDialogFragment extends DialogFragment {
    /**
     * Created lazily on the first showLoading and reused; not cancelable.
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
        // Uses the application instance as the toast context, so it does not depend on getActivity
        // still being attached.
        ToastUtils.showToast(MYApplication.getInstance(), msg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, so it belongs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL,android.R.style.Theme_Black_NoTitleBar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // getDialog is non-null here because the dialog fragment has built its dialog by this
        // point.
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // MATCH_PARENT on both axes makes the dialog cover the whole screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // #cc000000 is black with alpha 0xcc, about 80% opaque.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        super.onActivityCreated(savedInstanceState);
    }
}
