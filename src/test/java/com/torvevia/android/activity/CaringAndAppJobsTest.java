/*
 * Covers the charity tab (list, details, and a donation with two ways to pay), the main tab screen
 * (tab switching and double back to exit), the QR tab, the push client id sent at login, and
 * sharing from three screens. Several tests stop the server partway through to reach failure
 * screens and assign a new one to server, so the inherited stopServer finds one to stop. Payment
 * and share outcomes are read from ShadowLog lines. Activity results move up a chain of screens
 * one handBack at a time.
 */
package com.torvevia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.huyi.zxing.CaptureActivity;
import com.igexin.sdk.PushManager;
import com.king.refresh.PageAndRefreshBaseAdapter;
import com.sun.net.httpserver.HttpServer;
import com.torvevia.android.JobTestCase;
import com.torvevia.android.R;
import com.torvevia.android.dialog.FlippingLoadingDialog;
import com.torvevia.stub.server.StubServer;

public class CaringAndAppJobsTest extends JobTestCase {

	/** The rows of a paged list (without its header and footer). */
	private static ListAdapter rows(Activity a, int listId) {
		// The list adapter is a HeaderViewListAdapter because of its header and footer. The
		// wrapped adapter counts only data rows, so a count of 2 is two projects, while indexes on
		// the list itself start the projects at 1.
		return ((HeaderViewListAdapter) ((ListView) a.findViewById(listId)).getAdapter()).getWrappedAdapter();
	}

	private static ConnectivityManager network() {
		// Each call returns the application's connectivity service.
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Test
	@Config(qualifiers = "w411dp-h891dp")
	public void browseCharityProjects() throws Exception {
		CaringActivity caring = open(CaringActivity.class, null);
		ListView list = (ListView) caring.findViewById(R.id.caring_page_list);
		PageAndRefreshBaseAdapter rows = (PageAndRefreshBaseAdapter) rows(caring, R.id.caring_page_list);
		waitFor(() -> rows.getCount() > 0);
		// Idles once more so the loading dialog's dismissal, posted after the rows arrive, takes
		// effect before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		// The latest dialog is the one the screen showed while fetching, and it must be closed by
		// now.
		FlippingLoadingDialog loading = (FlippingLoadingDialog) ShadowDialog.getLatestDialog();
		assertEquals("正在加载...", ((TextView) loading.findViewById(R.id.loadingdialog_htv_text)).getText().toString());
		assertFalse(loading.isShowing());
		assertEquals(View.VISIBLE, list.getVisibility());
		// The whole list came at once: the end of it in sight asks for no more.
		assertFalse(rows.isLoading());
		assertEquals(2, rows.getCount());
		assertEquals("山区儿童午餐", rowText(list, 1, R.id.title));
		// textView2 holds the donation count, 0 in the seed data until a donation is made.
		assertEquals("0", rowText(list, 1, R.id.textView2));
		assertEquals("为留守老人送冬衣", rowText(list, 2, R.id.title));

		// Offline with the server out of reach: the toast and the offline panel; back online, its button brings the list.
		server.stop();
		NetworkInfo online = network().getActiveNetworkInfo();
		shadowOf(network()).setActiveNetworkInfo(null);
		// A second CaringActivity, opened while offline with the server stopped, so its load
		// fails.
		CaringActivity offline = open(CaringActivity.class, null);
		waitForToast("数据加载失败...");
		assertEquals(View.VISIBLE, offline.findViewById(R.id.networkLayout).getVisibility());
		assertEquals(View.GONE, offline.findViewById(R.id.caring_page_list).getVisibility());
		// A new server before the retry, assigned to server so the inherited stopServer stops it.
		server = StubServer.startForHost();
		shadowOf(network()).setActiveNetworkInfo(online);
		// btnRelativeNet retries the load.
		click(offline, R.id.btnRelativeNet);
		waitFor(() -> shown(offline, R.id.caring_page_list));
		assertEquals(View.GONE, offline.findViewById(R.id.networkLayout).getVisibility());
		// The rows of the second screen, offline, not of the first.
		assertEquals(2, rows(offline, R.id.caring_page_list).getCount());
	}

	/** Opens the caring tab and waits for its projects. */
	private CaringActivity caringList() {
		CaringActivity caring = open(CaringActivity.class, null);
		waitFor(() -> rows(caring, R.id.caring_page_list).getCount() > 0);
		return caring;
	}

	@Test
	public void viewACharityProject() {
		CaringActivity caring = caringList();
		// Position 2: the second project, after the list's header row.
		((ListView) caring.findViewById(R.id.caring_page_list)).performItemClick(null, 2, 2);
		CaringDetailsActivity details = follow(caring, CaringDetailsActivity.class);
		waitFor(() -> shown(details, R.id.mLinearLayout));
		assertEquals("为留守老人送冬衣", text(details, R.id.caring_datails_title));
		assertEquals("一件冬衣，温暖一个冬天。", text(details, R.id.caring_datails_content));
		assertEquals("2015-06-10", text(details, R.id.caring_datails_time));
		assertEquals("0", text(details, R.id.caring_datails_caringnum));

		server.stop();
		// Reopened with the same intent, and so the same project, after the server stops. The load
		// fails, a toast shows, and the content stays hidden.
		CaringDetailsActivity failed = open(CaringDetailsActivity.class, details.getIntent());
		waitForToast("数据加载失败...");
		assertEquals(View.GONE, failed.findViewById(R.id.mLinearLayout).getVisibility());
	}

	@Test
	public void donateToAProject() {
		CaringActivity caring = caringList();
		((ListView) caring.findViewById(R.id.caring_page_list)).performItemClick(null, 1, 1);
		CaringDetailsActivity details = follow(caring, CaringDetailsActivity.class);
		waitFor(() -> shown(details, R.id.mLinearLayout));
		// A guest is sent to log in first.
		click(details, R.id.cancleRelative);
		follow(details, LoginActivity.class);
		// Logs in directly, so the next click on the details screen sees a logged-in user.
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		click(details, R.id.cancleRelative);
		CaringDonationActivity donation = follow(details, CaringDonationActivity.class);
		click(donation, R.id.nextStopRelative);
		// With the amount empty, the button opens nothing.
		assertNull("no amount, no payment", shadowOf(donation).getNextStartedActivity());
		type(donation, R.id.et_pwdnum, "10");

		// Alipay, through its stand-in, answers unpaid: nothing is donated.
		click(donation, R.id.nextStopRelative);
		MinePaymentActivity chooser = follow(donation, MinePaymentActivity.class);
		// The first payment way. handBack gives the choice to the donation screen, and a log line
		// under tag "Pay" marks that the payment call has answered.
		click(chooser, R.id.paymentRelative1);
		handBack(chooser, donation);
		waitFor(() -> !ShadowLog.getLogsForTag("Pay").isEmpty());
		// Idles so that payment's outcome is handled before checking that the donation screen
		// stayed open.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(donation.isFinishing());

		click(donation, R.id.nextStopRelative);
		chooser = follow(donation, MinePaymentActivity.class);
		// The fourth way opens OrderPayTorveViaActivity, which asks for a password and takes the
		// amount from the account.
		click(chooser, R.id.paymentRelative4);
		handBack(chooser, donation);
		OrderPayTorveViaActivity pay = follow(donation, OrderPayTorveViaActivity.class);
		assertEquals("10", text(pay, R.id.money));
		// The server refuses a wrong pay password. The one it accepts is DEMO_PWD, the login
		// password.
		type(pay, R.id.et_pwd, "654321");
		click(pay, R.id.confirmRelative);
		waitForToast("支付密码错误");
		type(pay, R.id.et_pwd, DEMO_PWD);
		click(pay, R.id.confirmRelative);
		waitFor(pay::isFinishing);
		// Results travel up one step at a time: from payment to donation, then from donation to
		// details.
		handBack(pay, donation);
		assertTrue(donation.isFinishing());
		handBack(donation, details);
		waitFor(() -> text(details, R.id.caring_datails_caringnum).equals("1"));
		// The balance after the 10 paid: 490.00.
		assertEquals("490.00", balance(uid));

		// Back on the list, the count has grown there too.
		click(details, R.id.back_ImageView);
		// The details screen's result makes the list reload, and waitFor polls until the first
		// project's count reads "1".
		handBack(details, caring);
		ListView list = (ListView) caring.findViewById(R.id.caring_page_list);
		waitFor(() -> rows(caring, R.id.caring_page_list).getCount() > 0 && rowText(list, 1, R.id.textView2).equals("1"));
	}

	/**
	 * Switches to the tab and opens its activity with the tab's intent (Robolectric's TabHost switches
	 * tabs without starting their activities).
	 */
	private Activity openTab(MainTabActivity main, int index) throws Exception {
		TabHost host = main.getTabHost();
		// Each tab's tag equals the class name its intent starts, which the assertion confirms.
		host.setCurrentTab(index);
		Intent intent = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
		assertEquals(intent.getComponent().getClassName(), host.getCurrentTabTag());
		return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	@Test
	public void launchSwitchTabsAndLeave() throws Exception {
		// The controller is kept so the test can pause and resume the screen later.
		ActivityController<MainTabActivity> screen = Robolectric.buildActivity(MainTabActivity.class).setup();
		MainTabActivity main = screen.get();
		Class<?>[] tabs = { HomePageActivity.class, MallActivity.class, CaptureActivity.class, CaringActivity.class, MineActivity.class };
		// From the last tab back to the first, which is the one shown at launch.
		for (int i = tabs.length - 1; i >= 0; i--) {
			main.getTabHost().setCurrentTab(i);
			assertEquals(tabs[i].getName(), main.getTabHost().getCurrentTabTag());
			assertEquals(tabs[i].getName(), shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
		}
		pressBack(main);
		// A first back press only shows a warning.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// After two seconds the first press is forgotten: the next one asks again.
		Thread.sleep(2200);
		pressBack(main);
		// A second warning, not an exit, because the first press has expired.
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());
		// A pause forgets that press, and its timer no longer runs: it cannot clear a first press made after the resume.
		screen.pause().resume();
		Thread.sleep(1000);
		pressBack(main);
		assertEquals(3, ShadowToast.shownToastCount());
		// The press 1.3 s after the warned one falls within two seconds, so this press exits.
		Thread.sleep(1300);
		pressBack(main);
		assertTrue(main.isFinishing());
	}

	@Test
	public void qrTabOpensTheScanner() throws Exception {
		Activity scanner = openTab(open(MainTabActivity.class, null), 2);
		assertTrue(scanner instanceof CaptureActivity);
		// The tab intent carries FLAG_ACTIVITY_CLEAR_TOP.
		assertTrue((scanner.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// With no camera available, the scanner writes its message into the viewfinder view.
		assertEquals("未检测到摄像头，无法扫描二维码", text(scanner, R.id.viewfinder_view));
	}

	@Test
	public void loginSendsThePushClientId() throws Exception {
		MainTabActivity main = open(MainTabActivity.class, null);
		// The push client id the SDK reports here, which the login must send.
		String cid = PushManager.getInstance().getClientid(main);
		// A recording backend in place of the replacement one: what the login sends.
		server.stop();
		StringBuilder sent = new StringBuilder();
		// Binds the loopback port of torvevia.host, so the app's requests reach the recorder. A
		// backlog of 0 uses the system default.
		HttpServer recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
				URI.create(System.getProperty("torvevia.host")).getPort()), 0);
		recorder.createContext("/", ex -> {
			// Bodies are form-encoded, so they are URL-decoded before being appended. Every
			// request is recorded, not only the login.
			sent.append(URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8));
			// A reply with status "1" and a uid, so the login screen takes it as success and
			// finishes.
			byte[] reply = "{\"status\":\"1\",\"msg\":\"\",\"uid\":\"1\"}".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		recorder.start();
		try {
			LoginActivity login = follow(openTab(main, 4), LoginActivity.class);
			type(login, R.id.et_userphone, DEMO_PHONE);
			type(login, R.id.et_userpwd, DEMO_PWD);
			click(login, R.id.login_ImageView);
			waitFor(login::isFinishing);
		} finally {
			recorder.stop(0);
			// Restarted in finally so stopServer has a running server even when the login fails.
			server = StubServer.startForHost();
		}
		// The whole recorded text is the failure message.
		assertTrue(sent.toString(), sent.toString().contains("cid=" + cid));
	}

	/** What the share stand-in was last given, from its log line. */
	private static String shared() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OnekeyShare");
		// The latest line under tag OnekeyShare, or empty when nothing was shared. The tests check
		// it with contains.
		return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void shareAnEventAVideoAndAProduct() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		Intent event = new Intent(RuntimeEnvironment.getApplication(), AdvertisingActivity.class).putExtra("eid", "1").putExtra("sid", "1");
		AdvertisingActivity events = open(AdvertisingActivity.class, event);
		waitFor(() -> rows(events, R.id.page_list).getCount() > 0);
		ListView list = (ListView) events.findViewById(R.id.page_list);
		// Row 1 is the first event after the header. Its share button is clicked on a row view
		// bound off screen.
		row(list, 1).findViewById(R.id.shareLayout).performClick();
		// No link of its own: the share site stands in.
		assertTrue(shared(), shared().contains("title=分享 text=每天十点开抢，先到先得 imageUrl=http://files.example/uploads/e1.png"
				+ " titleUrl=http://www.share.example/ url=http://www.share.example/ site=Torvevia"));

		LookActivity look = open(LookActivity.class, null);
		waitFor(() -> !text(look, R.id.seller_name).isEmpty());
		click(look, R.id.shareLayout);
		// The video's title link is built from torvevia.host, since the video file is served from
		// that host.
		assertTrue(shared(), shared().contains("text=鲜果坊 imageUrl=http://files.example/uploads/s1.png titleUrl="
				+ System.getProperty("torvevia.host") + "/uploads/v1.mp4"));

		GoodsActivity goods = open(GoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("gid", "1"));
		waitFor(() -> !text(goods, R.id.goods_name).isEmpty());
		click(goods, R.id.shareLayout);
		assertTrue(shared(), shared().contains("text=红心火龙果 imageUrl=http://files.example/uploads/g1.png titleUrl=http://www.share.example/"));
	}
}
