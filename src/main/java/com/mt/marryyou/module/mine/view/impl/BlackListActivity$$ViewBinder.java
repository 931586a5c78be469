/*
 * Binds the blacklist screen's views to a BlackListActivity. Each id is looked up as a required
 * view, cast where the target field has a narrower type, and stored in its field. The title bar's
 * right and left views then get click listeners that route to the activity. unbind clears only the
 * three view fields and leaves the listeners attached.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.marryyou.R;

public class BlackListActivity$$ViewBinder<T extends BlackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_blacklist, "field 'lv_blacklist'");
    target.lv_blacklist = finder.castView(view, R.id.lv_blacklist, "field 'lv_blacklist'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // The empty-state container is kept as a plain View, so no cast is needed.
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    view.setOnClickListener(
      new BlackListRightClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(
      new BlackListLeftClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.lv_blacklist = null;
    target.emptyView = null;
    target.tv_empty = null;
  }
}
