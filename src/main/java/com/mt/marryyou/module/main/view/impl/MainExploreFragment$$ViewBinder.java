/*
 * Binds MainExploreFragment's list, loading overlay and progress bar to their layout views,
 * failing if any id is missing. unbind clears all three fields so the fragment drops its view
 * references.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.marryyou.R;
import com.mt.marryyou.widget.DropDownRefreshView;

public class MainExploreFragment$$ViewBinder<T extends MainExploreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found view to the field's type: a DropDownRefreshView here, and a
    // ProgressBar for loadingView.
    target.mContentView = finder.castView(finder.findRequiredView(source, R.id.contentView, "field 'mContentView'"), R.id.contentView, "field 'mContentView'");
    target.loading_view_container = finder.findRequiredView(source, R.id.loading_view_container, "field 'loading_view_container'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
  }

  @Override public void unbind(T target) {
    target.mContentView = null;
    target.loading_view_container = null;
    target.loadingView = null;
  }
}
