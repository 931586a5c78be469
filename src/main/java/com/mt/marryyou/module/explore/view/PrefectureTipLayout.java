/*
 * Overlay that steps through a three-stage tip. Each touch-down swaps the icon from the
 * left-scroll image to the right-scroll image to prefecture_known_icon, and the next touch-down
 * hides the overlay. It consumes every touch, so nothing under it reacts while it is visible.
 */
package com.mt.marryyou.module.explore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.marryyou.R;

public class PrefectureTipLayout extends FrameLayout {
    ImageView tipIcon;
    /**
     * 0, 1 or 2, matching the image shown. It is reset to 0 when the overlay hides, but the image
     * is left as it was.
     */
    private int tipStep = 0;

    public PrefectureTipLayout(Context context) {
        super(context);
        initView();
    }

    public PrefectureTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PrefectureTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.prefecture_tip_layout, this);
        tipIcon = (ImageView) findViewById(R.id.iv);
        tipIcon.setImageResource(R.drawable.prefecture_left_scroll_icon);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN advances, so one tap moves one step whatever move and up events follow.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                advanceTip();
                break;
        }
        return true;
    }

    private void advanceTip() {
        switch (tipStep) {
            case 0:
                tipIcon.setImageResource(R.drawable.prefecture_right_scroll_icon);
                tipStep++;
                break;
            case 1:
                tipIcon.setImageResource(R.drawable.prefecture_known_icon);
                tipStep++;
                break;
            case 2:
                setVisibility(GONE);
                tipStep = 0;
                break;
        }
    }
}
