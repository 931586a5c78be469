/*
 * Reports whether the text, measured on one line with the current paint, is wider than three
 * content widths.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class EllipsizeTextView extends TextView {

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public boolean isTextLong() {
        String text = getText().toString();
        Paint paint = getPaint();
        float width = paint.measureText(text);
        // Needs a laid-out view. Example: content width 200 and text measuring 650 gives true.
        // Before layout the width is 0 and any non-empty text counts as long.
        return width > 3 * getAvailableWidth();
    }
}
