/*
 * Tip overlay that inflates square_tip_layout into itself from each of its three constructors and
 * hides itself as soon as a finger touches it.
 */
package com.mt.marryyou.module.square.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.marryyou.R;

public class SquareTipLayout extends FrameLayout {
    public SquareTipLayout(Context context) {
        super(context);
        initView();
    }

    public SquareTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SquareTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root adds the layout's views as children of this frame.
        inflate(getContext(), R.layout.square_tip_layout, this);
    }

    /**
     * Returns true for every event, so touches on the tip never reach views underneath; only
     * ACTION_DOWN hides it, which is the first finger down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hideTip();
                break;
        }
        return true;
    }

    private void hideTip() {
        // GONE also removes the tip from layout, so it takes no space once hidden.
        setVisibility(GONE);
    }
}
