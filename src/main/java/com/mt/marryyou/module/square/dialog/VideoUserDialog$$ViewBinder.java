/*
 * Binds the user-card dialog's nine views to its fields and attaches click listeners to the left
 * button, the center button and the close icon, each calling onViewClick. unbind sets those nine
 * fields back to null.
 */
package com.mt.marryyou.module.square.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class VideoUserDialog$$ViewBinder<T extends VideoUserDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout has no view with the
        // ID. castView fails when the view's type does not match the field.
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'iv_cover'");
        target.iv_cover = finder.castView(view, R.id.iv_cover, "field 'iv_cover'");
        view = finder.findRequiredView(source, R.id.tv_uid, "field 'tv_uid'");
        target.tv_uid = finder.castView(view, R.id.tv_uid, "field 'tv_uid'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.iv_vip, "field 'iv_vip'");
        target.iv_vip = finder.castView(view, R.id.iv_vip, "field 'iv_vip'");
        view = finder.findRequiredView(source, R.id.tv_online, "field 'tv_online'");
        target.tv_online = finder.castView(view, R.id.tv_online, "field 'tv_online'");
        view = finder.findRequiredView(source, R.id.tv_base_info, "field 'tv_base_info'");
        target.tv_base_info = finder.castView(view, R.id.tv_base_info, "field 'tv_base_info'");
        view = finder.findRequiredView(source, R.id.tv_auth, "field 'tv_auth'");
        target.tv_auth = finder.castView(view, R.id.tv_auth, "field 'tv_auth'");
        // Each button is looked up once, then both stored and given a listener. The description
        // names both uses so a missing ID reports both.
        view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tv_left_btn' and method 'onViewClick'");
        target.tv_left_btn = finder.castView(view, R.id.tv_left_btn, "field 'tv_left_btn'");
        view.setOnClickListener(new UserLeftClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_center_btn, "field 'tv_center_btn' and method 'onViewClick'");
        target.tv_center_btn = finder.castView(view, R.id.tv_center_btn, "field 'tv_center_btn'");
        view.setOnClickListener(new UserCenterClickListener(this, target));
        // The close icon only needs a listener, so it has no field and nothing to clear in unbind.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
        view.setOnClickListener(new UserCloseClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.iv_cover = null;
        target.tv_uid = null;
        target.tv_name = null;
        target.iv_vip = null;
        target.tv_online = null;
        target.tv_base_info = null;
        target.tv_auth = null;
        target.tv_left_btn = null;
        target.tv_center_btn = null;
    }
}
