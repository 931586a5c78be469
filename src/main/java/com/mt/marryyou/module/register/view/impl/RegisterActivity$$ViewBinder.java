/*
 * Wires RegisterActivity's layout for ButterKnife. bind looks up each required view in source,
 * casts the six views that back fields into the target, and sets a separate listener on each of
 * the eight clickable views; unbind clears only the field references. findRequiredView reports a
 * missing id with the quoted description, so every id listed here must exist in the layout.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

/**
 * Binds the RegisterActivity views (register_activity_register) and sends each click to
 * onViewClick through its own RegisterClickListener.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each lookup overwrites it just before its listener is set, so every
    // listener goes on the view found on the line above it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClick'");
    target.tvCountryCode = finder.castView(view, R.id.tv_country_code, "field 'tvCountryCode'");
    view.setOnClickListener(new RegisterClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_validate_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_validate_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new RegisterClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.iv_look_pwd, "field 'iv_look_pwd' and method 'onViewClick'");
    target.iv_look_pwd = finder.castView(view, R.id.iv_look_pwd, "field 'iv_look_pwd'");
    view.setOnClickListener(new RegisterClickListener3(this, target));
    // tv_left, iv_clear, tv_register, tv_agreement and tv_to_login get a listener but no field, so
    // the activity cannot reach them as views.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new RegisterClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onViewClick'");
    view.setOnClickListener(new RegisterClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onViewClick'");
    view.setOnClickListener(new RegisterClickListener6(this, target));
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onViewClick'");
    view.setOnClickListener(new RegisterClickListener7(this, target));
    view = finder.findRequiredView(source, R.id.tv_to_login, "method 'onViewClick'");
    view.setOnClickListener(new RegisterClickListener8(this, target));
  }

  /**
   * The listeners set in bind stay on the views; only the six field references are dropped here.
   */
  @Override public void unbind(T target) {
    target.tvCountryCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.tvGetCode = null;
    target.iv_look_pwd = null;
  }
}
