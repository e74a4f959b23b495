/*
 * Exercises the mall tab end to end: browsing and paging the seller list, the ranking, a note's
 * goods, a product page with following and rating, and placing and paying for an order. Accounts
 * are made straight through HttpService. Server state that no screen shows, such as a new address
 * or the order list, is set or read the same way. Each flow then goes through the screens with the
 * inherited helpers, handing results back where one screen's choice drives the next.
 */
package com.torvevia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvevia.android.JobTestCase;
import com.torvevia.android.R;
import com.torvevia.android.dialog.PromptAddressDialog;
import com.torvevia.android.json.Allnote;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.view.SlideShowView;

/** The mall tab, the product page, ordering and paying (D1–D5, P1–P3). */
public class MallJobsTest extends JobTestCase {

	/** Registers a new account and logs it in; returns the uid. */
	String newUser(String phone) {
		// Registering over HttpService skips the registration screens. Each test passes its own
		// phone number, so it starts from an account with no follows, ratings or orders.
		new HttpService().doCregister(phone, "pw1234");
		return loginAs(phone, "pw1234");
	}

	/**
	 * Returns 0 while the list has no adapter, so polling with it cannot throw before the first
	 * load sets one.
	 */
	static int count(Activity a, int id) {
		AdapterView<?> list = a.findViewById(id);
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	@Test
	public void browseTheMallAndCollectASeller() {
		newUser("13900000001");
		MallActivity mall = open(MallActivity.class, null);
		ListView list = mall.findViewById(R.id.activities_ListView);
		waitFor(() -> count(mall, R.id.activities_ListView) == 2);
		// The banner count is read from the slideshow's adapter field: two banners.
		assertEquals(2, ((SlideShowView) mall.findViewById(R.id.myvp)).mMyPagerAdapter.getCount());
		assertEquals("鲜果坊", rowText(list, 0, R.id.tv_merchantstitle));

		View scroll = mall.findViewById(R.id.pull_refresh_scrollview);
		// Pulling up by 400 adds a third seller, and pulling down reloads the first page of two.
		pull(scroll, -400);
		waitFor(() -> count(mall, R.id.activities_ListView) == 3);
		pull(scroll, 400);
		waitFor(() -> count(mall, R.id.activities_ListView) == 2);

		row(list, 0).findViewById(R.id.image_ismerchantscollection).performClick();
		waitForToast("收藏成功");
		// The adapter item itself records the follow, with is_collect turning to 1.
		assertEquals("1", ((Allnote) list.getAdapter().getItem(0)).getSell().is_collect);
		row(list, 0).findViewById(R.id.image_ismerchantscollection).performClick();
		waitForToast("您已收藏过");
	}

	/**
	 * Needs no login. The ranking lists two sellers, with rank numbers starting at 1.
	 */
	@Test
	public void seeTheSellerRanking() {
		MallActivity mall = open(MallActivity.class, null);
		waitFor(() -> count(mall, R.id.activities_ListView) > 0);
		click(mall, R.id.moreLayout);
		MallMasterActivity master = follow(mall, MallMasterActivity.class);
		waitFor(() -> count(master, R.id.masterListView) == 2);
		AdapterView<?> list = master.findViewById(R.id.masterListView);
		assertEquals("1", rowText(list, 0, R.id.num));
		assertEquals("鲜果坊", rowText(list, 0, R.id.seller_name));
		assertEquals("好茶轩", rowText(list, 1, R.id.seller_name));
	}

	@Test
	public void viewANotesGoodsFromARowAndFromABanner() {
		MallActivity mall = open(MallActivity.class, null);
		ListView list = mall.findViewById(R.id.activities_ListView);
		waitFor(() -> count(mall, R.id.activities_ListView) == 2);
		// Row 1's note belongs to the second seller, whose goods page has three items and hides
		// the header image. The banner's page has two items and shows it.
		row(list, 1).performClick();
		MallGoodsActivity goods = follow(mall, MallGoodsActivity.class);
		waitFor(() -> count(goods, R.id.mall_goods_girdview) == 3);
		assertEquals("好茶轩", text(goods, R.id.seller_name));
		assertEquals(View.GONE, goods.findViewById(R.id.mall_goods_iv).getVisibility());
		AdapterView<?> grid = goods.findViewById(R.id.mall_goods_girdview);
		// The clicked view is passed too, and position 2 opens goods 6.
		grid.performItemClick(row(grid, 2), 2, 2);
		assertEquals("6", follow(goods, GoodsActivity.class).getIntent().getStringExtra("gid"));

		SlideShowView banner = mall.findViewById(R.id.myvp);
		waitFor(() -> banner.getChildCount() > 0);
		banner.getChildAt(0).performClick();
		MallGoodsActivity fromBanner = follow(mall, MallGoodsActivity.class);
		waitFor(() -> count(fromBanner, R.id.mall_goods_girdview) == 2);
		assertEquals("鲜果坊", text(fromBanner, R.id.seller_name));
		assertEquals(View.VISIBLE, fromBanner.findViewById(R.id.mall_goods_iv).getVisibility());
	}

	/**
	 * Shows goods 2 with prices to two decimals, and zero sales and ratings. The test then follows
	 * twice and opens the detail panel.
	 */
	@Test
	public void viewAProductCollectItAndOpenItsDetails() {
		newUser("13900000004");
		GoodsActivity goods = open(GoodsActivity.class, new Intent().putExtra("gid", "2"));
		waitFor(() -> shown(goods, R.id.fragmentgoodsLinearLayout));
		assertEquals("赣南脐橙", text(goods, R.id.goods_name));
		assertEquals("49.90", text(goods, R.id.goods_currentprice));
		assertEquals("69.00", text(goods, R.id.goods_primecost));
		assertEquals("0", text(goods, R.id.month_sale));
		assertEquals("0", text(goods, R.id.goods_goodNum));

		click(goods, R.id.addCollect);
		waitForToast("收藏成功");
		click(goods, R.id.addCollect);
		waitForToast("您已收藏过");

		click(goods, R.id.goods_iv);
		// The detail layout exists only after goods_iv is tapped, so the null check comes before
		// shown.
		waitFor(() -> goods.findViewById(R.id.goods_detailLinearLayout) != null
				&& shown(goods, R.id.goods_detailLinearLayout));
		assertEquals("商  品：赣南脐橙", text(goods, R.id.textView));
		assertEquals("详  情：10斤装，果园直发", text(goods, R.id.textView1));
		assertEquals(2, count(goods, R.id.imgListView));
	}

	/**
	 * A new account rates goods 4 once, and that rating's count rises from 0 to 1. A second rating
	 * of another kind is refused and not counted.
	 */
	@Test
	public void rateASeller() {
		newUser("13900000005");
		GoodsActivity goods = open(GoodsActivity.class, new Intent().putExtra("gid", "4"));
		waitFor(() -> shown(goods, R.id.fragmentgoodsLinearLayout));
		assertEquals("0", text(goods, R.id.goods_generalNum));
		click(goods, R.id.general_appraise);
		waitForToast("评价成功");
		waitFor(() -> text(goods, R.id.goods_generalNum).equals("1"));
		click(goods, R.id.bad_appraise);
		waitForToast("你已评论过");
		assertEquals("0", text(goods, R.id.goods_badNum));
	}

	/**
	 * Walks an order from a missing address, through adding one and the quantity buttons, to a
	 * placed order. It then checks the server's unpaid orders.
	 */
	@Test
	public void placeAnOrder() {
		String uid = newUser("13900000006");
		GoodsActivity goods = open(GoodsActivity.class, new Intent().putExtra("gid", "2"));
		click(goods, R.id.addBuy);
		OrderDetermineActivity order = follow(goods, OrderDetermineActivity.class);
		waitFor(() -> shown(order, R.id.orderRelativeLayout));
		assertEquals("你还没有设置收货地址，请点击设置", text(order, R.id.order_determine_address));
		click(order, R.id.determineRelative);
		waitForToast("请先设置收货地址");

		click(order, R.id.order_determine_address);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt instanceof PromptAddressDialog && prompt.isShowing());
		// Confirming the prompt starts the address creation screen. The test adds the address over
		// HttpService instead of filling that screen in, then hands RESULT_OK back so the order
		// page reloads and shows it.
		prompt.findViewById(R.id.okRelative).performClick();
		Intent create = shadowOf(order).getNextStartedActivity();
		assertEquals(CreatShippingAddressActivity.class.getName(), create.getComponent().getClassName());
		new HttpService().doAdd_receive(uid, "李四", "13900000006", "100000", "北京市东城区", "东直门1号");
		shadowOf(order).receiveResult(create, Activity.RESULT_OK, null);
		waitFor(() -> text(order, R.id.order_determine_address).equals("北京市东城区东直门1号"));

		click(order, R.id.add);
		click(order, R.id.add);
		// From a quantity of 1, add, add and reduce give 1 + 1 + 1 - 1 = 2.
		click(order, R.id.reduce);
		assertEquals("2", text(order, R.id.goodsNumber));
		// The total is compared as a float, within 0.01 of 109.8.
		assertEquals(109.8f, Float.parseFloat(text(order, R.id.btnTextView2)), 0.01f);
		click(order, R.id.determineRelative);
		waitForToast("下单成功");
		assertEquals(MinePaymentActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
		// The server's unpaid list holds the same count, 2, and the same total, 109.80.
		String orders = new HttpService().doUo_myorder("nopay", uid);
		assertTrue(orders, orders.contains("\"count\":\"2\"") && orders.contains("\"total_pay\":\"109.80\""));
	}

	/**
	 * Back on the payment chooser asks first, and the chooser stays open if the user cancels. The
	 * balance option finishes it and hands back to the order page, which then opens the balance
	 * payment screen.
	 */
	@Test
	public void chooseAPaymentMethod() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		OrderDetermineActivity order = orderPage("1");
		click(order, R.id.determineRelative);
		waitForToast("下单成功");
		MinePaymentActivity pay = follow(order, MinePaymentActivity.class);
		pressBack(pay);
		assertFalse(pay.isFinishing());
		Dialog leave = ShadowDialog.getLatestDialog();
		assertEquals("您确定要放弃支付吗？", ((TextView) leave.findViewById(R.id.dialog_content)).getText().toString());
		leave.findViewById(R.id.dialog_cancle).performClick();
		assertFalse(pay.isFinishing());

		click(pay, R.id.paymentRelative4);
		assertTrue(pay.isFinishing());
		// handBack passes the chooser's result to the order page, so the next screen the order
		// page starts is the balance payment one.
		handBack(pay, order);
		follow(order, OrderPayTorveViaActivity.class);
	}

	/**
	 * An empty password is refused with a toast. The demo password pays, finishing both screens
	 * and opening the order details.
	 */
	@Test
	public void payWithTheBalance() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		OrderDetermineActivity order = orderPage("3");
		click(order, R.id.determineRelative);
		waitForToast("下单成功");
		MinePaymentActivity chooser = follow(order, MinePaymentActivity.class);
		click(chooser, R.id.paymentRelative4);
		handBack(chooser, order);
		OrderPayTorveViaActivity pay = follow(order, OrderPayTorveViaActivity.class);
		assertEquals("29.9", text(pay, R.id.money));
		click(pay, R.id.confirmRelative);
		waitForToast("请输入有效支付密码");
		type(pay, R.id.et_pwd, DEMO_PWD);
		click(pay, R.id.confirmRelative);
		waitForToast("支付成功");
		assertTrue(pay.isFinishing());
		assertTrue(order.isFinishing());
		follow(pay, OrderDetailsActivity.class);
		// The balance is 470.10 after paying the 29.9 shown, and the unpaid list is left empty.
		assertEquals("470.10", balance(uid));
		assertTrue(new HttpService().doUo_myorder("nopay", uid).contains("\"myorder\":[]"));
	}
}
