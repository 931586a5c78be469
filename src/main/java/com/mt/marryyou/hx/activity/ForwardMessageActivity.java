/*
 * Lets the user pick a saved contact to forward a message to. initViews loads every contact from
 * the DAO and shows each one by its name or sender id. A tap builds a minimal user object for that
 * contact, opens the chat screen with it, and then closes this picker. The contact list and the
 * adapter's labels are filled in the same order, so a tapped position indexes the matching
 * contact.
 */
package com.mt.marryyou.hx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.marryyou.R;
import com.mt.marryyou.app.BaseActivity;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.bean.Status;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.msg.bean.Contact;
import com.mt.marryyou.module.msg.contact.ContactDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards the message named by "forward_msg_id": the saved chat contacts are listed, and the
 * chosen one's chat opens with the same extra, which sends the message there.
 */
public class ForwardMessageActivity extends BaseActivity {
    private ListView listView;
    /**
     * Kept as a field so that the click listener can map a list position back to its contact.
     */
    private List<Contact> contacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hx_activity_forward_message);
    }

    @Override
    protected void initViews() {
        tv_title.setText("转发");
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.list);
        contacts = ContactDao.getInstance().getAllContacts();
        List<String> names = new ArrayList<>();
        for (Contact contact : contacts) {
            // Falls back to the sender id only when the name is null; an empty name is still shown
            // as it is.
            names.add(contact.getName() != null ? contact.getName() : contact.getMsgFrom());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Contact contact = contacts.get(position);
                // Only the uid, the name and a talk status of 1 are set; every other user field
                // keeps its default.
                UserInfo userInfo = new UserInfo();
                BaseUserInfo baseUserInfo = new BaseUserInfo();
                baseUserInfo.setUid(contact.getUid());
                baseUserInfo.setName(contact.getName());
                userInfo.setBaseUserInfo(baseUserInfo);
                Status status = new Status();
                status.setIsTalk(1);
                userInfo.setStatus(status);
                Intent intent = new Intent(ForwardMessageActivity.this, ChatActivity.class);
                intent.putExtra("extra_key_user", userInfo);
                intent.putExtra("extra_key_chat_type", 1);
                // Passes on the message id this screen received unchanged, which is null when it
                // was absent.
                intent.putExtra("forward_msg_id", getIntent().getStringExtra("forward_msg_id"));
                startActivity(intent);
                // Finishing here removes the picker, so pressing back from the chat does not
                // return to it.
                finish();
            }
        });
    }
}
