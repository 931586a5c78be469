/*
 * Click handler for one pager page that reports the page's wrapped user index to the listener
 * registered on the pager adapter.
 */
package com.mt.marryyou.module.explore.adapter;

import android.view.View;

class PagerItemClickListener implements View.OnClickListener {

    final int position;
    final PrefecturePagerAdapter adapter;

    PagerItemClickListener(PrefecturePagerAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is already reduced modulo the user count, so it indexes the adapter's user
        // list directly.
        adapter.listener.onPageItemClick(position);
    }
}
