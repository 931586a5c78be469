/*
 * Wires a WheelViewDialogOld to its layout. bind looks up the two wheels and the cancel and
 * confirm views by id and casts them into the target's fields. It gives the two text views
 * debounced listeners that call target.onViewClick, and unbind clears the same four fields.
 */
package com.mt.marryyou.common.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.marryyou.R;

public class WheelViewDialogOld$$ViewBinder<T extends WheelViewDialogOld> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the inflated
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.wheelView1, "field 'wheelView1'");
    target.wheelView1 = finder.castView(view, R.id.wheelView1, "field 'wheelView1'");
    view = finder.findRequiredView(source, R.id.wheelView2, "field 'wheelView2'");
    target.wheelView2 = finder.castView(view, R.id.wheelView2, "field 'wheelView2'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClick'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    // Set on the view found just above, so each listener has to follow its own lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClick'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.wheelView1 = null;
    target.wheelView2 = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
  }
}
