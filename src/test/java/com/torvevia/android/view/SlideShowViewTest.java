package com.torvevia.android.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

@RunWith(RobolectricTestRunner.class)
public class SlideShowViewTest {

	@Test
	public void startsEmptyThenShowsTheLoadedPagesAndWrapsToTheFirst() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		SlideShowView pager = new SlideShowView(activity);
		LinearLayout dots = new LinearLayout(activity);
		root.addView(pager, new LinearLayout.LayoutParams(300, 200));
		root.addView(dots);
		activity.setContentView(root);

		// As HomePageActivity and MallActivity do: start with no views, load them later.
		List<View> views = new ArrayList<View>();
		pager.start(activity, views, 4000, dots, android.R.layout.simple_list_item_1, android.R.id.text1,
				android.R.drawable.star_on, android.R.drawable.star_off);
		idle(4000);
		assertEquals(0, dots.getChildCount());

		List<View> loaded = new ArrayList<View>();
		for (int i = 0; i < 3; i++) {
			loaded.add(new ImageView(activity));
		}
		pager.setmListViews(loaded);
		pager.mMyPagerAdapter.notifyDataSetChanged();
		assertEquals(3, dots.getChildCount());

		idle(4000);
		assertEquals(1, pager.getCurIndex());
		assertEquals(android.R.drawable.star_on, dotRes(dots, 1));
		assertEquals(android.R.drawable.star_off, dotRes(dots, 0));
		idle(4000);
		idle(4000);
		assertEquals(0, pager.getCurIndex());
		assertEquals(android.R.drawable.star_on, dotRes(dots, 0));
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static int dotRes(LinearLayout dots, int i) {
		return shadowOf(dots.getChildAt(i).findViewById(android.R.id.text1).getBackground()).getCreatedFromResId();
	}
}
