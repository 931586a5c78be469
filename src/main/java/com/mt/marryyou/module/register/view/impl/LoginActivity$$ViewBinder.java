/*
 * Wires the login screen's views to a LoginActivity and routes their taps to it. bind looks up
 * each view by id in source, casts it into the matching target field, and gives clickable views a
 * debouncing listener that forwards to target.onViewClick. unbind reverses only the field
 * assignments, so bind must run before the activity reads those fields.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

/**
 * The bound T extends LoginActivity, so a subclass of the activity can reuse this binder
 * unchanged.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string only describes the binding; ButterKnife puts it in the error it raises
        // when the id is missing from source.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        // One lookup serves both the field and the click handler, so the same view is cast into
        // tvLogin and then given a listener.
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClick'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // handled, so a quick double tap runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClick'");
        target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClick'");
        target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_look_pwd, "field 'iv_look_pwd' and method 'onViewClick'");
        target.iv_look_pwd = finder.castView(view, R.id.iv_look_pwd, "field 'iv_look_pwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'");
        target.ll_bottom_bar = finder.castView(view, R.id.ll_bottom_bar, "field 'll_bottom_bar'");
        // tv_left and tv_to_register get only a listener and no field, which is why unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_to_register, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.etPhone = null;
        target.etPassword = null;
        target.tvLogin = null;
        target.tvForgetPwd = null;
        target.iv_clear = null;
        target.iv_look_pwd = null;
        target.ll_bottom_bar = null;
    }
}
