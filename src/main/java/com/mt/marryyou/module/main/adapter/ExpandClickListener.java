/*
 * Toggles this uid's expanded flag in the adapter's shared expandedStates map when the expand or
 * fold control is clicked. It then calls notifyDataSetChanged so updateExpandText applies the new
 * line limit on rebind.
 */
package com.mt.marryyou.module.main.adapter;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final UserInfoAdapter adapter;
    final String uid;

    ExpandClickListener(UserInfoAdapter adapter, String uid) {
        this.adapter = adapter;
        this.uid = uid;
    }

    @Override
    public void onClick(View v) {
        // A missing entry counts as folded, so the first click on a row always expands it.
        if (adapter.expandedStates.get(uid) == null) {
            adapter.expandedStates.put(uid, true);
            adapter.notifyDataSetChanged();
        } else {
            if (!adapter.expandedStates.get(uid)) {
                adapter.expandedStates.put(uid, true);
            } else {
                adapter.expandedStates.put(uid, false);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
