/*
 * Binds the pager, the dot container and the rfl layout into the HuoDongDialogFragment's fields,
 * casting each to its declared type, and attaches click listeners to iv_close and content_view.
 * findRequiredView and castView throw when an id is missing or a view has another type, which
 * fails the whole bind.
 */
package com.mt.marryyou.module.hunt.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.marryyou.R;

public class HuoDongDialogFragment$$ViewBinder<T extends com.mt.marryyou.module.hunt.view.HuoDongDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.ll_dots, "field 'll_dots'");
    target.ll_dots = (LinearLayout) finder.castView(view, R.id.ll_dots, "field 'll_dots'");
    view = finder.findRequiredView(source, R.id.rfl, "field 'rfl'");
    target.rfl = (RelativeLayout) finder.castView(view, R.id.rfl, "field 'rfl'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view.setOnClickListener(new HuoDongDialogClickListener(this, target));
    view = finder.findRequiredView(source, R.id.content_view, "method 'onViewClick'");
    view.setOnClickListener(new HuoDongDialogSecondClickListener(this, target));
  }

  /**
   * Clears only the three view fields; the click listeners stay on the views and are released with
   * them.
   */
  @Override public void unbind(T target) {
    target.view_pager = null;
    target.ll_dots = null;
    target.rfl = null;
  }
}
