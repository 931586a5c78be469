/*
 * Butter Knife binder for Apply4CertActivity: bind finds the required views, assigns tv_apply4cert
 * and webView on the target and attaches click listeners to tv_apply4cert and tv_left; unbind
 * nulls both fields.
 */
package com.mt.marryyou.module.register.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class Apply4CertActivity$$ViewBinder<T extends Apply4CertActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply4cert, "field 'tv_apply4cert' and method 'onViewClick'");
    target.tv_apply4cert = finder.castView(view, R.id.tv_apply4cert, "field 'tv_apply4cert'");
    view.setOnClickListener(new Apply4CertClickListener(this,target));
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    // tv_left gets only a listener and no field, so unbind has nothing of its own to clear.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new Apply4CertClickListener2(this,target));
  }

  @Override public void unbind(T target) {
    target.tv_apply4cert = null;
    target.webView = null;
  }
}
