/*
 * Click handler that flips a user's expanded flag in the adapter's shared map and rebinds all rows
 * so the new state is drawn.
 */
package com.mt.marryyou.module.register.adapter;

import android.view.View;

class ExpandStateListener implements View.OnClickListener{
	final UserInfoAdapter owner;
	final String uid;
	ExpandStateListener(UserInfoAdapter owner,String uid){
		this.owner = owner;
		this.uid = uid;
	}
	@Override
	public void onClick(View v) {
		// A missing entry counts as collapsed, so the first click on a user always expands.
		if (owner.expandedStates.get(uid) != null && owner.expandedStates.get(uid)) {
			owner.expandedStates.put(uid, false);
		} else {
			owner.expandedStates.put(uid, true);
		}
		owner.notifyDataSetChanged();
	}
}
