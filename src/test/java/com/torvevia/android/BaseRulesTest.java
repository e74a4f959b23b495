/*
 * Runs against the Robolectric application context, with two minimal BaseActivity subclasses to
 * open and close. setUp closes any screen still open, so each test starts with none. The tests pin
 * down the logged-out defaults, the brace check, exact-class closing of screens, and that the
 * adapter reads the caller's own list.
 */
package com.torvevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torvevia.android.entity.Entity;
import com.torvevia.android.util.CommAPI;

/** The rules the app's screens rest on: login state, the JSON gate, closing screens, adapter data. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

	/** Test-only screens: BaseActivity is abstract. */
	public static class ScreenA extends BaseActivity {
		@Override
		protected void initViews() {
		}

		@Override
		protected void initEvents() {
		}

		@Override
		protected void init() {
		}
	}

	/**
	 * Subclass of ScreenA, used to show that closing by class does not reach subclasses.
	 */
	public static class ScreenB extends ScreenA {
	}

	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		BaseApplication.finishActivity();
	}

	@Test
	public void loggedOutReadsAsNullStringsAndLogoutKeepsThePhone() {
		CommAPI api = CommAPI.getInstance();
		assertEquals("null", api.getUserId(context));
		assertEquals("null", api.getUserPhone(context));
		assertEquals("null", api.getPwd(context));
		// The name has no "null" default, so an unset name reads as Java null.
		assertNull(api.getUserName(context));

		api.setUserId(context, "42");
		api.setUserPhone(context, "13800138000");
		api.setPwd(context, "secret");
		api.setUserName(context, "Li");
		// The logout of MineAccountSafetyActivity
		api.setUserName(context, null);
		api.setUserId(context, "null");
		api.setPwd(context, "null");
		assertEquals("null", api.getUserId(context));
		assertEquals("null", api.getPwd(context));
		assertNull(api.getUserName(context));
		// The logout writes only name, id and password, so the phone stays.
		assertEquals("13800138000", api.getUserPhone(context));

		// A login answer without uid still reads as logged out.
		api.setUserId(context, null);
		// Storing null removes the key, so the "null" default comes back.
		assertEquals("null", api.getUserId(context));
	}

	@Test
	public void onlyJsonObjectTextPassesTheJsonCheck() {
		assertFalse(CommAPI.checkDataIsJson(null));
		assertFalse(CommAPI.checkDataIsJson(""));
		// An HTML error page, as a gateway may return, fails the start check.
		assertFalse(CommAPI.checkDataIsJson("<html><body>502 Bad Gateway</body></html>"));
		// The surrounding space and newline are trimmed before the check.
		assertTrue(CommAPI.checkDataIsJson(" {\"code\":\"1\"}\n"));
	}

	@Test
	public void finishingClosesTheRightOpenScreens() {
		// None open: no error.
		BaseApplication.finishSingleActivityByClass(ScreenB.class);
		BaseApplication.finishActivity();

		ScreenA a1 = Robolectric.buildActivity(ScreenA.class).setup().get();
		ScreenA a2 = Robolectric.buildActivity(ScreenA.class).setup().get();
		ScreenB b = Robolectric.buildActivity(ScreenB.class).setup().get();

		BaseApplication.finishSingleActivityByClass(ScreenA.class);
		assertTrue(a1.isFinishing());
		assertTrue(a2.isFinishing());
		// b is a ScreenA subclass yet stays open, so the class must match exactly.
		assertFalse(b.isFinishing());

		BaseApplication.finishActivity();
		// finishActivity closes every screen still open.
		assertTrue(b.isFinishing());
	}

	@Test
	public void rowRemovedFromTheCallersListLeavesTheAdapter() {
		BaseObjectListAdapter adapter = new BaseObjectListAdapter(null, context, null) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return null;
			}
		};
		Entity first = new Entity();
		Entity second = new Entity();
		List<Entity> list = new ArrayList<Entity>();
		list.add(first);
		list.add(second);
		adapter.setmDatas(list);

		// Removing from the caller's list changes the adapter's count. The adapter therefore reads
		// that same list, not a copy.
		list.remove(0);
		assertEquals(1, adapter.getCount());
		assertSame(second, adapter.getItem(0));
	}
}
