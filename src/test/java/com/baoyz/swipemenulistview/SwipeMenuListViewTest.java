package com.baoyz.swipemenulistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuListViewTest {

	private SwipeMenuListView list;

	@Test
	public void aRowSwipedLeftShowsItsMenuWhoseTapNamesTheRowAndCloses() {
		final Activity activity = Robolectric.setupActivity(Activity.class);
		list = new SwipeMenuListView(activity, null);
		activity.setContentView(list);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				Arrays.asList("a", "b", "c")));
		list.setMenuCreator(new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
				deleteItem.setBackground(android.R.color.holo_red_dark);
				deleteItem.setWidth(90);
				deleteItem.setTitle("删 除");
				deleteItem.setTitleSize(18);
				deleteItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(deleteItem);
			}
		});
		final StringBuilder clicks = new StringBuilder();
		list.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				clicks.append(position).append(',').append(index);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();

		// Only shown buttons are found.
		View row = list.getChildAt(1);
		ArrayList<View> buttons = new ArrayList<View>();
		row.findViewsWithText(buttons, "删 除", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(buttons.isEmpty());
		float y = (row.getTop() + row.getBottom()) / 2f;
		touch(MotionEvent.ACTION_DOWN, 250, y);
		touch(MotionEvent.ACTION_MOVE, 50, y);
		touch(MotionEvent.ACTION_UP, 50, y);
		row.findViewsWithText(buttons, "删 除", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(buttons.get(0).isShown());

		buttons.get(0).performClick();
		assertEquals("1,0", clicks.toString());
		assertFalse(buttons.get(0).isShown());
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		list.dispatchTouchEvent(event);
		event.recycle();
	}
}
