/*
 * Builds the swipe menu for each blacklist row: one item with the swipe_delete background, a fixed
 * Chinese title in white at size 14, and an 80dp width. BlackListMenuItemListener receives taps on
 * it as menu index 0.
 */
package com.mt.marryyou.module.mine.view.impl;

import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.marryyou.R;
import com.mt.marryyou.utils.DensityUtils;

class BlackListSwipeMenuCreator implements SwipeMenuCreator {
  final BlackListActivity activity;

  BlackListSwipeMenuCreator(BlackListActivity blackListActivity) {
    this.activity = blackListActivity;
  }

  @Override
  public void create(SwipeMenu menu) {
    SwipeMenuItem deleteItem = new SwipeMenuItem(this.activity);
    deleteItem.setBackground(new ColorDrawable(this.activity.getResources().getColor(R.color.swipe_delete)));
    // dp2px turns 80 density-independent units into pixels so the button keeps its physical width
    // across screen densities.
    deleteItem.setWidth(DensityUtils.dp2px(this.activity, 80.0f));
    deleteItem.setTitle("解除");
    deleteItem.setTitleColor(this.activity.getResources().getColor(R.color.white));
    deleteItem.setTitleSize(14);
    menu.addMenuItem(deleteItem);
  }
}
