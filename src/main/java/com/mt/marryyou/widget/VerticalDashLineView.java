/*
 * View that draws one vertical dashed grey line at its left edge, using a stroke paint that each
 * of the three constructors sets up.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VerticalDashLineView extends View {

    Paint paint;

    public VerticalDashLineView(Context context) {
        super(context);
        initPaint();
    }

    public VerticalDashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VerticalDashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#dbdbdb"));//#dbdbdb
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        //实线的长度	//虚实线之间的间距
        final float[] intervals = new float[]{15f, 10f, 15f, 10f};
        final DashPathEffect dashPathEffect =   new DashPathEffect(intervals,  //各个关键点之间的间隔
                0);   //偏移量
        paint.setPathEffect(dashPathEffect);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs at x 0 from y equal to the measured width down to the measured height; a
        // view 4 wide and 100 high gets a line from y 4 to 100. Half of the 2-pixel stroke falls
        // outside the left edge.
        canvas.drawLine(0, this.getMeasuredWidth(), 0, getMeasuredHeight(), paint);//x是确定的，所以控制的是y坐标
    }
}
