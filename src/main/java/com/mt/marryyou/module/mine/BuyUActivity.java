/*
 * Shows the top-up screen. onCreate sets the layout and puts a new BuyUFragment in place without
 * animation, initViews sets the title text, and a click on the left title view closes the
 * activity.
 */
package com.mt.marryyou.module.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.module.mine.view.impl.BuyUFragment;

public class BuyUActivity extends BaseActivity {

    @Override
    public void initViews() {
        titleView.setText("充值");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_u);
        replaceFragmentAnimated(BuyUFragment.newInstance(),false);
    }

    /**
     * Only tv_left is handled here, and any other id falls through the switch with no effect.
     */
    @OnClick({R.id.tv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
