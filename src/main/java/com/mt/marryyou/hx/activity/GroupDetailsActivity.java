/*
 * Shows one chat group's name on a details screen. initViews reads the "groupId" extra, looks the
 * group up in the chat SDK's group manager and shows its name, or the id itself when the lookup
 * gives null. The back view closes the screen.
 */
package com.mt.marryyou.hx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;

/**
 * The details of the group named by "groupId": its name.
 */
public class GroupDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_activity_group_details);
    }

    @Override
    protected void initViews() {
        String groupId = getIntent().getStringExtra("groupId");
        EMGroup group = EMGroupManager.getInstance().getGroup(groupId);
        tv_title.setText("群组详情");
        ((TextView) findViewById(R.id.name)).setText(group != null ? group.getGroupName() : groupId);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
