/*
 * Shows the detail view only when the description wraps past three lines: four lines shows it,
 * three hides it.
 */
package com.mt.marryyou.module.explore.view;

import android.view.View;

/**
 * 是否显示更多的文本描述
 */
class DescriptionLineChecker implements Runnable {

    final PrefectureFragment2 fragment;

    DescriptionLineChecker(final PrefectureFragment2 f){
        this.fragment = f;
    }

    @Override
    public void run() {
        int lines = fragment.tv_desc.getLineCount();
        fragment.tv_desc_detail.setVisibility(lines > 3 ? View.VISIBLE : View.GONE);
    }
}
