/*
 * Passes a page's file-input requests on to the callback it was built with, for both the
 * single-uri and the uri-array forms. The screen behind the callback must answer the ValueCallback
 * it receives.
 */
package com.mt.marryyou.common.webclient;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands a page's file input over to the screen: before Android 5.0 through the WebView's hidden
 * openFileChooser hook, from 5.0 through onShowFileChooser.
 */
public class ReWebChomeClient extends WebChromeClient {

    private final OpenFileChooserCallBack callBack;

    public ReWebChomeClient(OpenFileChooserCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Not an override: no superclass method has this signature, so WebView can only reach it by
     * looking it up by name. The capture argument is dropped.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        callBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        callBack.onShowFileChooser(filePathCallback, fileChooserParams);
        // Returning true tells WebView that the app has taken filePathCallback and will call it,
        // with null if nothing is picked.
        return true;
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }
}
