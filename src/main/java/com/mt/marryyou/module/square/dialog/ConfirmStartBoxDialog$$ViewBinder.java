/*
 * Looks up the confirm dialog's message view and two button views in an inflated layout and stores
 * them in the dialog's fields, then sets those fields back to null on unbind.
 */
package com.mt.marryyou.module.square.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class ConfirmStartBoxDialog$$ViewBinder<T extends ConfirmStartBoxDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the ID is absent, so the layout
        // must contain all three views.
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
        target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
        view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tv_left_btn'");
        target.tv_left_btn = finder.castView(view, R.id.tv_left_btn, "field 'tv_left_btn'");
        view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn'");
        target.tv_right_btn = finder.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'");
    }

    @Override
    public void unbind(T target) {
        target.tv_msg = null;
        target.tv_left_btn = null;
        target.tv_right_btn = null;
    }
}
