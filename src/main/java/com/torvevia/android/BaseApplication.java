/*
 * Keeps every open BaseActivity in one static list. Activities add themselves in onCreate and
 * remove themselves in onDestroy, and the static methods here finish all of them or those of one
 * class.
 */
package com.torvevia.android;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Application;

/**
 * The application: keeps the open BaseActivity screens so that they can be closed together.
 */
public class BaseApplication extends Application {

	private static final List<Activity> mActivities = new ArrayList<Activity>();

	static void addActivity(Activity activity) {
		mActivities.add(activity);
	}

	static void removeActivity(Activity activity) {
		mActivities.remove(activity);
	}

	/** 关闭所有页面 */
	public static void finishActivity() {
		// The loop works on a copy, so the shared list can change while activities are finished.
		// The clear that follows empties the list at once, and the later onDestroy removals then
		// find nothing to remove.
		for (Activity activity : new ArrayList<Activity>(mActivities)) {
			activity.finish();
		}
		mActivities.clear();
	}

	/** Finishes the open activities of that class; none open is no error. */
	public static void finishSingleActivityByClass(Class<?> cls) {
		for (Activity activity : new ArrayList<Activity>(mActivities)) {
			if (activity.getClass().equals(cls)) {
				activity.finish();
				// The entry is removed at once, so a second call before onDestroy finds nothing
				// for that class.
				mActivities.remove(activity);
			}
		}
	}
}
