/*
 * Draws the image drawable into an offscreen layer, cuts it with the subclass's createMask bitmap
 * using DST_IN, then strokes a white circle of ringWidth over the result. The mask is created on
 * the first draw and rebuilt if recycled. The ring is drawn after the layer is restored, so the
 * mask does not clip it. setRingWidth does not invalidate the view, so a new width shows on the
 * next draw.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 此处为遮罩与描边的基类，提供遮罩位图的获取入口
 * 返回的bitmap作为遮罩层，只保留图像中与其不透明区域重叠的部分，并绘制白色圆形描边
 */
public abstract class MaskedImageWithBorder extends ImageView{

    private static final Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private Paint maskPaint;
    private Bitmap maskBitmap;
    /**
     * Stroke width of the ring in pixels; the default is 2.
     */
    private float ringWidth = 2F;

    public MaskedImageWithBorder(Context context) {
        super(context);
    }

    public MaskedImageWithBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImageWithBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if(drawable != null) {
            try {
                if(maskPaint == null) {
                    maskPaint = new Paint();
                    maskPaint.setFilterBitmap(false);
                    maskPaint.setXfermode(maskXfermode);
                }
                float width = getWidth();
                float height = getHeight();
                int saveCount = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
                drawable.setBounds(0, 0, getWidth(), getHeight());
                drawable.draw(canvas);
                // 创建遮罩图
                if(maskBitmap == null || maskBitmap.isRecycled()) {
                    maskBitmap = createMask();
                }
                canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
                canvas.restoreToCount(saveCount);

                // A new Paint is created on every draw.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ringWidth);

                // The oval is inset by half the stroke so the whole stroke stays inside the view.
                // Example: width 100 and ringWidth 2 give a rect from 1 to 99, so the stroke
                // covers 0 to 100. The 0–360 sweep closes the shape, which is an ellipse on a
                // non-square view.
                canvas.drawArc(new RectF(ringWidth / 2,ringWidth/2,width - ringWidth/2,height - ringWidth/2), 0, 360, false, paint);


            } catch (Exception e) {
                StringBuilder builder = new StringBuilder().append("Attempting to draw with recycled bitmap. View ID = ");
                System.out.println("localStringBuilder==" + builder);
            }
        }
    }

    public abstract Bitmap createMask();
}
