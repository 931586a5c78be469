/*
 * Finds the clear, cancel and confirm views of WeightRangeDialogFragment under source and gives
 * each one a click listener. Of the three views, only tv_clear is also stored on the target.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class WeightRangeDialogFragment$$ViewBinder<T extends WeightRangeDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClick'");
    target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
    view.setOnClickListener(new WeightRangeClearClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    view.setOnClickListener(new WeightRangeCancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    view.setOnClickListener(new WeightRangeConfirmClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only tv_clear was assigned to a field, so it is the only one nulled. The listeners stay
    // attached to the views.
    target.tv_clear = null;
  }
}
