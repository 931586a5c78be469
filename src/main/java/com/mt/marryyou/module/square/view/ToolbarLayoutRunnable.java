package com.mt.marryyou.module.square.view;

import android.widget.FrameLayout;

import com.marryyou.R;

import com.mt.marryyou.utils.LogUtils;

/**
 * Runnable that places the operation bar and the list below the measured
 * height of rfl once it has been laid out.
 */
class ToolbarLayoutRunnable implements Runnable {
    final MyBoxActivity activity;

    ToolbarLayoutRunnable(MyBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Measured height is zero until rfl has been laid out.
        int height = this.activity.rfl.getMeasuredHeight();

        LogUtils.error("height", "" + height);

        FrameLayout.LayoutParams opParams = (FrameLayout.LayoutParams) this.activity.ll_op.getLayoutParams();

        // The bar overlaps rfl's bottom; e.g. height 600, top_margin 48: bar at 552, list at 600.
        opParams.topMargin = height - this.activity.getResources().getDimensionPixelSize(R.dimen.top_margin);

        this.activity.ll_op.setLayoutParams(opParams);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.activity.lv.getLayoutParams();

        lp.topMargin = height;

        this.activity.lv.setLayoutParams(lp);
    }
}
