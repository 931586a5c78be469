/*
 * Screen that sets its title and places one RecentVisitFragment into fl_container; the left title
 * view finishes it.
 */
package com.mt.marryyou.module.msg.view;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;

/**
 * 最近来访: hosts RecentVisitFragment under the title bar.
 */
public class RecentVisitActivity extends BaseActivity {

    @Override
    protected void initViews() {
        titleView.setText(R.string.msg_recent_visit_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_recent_visit);
        // Only on first creation: after a restore, the fragment manager re-adds the earlier
        // fragment itself, and adding here again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new RecentVisitFragment()).commit();
        }
    }

    @OnClick(R.id.tv_left)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
