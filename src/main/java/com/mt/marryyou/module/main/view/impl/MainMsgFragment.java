/*
 * Builds the messages tab from three lists: the raw chat conversations, the saved contacts and the
 * merged MYConversation rows that the adapter shows. refresh hands the reload to
 * MainMsgLoadConversationsTask on a background executor. loadConversations, syncConversations and
 * loadContacts are the package-visible steps of that reload. The presenter supplies contacts, the
 * missed-call count and active states through the MissedCallsView callbacks. currentContact is
 * what getPaymentDetail and showPayMessage read when the power check answers.
 */
package com.mt.marryyou.module.main.view.impl;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.marryyou.R;
import com.mt.marryyou.app.BasePaymentMvpFragment;
import com.mt.marryyou.app.MYApplication;
import com.mt.marryyou.common.bean.ActiveState;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.common.bean.Status;
import com.mt.marryyou.common.form.PaymentDetail;
import com.mt.marryyou.executor.BackgroundExecutor;
import com.mt.marryyou.executor.MainThreadExecutor;
import com.mt.marryyou.hx.utils.SdCardUtils;
import com.mt.marryyou.module.main.adapter.ConversationAdapter;
import com.mt.marryyou.module.main.bean.Photo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.main.presenter.MessagePresenter;
import com.mt.marryyou.module.main.response.MissedCallsCountResponse;
import com.mt.marryyou.module.main.view.MissedCallsView;
import com.mt.marryyou.module.msg.bean.Contact;
import com.mt.marryyou.module.msg.bean.MYConversation;
import com.mt.marryyou.module.msg.contact.ContactDao;
import com.mt.marryyou.module.msg.model.ActiveStateHolder;
import com.mt.marryyou.module.msg.model.MsgMarker;
import com.mt.marryyou.module.register.bean.Img;
import com.mt.marryyou.module.register.dialog.MyTipDialog;
import com.mt.marryyou.module.register.dialog.TipDialogOptions;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * The messages tab: chat conversations from the chat service joined with their local contacts,
 * newest first, with the system conversation (小红娘, uid 100000) and the likes, visits and
 * missed-calls entries in the list header. Rows swipe to delete; the title offers read-all and
 * customer service. Opening a chat goes through the power check ("message_chat").
 */
public class MainMsgFragment extends BasePaymentMvpFragment<MissedCallsView, MessagePresenter>
        implements MissedCallsView {
    SwipeMenuListView listView;
    View emptyView;
    public View progressView;
    TextView tvRight;

    /**
     * These lists are final so the adapter made in onViewCreated keeps pointing at the same
     * msgConversations; a reload must change their contents, not replace them.
     */
    final List<EMConversation> conversations = new ArrayList<>();
    final List<Contact> contacts = new ArrayList<>();
    final List<MYConversation> msgConversations = new ArrayList<>();
    ConversationAdapter conversationAdapter;
    MainMsgHeaderView headerView;
    MyTipDialog tipDialog;
    /**
     * Set by handleSystemConversation when loadConversations meets the system user; that
     * conversation never enters the sorted list.
     */
    EMConversation systemConversation;
    boolean hasSystemConversation;
    MYConversation selectedMsgConversation;
    EMConversation selectedConversation;
    /**
     * The contact the power check is about. getPaymentDetail sends its uid and showPayMessage
     * opens its chat; both skip it when it is null.
     */
    Contact currentContact;

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_msg;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerView = new MainMsgHeaderView(getActivity());
        // The header goes in before setAdapter, so the list wraps the adapter together with its
        // header.
        listView.addHeaderView(headerView);
        // The adapter is given msgConversations itself, so new rows appear only after that list
        // changes and the adapter is notified.
        conversationAdapter = new ConversationAdapter(getActivity(), R.layout.main_msg_item_conversation, msgConversations);
        listView.setMenuCreator(new MainMsgSwipeMenuCreator(this));
        listView.setOnMenuItemClickListener(new MainMsgSwipeMenuItemListener(this));
        listView.setOnItemClickListener(new MainMsgItemClickListener(this));
        listView.setAdapter(conversationAdapter);
        // Once the views above exist, it asks the presenter for chat contacts, reloads the local
        // conversations and asks for the missed-call count.
        presenter.fetchEasemobContacts();
        refresh();
        updateMissedCalls();
    }

    public void onViewClick(View view) {
        // Reached through the two listeners the view binder sets on tv_left and tv_right; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.tv_left:
                ActivityLauncher.openCustomerService(getActivity());
                break;
            case R.id.tv_right:
                // A new dialog is made on every click. setConfig comes after show, which relies on
                // show only committing a fragment transaction that runs later.
                tipDialog = new MyTipDialog();
                tipDialog.show(getChildFragmentManager(), "MyTipDialog");
                TipDialogOptions options = new TipDialogOptions();
                options.setMessage("确定将全部消息标为已读吗？");
                options.setCancelText("取消");
                options.setCancelListener(new MainMsgNetErrorClickListener(this));
                options.setConfirmText("确定");
                options.setConfirmListener(new MainMsgReadAllClickListener(this));
                tipDialog.setConfig(options);
                break;
        }
    }

    /**
     * Reloads the conversations off the main thread; the list is rebuilt on the main thread.
     */
    public void refresh() {
        BackgroundExecutor.getInstance().execute(new MainMsgLoadConversationsTask(this));
    }

    /**
     * The chat conversations that hold messages, newest last message first. The system
     * conversation is kept apart for the header.
     */
    List<EMConversation> loadConversations() {
        // The system user is recognised by name: the lower-cased md5 of the string 100000,
        // compared with each conversation's user name.
        String systemName = CommonUtils.md5("100000").toLowerCase();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        Hashtable<String, EMConversation> all = EMChatManager.getInstance().getAllConversations();
        // The loop holds the table's lock; Hashtable methods lock the same monitor, so writers
        // that use them wait until the loop ends.
        synchronized (all) {
            for (EMConversation conversation : all.values()) {
                if (systemName.equals(conversation.getUserName())) {
                    handleSystemConversation(this, conversation);
                } else if (conversation.getMsgCount() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // Each pair's time is captured once, above, so the sort works on fixed values even if
        // messages arrive meanwhile.
        Collections.sort(sortList, new MainMsgConversationComparator(this));
        // Drops the times but keeps the sorted order; an empty table yields an empty list.
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> pair : sortList) {
            list.add(pair.second);
        }
        return list;
    }

    /**
     * Saves a contact for each conversation that has none yet, from the sender attributes of its
     * latest received message.
     */
    void syncConversations() {
        for (EMConversation conversation : conversations) {
            // A conversation whose user name already maps to a saved contact is skipped, so
            // existing contacts are never overwritten here.
            if (ContactDao.getInstance().getContactByMsgFrom(conversation.getUserName()) != null) continue;
            List<EMMessage> messages = conversation.getAllMessages();
            // Walks from the newest message back and uses the first one sent by the other user; if
            // there is none, no contact is saved.
            for (int i = messages.size() - 1; i >= 0; i--) {
                EMMessage message = messages.get(i);
                if (!conversation.getUserName().equals(message.getFrom())) continue;
                // If any of the three getStringAttribute calls throws, saving is skipped for this
                // conversation and the trace is printed.
                try {
                    Contact contact = new Contact();
                    contact.setMsgFrom(conversation.getUserName());
                    contact.setName(message.getStringAttribute("nick_name"));
                    contact.setAvatar(message.getStringAttribute("headphoto"));
                    contact.setUid(message.getStringAttribute("uid"));
                    ContactDao.getInstance().save(contact);
                } catch (EaseMobException e) {
                    e.printStackTrace();
                }
                // Stops after the first matching message whether or not saving worked, so an older
                // message is never tried.
                break;
            }
        }
    }

    List<Contact> loadContacts() {
        return ContactDao.getInstance().getAllContacts();
    }

    /**
     * Read-all is offered only while there are unread chat messages.
     */
    void updateUnreadTip() {
        // Reads the chat manager's total unread count on every call; tvRight must already be
        // bound.
        tvRight.setVisibility(EMChatManager.getInstance().getUnreadMsgsCount() > 0 ? View.VISIBLE : View.GONE);
    }

    void refreshEmptyState() {
        // The empty state follows msgConversations, the rows the adapter shows, not the raw
        // conversations list.
        emptyView.setVisibility(msgConversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the conversation and posts MainMsgUnreadUpdateTask to the main thread, because this
     * is reached from loadConversations, which may run off the main thread. It runs inside the
     * table lock, so it only posts and returns.
     */
    static void handleSystemConversation(MainMsgFragment fragment, EMConversation conversation) {
        fragment.systemConversation = conversation;
        fragment.hasSystemConversation = true;
        MainThreadExecutor.getInstance().post(new MainMsgUnreadUpdateTask(fragment));
    }

    /**
     * The digest text comes entirely from SdCardUtils.getMessageDigest.
     */
    static String describeMessage(MainMsgFragment fragment, EMMessage message, Context context) {
        return SdCardUtils.getMessageDigest(message, context);
    }

    /** MainActivity calls this right after creating the tab, before its view exists; onViewCreated asks then. */
    public void updateMissedCalls() {
        // A null presenter makes this a no-op.
        if (presenter != null) presenter.fetchMissedCallsCount();
    }

    public void updateActiveState(ActiveState activeState) {
        // Skipped until onViewCreated has made headerView; activeState itself must not be null.
        if (headerView != null) headerView.showActiveState(activeState.getLikeCount(), activeState.getVisitCount());
    }

    @Override
    public void refreshMissedCalls() {
        updateMissedCalls();
    }

    @Override
    public void showMissedCalls(MissedCallsCountResponse response) {
        // This and showMissedCount use headerView directly, so they expect to be called after
        // onViewCreated.
        headerView.showMissedCount(response.getMissedCallsCount().getCount());
    }

    @Override
    public void showMissedCount(int count) {
        headerView.showMissedCount(count);
    }

    @Override
    public void showMsgMarker(MsgMarker msgMarker) {
        // Any marker change reloads the whole list; the marker itself is not read.
        refresh();
    }

    @Override
    public void showActiveStateHolder(ActiveStateHolder asHolder) {
        updateActiveState(asHolder.getState());
    }

    @Override
    public PaymentDetail getPaymentDetail(String type) {
        // A fresh detail is built per request with the logged-in user's token, so a logged-in user
        // must exist; with no currentContact the uid stays unset.
        PaymentDetail detail = new PaymentDetail();
        detail.setPaymentWay(type);
        detail.setToken(MYApplication.getInstance().getLoginUser().getToken());
        if (currentContact != null) {
            detail.setUid(currentContact.getUid());
        }
        return detail;
    }

    /**
     * The power check passed: opens the chat with the selected contact.
     */
    @Override
    public void showPayMessage(String action) {
        // Other actions, and a missing contact, are ignored.
        if ("message_chat".equals(action) && currentContact != null) {
            // Builds just enough of a UserInfo for the chat screen: uid, name, an avatar Photo
            // holding only the url, and an empty Status so the status is not null; all other parts
            // stay null.
            UserInfo userInfo = new UserInfo();
            userInfo.setBaseUserInfo(new BaseUserInfo());
            userInfo.getBaseUserInfo().setUid(currentContact.getUid());
            userInfo.getBaseUserInfo().setName(currentContact.getName());
            Photo photo = new Photo();
            Img img = new Img();
            img.setUrl(currentContact.getAvatar());
            photo.setImg(img);
            userInfo.getBaseUserInfo().setAvatar(photo);
            userInfo.setStatus(new Status());
            ActivityLauncher.openChatWithUser(getActivity(), userInfo);
        }
    }
}
