/*
 * Draws the image drawable through a mask bitmap from the subclass's createMask. The drawable is
 * painted into an offscreen layer, then the mask is composited with DST_IN, which keeps image
 * pixels only where the mask is opaque. The mask is created on the first draw and again whenever
 * it has been recycled. Any exception during drawing is caught and a message is printed instead.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 此处为遮罩的基类，提供遮罩位图的获取入口
 * 返回的bitmap作为遮罩层，只保留图像中与其不透明区域重叠的部分
 */
public abstract class MaskedImage extends ImageView{

    private static final Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private Paint maskPaint;
    private Bitmap maskBitmap;

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if(drawable != null) {
            try {
                // The Paint is created on the first draw and reused on later ones.
                if(maskPaint == null) {
                    maskPaint = new Paint();
                    maskPaint.setFilterBitmap(false);
                    maskPaint.setXfermode(maskXfermode);
                }
                // saveLayer gives an isolated buffer, so DST_IN cuts only the drawable and not
                // what is already on the canvas; restoreToCount composites the result back.
                int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
                drawable.setBounds(0, 0, getWidth(), getHeight());
                drawable.draw(canvas);
                // 创建遮罩图
                if(maskBitmap == null || maskBitmap.isRecycled()) {
                    maskBitmap = createMask();
                }
                canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
                canvas.restoreToCount(saveCount);
            } catch (Exception e) {
                StringBuilder builder = new StringBuilder().append("Attempting to draw with recycled bitmap. View ID = ");
                System.out.println("localStringBuilder==" + builder);
            }
        }
    }

    public abstract Bitmap createMask();
}
