/*
 * Hosts the two heart-beat lists as tabs in one container. The radio group picks a tab. switchTab
 * hides both fragments, adds the chosen one under a tag on first use and shows it. The tags let
 * onCreate pick the fragments up again after a restore, and the title bar's left view closes the
 * screen.
 */
package com.mt.marryyou.module.msg;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;

public class HeartBeatActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rg_heart_beat)
    RadioGroup rgHeartBeat;
    @Bind(R.id.rb_recent_heart_beat)
    RadioButton rbRecentHeartBeat;
    @Bind(R.id.rb_my_heart_beat_record)
    RadioButton rbMyHeartBeatRecord;
    @Bind(R.id.iv_indicator_left)
    ImageView iv_indicator_left;
    @Bind(R.id.iv_indicator_right)
    ImageView iv_indicator_right;
    /**
     * Tab 0 shows heartBeatedFragment (tag "heart_beated") and tab 1 shows heartBeatFragment (tag
     * "heart_beat"); each stays null until it is first shown or restored.
     */
    private HeartBeatFragment heartBeatFragment;
    private HeartBeatedFragment heartBeatedFragment;

    @Override
    public void initViews() {
        titleView.setText("心动");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_heart_beat);
        // After a restore the tab fragments come back by themselves: they are taken up again.
        if (savedInstanceState != null) {
            heartBeatedFragment = (HeartBeatedFragment) getSupportFragmentManager().findFragmentByTag("heart_beated");
            heartBeatFragment = (HeartBeatFragment) getSupportFragmentManager().findFragmentByTag("heart_beat");
        }
        findTitleViews();
    }

    private void findTitleViews() {
        // The listener is set before the check, so that a selection change from the check reaches
        // onCheckedChanged and shows tab 0 on start.
        rgHeartBeat.setOnCheckedChangeListener(this);
        rbRecentHeartBeat.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_recent_heart_beat:
                switchTab(0);
                break;
            case R.id.rb_my_heart_beat_record:
                switchTab(1);
                break;
        }
    }

    /**
     * One transaction per switch: both existing fragments are hidden first, so only the chosen one
     * is visible after commit, and the indicator images follow the tab.
     */
    private void switchTab(int index) {
        FragmentTransaction fts = this.getSupportFragmentManager().beginTransaction();
        hideFragments(fts);
        switch (index) {
            case 0:
                iv_indicator_right.setVisibility(View.GONE);
                iv_indicator_left.setVisibility(View.VISIBLE);
                // Created and added only once; later switches only show the kept instance, so its
                // list and paging state survive tab changes.
                if (heartBeatedFragment == null) {
                    heartBeatedFragment = new HeartBeatedFragment();
                    fts.add(R.id.fl_container, heartBeatedFragment, "heart_beated");
                }
                fts.show(heartBeatedFragment);
                break;
            case 1:
                iv_indicator_right.setVisibility(View.VISIBLE);
                iv_indicator_left.setVisibility(View.GONE);
                if (heartBeatFragment == null) {
                    heartBeatFragment = new HeartBeatFragment();
                    fts.add(R.id.fl_container, heartBeatFragment, "heart_beat");
                }
                fts.show(heartBeatFragment);
                break;
        }
        fts.commit();
    }

    private void hideFragments(FragmentTransaction fts) {
        if (heartBeatedFragment != null) {
            fts.hide(heartBeatedFragment);
        }
        if (heartBeatFragment != null) {
            fts.hide(heartBeatFragment);
        }
    }

    /**
     * Bound to tv_left; the only handled id closes the activity.
     */
    @OnClick(R.id.tv_left)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
