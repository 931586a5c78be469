/*
 * A FrameLayout whose constructors all call an empty init, so it lays out its children exactly as
 * FrameLayout does.
 */
package com.mt.marryyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HeaderViewGroup extends FrameLayout {
    public HeaderViewGroup(Context context) {
        super(context);
        init();
    }

    /**
     * Called from each constructor; it does nothing.
     */
    private void init() {
    }

    public HeaderViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
