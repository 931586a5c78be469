/*
 * ButterKnife binder for ShareLayout: bind looks up five required views in source and gives each
 * its own click listener, built from this binder and the target. No field is set, so unbind has
 * nothing to undo.
 */
package com.mt.marryyou.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class ShareLayout$$ViewBinder<T extends ShareLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description names the
    // method in its error message.
    view = finder.findRequiredView(source, R.id.wechat, "method 'onViewClick'");
    view.setOnClickListener(new ShareLayoutClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.wechat_circle, "method 'onViewClick'");
    view.setOnClickListener(new ShareLayoutClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.qq, "method 'onViewClick'");
    view.setOnClickListener(new ShareLayoutClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.qzone, "method 'onViewClick'");
    view.setOnClickListener(new ShareLayoutClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.tv_share_cancel, "method 'onViewClick'");
    view.setOnClickListener(new ShareLayoutClickListener5(this, target));
  }

  @Override public void unbind(T target) {
  }
}
