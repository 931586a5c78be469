/*
 * Toggles a collapsible section of PersonalInfoFragment. A click either shows the layout and sets
 * an up arrow on the header text view, or hides the layout and sets a down arrow.
 */
package com.mt.marryyou.module.mine;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marryyou.R;

class ExpandToggleListener implements View.OnClickListener {
    final PersonalInfoFragment fragment;
    final LinearLayout layout;
    final TextView arrowView;

    ExpandToggleListener(PersonalInfoFragment fragment, LinearLayout layout, TextView arrowView) {
        this.fragment = fragment;
        this.layout = layout;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {
        int visibility = layout.getVisibility();
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so such a click
        // expands. Hiding uses GONE, so the collapsed section takes no space.
        if (visibility != View.VISIBLE) {
            layout.setVisibility(View.VISIBLE);
            Drawable arrowDrawable = fragment.getResources().getDrawable(R.drawable.my_arrows_up);
            // The arrow goes in the right compound-drawable slot; the left, top and bottom slots
            // are cleared to null.
            arrowView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        } else {
            Drawable arrowDrawable = fragment.getResources().getDrawable(R.drawable.my_arrows_down);
            arrowView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
            layout.setVisibility(View.GONE);
        }
    }
}
