/*
 * Serializable holder for a theme resource id, read by UpdateDialogFragment from its arguments
 * bundle.
 */
package com.selmetix.updateapp;

import java.io.Serializable;

/**
 * The update dialog's look: the theme the dialog is shown with.
 */
public class DialogStyle implements Serializable {
    final int theme;

    public DialogStyle(int theme) {
        this.theme = theme;
    }
}
