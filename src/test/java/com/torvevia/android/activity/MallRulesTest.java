/*
 * Robolectric tests that drive the mall, shop, goods, order and payment screens through their
 * failure branches, guest refusals, reload rules and abandoned payments, against the server held
 * in the inherited server field. Several tests stop that server so a load fails, then start a new
 * one and assign it back to the field, so later calls and later tests reach a live server. The
 * reload test drives the activity lifecycle by hand with an ActivityController and sets the static
 * AppConfig.IsChanged flag, which the mall screen clears once it has reloaded. Screens are reached
 * and left with helpers inherited from JobTestCase.
 */
package com.torvevia.android.activity;

import static com.torvevia.android.activity.MallJobsTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.torvevia.android.JobTestCase;
import com.torvevia.android.R;
import com.torvevia.android.json.Allnote;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.view.SlideShowView;
import com.torvevia.stub.server.StubServer;

/** The rules, branches and error paths that the mall and payment jobs rest on. */
public class MallRulesTest extends JobTestCase {

	/**
	 * Reads the message of the dialog shown last; this fails with a NullPointerException when no
	 * dialog has been shown.
	 */
	static String dialogText() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString();
	}

	/**
	 * Gives the collected flag of the seller of row i as the server's string ("0" or "1"); a row
	 * whose seller is null fails here, so only rows that keep a seller are passed.
	 */
	static String sellerCollected(ListView list, int i) {
		return ((Allnote) list.getAdapter().getItem(i)).getSell().is_collect;
	}

	@Test
	public void failedLoadsSayDataLoadFailed() {
		// The server is stopped before any screen opens, so every first load on the three screens
		// fails.
		server.stop();
		open(MallActivity.class, null);
		waitForToast("数据加载失败...");
		ShadowToast.reset();
		open(MallMasterActivity.class, null);
		waitForToast("数据加载失败...");
		// The goods screen still shows its layout after a failed load, with an empty grid.
		MallGoodsActivity goods = open(MallGoodsActivity.class, new Intent().putExtra("nid", "1"));
		waitFor(() -> shown(goods, R.id.mLinearLayout));
		assertEquals(0, count(goods, R.id.mall_goods_girdview));
	}

	@Test
	public void mallRetriesAndPagesOnAfterFailures() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The online network info is kept so it can be restored once the offline start has been
		// checked.
		NetworkInfo online = cm.getActiveNetworkInfo();
		server.stop();
		shadowOf(cm).setActiveNetworkInfo(null);
		// Started offline: back online, the panel's button brings the list.
		MallActivity mall = open(MallActivity.class, null);
		waitForToast("数据加载失败...");
		assertTrue(shown(mall, R.id.networkLayout));
		shadowOf(cm).setActiveNetworkInfo(online);
		// A new server instance is assigned to the field so the retry and all later calls reach
		// it.
		server = StubServer.startForHost();
		click(mall, R.id.btnRelativeNet);
		// Two rows are the first page of the stub data.
		waitFor(() -> count(mall, R.id.activities_ListView) == 2);

		// A failed pull-up leaves the next page to the next pull-up.
		View scroll = mall.findViewById(R.id.pull_refresh_scrollview);
		server.stop();
		ShadowToast.reset();
		// A pull of -400 is a pull-up, which asks for the next page.
		pull(scroll, -400);
		waitForToast("数据加载失败...");
		server = StubServer.startForHost();
		pull(scroll, -400);
		// Three rows, not four: the failed pull-up did not advance the page, so this pull-up
		// fetched page two.
		waitFor(() -> count(mall, R.id.activities_ListView) == 3);

		// A slide tapped as a refresh (here a failed one) replaces the banner opens the note it showed.
		SlideShowView banner = mall.findViewById(R.id.myvp);
		waitFor(() -> banner.getChildCount() > 0);
		// The slide is captured before the failed refresh so the click below goes to the view that
		// was already showing.
		View slide = banner.getChildAt(0);
		server.stop();
		ShadowToast.reset();
		pull(scroll, 400);
		waitForToast("数据加载失败...");
		slide.performClick();
		assertEquals("1", follow(mall, MallGoodsActivity.class).getIntent().getStringExtra("nid"));
	}

	@Test
	public void mallReloadsWhenTheLoginOrACollectionChanges() {
		// An ActivityController is used instead of open so pause and resume can be driven by hand.
		ActivityController<MallActivity> c = Robolectric.buildActivity(MallActivity.class).setup();
		ListView list = c.get().findViewById(R.id.activities_ListView);
		waitFor(() -> count(c.get(), R.id.activities_ListView) == 2);
		assertEquals("0", sellerCollected(list, 1));

		new HttpService().doCregister("13900000011", "pw1234");
		String uid = loginAs("13900000011", "pw1234");
		// The collect is made on the server, not on the screen, so only a reload on resume can
		// show it in row 1.
		new HttpService().doCollect("seller", uid, "2");
		c.pause().resume();
		waitFor(() -> "1".equals(sellerCollected(list, 1)));
		// The reload replaces the page rather than appending to it: two rows remain.
		assertEquals(2, count(c.get(), R.id.activities_ListView));
		pull(c.get().findViewById(R.id.pull_refresh_scrollview), -400);
		waitFor(() -> count(c.get(), R.id.activities_ListView) == 3);
		assertEquals("3", ((Allnote) list.getAdapter().getItem(2)).getNote().nid);

		new HttpService().doCollect_del(uid, "2", "seller");
		// Setting the flag asks the screen to reload on the next resume even though the login is
		// unchanged.
		AppConfig.IsChanged = 1;
		c.pause().resume();
		waitFor(() -> "0".equals(sellerCollected(list, 1)));
		assertEquals(0, AppConfig.IsChanged);
		// With two pages loaded, the reload brings back all three rows.
		assertEquals(3, count(c.get(), R.id.activities_ListView));
		// Back to the first page, the same reload keeps to that page.
		pull(c.get().findViewById(R.id.pull_refresh_scrollview), 400);
		waitFor(() -> count(c.get(), R.id.activities_ListView) == 2);
		AppConfig.IsChanged = 1;
		c.pause().resume();
		waitFor(() -> AppConfig.IsChanged == 0);
		assertEquals(2, count(c.get(), R.id.activities_ListView));
	}

	@Test
	public void failedCollectsAndANoteWithoutASeller() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		MallActivity mall = open(MallActivity.class, null);
		ListView list = mall.findViewById(R.id.activities_ListView);
		waitFor(() -> count(mall, R.id.activities_ListView) == 2);
		// A note without a seller is passed by when another seller's note is collected.
		((Allnote) list.getAdapter().getItem(1)).setSell(null);
		row(list, 0).findViewById(R.id.image_ismerchantscollection).performClick();
		waitForToast("收藏成功");
		assertEquals("1", sellerCollected(list, 0));

		// A collect that gets no answer, on the shop and on the mall list, says the load failed.
		ShopActivity shop = open(ShopActivity.class, new Intent().putExtra("sid", "2"));
		waitFor(() -> shown(shop, R.id.topLayout));
		// The shop has already loaded, so only the collect request meets the stopped server.
		server.stop();
		click(shop, R.id.shop_collect);
		waitForToast("数据加载失败...");
		ShadowToast.reset();
		// The list row's collect meets the same stopped server and shows the same toast.
		row(list, 0).findViewById(R.id.image_ismerchantscollection).performClick();
		waitForToast("数据加载失败...");
	}

	@Test
	public void aGuestIsToldToLogIn() {
		MallActivity mall = open(MallActivity.class, null);
		waitFor(() -> count(mall, R.id.activities_ListView) == 2);
		row(mall.findViewById(R.id.activities_ListView), 0).findViewById(R.id.image_ismerchantscollection).performClick();
		waitForToast("请先登录");

		GoodsActivity goods = open(GoodsActivity.class, new Intent().putExtra("gid", "1"));
		// The goods screen shows the guest toast on opening and keeps its count at "0".
		waitForToast("游客请先登录后操作");
		assertEquals("0", text(goods, R.id.goods_goodNum));
		click(goods, R.id.addBuy);
		follow(goods, LoginActivity.class);
	}

	@Test
	public void orderNeedsADefaultAddressAndAtLeastOne() {
		new HttpService().doCregister("13900000012", "pw1234");
		String uid = loginAs("13900000012", "pw1234");
		HttpService http = new HttpService();
		http.doAdd_receive(uid, "王五", "13900000012", "200000", "上海市黄浦区", "南京东路1号");
		http.doAdd_receive(uid, "王五", "13900000012", "200000", "上海市浦东新区", "世纪大道2号");
		// The rid of the first address is read from the server's JSON so it can be deleted,
		// leaving an address that is not the default.
		String first = JsonParser.parseString(http.doShow_receive(uid)).getAsJsonObject().getAsJsonArray("receive")
				.get(0).getAsJsonObject().get("rid").getAsString();
		http.doDel_receive(first);

		OrderDetermineActivity order = orderPage("5");
		assertEquals("你还没有设置默认的收货地址，请点击设置", text(order, R.id.order_determine_address));
		click(order, R.id.determineRelative);
		waitForToast("请先设置收货地址");
		click(order, R.id.order_determine_address);
		ShippingAddressActivity pick = follow(order, ShippingAddressActivity.class);
		// The remaining address is made the default on the server before the picker reports back,
		// so the order page's reload finds it.
		http.doEdit_default(JsonParser.parseString(http.doShow_receive(uid)).getAsJsonObject().getAsJsonArray("receive")
				.get(0).getAsJsonObject().get("rid").getAsString(), uid);
		// The picker's RESULT_OK makes the order page load the default address again.
		shadowOf(order).receiveResult(pick.getIntent(), Activity.RESULT_OK, null);
		waitFor(() -> text(order, R.id.order_determine_address).equals("上海市浦东新区世纪大道2号"));

		// Reducing from the starting count leaves the count at 1.
		click(order, R.id.reduce);
		assertEquals("1", text(order, R.id.goodsNumber));
		type(order, R.id.goods_num, "3");
		assertEquals("3", text(order, R.id.goodsNumber));
		// Typing 3 reprices the order: 98 × 3 + 8 = 302.
		assertEquals(98f * 3 + 8, Float.parseFloat(text(order, R.id.btnTextView2)), 0.01f);
		// An emptied field keeps the last quantity for the buttons.
		type(order, R.id.goods_num, "");
		click(order, R.id.add);
		assertEquals("4", text(order, R.id.goodsNumber));
		// An order the server refuses opens no payment.
		type(order, R.id.goods_num, "0");
		click(order, R.id.determineRelative);
		waitForToast("购买数量不正确");
		assertNull(shadowOf(order).getNextStartedActivity());
	}

	@Test
	public void leavingTheChooserOpensTheUnpaidOrder() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		OrderDetermineActivity order = orderPage("6");
		click(order, R.id.determineRelative);
		waitForToast("下单成功");
		MinePaymentActivity chooser = follow(order, MinePaymentActivity.class);
		// Back on the chooser asks for confirmation rather than leaving at once.
		click(chooser, R.id.back_ImageView);
		assertEquals("您确定要放弃支付吗？", dialogText());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
		assertTrue(chooser.isFinishing());
		// Handing the chooser's result back makes the order page finish and open the order's
		// details.
		handBack(chooser, order);
		assertTrue(order.isFinishing());
		follow(order, OrderDetailsActivity.class);
	}

	@Test
	public void paymentChecksAndAnUnpaidAlipay() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		// Opened without extras, the pay page has no amount above zero, so the password alone
		// cannot pay.
		OrderPayTorveViaActivity noMoney = open(OrderPayTorveViaActivity.class, null);
		type(noMoney, R.id.et_pwd, DEMO_PWD);
		click(noMoney, R.id.confirmRelative);
		waitForToast("支付额小于0，请重新确定");

		OrderDetermineActivity order = orderPage("1");
		click(order, R.id.determineRelative);
		waitForToast("下单成功");
		MinePaymentActivity chooser = follow(order, MinePaymentActivity.class);
		// The Alipay entry returns to the order page without payment.
		click(chooser, R.id.paymentRelative1);
		handBack(chooser, order);
		// A condition that is true at once, used only for the wait that waitFor does before the
		// checks below.
		waitFor(() -> true);
		assertNull(shadowOf(order).getNextStartedActivity());
		assertFalse(order.isFinishing());
		String unpaid = new HttpService().doUo_myorder("nopay", uid);
		// The order stays unpaid on the server with its total of 39.90.
		assertTrue(unpaid, unpaid.contains("\"total_pay\":\"39.90\""));

		OrderDetermineActivity again = orderPage("1");
		ShadowToast.reset();
		click(again, R.id.determineRelative);
		waitForToast("下单成功");
		chooser = follow(again, MinePaymentActivity.class);
		// The fourth entry leads to the in-app pay page.
		click(chooser, R.id.paymentRelative4);
		handBack(chooser, again);
		OrderPayTorveViaActivity pay = follow(again, OrderPayTorveViaActivity.class);
		// Back on the pay page shows the confirm dialog instead of finishing it.
		pressBack(pay);
		assertFalse(pay.isFinishing());
		assertEquals("您确定要放弃支付吗？", dialogText());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
		// Confirming closes the pay page and the order page together.
		assertTrue(pay.isFinishing() && again.isFinishing());
		follow(pay, OrderDetailsActivity.class);
	}
}
