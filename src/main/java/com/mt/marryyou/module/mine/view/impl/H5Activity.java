/*
 * Shows a web page inside an H5Fragment. It reads the URL, title, source and share extras from the
 * launching Intent into an H5Bean, then hands that bean to the fragment. findTitleViews must run
 * before the fragment is created, because newInstance receives h5Bean. The right title button
 * shows "分享" only for the event-list source with a nonzero share code, and onViewClick turns a
 * tv_right click into a fragment share. Back presses go to the fragment first, so the web history
 * is walked back before the activity closes.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.module.mine.bean.H5Bean;

public class H5Activity extends BaseActivity {
    public static final String EXTRA_KEY_URL = "extra_key_url";//h5链接
    public static final String EXTRA_KEY_TITLE = "extra_key_title";//标题
    public static final String EXTRA_KEY_INTENT_FROM = "extra_key_intent_from";//来源
    public static final String EXTRA_KEY_SHARE_TITLE = "extra_key_share_title";//活动分享标题
    public static final String EXTRA_KEY_SHARE_CONTENT = "extra_key_share_content";//活动分享内容
    public static final String EXTRA_KEY_SHARE_ICON = "extra_key_share_icon";//活动分享icon
    public static final String EXTRA_KEY_SHARE_URL = "extra_key_share_url";//活动分享url
    public static final String EXTRA_KEY_EVENT_ID = "extra_key_event_id";//活动id
    public static final String EXTRA_KEY_SHARE_CODE = "extra_key_share_code";//分享行为

    /**
     * Created in onCreate; onViewClick and onBackPressed both dereference it, so they assume
     * onCreate has already run.
     */
    private H5Fragment h5Fragment;
    private H5Bean h5Bean;
    private String url;
    private String shareTitle;    //分享标题
    private String shareContent;//分享内容
    private String shareIcon;//分享的icon
    private String shareUrl;//分享的url
    private String eventId;//活动id
    /**
     * 0 means no share action: with 0 the share button stays hidden, even when share texts were
     * supplied.
     */
    private int shareCode = 0;//分享行为
    /**
     * getStringExtra below replaces this "" and returns null when the extra is absent; the
     * constant-first equals check tolerates that null.
     */
    private String intentFrom = "";//来源

    @Override
    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_vip_introduce);
        findTitleViews();
        // h5Bean is only filled by findTitleViews above, so swapping these two calls would pass
        // null to the fragment.
        h5Fragment = H5Fragment.newInstance(h5Bean);
        replaceFragmentAnimated(h5Fragment, false);
    }

    private void findTitleViews() {
        h5Bean = new H5Bean();
        String title = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        titleView.setText(title);
        url = getIntent().getStringExtra(EXTRA_KEY_URL);
        h5Bean.setTargetUrl(url);
        try {
            intentFrom = getIntent().getStringExtra(EXTRA_KEY_INTENT_FROM);
            h5Bean.setIntentFrom(intentFrom);
            // Only this source copies share data into the bean; for any other or missing source
            // the share fields stay null and the button is hidden.
            if ("HuoDongListActivity".equals(intentFrom)) {
                //来自活动列表的h5活动
                rightView.setText("分享");
                rightView.setVisibility(View.VISIBLE);
                eventId = getIntent().getStringExtra(EXTRA_KEY_EVENT_ID);
                shareTitle = getIntent().getStringExtra(EXTRA_KEY_SHARE_TITLE);
                shareContent = getIntent().getStringExtra(EXTRA_KEY_SHARE_CONTENT);
                shareIcon = getIntent().getStringExtra(EXTRA_KEY_SHARE_ICON);
                shareUrl = getIntent().getStringExtra(EXTRA_KEY_SHARE_URL);
                // A missing extra defaults to 0, so the button set visible just above is hidden
                // again.
                shareCode = getIntent().getIntExtra(EXTRA_KEY_SHARE_CODE, 0);
                if (shareCode == 0) {
                    rightView.setVisibility(View.GONE);
                }
                h5Bean.setEventId(eventId);
                h5Bean.setShareTitle(shareTitle);
                h5Bean.setShareContent(shareContent);
                h5Bean.setShareIcon(shareIcon);
                h5Bean.setShareUrl(shareUrl);
                h5Bean.setShareCode(shareCode);
            } else {
                rightView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        leftView.setOnClickListener(new H5BackClickListener(this));
    }


    @OnClick({R.id.tv_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                h5Fragment.share();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // true means the WebView stepped back one page and consumed the press; only with no
        // history does the activity's default back handling run.
        boolean b = h5Fragment.handleBackPressed();
        if (!b) {
            super.onBackPressed();
        }
    }
}
