/*
 * Connects PrivateServicePayFragment to its layout. bind looks up the required list and pay-button
 * views in source, stores the list in lv, and sends pay-button clicks to the fragment; unbind
 * clears lv.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class PrivateServicePayFragment$$ViewBinder<T extends PrivateServicePayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tv_start_pay, "method 'onViewClick'");
    view.setOnClickListener(new PrivateServicePayFragmentClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.lv = null;
  }
}
