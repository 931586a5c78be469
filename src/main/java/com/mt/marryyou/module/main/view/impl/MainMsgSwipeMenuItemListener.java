/*
 * Deletes a row's conversation when swipe menu index 0 is chosen. It removes the conversation from
 * the chat SDK, then the chat history, the image cache for that user, the adapter and the contact
 * store. Afterwards it refreshes the unread label and tip.
 */
package com.mt.marryyou.module.main.view.impl;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.mt.marryyou.common.bean.ActiveState;
import com.mt.marryyou.hx.cache.ChatImageCache;
import com.mt.marryyou.hx.db.ChatHelper;
import com.mt.marryyou.module.MainActivity;
import com.mt.marryyou.module.msg.bean.MYConversation;
import com.mt.marryyou.module.msg.contact.ContactDao;

class MainMsgSwipeMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
  final MainMsgFragment fragment;

  MainMsgSwipeMenuItemListener(MainMsgFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                // 删除
                MYConversation myConversation = fragment.conversationAdapter.getItem(position);
                EMConversation tobeDeleteCons = myConversation.getConversation();
                EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(), tobeDeleteCons.isGroup(), true);
                new ChatHelper(fragment.getActivity()).deleteChatHistory(tobeDeleteCons.getUserName());//删除与这个用户的对话记录
                ChatImageCache.getInstance().clearCache(tobeDeleteCons.getUserName());
                // The adapter row is removed only after the conversation, history and cache
                // entries for that user are deleted.
                fragment.conversationAdapter.remove(myConversation);//删除item

                fragment.conversationAdapter.notifyDataSetChanged();
                ((MainActivity)fragment.getActivity()).updateUnreadLabel((ActiveState) null);

                // myConversation is still held after its removal from the adapter, so its contact
                // can be deleted last.
                ContactDao.getInstance().delete(myConversation.getContact());
                fragment.updateUnreadTip();
                break;
            // Any other index does nothing, since the creator adds just one item.
            default:
                break;
        }
        // Returning false lets SwipeMenuListView close the menu after the click.
        return false;
    }
}
