/*
 * Handles link navigation for the pay-success activity's WebView by loading each requested URL
 * into that same view and returning true, which tells WebView the load was handled here.
 */
package com.mt.marryyou.module.hunt.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivateServicePaySuccessWebViewClient extends WebViewClient {
  final PrivateServicePaySuccessActivity activity;

  PrivateServicePaySuccessWebViewClient(PrivateServicePaySuccessActivity activity) {
    this.activity = activity;
  }

  // Keeps navigation inside the same WebView
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      return true;
  }
}
