// Stand-in for FancyCoverFlow (com.example.library, not served), with the touch listener of the
// fork this app used: a Gallery whose items shrink (towards a point at scaleDownGravity of their
// height), turn and lose saturation the further they are from the centre, fully so at
// actionDistance (Integer.MAX_VALUE: half the widths of the view and the item). The touch listener
// hears when a touch starts, the horizontal distance dragged so far, and when the touch ends
// (after the Gallery has handled it, item clicks included).
package com.example.library;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class FancyCoverFlow extends Gallery {

    public static final int ACTION_DISTANCE_AUTO = Integer.MAX_VALUE;

    /** The fork's listener for the touches on the cover flow. */
    public interface TouchListener {
        void onTouchDown();

        void onScroll(float distance);

        void onTouchUp();
    }

    private final Camera camera = new Camera();
    private float unselectedSaturation = 1f;
    private float unselectedScale = 0.75f;
    private int maxRotation = 75;
    private float scaleDownGravity = 0.5f;
    private int actionDistance = ACTION_DISTANCE_AUTO;
    private TouchListener touchListener;
    private float downX;

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int distance = actionDistance == ACTION_DISTANCE_AUTO ? (width + child.getWidth()) / 2 : actionDistance;
        float offset = child.getLeft() + child.getWidth() / 2f - (getPaddingLeft() + width / 2f);
        float effect = distance == 0 ? 0f : Math.max(-1f, Math.min(1f, offset / distance));

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(-maxRotation * effect);
        camera.getMatrix(matrix);
        camera.restore();
        float pivotX = child.getWidth() / 2f;
        float pivotY = child.getHeight() * scaleDownGravity;
        matrix.preTranslate(-pivotX, -pivotY);
        float scale = 1f - (1f - unselectedScale) * Math.abs(effect);
        matrix.postScale(scale, scale);
        matrix.postTranslate(pivotX, pivotY);

        // Saturation is applied here through a software layer paint on the child, whereas the
        // library sets it on the item's FancyCoverFlowItemWrapper.
        if (unselectedSaturation != 1f) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(1f - (1f - unselectedSaturation) * Math.abs(effect));
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            child.setLayerType(LAYER_TYPE_SOFTWARE, paint);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            touchListener.onTouchDown();
        }
        boolean handled = super.onTouchEvent(event);
        if (touchListener != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                touchListener.onScroll(Math.abs(event.getX() - downX));
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                touchListener.onTouchUp();
            }
        }
        return handled;
    }
}
