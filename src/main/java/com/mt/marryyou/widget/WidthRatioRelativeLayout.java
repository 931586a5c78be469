package com.mt.marryyou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.marryyou.R;

/**
 * RelativeLayout whose height is its width times ratio. onMeasure keeps the width from the
 * parent's spec and measures children with that exact width and the rounded exact height. ratio
 * comes from index 0 of the RatioLayout styleable and defaults to 1; the attribute-less
 * constructor keeps 1.
 */
public class WidthRatioRelativeLayout extends RelativeLayout {
    private float ratio = 1f;
    public WidthRatioRelativeLayout(Context context) {
        super(context);
    }

    public WidthRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public WidthRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs){
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        ratio = typedArray.getFloat(0, 1.0f);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int widthSize = getMeasuredWidth();
        // Example: width 1080 with ratio 0.5 gives an exact height of 540; an unspecified width
        // spec yields width 0 and therefore height 0.
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize,
                MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                Math.round(widthSize * ratio), MeasureSpec.EXACTLY));
    }
}
