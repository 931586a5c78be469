/*
 * Passes a click to SpouseCriteriaInMineFragment.onViewClick with the clicked view, once
 * ButterKnife's DebouncingOnClickListener has dropped rapid repeated clicks.
 */
package com.mt.marryyou.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpouseCriteriaClickListener6 extends DebouncingOnClickListener
{
	final SpouseCriteriaInMineFragment$$ViewBinder viewBinder;

	final SpouseCriteriaInMineFragment fragment;

	SpouseCriteriaClickListener6(SpouseCriteriaInMineFragment$$ViewBinder viewBinder, SpouseCriteriaInMineFragment fragment)
	{
		this.viewBinder = viewBinder;
		this.fragment = fragment;
	}

	public void doClick(View view)
	{
		this.fragment.onViewClick(view);
	}
}
