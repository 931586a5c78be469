/*
 * Holds one centred image and plays a scale animation on it: both axes grow from 0 to 6, then
 * settle at 4, over one second. playLikeAnimation stores the callback before starting, so the end
 * listener, which is built with this view, can reach it.
 */
package com.mt.marryyou.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.marryyou.R;

/**
 * 打招呼 动画view
 */
public class LikeAnimatorView extends FrameLayout {

    AnimatorSet likeAnimatorSet;

    AnimationCallback callback;

    public LikeAnimatorView(Context context) {
        super(context);
        initView(context);
    }

    public LikeAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LikeAnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context){
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.mu_hunt_item_like);
        // -2 is LayoutParams.WRAP_CONTENT; the params are replaced right after this to add centre
        // gravity.
        addView(imageView, -2, -2);
        FrameLayout.LayoutParams flp =
                new FrameLayout.LayoutParams(-2, -2);
        flp.gravity = Gravity.CENTER;
        imageView.setLayoutParams(flp);

        ObjectAnimator oa1 = ObjectAnimator.ofFloat(imageView, "scaleX", 0.0F, 6.0F, 4.0F);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(imageView, "scaleY", 0.0F, 6.0F, 4.0F);

        oa1.setDuration(1000);
        oa2.setDuration(1000);

        likeAnimatorSet = new AnimatorSet();
        likeAnimatorSet.playTogether(oa1, oa2);
        likeAnimatorSet.addListener(new LikeEndListener(this));
    }

    /**
     * Each call replaces the stored callback before the animation starts.
     */
    public void playLikeAnimation(AnimationCallback callback){
        this.callback = callback;
        likeAnimatorSet.start();
    }

    public interface AnimationCallback{
        void onLikeStart();
        void onLikeEnd();
    }
}
