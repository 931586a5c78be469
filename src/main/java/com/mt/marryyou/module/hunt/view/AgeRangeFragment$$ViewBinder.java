/*
 * Attaches click listeners to the cancel, confirm and clear views of an AgeRangeFragment when
 * ButterKnife.bind runs on it. findRequiredView throws if a view id is missing from the layout,
 * and the description string only feeds that error message.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class AgeRangeFragment$$ViewBinder<T extends com.mt.marryyou.module.hunt.view.AgeRangeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    view.setOnClickListener(new AgeRangeFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    view.setOnClickListener(new AgeRangeSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onViewClick'");
    view.setOnClickListener(new AgeRangeThirdClickListener(this, target));
  }

  /**
   * Nothing to reset, since bind stores no views in the target's fields.
   */
  @Override public void unbind(T target) {
  }
}
