/*
 * Binds H5Fragment's required webView and share_layout by id, casting each view to its field's
 * type; unbind nulls both fields so the fragment keeps no references to destroyed views.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.marryyou.R;
import com.mt.marryyou.widget.ShareLayout;

public class H5Fragment$$ViewBinder<T extends H5Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.share_layout, "field 'share_layout'");
    target.share_layout = finder.castView(view, R.id.share_layout, "field 'share_layout'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.share_layout = null;
  }
}
