/*
 * Process-wide registry of live activities, newest first, built as a lazily created singleton.
 */
package com.mt.marryyou.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack
{
	private List<Activity> activities ;
	/**
	 * The holder class is loaded only on the first getInstance call, which creates the single
	 * instance then.
	 */
	private static class ActivityStackHolder
	{
		private static ActivityStack instance = new ActivityStack();
	}
	private ActivityStack()
	{
		activities = new ArrayList<>();
	}
	public static ActivityStack getInstance()
	{
		return ActivityStackHolder.instance;
	}

	/**
	 * Returns the live backing list itself, so changes made by callers change the registry.
	 */
	public List<Activity> getActivities() {
		return activities;
	}

	public void addActivity(Activity activity)
	{
		// Inserting at index 0 keeps the newest activity first; a second add of the same activity
		// is ignored.
		if(!activities.contains(activity))activities.add(0,activity);
	}

	public void removeActivity(Activity activity)
	{
		activities.remove(activity);
	}
}
