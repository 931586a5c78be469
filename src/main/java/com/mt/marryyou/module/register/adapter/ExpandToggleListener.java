/*
 * Click handler for the expand/fold button: it flips the user's flag in the adapter's
 * expandedStates map and calls notifyDataSetChanged, so convert runs again and re-posts the line
 * check that updates the label.
 */
package com.mt.marryyou.module.register.adapter;

import android.view.View;

class ExpandToggleListener implements View.OnClickListener{
	
	final UserInfoAdapter owner;
	final String uid;
	ExpandToggleListener(UserInfoAdapter owner,String uid){
		this.owner = owner;
		this.uid = uid;
	}

	@Override
	public void onClick(View v) {
		// With no entry yet the user is treated as collapsed, so the first click stores true.
		if (owner.expandedStates.get(uid) == null) {
			owner.expandedStates.put(uid, true);
			owner.notifyDataSetChanged();
		} else {
			if (owner.expandedStates.get(uid)) {
				owner.expandedStates.put(uid, false);
			} else {
				owner.expandedStates.put(uid, true);
			}
			owner.notifyDataSetChanged();
		}
	}
}
