/*
 * A full-screen screen that hosts PrefectureFragment for the area whose id arrives in the
 * launching Intent under EXTRA_KEY_PID. The back key first closes the fragment's popup if one is
 * open, and only then leaves the screen.
 */
package com.mt.marryyou.module.explore.view;

import android.os.Bundle;
import android.view.WindowManager;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;

/**
 * 地区检索展示
 */
public class PrefectureActivity extends BaseActivity {
    private static final String TAG = "PrefectureActivity";
    public static final String EXTRA_KEY_PID = "extra_key_pid";
    private String pid;
    PrefectureFragment fragment;

    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the layout is drawn without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getStringExtra returns null when the extra is absent, and that null goes to the fragment
        // unchanged.
        pid = getIntent().getStringExtra(EXTRA_KEY_PID);
        setContentView(R.layout.activity_explore_prefecture);
        fragment = PrefectureFragment.newInstance(pid);
        replaceFragmentAnimated(fragment, false);
    }

    @Override
    public void onBackPressed() {
        // The fragment is assigned in onCreate, which runs before any back press can arrive.
        if (fragment.isPopupShowing()) {
            fragment.dismissPopup();
        } else {
            super.onBackPressed();
        }
    }
}
