/*
 * Shows the gender choice step of registration with two radio buttons, each given its own
 * checked-change listener once the layout is set. Both the title's left button and the system back
 * key restart the flow from its start instead of returning to the previous screen.
 */
package com.mt.marryyou.module.register.view.impl;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.widget.CenteredRadioImageButton;

public class GenderSelectActivity extends BaseActivity {
    @Bind(R.id.crib_woman)
    CenteredRadioImageButton crib_woman;
    @Bind(R.id.crib_man)
    CenteredRadioImageButton crib_man;

    @Override
    public void initViews() {
        titleView.setText("选择性别");
        rightView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.register_activity_gender_select);

        // Needs the layout set above, because the radio fields it uses are bound from it.
        this.findTitleViews();
    }

    @OnClick(R.id.tv_left)
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.tv_left:
                ActivityLauncher.restartToStart(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default finish never runs; the restart
        // replaces it, and the slide animation is applied afterwards.
        ActivityLauncher.restartToStart(this);
        overridePendingTransition(R.anim.view_slide_in_left, R.anim.view_slide_out_left);
    }

    private void findTitleViews() {
        crib_woman.setOnCheckedChangeListener(new VisitorGenderSelectedListener(this));
        crib_man.setOnCheckedChangeListener(new VisitorGenderOtherListener(this));
    }

}
