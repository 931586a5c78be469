/*
 * Binds WheelViewDialog's two wheel pickers and its cancel and confirm labels, failing when an id
 * is absent. It attaches a click listener to each label, and each listener also receives this
 * binder and the target. unbind nulls all four fields.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class WheelViewDialog$$ViewBinder<T extends WheelViewDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wheelView1, "field 'wheelView1'");
    target.wheelView1 = finder.castView(view, R.id.wheelView1, "field 'wheelView1'");
    view = finder.findRequiredView(source, R.id.wheelView2, "field 'wheelView2'");
    target.wheelView2 = finder.castView(view, R.id.wheelView2, "field 'wheelView2'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClick'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view.setOnClickListener(new WheelViewDialogCancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClick'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    // Confirm is bound last, so a missing earlier view stops binding before this listener is set.
    view.setOnClickListener(new WheelViewDialogConfirmClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.wheelView1 = null;
    target.wheelView2 = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
  }
}
