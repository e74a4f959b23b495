/*
 * Drives the home tab's screens end to end under Robolectric against the stub server. Each test
 * logs in, opens a screen, waits for its network load, then checks what the views show and which
 * screen a tap starts. The inherited helpers carry the flow: open starts a screen, waitFor and
 * waitForToast hold the test until a condition or a toast appears, and follow reaches the screen
 * that a given one started. The private helpers at the end build event intents, set the reported
 * network state, reach the sensor shadow and deliver taps at a child view's spot within a list
 * row.
 */
package com.torvevia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvevia.android.JobTestCase;
import com.torvevia.android.R;
import com.torvevia.android.json.ListofPrizesJson;
import com.torvevia.android.view.SlideShowView;
import com.torvevia.stub.server.StubServer;

/**
 * All tests share the inherited server field and the demo account. Screens fill in only after
 * their requests answer, so checks wait on toasts and view states rather than reading views at
 * once.
 */
public class HomeJobsTest extends JobTestCase {

	/**
	 * Walks the home page from a failed first load, through the retry and paging both ways, to the
	 * two routes into an event page. The steps must run in this order because each relies on the
	 * state the one before left.
	 */
	@Test
	public void browseTheHomePage() throws Exception {
		loginAs(DEMO_PHONE, DEMO_PWD);
		// Offline: the load fails and the retry panel shows.
		setOnline(false);
		// Stopping the server as well as dropping the active network makes the request itself
		// fail. The failure toast and retry panel then show whichever of the two the screen
		// checks.
		server.stop();
		HomePageActivity home = open(HomePageActivity.class, null);
		waitForToast("数据加载失败...");
		assertEquals(View.VISIBLE, home.findViewById(R.id.networkLayout).getVisibility());

		// Back online, the retry button loads the banners and the first page of hot events.
		server = StubServer.startForHost();
		// The server started on the line above is stored back into the shared field. With the
		// network reported as connected again, the retry button has a working path.
		setOnline(true);
		click(home, R.id.btnRelativeNet);
		View page = home.findViewById(R.id.pull_refresh_scrollview);
		// The scroll view becomes visible only when the retry has loaded, so counts are read after
		// it shows.
		waitFor(() -> page.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, home.findViewById(R.id.networkLayout).getVisibility());
		SlideShowView banners = home.findViewById(R.id.myvp);
		// The stub server gives two banners and a first page of two hot events.
		assertEquals(2, banners.getAdapter().getCount());
		ListView hot = home.findViewById(R.id.activities_ListView);
		assertEquals(2, hot.getAdapter().getCount());
		assertEquals("火龙果一元抢", rowText(hot, 0, R.id.hotactivity_titles));
		// The banner on show opens its event page.
		banners.getChildAt(0).performClick();
		// The eid extra carries the id of the event behind the first banner, here 1.
		assertEquals("1", follow(home, AdvertisingActivity.class).getIntent().getStringExtra("eid"));

		// A pull up adds the next page, a pull down reloads the first.
		pull(page, -300);
		// A negative distance pulls up. The next page adds one event, taking the count from 2 to
		// 3, while the banners stay at 2.
		waitFor(() -> hot.getAdapter().getCount() == 3);
		assertEquals("新茶品鉴会", rowText(hot, 2, R.id.hotactivity_titles));
		assertEquals(2, banners.getAdapter().getCount());
		// A positive distance pulls down. The reload replaces the three rows with the first page's
		// two and does not add the banners a second time.
		pull(page, 300);
		waitFor(() -> hot.getAdapter().getCount() == 2);
		assertEquals(2, banners.getAdapter().getCount());

		// A hot event opens its event page.
		hot.performItemClick(null, 1, 1);
		// Position 1 is the second hot event, whose page gets eid 2.
		assertEquals("2", follow(home, AdvertisingActivity.class).getIntent().getStringExtra("eid"));
	}

	/**
	 * A guest is turned away to the login screen. A logged-in user can then follow, join and share
	 * an event from its row, and the counts and labels update in place.
	 */
	@Test
	public void followJoinAndShareAnEvent() {
		// A guest is sent to log in.
		AdvertisingActivity guest = open(AdvertisingActivity.class, event("1", "1"));
		// The guest's event screen finishes itself, and the screen it started is the login screen.
		waitFor(guest::isFinishing);
		follow(guest, LoginActivity.class);

		loginAs(DEMO_PHONE, DEMO_PWD);
		AdvertisingActivity ad = open(AdvertisingActivity.class, event("1", "1"));
		ListView list = ad.findViewById(R.id.page_list);
		// The event itself, then the seller's other event; the list adds a header and a footer row.
		waitFor(() -> list.getAdapter().getCount() == 2 + 2);
		assertEquals("火龙果一元抢", rowText(list, 1, R.id.advertising_title));
		assertEquals("脐橙满减", rowText(list, 2, R.id.advertising_title));
		assertEquals("0", rowText(list, 1, R.id.focusnum));

		// The row's three actions stand side by side, and each takes a tap on it.
		tap(rowOnScreen(list, 1), R.id.focusLayout);
		waitForToast("收藏成功");
		// After the success toast, the follow count in the same row goes from 0 to 1.
		assertEquals("1", rowText(list, 1, R.id.focusnum));
		tap(rowOnScreen(list, 1), R.id.joinRelative);
		waitForToast("参加成功");
		// After joining, the label changes and the join action is disabled, so it cannot be taken
		// a second time.
		assertEquals("您已参加", rowText(list, 1, R.id.joinTextView));
		assertFalse(row(list, 1).findViewById(R.id.joinRelative).isEnabled());
		tap(rowOnScreen(list, 1), R.id.shareLayout);
		// Idling the main looper lets the work that the share tap posted run before the log is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowLog.getLogsForTag("OnekeyShare").isEmpty()); // what is shared: A3
	}

	/**
	 * Opens the full hot-event list from the home page's more tile, then checks its count, a row,
	 * and the ids passed on a tap.
	 */
	@Test
	public void browseAllHotActivities() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		HomePageActivity home = open(HomePageActivity.class, null);
		click(home, R.id.more_layout);
		MoreHotActivitiesActivity more = follow(home, MoreHotActivitiesActivity.class);
		assertEquals("热门活动", text(more, R.id.sencond_top_title));
		ListView list = more.findViewById(R.id.page_list);
		// The adapter count includes the header and footer rows, so a count above 2 means content
		// has arrived.
		waitFor(() -> list.getAdapter().getCount() > 2);
		// Idling once more lets any rows the load posts land before the exact count is taken.
		shadowOf(Looper.getMainLooper()).idle();
		// Three events plus the two extra rows make a count of 5.
		assertEquals(3, list.getAdapter().getCount() - 2);
		// Position 3 is the third event because position 0 is the header.
		assertEquals("新茶品鉴会", rowText(list, 3, R.id.hotactivity_titles));

		list.performItemClick(null, 3, 3);
		AdvertisingActivity ad = follow(more, AdvertisingActivity.class);
		// The event page gets both the event id and its seller id, 3 and 2 here.
		assertEquals("3", ad.getIntent().getStringExtra("eid"));
		assertEquals("2", ad.getIntent().getStringExtra("sid"));
	}

	/**
	 * The auction tile's screen shows the seller and the follow count. Following twice leaves the
	 * count at 1, and three taps each start a different screen with its own extra.
	 */
	@Test
	public void watchTheSellerVideo() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		HomePageActivity home = open(HomePageActivity.class, null);
		click(home, R.id.auction_Layout);
		AuctionActivity auction = follow(home, AuctionActivity.class);
		waitFor(() -> shown(auction, R.id.mLinearLayout));
		assertEquals("鲜果坊", text(auction, R.id.seller_name));
		assertEquals("0", text(auction, R.id.focusnum));

		click(auction, R.id.sellerLayout);
		waitForToast("收藏成功");
		assertEquals("1", text(auction, R.id.focusnum));
		click(auction, R.id.sellerLayout);
		// The second follow gets the already-collected answer, and the count stays at 1.
		waitForToast("您已收藏过");
		assertEquals("1", text(auction, R.id.focusnum));

		click(auction, R.id.seller_name);
		assertEquals("1", follow(auction, ShopActivity.class).getIntent().getStringExtra("sid"));
		click(auction, R.id.more_right_textview);
		// The rules screen is told which game to show by the name extra, here aution.
		assertEquals("aution", follow(auction, EventDetailsActivity.class).getIntent().getStringExtra("name"));
		click(auction, R.id.autionIV2);
		// The red-packet image opens the prize screen with index 1.
		assertEquals("1", follow(auction, GetPrizeActivity.class).getIntent().getStringExtra("index"));
	}

	/**
	 * Claims a red packet with index 1, then checks that a second claim the same day shows the
	 * same packet.
	 */
	@Test
	public void claimARedPacket() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		GetPrizeActivity prize = open(GetPrizeActivity.class, new Intent().putExtra("index", "1"));
		waitFor(() -> shown(prize, R.id.mLinearLayout));
		String packet = text(prize, R.id.textView31);
		// The pattern accepts either seller's packet, 5 or 8, so the test passes whichever one the
		// server hands out. The packet text doubles as the assertion message.
		assertTrue(packet, packet.matches("获得由(鲜果坊赞助提供的5|好茶轩赞助提供的8)元红包，赶紧去使用吧！"));
		assertEquals(View.VISIBLE, prize.findViewById(R.id.goodsdetails3).getVisibility());

		// One packet a day: claiming again shows the same one.
		GetPrizeActivity again = open(GetPrizeActivity.class, new Intent().putExtra("index", "1"));
		waitFor(() -> shown(again, R.id.mLinearLayout));
		// The second screen's text must equal the first exactly.
		assertEquals(packet, text(again, R.id.textView31));
	}

	/**
	 * Follows the same path as the auction test for the look tile: follow once, then check the
	 * rules screen (name look) and the prize screen (index 1).
	 */
	@Test
	public void watchTheLookVideo() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		HomePageActivity home = open(HomePageActivity.class, null);
		click(home, R.id.view_Layout);
		LookActivity look = follow(home, LookActivity.class);
		// The wait is on the seller name being filled, since that text is what the load sets here.
		waitFor(() -> "鲜果坊".equals(text(look, R.id.seller_name)));
		click(look, R.id.sellerLayout);
		waitForToast("收藏成功");
		assertEquals("1", text(look, R.id.focusnum));
		click(look, R.id.more_right_textview);
		assertEquals("look", follow(look, EventDetailsActivity.class).getIntent().getStringExtra("name"));
		click(look, R.id.autionIV3);
		assertEquals("1", follow(look, GetPrizeActivity.class).getIntent().getStringExtra("index"));
	}

	@Test
	public void shakeToWinAPrize() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		// The accelerometer is added to the shadow sensor manager before the screen opens, so it
		// is present from the screen's first lifecycle call.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors().addSensor(accelerometer);
		HomePageActivity home = open(HomePageActivity.class, null);
		click(home, R.id.shake_Layout);
		WaveActivity wave = follow(home, WaveActivity.class);
		waitFor(() -> shown(wave, R.id.mLinearLayout));
		AdapterView<?> strip = wave.findViewById(R.id.hlv_award);
		assertEquals(2, strip.getAdapter().getCount());
		// The strip shows the prizes that a shake draws from.
		assertEquals("火龙果一箱", ((ListofPrizesJson.Prizes) strip.getAdapter().getItem(0)).name);
		// The prize strip and the activity list each hold two items from the stub server.
		assertEquals(2, ((ListView) wave.findViewById(R.id.lv_listofactivities)).getAdapter().getCount());

		// A single reading of 28, 4 and 9 on x, y and z, stamped with the current elapsed time,
		// goes to every registered listener.
		sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 28f, 4f, 9f }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		// idleFor moves the main looper's clock on by 2000 ms. Anything the shake posted with a
		// delay in that span runs before the started screen is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		GetPrizeActivity prize = follow(wave, GetPrizeActivity.class);
		// The wave game's draw opens the prize screen with index 2.
		assertEquals("2", prize.getIntent().getStringExtra("index"));
		waitFor(() -> shown(prize, R.id.mLinearLayout));
		assertDrawn(prize);
	}

	/**
	 * Opens both kinds of prize from the grab screen's strip: item 0 shows the goods panel, item 1
	 * the coupon panel.
	 */
	@Test
	public void viewAPrizesDetails() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		RobActivity rob = open(RobActivity.class, null);
		waitFor(() -> shown(rob, R.id.mLinearLayout));
		AdapterView<?> strip = rob.findViewById(R.id.hlv_awardrob);
		strip.performItemClick(null, 0, 0);
		PrizeDetailsActivity goods = follow(rob, PrizeDetailsActivity.class);
		waitFor(() -> shown(goods, R.id.mLinearLayout));
		assertEquals(View.VISIBLE, goods.findViewById(R.id.goodsdetails1).getVisibility());
		assertEquals("白毫银针一听", text(goods, R.id.textView1));
		// The price is shown with two decimals, 88.00.
		assertEquals("88.00", text(goods, R.id.textView3));
		assertEquals("好茶轩", text(goods, R.id.textView8));

		strip.performItemClick(null, 1, 1);
		PrizeDetailsActivity coupon = follow(rob, PrizeDetailsActivity.class);
		waitFor(() -> shown(coupon, R.id.mLinearLayout));
		assertEquals(View.VISIBLE, coupon.findViewById(R.id.goodsdetails2).getVisibility());
		// The coupon panel shows its face value, 5, and the seller.
		assertEquals("5", text(coupon, R.id.textView11));
		assertEquals("鲜果坊", text(coupon, R.id.seller_name));
	}

	/**
	 * Checks the rule text and prize grid for each of the four games, opening the rules screen by
	 * name each time.
	 */
	@Test
	public void readTheGameRulesAndPrizes() {
		// Each row holds the name extra, the rule text shown after the label prefix, and the
		// caption of the grid's first prize.
		String[][] games = { { "aution", "观看视频，点击红包即可领取。", "5元红包" }, { "look", "观看视频，点击红包即可领取。", "5元红包" },
				{ "rob", "每天可抢3次，奖品有效期内使用。", "白毫银针一听" }, { "wave", "每天可摇3次，摇中即得。", "火龙果一箱" } };
		for (String[] game : games) {
			EventDetailsActivity rules = open(EventDetailsActivity.class, new Intent().putExtra("name", game[0]));
			waitFor(() -> shown(rules, R.id.mLinearLayout));
			assertEquals("游戏规则：" + game[1], text(rules, R.id.textView));
			AdapterView<?> grid = rules.findViewById(R.id.gv_eventprizes);
			// Every game's grid holds two prizes. The game name is the assertion message, so a
			// failure says which game broke.
			assertEquals(game[0], 2, grid.getAdapter().getCount());
			// The caption is read from the first cell laid out on screen. isShown checks that the
			// cell and all its parents are visible.
			TextView caption = rowOnScreen(grid, 0).findViewById(R.id.textView3);
			assertEquals(game[2], caption.getText().toString());
			assertTrue(game[0], caption.isShown());
		}
	}

	/**
	 * The grab button starts a draw. After the main looper runs for 2000 ms, the prize screen is
	 * open with index 3.
	 */
	@Test
	public void grabAPrize() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		HomePageActivity home = open(HomePageActivity.class, null);
		click(home, R.id.snatch_Layout);
		RobActivity rob = follow(home, RobActivity.class);
		waitFor(() -> shown(rob, R.id.mLinearLayout));
		click(rob, R.id.image_rob);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		GetPrizeActivity prize = follow(rob, GetPrizeActivity.class);
		assertEquals("3", prize.getIntent().getStringExtra("index"));
		waitFor(() -> shown(prize, R.id.mLinearLayout));
		assertDrawn(prize);
	}

	/**
	 * Walks a seller's shop: its header, paging the goods grid, following twice, the offers list,
	 * the introduction page, and both ways to a product.
	 */
	@Test
	public void visitASellersShop() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		ShopActivity shop = open(ShopActivity.class, new Intent().putExtra("sid", "1"));
		waitFor(() -> shown(shop, R.id.topLayout));
		assertEquals("鲜果坊", text(shop, R.id.shop_name));
		assertEquals("0", text(shop, R.id.shop_focusnum));
		// The first three goods are featured; the rest of the page fills the grid.
		AdapterView<?> grid = shop.findViewById(R.id.shop_girdview);
		// With the featured goods taken out, the first page leaves one item for the grid.
		assertEquals(1, grid.getAdapter().getCount());
		// A pull up adds the next page of goods to the grid.
		pull(shop.findViewById(R.id.pull_refresh_scrollview), -300);
		// The pull up adds one more item, taking the grid from 1 to 2.
		waitFor(() -> grid.getAdapter().getCount() == 2);

		click(shop, R.id.shop_collect);
		waitForToast("收藏成功");
		click(shop, R.id.shop_collect);
		waitForToast("您已收藏过");

		click(shop, R.id.shopPreferential);
		SellEventActivity offers = follow(shop, SellEventActivity.class);
		ListView list = offers.findViewById(R.id.page_list);
		// This list has no header, so position 0 is already the first of the seller's two events.
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("火龙果一元抢", rowText(list, 0, R.id.hotactivity_titles));

		click(shop, R.id.shopIntroduction);
		SellerIntroductionActivity intro = follow(shop, SellerIntroductionActivity.class);
		// The contact field is blank until the load fills it, so the wait is on it being
		// non-empty.
		waitFor(() -> !text(intro, R.id.shop_tel).isEmpty());
		assertEquals("陈先生", text(intro, R.id.shop_tel));
		assertEquals("广州市天河区体育西路1号", text(intro, R.id.shop_address));

		// Grid position 1 opens goods 8, and the first featured image opens goods 1.
		grid.performItemClick(null, 1, 1);
		assertEquals("8", follow(shop, GoodsActivity.class).getIntent().getStringExtra("gid"));
		click(shop, R.id.ImageView1);
		assertEquals("1", follow(shop, GoodsActivity.class).getIntent().getStringExtra("gid"));
	}

	/** A draw ends in the prize won, or in the server's word that nothing was won. */
	private void assertDrawn(GetPrizeActivity prize) {
		// textView01 holds the heading. A congratulation heading must come with a prize line, and
		// anything else must be the no-win tip. Either way the check passes, whichever outcome the
		// draw gives.
		if (text(prize, R.id.textView01).equals("恭喜您！")) {
			assertTrue(text(prize, R.id.textView2).startsWith("获得奖品："));
		} else {
			assertEquals("提示：", text(prize, R.id.textView01));
			assertEquals("很遗憾，没有抽中", text(prize, R.id.textView2));
		}
	}

	/**
	 * Each call returns the shadow of the application's sensor manager. The sensor added through
	 * one call is therefore the one events are sent through in the next.
	 */
	private ShadowSensorManager sensors() {
		return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
	}

	/**
	 * For event("1", "1"), the intent carries eid 1, sid 1 and picture e1.png.
	 */
	private Intent event(String eid, String sid) {
		return new Intent().putExtra("eid", eid).putExtra("sid", sid).putExtra("picture", "e" + eid + ".png");
	}

	/** The row that the list shows on screen at that position. */
	private View rowOnScreen(AdapterView<?> list, int position) {
		// Idling first lets the list lay out its children. getChildAt counts only the rows on
		// screen, so position 3 with position 1 first visible is child 2.
		shadowOf(Looper.getMainLooper()).idle();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** A finger put down and lifted on the middle of the row's view with that id, as the row receives it. */
	private void tap(View row, int id) {
		View target = row.findViewById(id);
		int[] r = new int[2], t = new int[2];
		row.getLocationInWindow(r);
		target.getLocationInWindow(t);
		// Coordinates are taken relative to the row, since the row dispatches them. Example: a
		// target at window (240, 230) of size 120 by 60, in a row at (0, 200), is hit at x = 240 +
		// 60 = 300 and y = 30 + 30 = 60.
		float x = t[0] - r[0] + target.getWidth() / 2f, y = t[1] - r[1] + target.getHeight() / 2f;
		// Down and up share one down time, with the up 10 ms later, forming a single short tap.
		long now = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network info reads as online. A null active network info reads as no
		// network at all.
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}
}
