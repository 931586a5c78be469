/*
 * Takes a RadioButton's button drawable out of the standard slot and draws it centred itself,
 * while keeping the drawable's state, callback and invalidation tied to this view.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * RadioButton whose button image (android:button) is drawn in the middle of the view instead of
 * at its start; the image follows the checked state.
 */
public class CenteredRadioImageButton extends RadioButton {
    private Drawable image;

    public CenteredRadioImageButton(Context context) {
        super(context);
        takeButtonImage();
    }

    public CenteredRadioImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        takeButtonImage();
    }

    public CenteredRadioImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        takeButtonImage();
    }

    private void takeButtonImage() {
        // Clearing the button drawable removes the space RadioButton would reserve for it;
        // getButtonDrawable on the platform RadioButton needs API level 23.
        image = getButtonDrawable();
        setButtonDrawable((Drawable) null);
        if (image != null) {
            // The callback, together with verifyDrawable, lets the drawable's own invalidations
            // redraw this view.
            image.setCallback(this);
            image.setState(getDrawableState());
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // image stays null when no button image was set, and it is also null until takeButtonImage
        // runs after the super constructor.
        if (image != null && image.isStateful()) {
            image.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == image;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image != null) {
            // A drawable without an intrinsic size (-1) fills the view; otherwise, e.g., a 40×40
            // image in a 100×60 view gets left 30 and top 10.
            int width = image.getIntrinsicWidth() < 0 ? getWidth() : image.getIntrinsicWidth();
            int height = image.getIntrinsicHeight() < 0 ? getHeight() : image.getIntrinsicHeight();
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            image.setBounds(left, top, left + width, top + height);
            image.draw(canvas);
        }
    }
}
