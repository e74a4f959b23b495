/*
 * Builds a refreshable scroll view inside a running activity, pulls down and then up, and checks
 * that only the first pull reaches the listener.
 */
package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.torvevia.android.JobTestCase;

/** Pulls as the job tests do (JobTestCase.pull); they refresh one pull at a time. */
public class PullToRefreshScrollViewTest extends JobTestCase {

	/** A pull during a refresh must not start a second load. */
	@Test
	public void noPullStartsWhileARefreshRuns() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		PullToRefreshScrollView view = new PullToRefreshScrollView(activity, null);
		view.addView(new TextView(activity));
		activity.setContentView(view);
		// Runs the queued main-thread work, so the view is laid out before the first pull.
		shadowOf(Looper.getMainLooper()).idle();
		final StringBuilder calls = new StringBuilder();
		view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				calls.append("down ");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				calls.append("up ");
			}
		});

		pull(view, 300);
		pull(view, -300);
		// Nothing ends the refresh the first pull starts. The second pull therefore comes while it
		// still runs and adds no "up " call.
		assertEquals("down ", calls.toString());
	}
}
