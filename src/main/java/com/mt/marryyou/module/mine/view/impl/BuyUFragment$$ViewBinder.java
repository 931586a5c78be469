/*
 * Binds the U-coin purchase fragment's views. The package grid, balance label and price label are
 * found as required views and cast to their field types, and the buy button gets a click listener
 * that routes to the fragment. unbind nulls the three fields but leaves the listener on the
 * button.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class BuyUFragment$$ViewBinder<T extends BuyUFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_u, "field 'gv_u'");
    target.gv_u = finder.castView(view, R.id.gv_u, "field 'gv_u'");
    view = finder.findRequiredView(source, R.id.tv_balance_u, "field 'tv_balance_u'");
    target.tv_balance_u = finder.castView(view, R.id.tv_balance_u, "field 'tv_balance_u'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_buy, "method 'onViewClick'");
    view.setOnClickListener(
      new BuyUClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.gv_u = null;
    target.tv_balance_u = null;
    target.tv_price = null;
  }
}
