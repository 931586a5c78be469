/*
 * Binds StartActivity's three view fields and attaches a click listener to each of its three
 * buttons. bind finds every view with findRequiredView. The fields are also cast to their declared
 * types, while each button gets its own listener object, built from this binder and the target.
 * unbind clears only the fields, not the listeners.
 */
package com.mt.marryyou.module;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    // The description string names onViewClick as the handler these three clicks are bound for.
    view = finder.findRequiredView(source, R.id.tv_boy, "method 'onViewClick'");
    ((View) view).setOnClickListener(new StartViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_girl, "method 'onViewClick'");
    ((View) view).setOnClickListener(new StartButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onViewClick'");
    ((View) view).setOnClickListener(new StartLinkClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tv = null;
    target.iv_logo = null;
    target.fl_content = null;
  }
}
