/*
 * Drives the paged list by hand. The request service only records page numbers, and answer() plays
 * the server's reply through onRequestComplete, then runs the queued main-thread work. The steps
 * follow one failure, a retry and a pull down, checking the requested pages and the rows after
 * each.
 */
package com.king.refresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.refresh.widget.PageAndRefreshListView;
import com.torvevia.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageAndRefreshListViewTest {

	/** Records the pages asked for; the test answers them. */
	private final List<Integer> pages = new ArrayList<Integer>();
	private PageAndRefreshListView list;
	private PageAndRefreshBaseAdapter adapter;

	@Before
	public void setUp() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		list = new PageAndRefreshListView(activity, null);
		activity.setContentView(list);
		adapter = new PageAndRefreshBaseAdapter(new PageAndRefreshRequestService() {
			@Override
			public void sendRequest(int page, PageAndRefreshRequestCallBack callBack) {
				pages.add(page);
			}
		}) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = new TextView(parent.getContext());
				row.setText((String) getItem(position));
				return row;
			}
		};
		list.setAdapter(adapter);
		// Setting the adapter asks for page 1 at once.
		assertEquals(Arrays.asList(1), pages);
	}

	/** No job test reaches these: a failed page and its retry, and a pull down on the list. */
	@Test
	public void aFailedPageKeepsTheRowsUntilRetriedAndAPullDownReplacesThem() {
		answer(Arrays.asList("a"));
		answer(null);
		assertEquals(1, adapter.getCount());
		// Page 2 was asked for once page 1 came back. Its null answer is a failure that leaves row
		// "a" in place.
		assertEquals(Arrays.asList(1, 2), pages);
		// Tapping the retry tip in the footer asks for page 2 again.
		list.findViewById(R.id.tvCompRequestFootViewRetryTips).performClick();
		assertEquals(Arrays.asList(1, 2, 2), pages);
		answer(Arrays.asList("b"));
		assertEquals("b", adapter.getItem(1));

		// Answers page 3, which was asked for once page 2 brought "b".
		answer(Collections.emptyList());
		touch(MotionEvent.ACTION_DOWN, 10);
		// A drag from y 10 to y 400 at x 50 pulls the list down, which asks for page 1.
		touch(MotionEvent.ACTION_MOVE, 400);
		touch(MotionEvent.ACTION_UP, 400);
		assertEquals(Arrays.asList(1, 2, 2, 3, 1), pages);
		answer(Arrays.asList("x"));
		// The page 1 answer replaces "a" and "b" with "x" alone.
		assertEquals(1, adapter.getCount());
		assertEquals("x", adapter.getItem(0));
	}

	private void answer(List<String> data) {
		adapter.onRequestComplete(data, 100);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
		list.dispatchTouchEvent(event);
		event.recycle();
	}
}
