/*
 * Colors the profile top bar by vertical scroll offset t. Above 50dp it is transparent, past 150dp
 * it takes title_bar_color, and in between the alpha of #1f1f1f rises in step with the scroll.
 */
package com.mt.marryyou.module.hunt.view;

import android.graphics.Color;

import com.marryyou.R;
import com.mt.marryyou.utils.DensityUtils;
import com.mt.marryyou.widget.FlexiableScrollView;

class TaProfileScrollListener implements FlexiableScrollView.OnScrollChangedListener {
    final TaProfileFragment fragment;

    TaProfileScrollListener(TaProfileFragment target) {
        fragment = target;
      }

    @Override
    public void onScrolled(FlexiableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // The bounds are converted from dp, so the fade covers the same physical distance on any
        // screen density.
        int topY = DensityUtils.dpToPx(fragment.getActivity(), 50);
        int bottomY = DensityUtils.dpToPx(fragment.getActivity(), 150);
        // fade the top bar in between 50dp and 150dp of scroll
        if (t >= topY && t <= bottomY) {
            // Worked example with topY 100 and bottomY 300: t=200 gives percent 0.5, grayScale
            // 127, hex "7f", color #7f1f1f1f, where the first byte is alpha.
            float percent = (float)(t - topY) / (float)(bottomY - topY);
            int grayScale = (int)(255f * percent);
            String grayHexString = Integer.toHexString(grayScale);
            // A one-digit hex value gets a leading zero so alpha stays two digits: 10 becomes
            // "0a", and t=topY gives "00".
            grayHexString = grayHexString.length() == 1 ? ("0" + grayHexString) : grayHexString;
            String grayColor = "#" + grayHexString +"1f1f1f";
            fragment.rl_top_bar.setBackgroundColor(Color.parseColor(grayColor));
        }

        if (t > bottomY) {
            fragment.rl_top_bar.setBackgroundColor(fragment.getResources().getColor(R.color.title_bar_color));
        }

        if (t < topY) {
            fragment.rl_top_bar.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
