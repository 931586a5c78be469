/*
 * Shows a two-step guide overlay. A pull hint pulses first. The first touch swaps it for a pulsing
 * back hint, and the next touch hides the whole overlay. Because onTouchEvent always returns true,
 * every touch on the overlay is consumed, and the views underneath get none while it is visible.
 */
package com.mt.marryyou.module.register.view.impl;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.marryyou.R;

//自定义引导view
public class RecommendTipLayout extends FrameLayout {

    ImageView pullTipView;
    ImageView backTipView;

    ObjectAnimator pullAnimator;
    ObjectAnimator backAnimator;

    public RecommendTipLayout(Context context) {
        super(context);
        initView();
    }

    public RecommendTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecommendTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.register_tip_layout, this);

        pullTipView = (ImageView) findViewById(R.id.iv_pull_to_start_tip);
        backTipView = (ImageView) findViewById(R.id.iv_back_tip);

        pullTipView.setVisibility(View.VISIBLE);
        backTipView.setVisibility(View.GONE);

        // Alpha goes from 0 to 1 over 1000 ms and then reverses, endlessly, so the hint fades in
        // and out with a two-second cycle.
        pullAnimator = ObjectAnimator.ofFloat(pullTipView, "alpha", 0, 1.0f);
        pullAnimator.setDuration(1000);
        pullAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pullAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pullAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Which stage the guide is in comes from the pull hint's visibility; initView
                // makes it visible, and only this branch hides it.
                boolean showPullTip = pullTipView.getVisibility() == View.VISIBLE;
                if (showPullTip) {
                    pullTipView.clearAnimation();
                    pullAnimator.cancel();
                    pullTipView.setVisibility(View.GONE);
                    backTipView.setVisibility(View.VISIBLE);
                    backAnimator = ObjectAnimator.ofFloat(backTipView, "alpha", 0, 1.0f);
                    backAnimator.setDuration(1000);
                    backAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    backAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    backAnimator.start();
                } else {
                    // backAnimator is non-null here, because the pull hint becomes GONE only in
                    // the branch that creates it.
                    backAnimator.cancel();
                    backTipView.clearAnimation();
                    setVisibility(View.GONE);
                }
                break;
        }
        // Returning true for every action, not just ACTION_DOWN, keeps the rest of each gesture
        // from reaching the views below.
        return true;
    }
}
