/*
 * Hosts PrivateServicePayFragment under a title bar. The left view closes the screen and the right
 * view opens a support chat. The activity also closes when a FinishPayEvent is posted; it
 * registers for these in onCreate and unregisters in onDestroy.
 */
package com.mt.marryyou.module.hunt.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.module.hunt.event.FinishPayEvent;
import com.mt.marryyou.utils.ActivityLauncher;

import de.greenrobot.event.EventBus;

public class PrivateServicePayActivity extends BaseActivity {
    public static final String PAGE_NAME = "PrivateServiceActivity";

    @Override
    public void initViews() {
        // rightView comes from BaseActivity; it is shown here with the "客服" label and an icon
        // drawn to its left.
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("客服");
        final Drawable drawable = getResources().getDrawable(R.drawable.hunt_xhn_server);
        rightView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hunt_activity_private_service_pay);
        EventBus.getDefault().register(this);

        // Creating a new fragment on every onCreate is consistent with onSaveInstanceState below
        // saving nothing.
        replaceFragmentAnimated(new PrivateServicePayFragment(), false);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // PAGE_NAME tells the chat which screen it was opened from.
                ActivityLauncher.openDemoChat(this, PAGE_NAME);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {

    }

    /**
     * Any FinishPayEvent posted while this activity is registered closes it on the main thread.
     */
    public void onEventMainThread(final FinishPayEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
