/*
 * Gives each Robolectric job test a running StubServer and a clean AppConfig.IsChanged before it
 * runs, and stops whichever server is current afterwards. Subclasses open screens with open, move
 * to the screen another one started with follow, and pass results upward with handBack. Everything
 * asynchronous goes through waitFor, which keeps idling the main looper until a condition holds.
 * loginAs and balance call the server directly through HttpService, not through the screens, so a
 * test can set up or check account state quickly.
 */
package com.torvevia.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.torvevia.android.activity.OrderDetermineActivity;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;
import com.torvevia.stub.server.StubServer;

/**
 * Base of the job tests: each test runs against a fresh replacement backend started in-process on the
 * port of the torvevia.host setting (pom.xml), and drives the app's screens through Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestCase {
	/** The seeded demo account of stubs/server/seed.json. */
	protected static final String DEMO_PHONE = "13800138000", DEMO_PWD = "123456";

	/**
	 * The server for the current test. Tests may stop it and assign a new one partway through, so
	 * stopServer always stops the instance held at the end.
	 */
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		// A new server for every test means registrations, password changes and balances from one
		// test are not seen by the next.
		server = StubServer.startForHost();
	}

	/** Each test is a fresh start of the app: its process-wide flags (AppConfig) hold their defaults. */
	@Before
	public void clearAppFlags() {
		// A static flag, so it is set back to 0 before every test rather than keeping a value an
		// earlier test left.
		com.torvevia.android.util.AppConfig.IsChanged = 0;
	}

	@After
	public void stopServer() {
		// Stops the instance held now, which may be one a test restarted.
		server.stop();
	}

	/** Starts the activity as the system would (create, start, resume, visible). */
	protected <T extends Activity> T open(Class<T> cls, Intent intent) {
		// A null intent uses the no-intent form of buildActivity. setup runs create, start,
		// postCreate, resume and visible in order.
		ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
		return c.setup().get();
	}

	/** Opens the activity that the given one last started, with the intent it was given. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// next is null when nothing was started, and the component is matched by fully qualified
		// class name. getNextStartedActivity removes the intent it returns, so a later call sees
		// the next start or null.
		if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
			fail("expected " + expected.getSimpleName() + " to be started, got " + next);
		}
		// The started intent, extras included, becomes the new activity's intent, so the child
		// reads what the parent passed.
		return open(expected, next);
	}

	/** Runs the main looper, letting the background tasks finish, until the condition holds (10 s at most); StartApp uses it too. */
	protected static void waitFor(BooleanSupplier condition) {
		// The deadline is wall-clock time because the awaited work runs on real background
		// threads, not on the looper's clock.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling runs posted callbacks, including results that background tasks posted back to
			// the main thread, before the condition is read.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// The deadline is checked after the condition, so a condition that turns true on the
			// last pass still passes. The latest toast goes into the message because the screens
			// report errors as toasts.
			if (System.currentTimeMillis() > end) {
				fail("condition not reached; last toast: " + ShadowToast.getTextOfLatestToast());
			}
			try {
				// A short sleep lets background threads post their results without a busy spin.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** True when the view is shown (VISIBLE). */
	protected static boolean shown(Activity a, int id) {
		// Throws a NullPointerException when the id is not in the activity's views.
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Waits for a toast with that text. */
	protected void waitForToast(String text) {
		// showedToast looks at every toast shown so far in the test, so a toast shown before this
		// call also satisfies it.
		waitFor(() -> ShadowToast.showedToast(text));
	}

	protected void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	protected String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Hands the result that the child (opened by follow) set back to the parent that started it for a result. */
	protected void handBack(Activity child, Activity parent) {
		// receiveResult matches the child's own starting intent to the parent's pending request,
		// so the child must have been opened with the intent the parent started, as follow does.
		// The child's result code and data then reach the parent's onActivityResult.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** Logs the account in on the server and keeps the login as LoginActivity does; returns the uid. */
	protected String loginAs(String phone, String pwd) {
		// Takes uid from the JSON reply. A reply without a uid field makes getAsString fail with a
		// NullPointerException.
		String uid = JsonParser.parseString(new HttpService().doLogin(phone, pwd, "")).getAsJsonObject().get("uid").getAsString();
		// Stores the same three values the login screen stores. The screens read these to tell a
		// logged-in user from a guest.
		CommAPI.getInstance().setUserId(org.robolectric.RuntimeEnvironment.getApplication(), uid);
		CommAPI.getInstance().setUserPhone(org.robolectric.RuntimeEnvironment.getApplication(), phone);
		CommAPI.getInstance().setPwd(org.robolectric.RuntimeEnvironment.getApplication(), pwd);
		return uid;
	}

	/** Binds row i of the list as its adapter gives it (a list with a header row counts the header). */
	protected static View row(AdapterView<?> list, int i) {
		// A null convertView makes the adapter build and bind a fresh view, so a row can be read
		// even when it is not laid out on screen.
		return list.getAdapter().getView(i, null, list);
	}

	protected static String rowText(AdapterView<?> list, int i, int id) {
		return ((TextView) row(list, i).findViewById(id)).getText().toString();
	}

	/** The page scrolled to its top (dy > 0) or end (dy < 0), then a finger drawn on down or up over it, and lifted. */
	protected static void pull(View v, float dy) {
		ScrollView scroll = ((PullToRefreshScrollView) v).getRefreshableView();
		// Scrolls the inner view to the matching edge first, so the gesture is taken as a pull to
		// refresh and not as a scroll.
		scroll.scrollTo(0, dy > 0 ? 0 : scroll.getChildAt(0).getHeight());
		long t = SystemClock.uptimeMillis();
		// The finger starts at 10 when pulling down and ends 10 from the top when pulling up. For
		// dy = 300 it goes from 10 to 310; for dy = -300 it goes from 310 to 10.
		float x = v.getWidth() / 2f, y = dy > 0 ? 10 : 10 - dy;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 4; i++) {
			// Four moves of dy/4 each, 10 ms apart. With dy = 300 the finger is at 85, 160, 235
			// and 310.
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
		}
		// The finger lifts at t + 50 at the final point, which releases the pull.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	/** The back key pressed and let go, then the main looper run. */
	protected static void pressBack(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Idling runs whatever the key press posted, such as a toast or a finish.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The account's balance as the server gives it. */
	protected static String balance(String uid) {
		// Returns money exactly as the server formats it, for example "490.00".
		return JsonParser.parseString(new HttpService().doUm_index(uid)).getAsJsonObject().get("money").getAsString();
	}

	/** Opens the order page of the goods and waits for it to load. */
	protected OrderDetermineActivity orderPage(String gid) {
		OrderDetermineActivity order = open(OrderDetermineActivity.class, new Intent().putExtra("gid", gid));
		// The order layout becoming visible is taken as the sign that the goods have loaded.
		waitFor(() -> shown(order, R.id.orderRelativeLayout));
		return order;
	}
}
