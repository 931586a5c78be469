/*
 * Fills RecentVisitFragment's rlv, empty_view and errorView from the layout by id, casting each to
 * its field type, and nulls all three on unbind. findRequiredView throws when an id is missing,
 * and the quoted field name goes into the message.
 */
package com.mt.marryyou.module.msg.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class RecentVisitFragment$$ViewBinder<T extends com.mt.marryyou.module.msg.view.RecentVisitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.errorView, "field 'errorView'");
  }

  @Override
  public void unbind(T target) {
    target.rlv = null;
    target.empty_view = null;
    target.errorView = null;
  }
}
