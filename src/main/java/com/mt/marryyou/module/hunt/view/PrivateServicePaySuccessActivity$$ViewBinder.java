/*
 * Connects PrivateServicePaySuccessActivity to its layout. bind requires the web view and the left
 * title button, stores the web view in webView, and sends left-button clicks to the activity;
 * unbind clears webView.
 */
package com.mt.marryyou.module.hunt.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.marryyou.R;

public class PrivateServicePaySuccessActivity$$ViewBinder<T extends PrivateServicePaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    view.setOnClickListener(new PrivateServicePaySuccessActivityClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
