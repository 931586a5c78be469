/*
 * Draws a filled oval, a loading icon turned about its own centre and a fixed title line, and
 * animates the icon's angle between 0 and 180 degrees. layoutContent must run once the view has a
 * size, because it derives the oval, the icon bounds and the text position from getWidth and
 * getHeight; until then the oval is empty. expand and collapse each cancel the other animator
 * first, then start their own unless locked or already at the target angle. onDraw reads
 * rotationAngle on every frame.
 */
package com.mt.marryyou.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.marryyou.R;

public class HeaderView extends View {
    RectF ovalRect;
    Paint fillPaint;
    Paint textPaint;
    Drawable loadingIcon;
    float textX, textY;

    String titleText;

    private Handler mainHandler;

    private Matrix matrix;

    /**
     * Current icon rotation in degrees; expand and collapse compare it with 180 and 0 to decide
     * whether to animate.
     */
    Integer rotationAngle;

    ValueAnimator expandAnimator;
    ValueAnimator collapseAnimator;

    /**
     * When set, expand or collapse returns without starting its animator.
     */
    boolean isExpandLocked;
    boolean isCollapseLocked;

    public HeaderView(Context context) {
        super(context);
        init();
    }

    private void init() {
        matrix = new Matrix();
        rotationAngle = 0;
        initAnimators();
        mainHandler = new Handler(Looper.getMainLooper());
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#313038"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#6d6c70"));
        // Text size is in raw pixels, not scaled by screen density.
        textPaint.setTextSize(36);

        ovalRect = new RectF(0f, 0f, 0f, 0f);

        loadingIcon = getResources().getDrawable(R.drawable.explore_loading_icon);
        // Starting text position, used until layoutContent centres the title.
        textX = 50;
        textY = 50;
        titleText = "- 找对的人结婚 -";
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawOval(ovalRect, fillPaint);
        canvas.save();
        // The rotation pivots on the icon's bounds centre, so the icon spins in place;
        // save/restore keeps the rotation off the text drawn after it.
        canvas.rotate(rotationAngle, loadingIcon.getBounds().centerX(), loadingIcon.getBounds().centerY());
        loadingIcon.draw(canvas);
        canvas.restore();
        canvas.drawText("- 找对的人结婚 -", textX, textY, textPaint);
    }

    /**
     * 提前测量文本长度
     */
    public float measureTitle(String title){
        float width = textPaint.measureText(title);
        return width;
    }

    public void layoutContent(int filterHeight) {
        // The oval starts filterHeight above the bottom edge, and its bottom sits 50 px above the
        // view's bottom.
        ovalRect.left = 0;
        ovalRect.top = getHeight() - filterHeight;
        ovalRect.right = getWidth();
        ovalRect.bottom = getHeight() - 50;

        int left, right, top, bottom;

        // Example: a 1080 x 600 view, a 64 x 64 icon and filterHeight 200 give an oval from y 400
        // to 550, an icon at x 508–572 and y 436–500, and a title baseline at y 336.
        left = (getWidth() - loadingIcon.getIntrinsicWidth()) / 2;
        bottom = getHeight();
        bottom -= 100;
        top = bottom - loadingIcon.getIntrinsicHeight();
        right = (getWidth() + loadingIcon.getIntrinsicWidth()) / 2;
        loadingIcon.setBounds(new Rect(left, top, right, bottom));

        // The title is centred from its measured width, and textY is a baseline 100 px above the
        // icon's top.
        float width = measureTitle(titleText);
        textX = (getWidth() - width) / 2;
        textY = top - 100;
        invalidate();
    }

    public void expand() {
        // Cancelling the opposite animator first means only one rotation animation runs at a time.
        collapseAnimator.cancel();
        // expandAnimator always produces values from 0 to 180, whatever the current angle.
        if (isExpandLocked || rotationAngle == 180) {
            return;
        }
        expandAnimator.start();
    }

    public void collapse() {
        expandAnimator.cancel();
        if (isCollapseLocked || rotationAngle == 0) {
            return;
        }
        collapseAnimator.start();
    }

    private void initAnimators() {
        // Both animators last 150 ms, and each has an update listener and an end listener
        // constructed with this view.
        expandAnimator = ValueAnimator.ofInt(0, 180);
        expandAnimator.setDuration(150);
        expandAnimator.addUpdateListener(new ExpandUpdateListener(this));
        expandAnimator.addListener(new ExpandEndListener(this));

        collapseAnimator = ValueAnimator.ofInt(180, 0);
        collapseAnimator.setDuration(150);
        collapseAnimator.addUpdateListener(new CollapseUpdateListener(this));
        collapseAnimator.addListener(new CollapseEndListener(this));
    }
}
