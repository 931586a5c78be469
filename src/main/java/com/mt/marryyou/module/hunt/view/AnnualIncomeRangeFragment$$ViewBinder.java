/*
 * Finds lv_start in the bound view, casts it to ListView and stores it on the fragment;
 * findRequiredView and castView throw if the id is missing or the type differs. unbind drops that
 * reference.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class AnnualIncomeRangeFragment$$ViewBinder<T extends com.mt.marryyou.module.hunt.view.AnnualIncomeRangeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_start, "field 'lv_start'");
    target.lv_start = (ListView) finder.castView(view, R.id.lv_start, "field 'lv_start'");
  }

  @Override public void unbind(T target) {
    target.lv_start = null;
  }
}
