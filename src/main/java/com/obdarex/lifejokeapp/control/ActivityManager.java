/*
 * Process-wide registry of pages. BaseActivity adds each page when it is created. exit(), which
 * the crash handler also calls, finishes whatever is still registered.
 */
package com.obdarex.lifejokeapp.control;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the activities that register at creation, so that exit() can finish all of them. It holds
 * them weakly, so a page that was closed can still be collected.
 */
public class ActivityManager {

	private static ActivityManager instance;
	/**
	 * The set is backed by a WeakHashMap, so entries drop out once an activity is garbage
	 * collected, and adding the same activity twice keeps one entry.
	 */
	private Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finishes every registered activity that is not finishing yet, then forgets them all.
	 */
	public void exit() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// Cleared after the loop rather than inside it, so the set is not changed while it is
		// being iterated.
		activities.clear();
	}
}
