/*
 * Binds one MYConversation per row: the contact supplies the name, avatar and draft, and the
 * EMConversation supplies the last message, its time and the unread count. setOldMemberMode only
 * changes how the next bind shows the badge, so rows change when the list is redrawn.
 */
package com.mt.marryyou.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.easemob.chat.EMConversation;
import com.marryyou.R;
import com.mt.marryyou.common.adapter.BaseAdapter2;
import com.mt.marryyou.common.adapter.ViewHolder;
import com.mt.marryyou.hx.utils.DateUtils;
import com.mt.marryyou.hx.utils.SdCardUtils;
import com.mt.marryyou.hx.utils.SmileUtils;
import com.mt.marryyou.module.msg.bean.MYConversation;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.List;

/**
 * Rows of the messages tab: each chat conversation with its contact's avatar and name, the draft
 * or last message, its time and the unread count. In old-member mode the unread badge is not
 * shown.
 */
public class ConversationAdapter extends BaseAdapter2<MYConversation> {
    private boolean oldMemberMode;

    public ConversationAdapter(Context context, int layoutId, List<MYConversation> data) {
        super(context, layoutId, data);
    }

    public void setOldMemberMode(boolean oldMemberMode) {
        this.oldMemberMode = oldMemberMode;
    }

    @Override
    protected void convert(ViewHolder holder, MYConversation item) {
        EMConversation conversation = item.getConversation();
        holder.setText(R.id.tv_name, item.getContact().getName());
        ImageView avatar = holder.getView(R.id.iv_avatar);
        ImageLoader.getInstance().displayImage(item.getContact().getAvatar(), avatar);
        String draft = item.getContact().getDraft();
        // A saved draft takes precedence over the last message and is shown as "[草稿]" followed by
        // the draft.
        if (!TextUtils.isEmpty(draft)) {
            holder.setText(R.id.tv_content, "[草稿]" + draft);
        } else if (conversation.getMsgCount() != 0) {
            // The digest of a text message still contains its smiley keys, so they are drawn as
            // images here.
            holder.setText(R.id.tv_content, SmileUtils.getSmiledText(context,
                    SdCardUtils.getMessageDigest(conversation.getLastMessage(), context)));
        } else {
            holder.setText(R.id.tv_content, "");
        }
        holder.setText(R.id.tv_time, conversation.getMsgCount() != 0
                ? DateUtils.formatTime(new Date(conversation.getLastMessage().getMsgTime())) : "");
        int unread = conversation.getUnreadMsgCount();
        // The count is always written, but the badge is hidden when the count is zero and in
        // old-member mode.
        holder.setText(R.id.tv_unread, String.valueOf(unread));
        holder.getView(R.id.tv_unread).setVisibility(unread > 0 && !oldMemberMode ? View.VISIBLE : View.GONE);
    }
}
