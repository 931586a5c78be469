/*
 * RelativeLayout that never intercepts touches, so every event goes first to the child under the
 * finger; its own onTouchEvent keeps the default behaviour.
 */
package com.mt.marryyou.module.explore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class PrefectureRelativeLayout extends RelativeLayout {
    public PrefectureRelativeLayout(Context context) {
        super(context);
    }

    public PrefectureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefectureRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means this layout handles only the events its children leave unconsumed.
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
