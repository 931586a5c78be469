/*
 * Screen that sets its title, shows a fixed layout and offers one action.
 */
package com.mt.marryyou.module.msg.view;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;

/**
 * 消息详情: a plain screen under the title bar; back closes it.
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void initViews() {
        titleView.setText(R.string.msg_message_detail_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_message_detail);
    }

    @OnClick(R.id.tv_left)
    public void onViewClick(View view) {
        // Switching on the id means any other view routed here does nothing.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
