/*
 * Unblocks the blacklist row whose swipe button was tapped: the row's BlackUserInfo is read from
 * the adapter, made the sole entry of the activity's selectedUsers, and that list is passed to
 * unblockUsers.
 */
package com.mt.marryyou.module.mine.view.impl;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mt.marryyou.module.mine.bean.BlackUserInfo;

class BlackListMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
  final BlackListActivity activity;

  BlackListMenuItemListener(BlackListActivity blackListActivity) {
    this.activity = blackListActivity;
  }

  @Override
  public boolean onMenuItemClick(int i, SwipeMenu menu, int i2) {
    // Only index 0 is handled, matching the single button the swipe menu creator adds.
    switch (i2) {
      case 0:
        BlackUserInfo blackUserInfo = (BlackUserInfo) this.activity.blackUserAdapter.getItem(i);
        // Clearing first means the request carries just this user, not earlier selections.
        this.activity.selectedUsers.clear();
        this.activity.selectedUsers.add(blackUserInfo);
        this.activity.unblockUsers(this.activity.selectedUsers);
        break;
    }
    return false;
  }
}
