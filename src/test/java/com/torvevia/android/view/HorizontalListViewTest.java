package com.torvevia.android.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

	@Test
	public void aTapReportsTheAdapterPositionUnderTheFingerAlsoAfterScrolling() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		HorizontalListView list = new HorizontalListView(activity);
		root.addView(list, new FrameLayout.LayoutParams(200, 100));
		activity.setContentView(root);
		// Three items 150 px wide: [0,150) [150,300) [300,450); the list shows 200 px.
		list.setAdapter(new BaseAdapter() {
			public int getCount() {
				return 3;
			}

			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				View item = new View(parent.getContext());
				item.setLayoutParams(new ViewGroup.LayoutParams(150, 100));
				return item;
			}
		});
		final List<Integer> clicked = new ArrayList<Integer>();
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clicked.add(position);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();

		// Drag left by 400 px: the row stops at its end, 250 px in.
		touch(list, MotionEvent.ACTION_DOWN, 190, 0);
		touch(list, MotionEvent.ACTION_MOVE, 100, 10);
		touch(list, MotionEvent.ACTION_MOVE, -210, 20);
		touch(list, MotionEvent.ACTION_UP, -210, 30);
		assertEquals(250, list.getScrollX());
		tap(list, 10);
		tap(list, 60);
		assertEquals(List.of(1, 2), clicked);
	}

	private static void tap(View view, float x) {
		touch(view, MotionEvent.ACTION_DOWN, x, 100);
		touch(view, MotionEvent.ACTION_UP, x, 150);
	}

	private static void touch(View view, int action, float x, long time) {
		MotionEvent event = MotionEvent.obtain(0, time, action, x, 50, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
