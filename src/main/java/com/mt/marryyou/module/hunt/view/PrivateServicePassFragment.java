/*
 * Shows the read-only form of the private service: the phone and weixin from the PrivateSericeInfo
 * argument, the intro page in a WebView behind a loading overlay, and the same tip text. The
 * fragment inflates its own layout and binds views in onViewCreated. Unlike the normal variant it
 * has no presenter, no pickers and no EventBus use.
 */
package com.mt.marryyou.module.hunt.view;

import com.mt.marryyou.app.AppConfig;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.marryyou.R;
import com.mt.marryyou.app.BaseContainerFragment;
import com.mt.marryyou.module.hunt.bean.PrivateSericeInfo;

public class PrivateServicePassFragment extends BaseContainerFragment {
    private static final String KEY_BEAN = "args_key_bean";
    /**
     * Loaded as is, without the device argument that the normal variant appends.
     */
    private static final String PRIVATE_INTRO_URL = AppConfig.webUrl("http://m.dating.example/App/privateIntro");

    private PrivateSericeInfo serviceInfo;

    @Bind(R.id.tv_phone) TextView tv_phone;
    @Bind(R.id.tv_weixin) TextView tv_weixin;
    @Bind(R.id.loading_view_container) View loading_view_container;
    @Bind(R.id.loadingView) ProgressBar loadingView;
    @Bind(R.id.webView) WebView webView;
    @Bind(R.id.tv_tip) TextView tv_tip;

    /**
     * Only the bean is stored; this variant takes no user id.
     */
    public static Fragment newInstance(final PrivateSericeInfo bean){
        final Fragment fragment = new PrivateServicePassFragment();
        final Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hunt_fragment_private_service_pass, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any bound field is used below; until then every field is null.
        ButterKnife.bind(this, view);

        final Bundle args = getArguments();
        serviceInfo = (PrivateSericeInfo) args.getSerializable(KEY_BEAN);
        // A null bean leaves both fields at their layout values.
        if (serviceInfo != null){
            tv_phone.setText(serviceInfo.getPhone());
            tv_weixin.setText(serviceInfo.getWeixin());
        }

        initLoadingView();
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading_view_container.setVisibility(View.GONE);
            }
        });
        // The overlay shown by initLoadingView is hidden in onPageFinished once this load
        // completes.
        webView.loadUrl(PRIVATE_INTRO_URL);

        final SpannableString spannableString = new SpannableString("真心提醒：私人助理虽是您的贴心顾问，但助理不是丘比特，一次电话并不能像一把爱的神箭，将Ta带到你的身边。");
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tip.setText(spannableString);
    }

    private void initLoadingView(){
        loading_view_container.setBackgroundColor(Color.parseColor("#26252d"));
        loading_view_container.setVisibility(View.VISIBLE);
        final Drawable loadingDrawable = getContext().getResources().getDrawable(R.drawable.loading_icon);
        loadingDrawable.setBounds(0, 0, loadingDrawable.getIntrinsicWidth(),
                loadingDrawable.getIntrinsicHeight());
        loadingView.setIndeterminateDrawable(loadingDrawable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the WebView once and nulls it, so a repeated call skips destroy.
        if (webView != null){
            webView.destroy();
            webView = null;
        }
    }
}
