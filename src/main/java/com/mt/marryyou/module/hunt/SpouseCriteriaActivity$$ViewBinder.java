/*
 * Binds the spouse criteria screen: it assigns the title text view and the background layout to
 * the activity's fields, and attaches click listeners to the right and left title buttons. unbind
 * clears only the two fields and leaves the listeners on the views.
 */
package com.mt.marryyou.module.hunt;

import android.view.View;

import butterknife.ButterKnife;

import com.marryyou.R;

public class SpouseCriteriaActivity$$ViewBinder<T extends SpouseCriteriaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_search_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_search_title, "field 'tv_search_title'"), R.id.tv_search_title, "field 'tv_search_title'");
    target.ll_bg = finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'"), R.id.ll_bg, "field 'll_bg'");
    // One local is reused for both buttons, because only the listeners, not the view references,
    // need to outlive bind.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_right, "method 'onViewClick'");
    view.setOnClickListener(new SpouseCriteriaActivityClickListener(this,target));
    view = (View) finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new SpouseCriteriaActivityTapListener(this,target));
  }

  @Override public void unbind(T target) {
    target.tv_search_title = null;
    target.ll_bg = null;
  }
}
