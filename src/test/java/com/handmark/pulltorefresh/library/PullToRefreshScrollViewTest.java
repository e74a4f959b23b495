package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshScrollViewTest {

	private PullToRefreshScrollView view;

	@Test
	public void pullsDownAndUpCallTheirListenerMethods() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		view = new PullToRefreshScrollView(activity, null);
		TextView content = new TextView(activity);
		view.addView(content);
		assertEquals(content, view.getRefreshableView().getChildAt(0));
		activity.setContentView(view);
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

		// A short pull is let go without refreshing.
		pull(100, 130);
		assertEquals("", calls.toString());
		pull(100, 400);
		assertEquals("down ", calls.toString());
		// Until the refresh completes, no other starts.
		pull(400, 100);
		assertEquals("down ", calls.toString());
		view.onRefreshComplete();
		pull(400, 100);
		assertEquals("down up ", calls.toString());
	}

	private void pull(float fromY, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromY);
		touch(MotionEvent.ACTION_MOVE, toY);
		touch(MotionEvent.ACTION_UP, toY);
	}

	private void touch(int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
