/*
 * Hosts a MainExploreFragment inside the hunt_activity_prefecture layout and closes itself when
 * tv_left is clicked.
 */
package com.mt.marryyou.module.hunt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.module.main.view.impl.MainExploreFragment;

/**
 * 发现
 */
public class ExploreActivity extends BaseActivity {

    private MainExploreFragment exploreFragment;

    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the fragment is placed, so its container exists.
        setContentView(R.layout.hunt_activity_prefecture);
        exploreFragment = new MainExploreFragment();
        replaceFragmentAnimated(exploreFragment, false);
    }

    /**
     * Bound by ExploreActivity$$ViewBinder; every click finishes the activity, whatever view is
     * passed.
     */
    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        finish();
    }
}
