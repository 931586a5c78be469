/*
 * Forwards a click to BuyUActivity.onViewClick with the clicked view, after ButterKnife's
 * DebouncingOnClickListener has dropped rapid repeated clicks.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyUClickListener extends DebouncingOnClickListener
{
	final BuyUActivity$$ViewBinder viewBinder;

	final BuyUActivity activity;

	BuyUClickListener(BuyUActivity$$ViewBinder viewBinder, BuyUActivity activity)
	{
		this.viewBinder = viewBinder;
		this.activity = activity;
	}

	public void doClick(View view)
	{
		this.activity.onViewClick(view);
	}
}
