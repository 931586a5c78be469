/*
 * Binds the three views of BaseProfileAuthDialog by resource id and clears them again. bind finds
 * each id in the source with findRequiredView, which throws when the view is absent, and then
 * casts it to the field's type. unbind sets all three fields back to null.
 */
package com.mt.marryyou.module.register.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;

// Generated code from Butter Knife. Do not modify!
public class BaseProfileAuthDialog$$ViewBinder<T extends BaseProfileAuthDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error message if the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tv_left_btn'");
    target.tv_left_btn = finder.castView(view, R.id.tv_left_btn, "field 'tv_left_btn'");
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn'");
    target.tv_right_btn = finder.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'");
    view = finder.findRequiredView(source, R.id.rl_btn, "field 'rl_btn'");
    target.rl_btn = finder.castView(view, R.id.rl_btn, "field 'rl_btn'");
  }

  /**
   * After this runs the dialog holds no references to its views, so any field access before the
   * next bind finds null.
   */
  @Override public void unbind(T target) {
    target.tv_left_btn = null;
    target.tv_right_btn = null;
    target.rl_btn = null;
  }
}
