/*
 * FrameLayout whose height is its width times ratio. onMeasure takes the width from the parent's
 * spec, then measures the frame and its children with that exact width and the rounded exact
 * height. ratio comes from index 0 of the RatioLayout styleable, defaults to 1 and can be changed
 * at runtime with setmRatio, which relayouts.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.marryyou.R;

public class WidthRatioFrameLayout extends FrameLayout {

    private float ratio = 1f;

    public WidthRatioFrameLayout(Context context) {
        super(context);
    }

    public WidthRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public WidthRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public void setmRatio(float mRatio){
        this.ratio = mRatio;
        requestLayout();
    }

    private void readAttributes(AttributeSet attrs){
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        ratio = typedArray.getFloat(0, 1.0f);
        typedArray.recycle();
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int widthSize = getMeasuredWidth();
        // Example: width 720 with ratio 0.75 gives an exact height of 540 whatever the incoming
        // height spec; under an unspecified width spec the width is 0, so the height is 0 too.
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(Math.round(widthSize * ratio), MeasureSpec.EXACTLY));
    }
}
