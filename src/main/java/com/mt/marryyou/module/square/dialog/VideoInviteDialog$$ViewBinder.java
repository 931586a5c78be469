/*
 * Binds the invite dialog's cover image and message text to its fields and attaches a click
 * listener to each of the two buttons. Both listeners call onViewClick.
 */
package com.mt.marryyou.module.square.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class VideoInviteDialog$$ViewBinder<T extends VideoInviteDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the layout has no view with that ID.
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
        target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
        target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
        // The buttons are not stored in fields, so unbind only has to clear the cover and the
        // message.
        view = finder.findRequiredView(source, R.id.tv_left_btn, "method 'onViewClick'");
        view.setOnClickListener(new InviteLeftClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_right_btn, "method 'onViewClick'");
        view.setOnClickListener(new InviteRightClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.iv_cover = null;
        target.tv_msg = null;
    }
}
