/*
 * Fills its whole area with one colour and reports each touch-down to a BgTouchListener. It
 * consumes every touch event, so views beneath it receive none. onTouchEvent calls the listener
 * with no check, so setOnBgTouchListener must be called before the first touch.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HelpBackgroundView extends View {

    private Paint overlayPaint;
    private BgTouchListener bgTouchListener; // 背景的点击事件监听器
    private PaintFlagsDrawFilter drawFilter = null;

    public HelpBackgroundView(Context context) {
        super(context);
        initPaint();
    }

    public HelpBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public HelpBackgroundView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }

    public BgTouchListener getOnBgTouchListener() {
        return bgTouchListener;
    }

    public void setOnBgTouchListener(BgTouchListener bgTouchListener) {
        this.bgTouchListener = bgTouchListener;
    }

    /**
     * 初始化Paint
     */
    private void initPaint() {
        overlayPaint = new Paint();
        overlayPaint.setColor(Color.parseColor("#cc000000"));
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setAntiAlias(true);
        // The draw filter turns on anti-aliasing and bitmap filtering for everything drawn on the
        // canvas in onDraw.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint); // 画背景

        super.onDraw(canvas);
    }

    /**
     * 检测用户点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                bgTouchListener.onBackgroundTouch();
                break;
            }
        }
        // Returning true for every action, not just down, keeps the whole gesture on this view.
        return true;
    }

    /**
     * 背景点击事件监听器
     */
    public interface BgTouchListener {
        void onBackgroundTouch();
    }
}
