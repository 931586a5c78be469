/*
 * Shows the user's blacklist in a swipe-menu list and lets them unblock several users at once. On
 * creation the list, empty view, swipe menu and listeners are set up, and the presenter is asked
 * to load the list, which arrives through appendBlackList. After an unblock request, showBlackList
 * removes the returned users from the adapter. The right title button switches between browse
 * mode, where tapping a row opens that user's profile, and edit mode, where taps toggle
 * per-position check flags held by the adapter.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.marryyou.R;
import com.mt.marryyou.app.BaseMvpActivity;
import com.mt.marryyou.common.bean.BaseUserInfo;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.module.mine.adapter.BlackUserAdapter;
import com.mt.marryyou.module.mine.bean.BlackUserInfo;
import com.mt.marryyou.module.mine.presenter.BlackListPresenter;
import com.mt.marryyou.module.mine.view.BlackListView;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BlackListActivity extends BaseMvpActivity
        implements AdapterView.OnItemClickListener, BlackListView {
    @Bind(R.id.lv_blacklist) SwipeMenuListView lv_blacklist;
    @Bind(R.id.empty_view) View emptyView;
    @Bind(R.id.tv_empty) TextView tv_empty;

    BlackUserAdapter blackUserAdapter;
    /**
     * Scratch list rebuilt from the adapter's check flags on every confirm tap and then passed to
     * the presenter.
     */
    List<BlackUserInfo> selectedUsers;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        titleView.setText("黑名单");
        rightView.setText("解除");
    }

    @NonNull
    public BlackListPresenter newPresenter() {
        return new BlackListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_blacklist);
        initBlackList();
    }

    /**
     * Must run after setContentView because it uses the bound views; the load request is issued
     * last, once the adapter and empty view are in place.
     */
    private void initBlackList() {
        selectedUsers = new ArrayList<>();
        blackUserAdapter = new BlackUserAdapter(this, R.layout.mine_item_black_user);
        lv_blacklist.setAdapter(blackUserAdapter);
        tv_empty.setText("还没有黑名单");
        lv_blacklist.setEmptyView(emptyView);
        BlackListSwipeMenuCreator menuCreator = new BlackListSwipeMenuCreator(this);
        lv_blacklist.setMenuCreator(menuCreator);
        lv_blacklist.setOnItemClickListener(this);
        lv_blacklist.setOnMenuItemClickListener(new com.mt.marryyou.module.mine.view.impl.BlackListMenuItemListener(this));
        ((BlackListPresenter) presenter).loadBlackList();
    }

    void unblockUsers(List<BlackUserInfo> users) {
        ((BlackListPresenter) presenter).removeBlackUsers(users);
    }

    // Called once the given users have been removed from the blacklist.
    @Override
    public void showBlackList(List<BlackUserInfo> blackUserInfoList) {
        for (int i = 0; i < blackUserInfoList.size(); i++) {
            blackUserAdapter.removeItem(blackUserInfoList.get(i));
        }
        ToastUtils.showToast(BlackListActivity.this, "解除黑名单成功");
        hideLoadingDialog();
    }

    /**
     * Receives the loaded blacklist, hands it to the adapter through setData and closes the
     * loading dialog opened by showLoading.
     */
    @Override
    public void appendBlackList(List<BlackUserInfo> blackUserInfoList) {
        blackUserAdapter.setData(blackUserInfoList);
        hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Closes the loading dialog before the toast, so a failed request does not leave the spinner
     * showing.
     */
    @Override
    public void showToast(String message) {
        hideLoadingDialog();
        ToastUtils.showToast(BlackListActivity.this, message);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Outside edit mode, a tap builds a minimal UserInfo holding only the blocked user's name
        // and uid and opens their profile.
        if (!blackUserAdapter.isEditMode()) {
            BlackUserInfo info = blackUserAdapter.getItem(position);
            UserInfo userInfo = new UserInfo();
            BaseUserInfo baseUserInfo = new BaseUserInfo();
            baseUserInfo.setName(info.getBlackUser().getName());
            baseUserInfo.setUid(info.getBlackUser().getUid());
            userInfo.setBaseUserInfo(baseUserInfo);
            ActivityLauncher.startTaProfile(this, userInfo);
        } else {
            // In edit mode, the tap flips the check flag for this position and redraws the list to
            // show the change.
            if (blackUserAdapter.getCheckedStates().get(position)) {
                blackUserAdapter.getCheckedStates().put(position, false);
            } else {
                blackUserAdapter.getCheckedStates().put(position, true);
            }
            blackUserAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_right, R.id.tv_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // With no rows there is nothing to edit, so the right button does nothing.
                if (blackUserAdapter.getCount() == 0) {
                    break;
                }
                // Second tap, when the label reads 完成: collect every position whose flag is true.
                // For example, flags {0=true, 2=false, 3=true} give the users at rows 0 and 3.
                if (blackUserAdapter.isEditMode()) {
                    HashMap<Integer, Boolean> checkedStates = blackUserAdapter.getCheckedStates();
                    selectedUsers.clear();
                    Set<Map.Entry<Integer, Boolean>> entries = checkedStates.entrySet();
                    for (Map.Entry<Integer, Boolean> entry : entries) {
                        if (entry.getValue()) {
                            selectedUsers.add(blackUserAdapter.getItem(entry.getKey()));
                        }
                    }
                    Log.e("Size", "" + selectedUsers.size());
                    // With nothing checked, the screen stays in edit mode and only a toast is
                    // shown.
                    if (selectedUsers.size() == 0) {
                        ToastUtils.showToast(this, "请选择要解除黑名单的用户");
                        break;
                    } else {
                        // Edit mode and the position-keyed flags are reset before the request,
                        // because removing rows shifts positions and old flags would then point at
                        // other users.
                        blackUserAdapter.toggleEditMode();
                        blackUserAdapter.clearCheckedStates();
                        rightView.setText("解除");
                        unblockUsers(selectedUsers);
                    }
                } else {
                    // First tap: relabel the button as the confirm action and switch the adapter
                    // into edit mode.
                    rightView.setText("完成");
                    blackUserAdapter.toggleEditMode();
                }
                break;
        }
    }
}
