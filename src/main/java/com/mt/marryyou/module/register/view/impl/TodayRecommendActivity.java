/*
 * Has no views of its own to set up, so initViews is empty and all content comes from the
 * fragment.
 */
package com.mt.marryyou.module.register.view.impl;

import android.os.Bundle;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;

/**
 * Hosts TodayRecommendFragment; the origin passed under "extra_intent_from" goes on to the
 * fragment's arguments.
 */
public class TodayRecommendActivity extends BaseActivity {
    public static final String EXTRA_INTENT_FROM = "extra_intent_from";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity_today_recommend);
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // replacing it again would make a new one and lose the restored state.
        if (savedInstanceState == null) {
            replaceFragmentAnimated(TodayRecommendFragment.newInstance(getIntent().getStringExtra(EXTRA_INTENT_FROM)), false);
        }
    }

    @Override
    public void initViews() {

    }
}
