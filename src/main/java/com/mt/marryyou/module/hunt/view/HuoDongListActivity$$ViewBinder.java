/*
 * Wires HuoDongListActivity's views once its layout exists. bind looks up each required view by
 * id, casts it to the target field's type and stores it. It also attaches a click listener to the
 * back button that leads to onViewClick. unbind clears the three view fields.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class HuoDongListActivity$$ViewBinder<T extends com.mt.marryyou.module.hunt.view.HuoDongListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    // The description string names the handler method, so findRequiredView can report it if
    // tv_left is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(
      new HuoDongListClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.contentView = null;
    target.tv_empty = null;
    target.empty_view = null;
  }
}
