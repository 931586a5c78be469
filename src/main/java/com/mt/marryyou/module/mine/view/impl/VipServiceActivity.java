/*
 * Member-centre screen whose layout holds a VipServiceFragment. When started with an EXTRA_TO_UID
 * extra, it passes that id to the fragment; the back control closes the screen.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;

public class VipServiceActivity extends BaseActivity {

    public static final String EXTRA_TO_UID = "extra_to_uid";
    private String toUid = "";

    @Override
    public void initViews() {
        tv_title.setText("会员中心");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_vip_service);

        // Without the extra, toUid stays empty and the fragment is not touched. The fragment is
        // looked up by id after the layout is set, so the layout must declare it.
        if(getIntent().hasExtra(EXTRA_TO_UID)){
            toUid = getIntent().getStringExtra(EXTRA_TO_UID);

            VipServiceFragment serviceFragment = (VipServiceFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.vip_service_fragment);
            serviceFragment.setToUid(toUid);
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
}
