/*
 * Keeps the dialog's page indicator in step with the pager. When a page is selected, its dot in
 * fragment.dotViews gets the selected drawable and every other dot gets the normal one.
 */
package com.mt.marryyou.module.hunt.view;

import com.marryyou.R;

class HuoDongDialogPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
  final com.mt.marryyou.module.hunt.view.HuoDongDialogFragment fragment;

  HuoDongDialogPageChangeListener(com.mt.marryyou.module.hunt.view.HuoDongDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override public void onPageSelected(int position)
  {
      // For example, with three dots and position 1, dots 0 and 2 turn normal and dot 1 is
      // selected. A position past the list's end leaves all dots normal.
      for (int i = 0; i < fragment.dotViews.size(); i++) {
          if (i == position) {
              fragment.dotViews.get(position).setBackgroundResource(R.drawable.dot_seleced);
          } else {
              fragment.dotViews.get(i).setBackgroundResource(R.drawable.dot_normal);
          }
      }
  }

  @Override public void onPageScrollStateChanged(int state)
  {
  }
}
