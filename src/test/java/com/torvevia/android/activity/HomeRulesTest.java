/*
 * Checks the home screens' edge rules under Robolectric: what a guest may do, the daily draw
 * limit, failed loads, and answers that arrive out of step with the main looper. It also covers
 * timers and sensors being stopped when a screen is left, and video resuming across a lost
 * surface. Several tests stop the server mid-run, or hold the main looper still while background
 * answers come in, then idle it to see what the screen does with them. awaitLogs is the tool for
 * those waits: it polls the log shadow without running the main looper.
 */
package com.torvevia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;

import com.torvevia.android.JobTestCase;
import com.torvevia.android.R;
import com.torvevia.android.view.SlideShowView;

public class HomeRulesTest extends JobTestCase {

	/**
	 * For a guest, each home tile starts an activity for result with request code 5.
	 * getNextStartedActivityForResult takes one entry per call, so each pass checks its own click.
	 */
	@Test
	public void guestsAreSentToLogInOrToldTo() {
		HomePageActivity home = open(HomePageActivity.class, null);
		waitFor(() -> shown(home, R.id.pull_refresh_scrollview));
		for (int id : new int[] { R.id.auction_Layout, R.id.view_Layout, R.id.shake_Layout, R.id.snatch_Layout, R.id.more_layout }) {
			click(home, id);
			assertEquals(5, shadowOf(home).getNextStartedActivityForResult().requestCode);
		}

		AuctionActivity auction = open(AuctionActivity.class, null);
		waitFor(() -> shown(auction, R.id.mLinearLayout));
		click(auction, R.id.sellerLayout);
		waitForToast("请先登录");
		// The refused follow leaves the count at 0.
		assertEquals("0", text(auction, R.id.focusnum));

		GetPrizeActivity draw = open(GetPrizeActivity.class, new Intent().putExtra("index", "2"));
		waitFor(() -> shown(draw, R.id.mLinearLayout));
		// The draw screen gives the login prompt as it loads, so no click is needed before the
		// latest toast is read.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aDrawAfterTheDaysChancesShowsTheServersWord() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		// Each of the three draws waits for its content, so all three are counted before the
		// fourth opens.
		for (int i = 0; i < 3; i++) {
			GetPrizeActivity draw = open(GetPrizeActivity.class, new Intent().putExtra("index", "3"));
			waitFor(() -> shown(draw, R.id.mLinearLayout));
		}
		GetPrizeActivity draw = open(GetPrizeActivity.class, new Intent().putExtra("index", "3"));
		waitFor(() -> shown(draw, R.id.mLinearLayout));
		assertEquals("提示：", text(draw, R.id.textView01));
		assertEquals("今天的机会已用完", text(draw, R.id.textView2));
	}

	/**
	 * With the server stopped, each screen that loads on open shows one failure toast and keeps
	 * its content hidden. shownToastCount counts every toast in the test, so counts of 2 and 3
	 * mark the second and third screens' failures.
	 */
	@Test
	public void aFailedLoadIsToldAndShowsNoContent() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		server.stop();
		AuctionActivity auction = open(AuctionActivity.class, null);
		waitForToast("数据加载失败...");
		assertEquals(View.GONE, auction.findViewById(R.id.mLinearLayout).getVisibility());

		EventDetailsActivity rules = open(EventDetailsActivity.class, new Intent().putExtra("name", "wave"));
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(View.GONE, rules.findViewById(R.id.mLinearLayout).getVisibility());

		GetPrizeActivity draw = open(GetPrizeActivity.class, new Intent().putExtra("index", "2"));
		waitFor(() -> ShadowToast.shownToastCount() == 3);
		assertEquals(View.GONE, draw.findViewById(R.id.mLinearLayout).getVisibility());

		// The look screen shows its content all the same; a follow or a tap on the video tells the failure.
		LookActivity look = open(LookActivity.class, null);
		// After the look screen opens, the count must go from 3 to 5, two more toasts, before the
		// latest is read as the load-failure text.
		waitFor(() -> shown(look, R.id.mLinearLayout));
		click(look, R.id.sellerLayout);
		waitFor(() -> ShadowToast.shownToastCount() == 5);
		assertEquals("数据加载失败...", ShadowToast.getTextOfLatestToast());
		click(look, R.id.mSurfaceView);
		// The video tap's error toast is read straight away, with no wait.
		assertEquals("加载视频错误！", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Four answers arrive while the main looper is held: two successes, then two failures. The
	 * success toasts must still appear once all four are handled.
	 */
	@Test
	public void aFollowOrJoinThatFailsRightAfterOneThatWorkedLeavesItsWord() throws Exception {
		loginAs(DEMO_PHONE, DEMO_PWD);
		AdvertisingActivity ad = open(AdvertisingActivity.class, new Intent().putExtra("eid", "1").putExtra("sid", "1").putExtra("picture", "e1.png"));
		ListView list = ad.findViewById(R.id.page_list);
		waitFor(() -> list.getAdapter().getCount() == 2 + 2);
		shadowOf(Looper.getMainLooper()).idle();
		View first = list.getChildAt(1 - list.getFirstVisiblePosition()), second = list.getChildAt(2 - list.getFirstVisiblePosition());
		// Each answer is in before the screen handles the one before: the first taps work, the later ones fail.
		first.findViewById(R.id.joinRelative).performClick();
		// Join answers log lines starting with -------results----: and follow answers lines
		// starting with -------result----:. Neither prefix starts the other, so the two counts
		// stay separate.
		awaitLogs("-------results----:", 1);
		first.findViewById(R.id.focusLayout).performClick();
		awaitLogs("-------result----:", 1);
		// From here on the server is down, so the second row's join and follow fail.
		server.stop();
		second.findViewById(R.id.joinRelative).performClick();
		awaitLogs("-------results----:", 2);
		second.findViewById(R.id.focusLayout).performClick();
		awaitLogs("-------result----:", 2);
		// The sleep gives background work a moment to post to the main looper. The idle then runs
		// every handler posted so far.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.showedToast("参加成功"));
		assertTrue(ShadowToast.showedToast("收藏成功"));
	}

	/**
	 * A pull down whose load fails while taps arrive: the rows and banner still on screen must
	 * open their own events.
	 */
	@Test
	public void tapsWhileARefreshLoadsOpenWhatIsShown() throws Exception {
		loginAs(DEMO_PHONE, DEMO_PWD);
		HomePageActivity home = open(HomePageActivity.class, null);
		View page = home.findViewById(R.id.pull_refresh_scrollview);
		waitFor(() -> page.getVisibility() == View.VISIBLE);
		ListView hot = home.findViewById(R.id.activities_ListView);
		pull(page, -300);
		// Three rows are on screen before the refresh, so position 2 is the third event.
		waitFor(() -> hot.getAdapter().getCount() == 3);

		// A pull down while the network is down; the taps come before its load ends.
		server.stop();
		pull(page, 300);
		// This home-screen log line shows that the refresh's answer is in. The main looper is not
		// idled, so the list still shows its three rows when the taps come.
		awaitLogs("HomePageActivity", "---result--222", 1);
		hot.performItemClick(null, 2, 2);
		// getNextStartedActivity removes the intent it returns, so the banner's intent is the next
		// one read.
		assertEquals("3", shadowOf(home).getNextStartedActivity().getStringExtra("eid"));
		((SlideShowView) home.findViewById(R.id.myvp)).getChildAt(0).performClick();
		assertEquals("1", shadowOf(home).getNextStartedActivity().getStringExtra("eid"));
	}

	/**
	 * The shake and grab screens each start one new timer thread on load. Going home starts the
	 * main tab screen and finishes the game screen, and destroying it ends the thread.
	 */
	@Test
	public void theShakeAndGrabScreensGoHomeAndStopTheirTimersWhenLeft() {
		for (Class<? extends Activity> game : List.of(WaveActivity.class, RobActivity.class)) {
			// Timer threads alive before the screen opens are subtracted, so only the screen's own
			// timer is counted.
			Set<Thread> before = timerThreads();
			ActivityController<? extends Activity> screen = Robolectric.buildActivity(game).setup();
			Activity a = screen.get();
			waitFor(() -> shown(a, R.id.mLinearLayout));
			Set<Thread> started = timerThreads();
			started.removeAll(before);
			assertEquals(1, started.size());
			click(a, R.id.returnhome_ImageView);
			assertEquals(MainTabActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
			assertTrue(a.isFinishing());
			// Finishing only marks the activity here, so the controller drives the later lifecycle
			// calls.
			screen.pause().stop().destroy();
			// The thread may take a moment to end after destroy, so it is waited for rather than
			// checked once.
			waitFor(() -> !started.iterator().next().isAlive());
		}
	}

	/**
	 * A shake sent after the screen is destroyed must start nothing.
	 */
	@Test
	public void aShakeAfterTheShakeScreenIsLeftDrawsNothing() {
		ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		// The screen is built through a controller so the test can drive its lifecycle step by
		// step.
		ActivityController<WaveActivity> screen = Robolectric.buildActivity(WaveActivity.class).setup();
		waitFor(() -> shown(screen.get(), R.id.mLinearLayout));
		// One draw, back from the prize, then the screen is left.
		for (int shake = 0; shake < 2; shake++) {
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] { 28f, 4f, 9f }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
			Intent next = shadowOf(screen.get()).getNextStartedActivity();
			if (shake == 0) {
				assertEquals(GetPrizeActivity.class.getName(), next.getComponent().getClassName());
				// The first shake opens the prize screen. The chain then mimics coming back from
				// it (restart, start, resume) and then leaving (pause, stop, destroy).
				screen.pause().stop().restart().start().resume().pause().stop().destroy();
			} else {
				// getNextStartedActivity gives null when no screen was started, so the second
				// shake drew nothing.
				assertNull(next);
			}
		}
	}

	/**
	 * On both video screens, a surface lost and recreated mid-play yields a new player that goes
	 * on past where the old one was. The stream then plays out.
	 */
	@Test
	public void aVideoGoesOnWhereItWasWhenItsSurfaceComesBackAndEndsCleanly() {
		List<MediaPlayer> players = new ArrayList<>();
		// Every media source reports a 10000 ms duration with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			// As on a device: a call on a released player throws.
			shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
			players.add(player);
		});
		for (Class<? extends Activity> screen : List.of(AuctionActivity.class, LookActivity.class)) {
			players.clear();
			Activity video = open(screen, null);
			waitFor(() -> !text(video, R.id.seller_name).isEmpty());
			SurfaceHolder.Callback surface = (SurfaceHolder.Callback) video;
			SurfaceHolder holder = ((SurfaceView) video.findViewById(R.id.mSurfaceView)).getHolder();
			click(video, R.id.mSurfaceView);
			// After the tap starts playback, 4000 ms of looper time moves the position to about
			// 4000, above the 3000 checked later.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));

			// The app goes to the background and comes back: a new player goes on from where the video was.
			surface.surfaceDestroyed(holder);
			surface.surfaceCreated(holder);
			shadowOf(Looper.getMainLooper()).idle();
			// The recreated surface made a second player, and the first has been released, leaving
			// it in the END state.
			assertEquals(2, players.size());
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
			assertTrue(screen.getSimpleName(), players.get(1).getCurrentPosition() > 3000);

			// The stream plays to its end, and the screen is left.
			((MediaPlayer.OnBufferingUpdateListener) video).onBufferingUpdate(players.get(1), 100);
			// Full buffering plus 7000 ms more takes playback to 4000 + 7000 = 11000 ms, past the
			// 10000 ms end. The surface is then enabled again.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
			assertTrue(video.findViewById(R.id.mSurfaceView).isEnabled());
			// This surfaceDestroyed comes after completion. With the invalid-state emulation set
			// above, a call on a released player here would throw.
			surface.surfaceDestroyed(holder);
		}
	}

	/** Waits, leaving the main looper alone, until the tag has logged n lines that start so. */
	private static void awaitLogs(String tag, String start, int n) throws InterruptedException {
		// Waits at most 10 s, checking every 20 ms. The sleep runs on the test thread, so
		// main-looper tasks stay queued while background threads keep logging.
		long end = System.currentTimeMillis() + 10000;
		while (ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(start)).count() < n) {
			if (System.currentTimeMillis() > end) {
				// The failure message names the prefix that never reached n lines.
				fail("no " + start);
			}
			Thread.sleep(20);
		}
	}

	/**
	 * Shortcut for lines logged under the advertising list adapter's tag.
	 */
	private static void awaitLogs(String start, int n) throws InterruptedException {
		awaitLogs("AdvertisingAdapter", start, n);
	}

	/** The live threads of java.util.Timer, which names them Timer-n. */
	private static Set<Thread> timerThreads() {
		// Keeps only threads still alive at the moment of the call.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().startsWith("Timer-")).collect(Collectors.toSet());
	}
}
