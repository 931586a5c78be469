/*
 * A layer over the list that takes every touch and hides itself on the first press.
 */
package com.mt.marryyou.module.square.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The one-time guide laid over the hunt list (its content comes from the layout that holds it).
 * Like SquareTipLayout, any touch-down hides it.
 */
public class HuntTipLayout extends FrameLayout {

    public HuntTipLayout(Context context) {
        super(context);
    }

    public HuntTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setVisibility(GONE);
        }
        // Returns true for every event, so the gesture that hides the guide does not also reach
        // the views under it.
        return true;
    }
}
