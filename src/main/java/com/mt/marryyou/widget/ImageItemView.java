/*
 * Inflates an item layout holding an image, two text fields, a university row and two dot images,
 * and starts a repeating animation on both dots as soon as it is built. Callers fill it through
 * getImageView, setTextById and getUniversityView, and stop the dots with stopDotAnimation.
 */
package com.mt.marryyou.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marryyou.R;

/**
 * 城市_县 rv item
 */
public class ImageItemView extends LinearLayout {
    ImageView imageView;
    TextView authView;
    TextView universityView;

    ImageView dotView1;
    ImageView dotView2;

    LinearLayout universityLayout;

    AnimatorSet dotAnimatorSet;

    ObjectAnimator firstAnimator;
    ObjectAnimator secondAnimator;
    ObjectAnimator thirdAnimator;

    public ImageItemView(Context context) {
        super(context);
        initView(context);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.explore_item_prefecture_layout, this);
        imageView = (ImageView) view.findViewById(R.id.iv);
        authView = (TextView) view.findViewById(R.id.tv_auth);
        universityView = (TextView) view.findViewById(R.id.tv_university);

        // inflate attaches the layout to this view and returns it, so searching on this finds the
        // same children as searching on view.
        dotView1 = (ImageView) findViewById(R.id.iv_bg_dot_1);
        dotView2 = (ImageView) findViewById(R.id.iv_bg_dot_2);

        // One Animation instance is shared by both dots, so they pulse in step, and it restarts
        // from the beginning until cleared.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.prefecture_dot_anim);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.RESTART);

        dotView1.startAnimation(anim);
        dotView2.startAnimation(anim);

        universityLayout = (LinearLayout) findViewById(R.id.ll_university);

    }

    private void setupImage(Context context, ImageView imageView) {
    }

    /**
     * 停止呼吸动画
     */
    public void stopDotAnimation(){
        // The references are dropped after clearing, so a second call skips both clears and does
        // nothing.
        if (dotView1 != null){
            dotView1.clearAnimation();
        }
        if (dotView2 != null){
            dotView2.clearAnimation();
        }
        dotView1 = null;
        dotView2 = null;
    }

    /**
     * 获取图片View
     */
    public ImageView getImageView(){
        return imageView;
    }

    /**
     * Only R.id.tv_auth and R.id.tv_university are handled; any other id is ignored.
     */
    public void setTextById(int id, String text){
        switch(id){
            case R.id.tv_auth:
                authView.setText(text);
                break;
            case R.id.tv_university:
                universityView.setText(text);
                break;
        }
    }

    public View getUniversityView(){
        return universityLayout;
    }
}
