/*
 * Fills the activity's lvCodes and bladeView fields by view id, failing when either is missing
 * from the layout, and sets both back to null on unbind.
 */
package com.mt.marryyou.module.register;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;
import com.mt.marryyou.widget.BladeView;
import com.mt.marryyou.widget.PinnedHeaderListView;

public class CountryCodesActivity$$ViewBinder<T extends CountryCodesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_codes, "field 'lvCodes'");
    target.lvCodes = finder.castView(view, R.id.lv_codes, "field 'lvCodes'");
    view = finder.findRequiredView(source, R.id.blade, "field 'bladeView'");
    target.bladeView = finder.castView(view, R.id.blade, "field 'bladeView'");
  }

  @Override public void unbind(T target) {
    target.lvCodes = null;
    target.bladeView = null;
  }
}
