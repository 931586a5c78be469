/*
 * Deferred check that runs after a row's about-me text has been laid out. It shows the expand
 * button only when the text wraps past three lines, then applies the stored expanded or folded
 * state.
 */
package com.mt.marryyou.module.main.adapter;

import android.view.View;
import android.widget.TextView;

class ExpandTextRunnable implements Runnable {
    final UserInfoAdapter adapter;
    final TextView expandButton;
    final TextView contentView;
    final String uid;

    ExpandTextRunnable(UserInfoAdapter adapter, TextView contentView, TextView expandButton, String uid) {
        this.adapter = adapter;
        this.contentView = contentView;
        this.expandButton = expandButton;
        this.uid = uid;
    }

    @Override
    public void run() {
        // getLineCount only gives a real value after layout, which is why convert schedules this
        // with View.post.
        int count = contentView.getLineCount();
        expandButton.setVisibility(count > 3 ? View.VISIBLE : View.GONE);
        adapter.updateExpandText(contentView, expandButton, uid);
    }
}
