/*
 * Binds the close-account screen's views to a CloseAccountActivity. The reason radio group and its
 * seven radio buttons are looked up as required views and cast to their field types. The title
 * bar's right and left views get click listeners that route to the activity's onViewClick.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.marryyou.R;

public class CloseAccountActivity$$ViewBinder<T extends CloseAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if an id is absent from the layout, so
    // the layout must contain all eight views.
    view = finder.findRequiredView(source, R.id.rg_reason, "field 'rg_reason'");
    target.rg_reason = finder.castView(view, R.id.rg_reason, "field 'rg_reason'");
    view = finder.findRequiredView(source, R.id.rb_reason_1, "field 'rb_reason_1'");
    target.rb_reason_1 = finder.castView(view, R.id.rb_reason_1, "field 'rb_reason_1'");
    view = finder.findRequiredView(source, R.id.rb_reason_2, "field 'rb_reason_2'");
    target.rb_reason_2 = finder.castView(view, R.id.rb_reason_2, "field 'rb_reason_2'");
    view = finder.findRequiredView(source, R.id.rb_reason_3, "field 'rb_reason_3'");
    target.rb_reason_3 = finder.castView(view, R.id.rb_reason_3, "field 'rb_reason_3'");
    view = finder.findRequiredView(source, R.id.rb_reason_4, "field 'rb_reason_4'");
    target.rb_reason_4 = finder.castView(view, R.id.rb_reason_4, "field 'rb_reason_4'");
    view = finder.findRequiredView(source, R.id.rb_reason_5, "field 'rb_reason_5'");
    target.rb_reason_5 = finder.castView(view, R.id.rb_reason_5, "field 'rb_reason_5'");
    view = finder.findRequiredView(source, R.id.rb_reason_6, "field 'rb_reason_6'");
    target.rb_reason_6 = finder.castView(view, R.id.rb_reason_6, "field 'rb_reason_6'");
    view = finder.findRequiredView(source, R.id.rb_reason_7, "field 'rb_reason_7'");
    target.rb_reason_7 = finder.castView(view, R.id.rb_reason_7, "field 'rb_reason_7'");
    // Both title views share onViewClick; the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    view.setOnClickListener(
      new CloseAccountRightClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(
      new CloseAccountLeftClickListener(this, target)
    );
  }

  /**
   * Clears the eight view fields; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.rg_reason = null;
    target.rb_reason_1 = null;
    target.rb_reason_2 = null;
    target.rb_reason_3 = null;
    target.rb_reason_4 = null;
    target.rb_reason_5 = null;
    target.rb_reason_6 = null;
    target.rb_reason_7 = null;
  }
}
