/*
 * Displays the pay-success web page after a private-service purchase and tells the rest of the app
 * when the user leaves. onCreate sets the layout, attaches a web client and loads SUCCESS_URL.
 * Both the left title button and the back key go through onBackPressed, which posts
 * PrivateServicePaidEvent and then finishes.
 */
package com.mt.marryyou.module.hunt.view;

import com.mt.marryyou.app.AppConfig;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.module.hunt.event.PrivateServicePaidEvent;

import de.greenrobot.event.EventBus;

public class PrivateServicePaySuccessActivity extends BaseActivity {

    public static final String SUCCESS_URL = AppConfig.webUrl("http://m.shop.example/App/paySuccess");

    @Bind(R.id.webView)
    WebView webView;

    @Override
    public void initViews() {
        titleView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hunt_activity_private_service_pay_success);

        webView.setWebViewClient(new PrivateServicePaySuccessWebViewClient(this));
        webView.loadUrl(SUCCESS_URL);
    }

    @OnClick({R.id.tv_left})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.tv_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The event is posted before finish, so subscribers hear of the payment whichever way the
        // page is left.
        EventBus.getDefault().post(new PrivateServicePaidEvent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView and clears the field, so the activity keeps no reference to the
        // released view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
