package com.mt.marryyou.module.hunt.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marryyou.R;

/**
 * Toggles a section layout open or shut on click and swaps the arrow drawn at the right of
 * arrowView: up while the layout is visible, down once it is gone.
 */
class TaProfileToggleClickListener implements View.OnClickListener {
    final TaProfileFragment fragment;
    final LinearLayout layout;
    final TextView arrowView;

    TaProfileToggleClickListener(TaProfileFragment target, LinearLayout source, TextView source2) {
        fragment = target;
        layout = source;
        arrowView = source2;
    }

    @Override
    public void onClick(View view) {
        // Any state other than VISIBLE, including INVISIBLE, counts as closed, so the click opens
        // the layout.
        if (layout.getVisibility() != View.VISIBLE) {
            layout.setVisibility(View.VISIBLE);
            Drawable iconDrawable =fragment.getResources().getDrawable(R.drawable.my_arrows_up);
            // Passing null for the other three sides clears any left, top or bottom drawable on
            // arrowView.
            arrowView.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null);
        } else {
            Drawable iconDrawable = fragment.getResources().getDrawable(R.drawable.my_arrows_down);
            arrowView.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null);
            layout.setVisibility(View.GONE);
        }
    }
}
