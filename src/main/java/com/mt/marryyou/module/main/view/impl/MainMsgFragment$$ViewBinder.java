/*
 * ButterKnife binder for MainMsgFragment. bind looks up each required view in source, stores it in
 * the fragment's fields and wires the two title clicks. unbind clears the fields but leaves the
 * click listeners on the views.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class MainMsgFragment$$ViewBinder<T extends MainMsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails when its id is missing and names the field in the message,
    // so the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.lv_conversation, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_conversation, "field 'listView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new MainMsgClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new MainMsgTitleClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.emptyView = null;
    target.progressView = null;
    target.tvRight = null;
  }
}
