/*
 * Binds the lv_content ListView of a ReportDialogFragment and releases it again. bind looks up
 * R.id.lv_content as a required view in the source and casts it into the field, and unbind sets
 * the field back to null.
 */
package com.mt.marryyou.module.hunt.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class ReportDialogFragment$$ViewBinder<T extends ReportDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Being required, the lookup fails when the inflated layout has no lv_content view.
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
  }

  @Override public void unbind(T target) {
    target.lv_content = null;
  }
}
