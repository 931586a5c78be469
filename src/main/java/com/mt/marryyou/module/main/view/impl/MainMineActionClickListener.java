/*
 * Closes the fragment's popup and opens the grid image wall for the fragment's user info,
 * expecting a result back under request code 2048.
 */
package com.mt.marryyou.module.main.view.impl;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.mt.marryyou.utils.ActivityLauncher;

class MainMineActionClickListener implements View.OnClickListener {
  final MainMineFragment fragment;

  MainMineActionClickListener(MainMineFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        Activity activity = fragment.getActivity();
        // The cast requires the hosting activity to be a FragmentActivity, or it throws
        // ClassCastException.
        ActivityLauncher.startGridImageWallForResult((FragmentActivity) activity, fragment.userInfo, "MainMineFragment", 2048);
    }
}
