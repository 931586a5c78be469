/*
 * Fills the fragment's lv_start and lv_end fields from the inflated view by id, failing if either
 * view is absent, and clears both fields on unbind.
 */
package com.mt.marryyou.module.register;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class ContentSeleteFragment$$ViewBinder<T extends ContentSeleteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.lv_start, "field 'lv_start'");
    target.lv_start = finder.castView(view, R.id.lv_start, "field 'lv_start'");
    view = finder.findRequiredView(source, R.id.lv_end, "field 'lv_end'");
    target.lv_end = finder.castView(view, R.id.lv_end, "field 'lv_end'");
  }

  @Override public void unbind(T target) {
    target.lv_start = null;
    target.lv_end = null;
  }
}
