/*
 * Inflates every layout named in R.layout that resources can actually supply, and collects every
 * failure so a single run reports all broken layouts, not just the first.
 */
package com.torvevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout that res/ ships inflates: its views, custom views, includes and references resolve. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void everyShippedLayoutInflates() throws Exception {
		// A set-up Activity gives a themed context, so views and theme attributes that need one
		// resolve.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LayoutInflater inflater = LayoutInflater.from(activity);
		StringBuilder failures = new StringBuilder();
		int shipped = 0;
		for (Field field : R.layout.class.getFields()) {
			// R.layout fields are static ints, so they are read with a null instance.
			int id = field.getInt(null);
			try {
				activity.getResources().getLayout(id);
			} catch (Resources.NotFoundException e) {
				continue; // R.java names more layouts than res/ ships
			}
			shipped++;
			try {
				// A FrameLayout parent with attachToRoot false resolves layout parameters without
				// adding the inflated view anywhere.
				inflater.inflate(id, new FrameLayout(activity), false);
			} catch (RuntimeException e) {
				failures.append(field.getName()).append(": ").append(e).append('\n');
			}
		}
		// Guards against a run that finds no layouts, where the empty failure list alone would
		// pass.
		assertTrue(shipped > 100);
		assertEquals("", failures.toString());
	}
}
