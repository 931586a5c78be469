/*
 * Reacts to scrolling on the mine screen and records the last scroll position. Unless the avatar
 * verify status is -1, it fades the settings bar from transparent to a dark fill across a band of
 * offsets and toggles the auth tip row. With status -1, the fragment's own onScrollChanged handles
 * the scroll instead.
 */
package com.mt.marryyou.module.main.view.impl;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.marryyou.R;
import com.mt.marryyou.utils.DensityUtils;
import com.mt.marryyou.widget.FlexiableScrollView;

class MainMineScrollListener implements FlexiableScrollView.OnScrollChangedListener {
  final MainMineFragment fragment;

  MainMineScrollListener(MainMineFragment fragment) {
    this.fragment = fragment;
  }

    @Override
    public void onScrolled(FlexiableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Before user info exists nothing happens, so lastScrollY keeps its old value.
        if (fragment.userInfo == null) return;
        fragment.lastScrollY = t;
        if (fragment.userInfo.getStatus().getAvatarVerifyStatus() != -1) {
            fragment.tv_avatar_tip.setVisibility(View.GONE);
            int startScrollHeight = DensityUtils.dpToPx(fragment.getActivity(), 50.0F);
            // The fade band starts 50 dp below baseOffset and ends 150 dp below it, with both
            // converted to pixels.
            int startAlphaY = fragment.baseOffset + startScrollHeight;
            int endScrollHeight = DensityUtils.dpToPx(fragment.getActivity(), 150.0F);
            int endAlphaY = fragment.baseOffset + endScrollHeight;

            // Both ends are inclusive, so t at startAlphaY gives alpha 00 and t at endAlphaY gives
            // ff.
            if (t >= startAlphaY && t <= endAlphaY) {
                // Example: with baseOffset 0, startAlphaY 100 and endAlphaY 300, t = 200 gives
                // ratio 0.5, then (int)127.5 = 127, hex 7f, color #7f1f1f1f.
                float ratio = (float) (t - startAlphaY) / (endAlphaY - startAlphaY);
                String s = Integer.toHexString((int) (255 * ratio));
                // An alpha below 16 gives a single hex digit, so 1 becomes "01" and the string
                // keeps the #AARRGGBB form.
                if (s.length() == 1) {
                    s = "0" + s;
                }
                String hexString = "#" + s + "1f1f1f";
                fragment.rl_setting.setBackgroundColor(Color.parseColor(hexString));
            }
            // Past the band, the bar takes the solid title bar color and the tip row shows only if
            // the tip has text.
            if (t > endAlphaY) {
                String s = fragment.tv_auth_tip.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    fragment.ll_auth_tip.setVisibility(View.VISIBLE);
                } else {
                    fragment.ll_auth_tip.setVisibility(View.GONE);
                }
                fragment.rl_setting.setBackgroundColor(fragment.getResources().getColor(R.color.title_bar_color));
            }

            if (t < startAlphaY) {
                // Above the band, these two status texts are cleared, so the row stays hidden on a
                // later scroll past the band.
                if (fragment.getString(R.string.wait_check).equals(fragment.tv_auth_tip.getText().toString()) || fragment.getString(R.string.all_check_pass).equals(fragment.tv_auth_tip.getText().toString())) {
                    fragment.tv_auth_tip.setText("");
                }
                fragment.ll_auth_tip.setVisibility(View.GONE);
                fragment.rl_setting.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            fragment.onScrollChanged(l, t, fragment.tv_avatar_tip, fragment.ll_auth_tip);
        }
    }
}
