/*
 * Dismisses the BladeView's popup when run, doing nothing while that popup is null.
 */
package com.mt.marryyou.widget;

class DismissRunnable implements Runnable {
	final BladeView bladeView;

	DismissRunnable(BladeView bladeView) {
		this.bladeView = bladeView;
	}

	@Override
	public void run() {
		if (bladeView.popup != null)
			bladeView.popup.dismiss();
	}
}
