/*
 * Shows a web page whose address arrives in the launching intent under EXTRA_URL, with a back
 * control in the title bar that closes the screen. onCreate sets the layout, then finds the
 * WebView, wires the back click and loads the page, in that order, because initData uses both the
 * WebView and the title views.
 */
package com.mt.marryyou.module.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;

public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key that callers fill with the page address and that initData reads back.
     */
    public static final String EXTRA_URL = "extra_url";
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity_agreement);
        findTitleViews();
        initListeners();
        initData();
    }

    @Override
    public void initViews() {

    }

    /**
     * Must run before initData, which calls loadUrl on the field set here.
     */
    private void findTitleViews() {
        webView= (WebView) findViewById(R.id.webview);
    }

    /**
     * leftView and titleView come from BaseActivity; onClick closes the screen only when the
     * clicked view has id tv_left.
     */
    private void initListeners() {
        leftView.setOnClickListener(this);
    }

    private void initData() {
        leftView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("用户协议");

        Intent intent=getIntent();
        String url=intent.getStringExtra(EXTRA_URL);

        webView.loadUrl(url);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
