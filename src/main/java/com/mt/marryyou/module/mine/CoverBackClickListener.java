/*
 * Click handler built by CoverActivity$$ViewBinder for one bound view of CoverActivity. It keeps
 * both the binder and the activity, and passes every accepted click, together with its view,
 * straight to the activity.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CoverBackClickListener extends DebouncingOnClickListener
{
	final CoverActivity$$ViewBinder viewBinder;

	/**
	 * This is the target of every click; its onViewClick must handle the id of the view this
	 * listener is set on.
	 */
	final CoverActivity activity;

	CoverBackClickListener(CoverActivity$$ViewBinder viewBinder, CoverActivity activity)
	{
		this.viewBinder = viewBinder;
		this.activity = activity;
	}

	/**
	 * Rapid repeat taps are filtered by the debouncing base; the view id selects the action.
	 */
	public void doClick(View view)
	{
		this.activity.onViewClick(view);
	}
}
