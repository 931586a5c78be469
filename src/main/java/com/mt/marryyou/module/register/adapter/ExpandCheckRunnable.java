/*
 * Posted on the about-me TextView after its text is set, so it runs after layout, when
 * getLineCount reflects the wrapped text. It shows the expand/fold button only when the text needs
 * more lines than the adapter's current limit, then lets the adapter set the limit and the button
 * label.
 */
package com.mt.marryyou.module.register.adapter;

import android.view.View;
import android.widget.TextView;

class ExpandCheckRunnable implements Runnable{
	final UserInfoAdapter owner;
	final TextView tvAboutMe;
	final TextView tvExpandOrFold;
	final String uid;
	ExpandCheckRunnable(UserInfoAdapter owner,TextView tvAboutMe,TextView tvExpandOrFold,String uid){
		this.owner = owner;
		this.tvAboutMe = tvAboutMe;
		this.tvExpandOrFold = tvExpandOrFold;
		this.uid = uid;
	}

	@Override
	public void run() {
		int lineCount = tvAboutMe.getLineCount();
		// Compares against the adapter's maxLines, which convert sets to 2 or 3, so text of
		// exactly that many lines shows no button.
		tvExpandOrFold.setVisibility(lineCount > owner.maxLines ? View.VISIBLE : View.GONE);
		owner.updateExpandButton(tvAboutMe, tvExpandOrFold, uid);
	}
}
