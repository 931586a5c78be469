/*
 * Hosts a TaProfileFragment built from the UserInfo under EXTRA_TA and an optional origin string
 * under INTENT_FROM. Back first closes the fragment's more-info panel if it is showing. A
 * delivered ChangeEvent finishes the activity.
 */
package com.mt.marryyou.module.hunt.view;

import android.os.Bundle;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.common.event.ChangeEvent;
import com.mt.marryyou.module.main.bean.UserInfo;

public class TaProfileActivity extends BaseActivity {
    public static final String TAG = "TaProfileActivity";
    public static final String INTENT_FROM = "intent_from";
    private UserInfo userInfo;
    TaProfileFragment profileFragment;
    public static final String EXTRA_TA = "extra_ta";
    /**
     * Stays an empty string when the intent has no INTENT_FROM extra.
     */
    private String from = "";

    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = (UserInfo) getIntent().getSerializableExtra(EXTRA_TA);
        if (getIntent().hasExtra(INTENT_FROM)) {
            from =getIntent().getStringExtra(INTENT_FROM);
        }
        setContentView(R.layout.hunt_activity_ta_profile);
        profileFragment = TaProfileFragment.newInstance(userInfo, from);
        replaceFragmentAnimated(profileFragment, false);
    }

    @Override
    public void onBackPressed() {
        // profileFragment is assigned in onCreate, so back handling relies on onCreate having
        // completed.
        if (profileFragment.isMoreInfoShowing()) {
            profileFragment.dismissMoreInfo();
        } else {
            super.onBackPressed();
        }
    }

    // Does not save instance state.
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Finishes on any ChangeEvent, whatever it contains.
     */
    public void onEventMainThread(ChangeEvent changeEvent) {
        finish();
    }


}
