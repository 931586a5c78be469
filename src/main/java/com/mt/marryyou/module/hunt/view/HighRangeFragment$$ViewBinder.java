/*
 * Attaches click listeners to the cancel, confirm and clear views of a HighRangeFragment during
 * ButterKnife.bind; a missing id makes findRequiredView throw, with the given description in the
 * message. unbind has nothing to release because no fields are stored on the target.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class HighRangeFragment$$ViewBinder<T extends com.mt.marryyou.module.hunt.view.HighRangeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    view.setOnClickListener(new HighRangeFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    view.setOnClickListener(new HighRangeSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onViewClick'");
    view.setOnClickListener(new HighRangeClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
