/*
 * Shows the house-creation screen: it sets the layout and puts a CreateVideoHouseFragment into it
 * the first time the activity is created.
 */
package com.mt.marryyou.module.square.view;

import android.os.Bundle;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;

/**
 * Hosts CreateVideoHouseFragment.
 */
public class CreateVideoHouseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.square_activity_create_video_house);
        // Only on a fresh start; after re-creation the fragment manager restores the earlier
        // fragment, and adding another one would stack two.
        if (savedInstanceState == null) {
            replaceFragmentAnimated(new CreateVideoHouseFragment(), false);
        }
    }

    @Override
    public void initViews() {

    }
}
