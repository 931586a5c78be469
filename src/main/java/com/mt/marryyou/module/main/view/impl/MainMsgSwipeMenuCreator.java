/*
 * Builds the swipe menu for each message row with a single delete item. The item is 80 dp wide,
 * has the swipe_delete background color, and shows a white title at size 14.
 */
package com.mt.marryyou.module.main.view.impl;

import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.marryyou.R;
import com.mt.marryyou.utils.DensityUtils;

class MainMsgSwipeMenuCreator implements SwipeMenuCreator {
  final MainMsgFragment fragment;

  MainMsgSwipeMenuCreator(MainMsgFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(fragment.getActivity());
        item.setBackground(new ColorDrawable(fragment.getResources().getColor(R.color.swipe_delete)));
        item.setWidth(DensityUtils.dpToPx(fragment.getActivity(), 80));
        item.setTitle("删除");
        item.setTitleColor(fragment.getResources().getColor(R.color.white));
        item.setTitleSize(14);
        // As the only item, it sits at index 0, which is the index MainMsgSwipeMenuItemListener
        // handles as delete.
        menu.addMenuItem(item);
    }
}
