/*
 * A mutable set of display options that a tip dialog reads: the body message, cancel and confirm
 * texts with their click listeners, and a neutral listener. Every field starts null, and nothing
 * here checks combinations, so the caller decides which texts and listeners to fill before passing
 * the object on. Listeners are plain View.OnClickListener values, so the dialog receives the
 * clicked view and no result code; getters return exactly what was set, null included.
 */
package com.mt.marryyou.module.register.dialog;

import android.view.View;

/**
 * What a tip dialog (MyTipDialog, BaseProfileAuthDialog) shows: the message, a cancel and a
 * confirm button with their texts and listeners, or one neutral button when its listener is set.
 */
public class TipDialogOptions {
    private String message;
    private String cancelText;
    private View.OnClickListener cancelListener;
    private String confirmText;
    private View.OnClickListener confirmListener;
    private View.OnClickListener neutralListener;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public View.OnClickListener getNeutralListener() {
        return neutralListener;
    }

    public void setNeutralListener(View.OnClickListener neutralListener) {
        this.neutralListener = neutralListener;
    }
}
