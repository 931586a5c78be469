package com.mt.marryyou.module.main.adapter;

import android.view.View;

import com.mt.marryyou.widget.LikeAnimatorView;

/**
 * Both callbacks clear the selection; the start shows the view and the end hides it, so the
 * animation does not replay when the row is bound again.
 */
class LikeAnimationListener implements LikeAnimatorView.AnimationCallback {
    final LikeAnimatorView animator_view;
    final UserInfoAdapter adapter;

    LikeAnimationListener(UserInfoAdapter adapter, LikeAnimatorView animator_view) {
        this.adapter = adapter;
        this.animator_view = animator_view;
    }

    @Override
    public void onLikeStart() {
        adapter.selectedUser = null;
        animator_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLikeEnd() {
        adapter.selectedUser = null;
        animator_view.setVisibility(View.GONE);
    }
}
