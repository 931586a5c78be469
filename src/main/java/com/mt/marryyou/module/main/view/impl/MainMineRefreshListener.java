/*
 * Drives the mine screen's refresh spinner from FlexiableScrollView stretch events. While
 * stretching it shows the spinner and rotates it. On release it animates the spinner and refreshes
 * the profile, and on reset it hides the spinner.
 */
package com.mt.marryyou.module.main.view.impl;

import android.view.View;

import com.mt.marryyou.widget.FlexiableScrollView;

class MainMineRefreshListener implements FlexiableScrollView.OnStretchListener {
  final MainMineFragment fragment;

  MainMineRefreshListener(MainMineFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onStretchRelease() {
        //松手后开启动画，发送刷新资料请求
        fragment.pb_refresh.startAnimation(fragment.loadingAnimation);
        // Passes true and 1 to setProfileState right after the animation starts.
        fragment.setProfileState(true, 1);
    }

    @Override
    public void onStretchReset() {
        fragment.pb_refresh.setVisibility(View.GONE);
    }

    @Override
    public void onStretching(float mProgress) {
        //下拉刷新控件可见，旋转角度
        fragment.pb_refresh.setVisibility(View.VISIBLE);
        // mProgress is used directly as the rotation angle in degrees.
        fragment.pb_refresh.setRotation(mProgress);
    }
}
