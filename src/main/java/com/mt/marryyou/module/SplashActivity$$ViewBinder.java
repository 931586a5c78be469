/*
 * Copies three views from the splash layout into SplashActivity's fields and clears them again.
 * bind looks up each id with findRequiredView, whose description string names the field, then
 * casts the view to that field's type. unbind nulls the same three fields.
 */
package com.mt.marryyou.module;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_channel_logo, "field 'iv_channel_logo'");
    target.iv_channel_logo = finder.castView(view, R.id.iv_channel_logo, "field 'iv_channel_logo'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.fl_black, "field 'fl_black'");
    target.fl_black = finder.castView(view, R.id.fl_black, "field 'fl_black'");
  }

  /**
   * Only the fields are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.iv_channel_logo = null;
    target.iv_bg = null;
    target.fl_black = null;
  }
}
