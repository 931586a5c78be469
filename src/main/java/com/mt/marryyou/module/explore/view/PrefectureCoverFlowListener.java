/*
 * Links cover-flow touches to the content panel: touch-down clears pendingLoad, scrolling fades
 * the panel, and release hides it and schedules infoUpdater unless an item click set pendingLoad.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;

import com.example.library.FancyCoverFlow;

class PrefectureCoverFlowListener implements FancyCoverFlow.TouchListener {

    final PrefectureFragment2 fragment;

    PrefectureCoverFlowListener(final PrefectureFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onTouchDown() {
        fragment.pendingLoad = false;
    }

    @Override
    public void onScroll(float alpha) {
        // Alpha falls linearly: a value of 0 gives 1, and statusBarHeight gives 0; 25 of 50 gives
        // 0.5.
        float _alpha = (fragment.statusBarHeight - alpha) / fragment.statusBarHeight;
        fragment.ll_content.setAlpha(_alpha);
    }

    @Override
    public void onTouchUp() {
        if (!fragment.pendingLoad) {
            fragment.ll_content.setVisibility(View.GONE);
            fragment.handler.postDelayed(fragment.infoUpdater, 300);
        }
    }
}
