/*
 * Click handler that dismisses the fragment's more-info popup, which must already be set when the
 * click arrives.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;

/**
 * 关闭详情弹窗
 */
class DismissClickListener implements View.OnClickListener{

    final PrefectureFragment2 fragment;

    DismissClickListener(final PrefectureFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.moreInfoPopup.dismiss();
    }
}
