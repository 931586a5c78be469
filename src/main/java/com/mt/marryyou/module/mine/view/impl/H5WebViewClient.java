/*
 * Intercepts every navigation in the web page. URLs starting with "mu" are sent to fragment
 * actions by the first keyword found, checked in the order shown, so a URL with two keywords goes
 * to the earlier one. Any other URL is loaded into the same WebView.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5WebViewClient extends WebViewClient {
    final H5Fragment fragment;

    H5WebViewClient(H5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A "mu" URL matching none of the keywords is dropped silently, because the method still
        // returns true.
        if (url.startsWith("mu")) {
            if (url.contains("showuser")) {
                this.fragment.openUserProfile(url);
            } else if (url.contains("feedback")) {
                this.fragment.openHomePage(url);
            } else if (url.contains("chatforhelp")) {
                this.fragment.openPersonalPage(url);
            } else if (url.contains("rating")) {
                this.fragment.openMarketSelf();
            } else if (url.contains("pay")) {
                this.fragment.payWithParams(url);
            }
        } else {
            view.loadUrl(url);
        }
        // Always true: the WebView never navigates on its own, and every load goes through the
        // branches above.
        return true;
    }
}
