/*
 * Shows a chat room's id and lets the user leave it. initViews reads the id from the launching
 * intent, makes the back view close the screen, and reveals the exit button, whose click leaves
 * the room through the chat manager and then reports the exit result to the caller before
 * finishing.
 */
package com.mt.marryyou.hx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;

/**
 * The details of the chat room named by "roomId": its id, and leaving it, which answers
 * HxServiceChatActivity.RESULT_CODE_EXIT_GROUP so the chat closes too.
 */
public class ChatRoomDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The group details layout is reused here, and its exit button is made visible in
        // initViews.
        setContentView(R.layout.hx_activity_group_details);
    }

    @Override
    protected void initViews() {
        // Final so that the exit listener can capture it; it is null when the launcher put no
        // "roomId".
        final String roomId = getIntent().getStringExtra("roomId");
        tv_title.setText("聊天室详情");
        ((TextView) findViewById(R.id.name)).setText(roomId);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View exit = findViewById(R.id.btn_exit);
        exit.setVisibility(View.VISIBLE);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EMChatManager.getInstance().leaveChatRoom(roomId);
                // The result is set before finish so that the caller receives it in
                // onActivityResult.
                setResult(HxServiceChatActivity.RESULT_CODE_EXIT_GROUP);
                finish();
            }
        });
    }
}
