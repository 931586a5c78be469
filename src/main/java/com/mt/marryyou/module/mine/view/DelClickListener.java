/*
 * Forwards debounced taps on the close icon to TagDiaogFragment.onViewClick.
 * DebouncingOnClickListener drops further taps until its reset runs, so a quick double tap is
 * handled once.
 */
package com.mt.marryyou.module.mine.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DelClickListener extends DebouncingOnClickListener {
    private final TagDiaogFragment$$ViewBinder binder;
    private final TagDiaogFragment fragment;

    DelClickListener(TagDiaogFragment$$ViewBinder binder, TagDiaogFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
