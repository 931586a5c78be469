/*
 * Shows the spouse-criteria screen in three steps. onCreate either reuses the criteria fragment in
 * fl_container or adds a new one. onResume pushes the mate criteria of the user from the intent
 * into that fragment. onDestroy posts a close event on the default EventBus. After onCreate the
 * fragment field is never null, which onResume relies on.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.SpouseCriteriaInMineFragment;
import com.mt.marryyou.module.mine.event.ProfileEditClosedEvent;

import de.greenrobot.event.EventBus;

/**
 * Hosts the criteria fragment, fills it from the user passed in the intent, and posts ProfileEditClosedEvent
 * when it goes away.
 */
public class EditOrLookCriteriaActivity extends BaseActivity {
    private UserInfo userInfo;
    public static final String EXTRA_KEY_USER = "extra_key_user";
    SpouseCriteriaInMineFragment criteriaFragment;

    @Override
    public void initViews() {
        titleView.setText("择偶标准");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_edit_criteria);
        userInfo = (UserInfo) getIntent().getSerializableExtra(EXTRA_KEY_USER);
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // instead of a second one being added on top of it.
        if (savedInstanceState != null) {
            criteriaFragment = (SpouseCriteriaInMineFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
        if (criteriaFragment == null) {
            criteriaFragment = new SpouseCriteriaInMineFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, criteriaFragment);
            transaction.commit();
        }
    }

    @OnClick({R.id.tv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen refills the fragment from userInfo;
        // userInfo is read only once, from the intent extra, and is not reloaded here.
        criteriaFragment.showCriteria(userInfo.getMate());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy on every destroy, including one caused by a configuration
        // change.
        EventBus.getDefault().post(new ProfileEditClosedEvent());
    }
}
