/*
 * Logs the tapped position in the square grid and opens the profile screen for the user at that
 * position.
 */
package com.mt.marryyou.module.main.view.impl;

import com.mt.marryyou.module.main.adapter.SquareAdapter;
import com.mt.marryyou.module.main.bean.UserInfo;
import com.mt.marryyou.utils.ActivityLauncher;
import com.mt.marryyou.utils.LogUtils;

class MainSquareItemClickListener implements SquareAdapter.OnItemClickListener {
  final MainSquareFragment fragment;

  MainSquareItemClickListener(MainSquareFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onItemClick(int position) {
        LogUtils.error("recyclerItemClick", "position:" + position);
        UserInfo userInfo = fragment.adapter.getItem(position);
        // A null adapter item opens nothing, so a tap where the adapter has no user info has no
        // effect.
        if (userInfo != null) {
            ActivityLauncher.startTaProfile(fragment.getActivity(), userInfo);
        }
    }
}
