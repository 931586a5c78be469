/*
 * A LinearLayout that adds no behaviour; the two constructors let it be made in code or inflated
 * from XML, and inflation needs the AttributeSet form.
 */
package com.mt.marryyou.module.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The chat screen's "how to chat" tip panel; its content comes from the layout that holds it.
 */
public class HowToChatTipLayout extends LinearLayout {

    public HowToChatTipLayout(Context context) {
        super(context);
    }

    public HowToChatTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
