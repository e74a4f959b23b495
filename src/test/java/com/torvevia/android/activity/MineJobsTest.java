/*
 * Robolectric tests that walk the mine tab's jobs, M1 to M12, screen by screen as a user would,
 * against the stub server. Each test logs in or seeds data through HttpService calls, then moves
 * between screens with follow and handBack and checks both what a screen shows and what the server
 * holds, through balance(uid) or a fresh doUm_mymsg read. The collections and orders screens keep
 * each list on a page of a ViewPager whose fragments are made lazily, so pageList finds a page's
 * list by its fragment tag and waitForRows polls until the page exists and has the expected row
 * count. The tests rest on the demo user's seeded state: a balance of 500.00, one default address
 * and orders with oids 1 to 4.
 */
package com.torvevia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.torvevia.android.JobTestCase;
import com.torvevia.android.R;
import com.torvevia.android.entity.ShippingAddress;
import com.torvevia.android.json.Um_mymsgJson;
import com.torvevia.android.net.HttpService;

/** The jobs of the mine tab, part 1: summary, profile, addresses, wallet, collections, orders, refund requests. */
public class MineJobsTest extends JobTestCase {

	/** The list of page i of the screen's pager, once the pager has made the page. */
	private static ListView pageList(android.support.v4.app.FragmentActivity a, int i) {
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
		// page's fragment; findFragmentByTag returns null until that page has been made.
		android.support.v4.app.Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
		// Null is returned both for a missing fragment and for one whose view does not exist yet,
		// so callers can keep polling.
		return f == null || f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.collect_listView);
	}

	/** Waits until page i of the pager lists that many rows; gives its list. */
	private ListView waitForRows(android.support.v4.app.FragmentActivity a, int i, int rows) {
		// The list is looked up afresh on each poll and once more for the return value, because
		// the page's fragment can be made between polls.
		waitFor(() -> pageList(a, i) != null && pageList(a, i).getAdapter().getCount() == rows);
		return pageList(a, i);
	}

	/** M1: logged out, the tab asks for the login; after it, the name, balance and followed counts. */
	@Test
	public void seeAccountSummary() {
		// The goods collection is made for uid "1" before the login; the "0 1 0" counts below show
		// it on the demo user's summary.
		new HttpService().doCollect("goods", "1", "2");
		MineActivity mine = open(MineActivity.class, null);
		// Opening the tab while logged out starts the login screen.
		LoginActivity login = follow(mine, LoginActivity.class);
		type(login, R.id.et_userphone, DEMO_PHONE);
		type(login, R.id.et_userpwd, DEMO_PWD);
		click(login, R.id.login_ImageView);
		waitFor(login::isFinishing);
		handBack(login, mine);
		// The balance arriving is the sign that the summary has loaded after the login was handed
		// back.
		waitFor(() -> text(mine, R.id.mine_money).equals("500.00"));
		assertEquals("演示用户", text(mine, R.id.tv_userName));
		assertEquals("0 1 0", text(mine, R.id.eventsNum) + " " + text(mine, R.id.goodsNum) + " " + text(mine, R.id.sellerNum));
	}

	/** M2: the name opens the basic information: nickname, balance and default address. */
	@Test
	public void viewBasicInformation() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		MineActivity mine = open(MineActivity.class, null);
		click(mine, R.id.tv_userName);
		MineBasicInformationActivity info = follow(mine, MineBasicInformationActivity.class);
		waitFor(() -> shown(info, R.id.mLinearLayout));
		assertEquals("演示用户", text(info, R.id.tv_userName));
		assertEquals("500.00", text(info, R.id.mine_money));
		assertEquals("广东省广州市天河区体育西路1号", text(info, R.id.address));
	}

	/** M3: avatar (a photo taken), nickname (empty refused), sex, birthday and signature saved, then shown again. */
	@Test
	public void editProfile() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		MineBasicInformationActivity info = open(MineBasicInformationActivity.class, null);
		click(info, R.id.informationRelative);
		MineBasicInformationUpateActivity edit = follow(info, MineBasicInformationUpateActivity.class);
		waitFor(() -> shown(edit, R.id.sencond_top_other));

		// The avatar row opens the picture chooser, where takePhoto supplies a green photo.
		click(edit, R.id.picRelativeLayout);
		takePhoto(edit, 0xff00aa00);
		click(edit, R.id.nameRelativeLayout);
		UserNameActivity name = follow(edit, UserNameActivity.class);
		// The name is cleared, so the first save is refused with the empty-name toast.
		click(name, R.id.image_clean);
		click(name, R.id.sencond_top_other);
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
		type(name, R.id.ed_nickname, "小明");
		click(name, R.id.sencond_top_other);
		handBack(name, edit);
		((RadioGroup) edit.findViewById(R.id.radioGroup1)).check(R.id.radio2);
		click(edit, R.id.birthdayRelative);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so month 4 is May and the date later reads 1995-05-20.
		date.updateDate(1995, 4, 20);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		click(edit, R.id.signLayout);
		SignatureActivity sign = follow(edit, SignatureActivity.class);
		type(sign, R.id.ed_nickname, "天天开心");
		click(sign, R.id.sencond_top_other);
		handBack(sign, edit);
		click(edit, R.id.sencond_top_other);
		waitFor(edit::isFinishing);
		handBack(edit, info);
		waitFor(() -> text(info, R.id.tv_userName).equals("小明"));
		// The server keeps the photo as the user's image, and 基本信息 shows it.
		String img = Um_mymsgJson.readJsonToUm_mymsgJson(new HttpService().doUm_mymsg(uid)).getUser().uimg;
		// The server names the stored image with "u", the uid and "_", so the prefix shows the
		// upload reached it.
		assertTrue(img, img.startsWith("u" + uid + "_"));
		android.widget.ImageView avatar = info.findViewById(R.id.imageView_pic);
		waitFor(() -> {
			if (!(avatar.getDrawable() instanceof android.graphics.drawable.BitmapDrawable))
				return false;
			android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) avatar.getDrawable()).getBitmap();
			int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
			// The centre pixel must be close to the photo's colour, green 0xaa with red and blue
			// near 0, with a tolerance of 8 for changes from scaling or encoding.
			return Math.abs(Color.green(pixel) - 0xaa) < 8 && Color.red(pixel) < 8 && Color.blue(pixel) < 8;
		});

		click(info, R.id.informationRelative);
		MineBasicInformationUpateActivity again = follow(info, MineBasicInformationUpateActivity.class);
		waitFor(() -> shown(again, R.id.sencond_top_other));
		assertEquals("小明 1995-05-20 天天开心", text(again, R.id.tv_username) + " " + text(again, R.id.tv_datachoose) + " "
				+ text(again, R.id.tv_signature));
		assertTrue(((RadioGroup) again.findViewById(R.id.radioGroup1)).getCheckedRadioButtonId() == R.id.radio2);
	}

	/** M4: add (not without all fields), edit, set as default and delete an address; the list follows each. */
	@Test
	public void manageShippingAddresses() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		ShippingAddressActivity list = open(ShippingAddressActivity.class, null);
		ListView rows = (ListView) list.findViewById(R.id.shippingaddress_ListView);
		// The demo user starts with one address, its default.
		waitFor(() -> rows.getAdapter().getCount() == 1);
		click(list, R.id.addRelative);
		CreatShippingAddressActivity add = follow(list, CreatShippingAddressActivity.class);
		type(add, R.id.receiver_name, "李四");
		type(add, R.id.receiver_phone, "13912345678");
		type(add, R.id.receiver_address, "文三路8号");
		click(add, R.id.receiver_provinces);
		com.torvevia.android.view.CitiesActivity cities = follow(add, com.torvevia.android.view.CitiesActivity.class);
		((Spinner) cities.findViewById(R.id.id_province)).setSelection(1);
		waitFor(() -> text(cities, R.id.tv_selectedcity).equals("浙江省杭州市西湖区"));
		click(cities, R.id.btn_ok);
		handBack(cities, add);
		click(add, R.id.sencond_top_other); // no postcode: nothing is sent
		assertTrue(!add.isFinishing());
		type(add, R.id.receiver_postalcode, "310000");
		click(add, R.id.sencond_top_other);
		waitFor(add::isFinishing);
		handBack(add, list);
		waitFor(() -> rows.getAdapter().getCount() == 2);
		// The new row's full address is the picked region followed by the street typed in.
		assertEquals("浙江省杭州市西湖区文三路8号", ((ShippingAddress) rows.getAdapter().getItem(1)).getAddrde());

		row(rows, 1).findViewById(R.id.updateLinearLayout).performClick();
		CreatShippingAddressActivity edit = follow(list, CreatShippingAddressActivity.class);
		waitFor(() -> text(edit, R.id.receiver_postalcode).equals("310000"));
		type(edit, R.id.receiver_name, "李四四");
		click(edit, R.id.sencond_top_other);
		waitFor(edit::isFinishing);
		handBack(edit, list);
		waitFor(() -> ((ShippingAddress) rows.getAdapter().getItem(1)).getName().equals("李四四"));

		// Tapping a row's body makes it the default on the server, and the old default at row 0
		// drops to "0".
		row(rows, 1).findViewById(R.id.mLinearLayout).performClick();
		waitFor(() -> ((ShippingAddress) rows.getAdapter().getItem(1)).getIs_defau().equals("1"));
		assertEquals("0", ((ShippingAddress) rows.getAdapter().getItem(0)).getIs_defau());
		// Deleting row 0, the old default, leaves only the edited address.
		row(rows, 0).findViewById(R.id.deleteLinearLayout).performClick();
		waitFor(() -> rows.getAdapter().getCount() == 1);
		assertEquals("李四四", ((ShippingAddress) rows.getAdapter().getItem(0)).getName());
	}

	/** M5: basic information, then 我的财富 and 余额 show the balance. */
	@Test
	public void viewWalletAndBalance() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		MineBasicInformationActivity info = open(MineBasicInformationActivity.class, null);
		click(info, R.id.mymoneyRelative);
		MineMoneyActivity money = follow(info, MineMoneyActivity.class);
		waitFor(() -> text(money, R.id.mine_money_num).equals("500.00"));
		click(money, R.id.balanceRelative);
		MineMoneyBalanceActivity balance = follow(money, MineMoneyBalanceActivity.class);
		assertEquals("500.00", text(balance, R.id.money_balance_tv_num));
	}

	/** M6: a new user sets a pay password (not of 5 digits), then changes it after the SMS check. */
	@Test
	public void setThenChangePayPassword() {
		String phone = "13911112222";
		// A new user is registered so no pay password exists yet.
		new HttpService().doCregister(phone, "abc123");
		loginAs(phone, "abc123");
		MineMoneyActivity money = open(MineMoneyActivity.class, null);
		waitFor(() -> shown(money, R.id.mLinearLayout));
		click(money, R.id.payPwdRelative);
		SetingPayPwdActivity set = follow(money, SetingPayPwdActivity.class);
		// Five digits are refused: the pay password must be six.
		type(set, R.id.update_et_pwd, "12345");
		click(set, R.id.confirmRelative);
		assertEquals("支付密码必须为6位", ShadowToast.getTextOfLatestToast());
		type(set, R.id.update_et_pwd, "654321");
		click(set, R.id.confirmRelative);
		waitFor(set::isFinishing);
		assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
		handBack(set, money);

		waitFor(() -> { // the screen learns that a password is set now
			// Each poll taps the row again; if the screen still starts some other page,
			// getNextStartedActivity takes that intent off the queue, returns it and the poll
			// fails, so only the first UpdatePayPwdActivity intent is left for follow.
			click(money, R.id.payPwdRelative);
			Intent next = shadowOf(money).peekNextStartedActivity();
			return next.getComponent().getClassName().equals(UpdatePayPwdActivity.class.getName())
					|| shadowOf(money).getNextStartedActivity() == null;
		});
		UpdatePayPwdActivity verify = follow(money, UpdatePayPwdActivity.class);
		type(verify, R.id.forgetpwd_userphone, phone);
		click(verify, R.id.forgetpwd_getcode);
		waitForToast("获取成功,请输入验证码");
		// The code the server has texted to the phone is read back from it and typed in.
		type(verify, R.id.forgetpwd_etcode, server.textedCode(phone));
		click(verify, R.id.verifyRelative);
		handBack(verify, money);
		// After the SMS check, the set screen opens in change mode, with its title for changing
		// the password.
		SetingPayPwdActivity change = follow(money, SetingPayPwdActivity.class);
		assertEquals("更改支付密码", text(change, R.id.sencond_top_title));
		type(change, R.id.update_et_pwd, "111222");
		click(change, R.id.confirmRelative);
		waitFor(change::isFinishing);
		assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
	}

	/** M7: a top-up (none without an amount) goes to Alipay, which answers unpaid: the balance stays. */
	@Test
	public void topUpThroughAlipay() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		MineMoneyBalanceActivity balance = open(MineMoneyBalanceActivity.class, null);
		click(balance, R.id.chargeRelative);
		MineMoneyChargeActivity charge = follow(balance, MineMoneyChargeActivity.class);
		click(charge, R.id.nextStopRelative);
		// With no amount entered, the next step starts nothing.
		assertEquals(null, shadowOf(charge).peekNextStartedActivity());
		type(charge, R.id.et_pwdnum, "100");
		click(charge, R.id.nextStopRelative);
		MinePaymentActivity pay = follow(charge, MinePaymentActivity.class);
		// For a top-up the fourth payment entry is hidden, so the balance cannot pay for its own
		// top-up.
		assertEquals(View.GONE, pay.findViewById(R.id.paymentRelative4).getVisibility());
		click(pay, R.id.paymentRelative1);
		handBack(pay, charge);
		// A log line under the "Pay" tag marks that the Alipay step has answered.
		waitFor(() -> !ShadowLog.getLogsForTag("Pay").isEmpty());
		assertTrue(!charge.isFinishing());
		// Being unpaid, the top-up leaves the server balance at 500.00.
		assertEquals("500.00", balance(uid));
	}

	/** M8: a withdrawal (not without an account) to Alipay with the pay password; the balance falls. */
	@Test
	public void withdrawTheBalance() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		MineMoneyBalanceActivity balance = open(MineMoneyBalanceActivity.class, null);
		click(balance, R.id.cashRelative);
		MineMoneyCashActivity cash = follow(balance, MineMoneyCashActivity.class);
		type(cash, R.id.et_pwdnum, "50");
		click(cash, R.id.nextStopRelative);
		MinePaymentActivity pay = follow(cash, MinePaymentActivity.class);
		click(pay, R.id.paymentRelative1);
		// Choosing Alipay for a withdrawal leads to the account form.
		handBack(pay, cash);
		MineMoneyCashAccountAcitivity account = follow(cash, MineMoneyCashAccountAcitivity.class);
		type(account, R.id.et_pwdname, "张三");
		click(account, R.id.nextStopRelative);
		// A name without an account number is refused.
		assertEquals("提现账号不能为空", ShadowToast.getTextOfLatestToast());
		type(account, R.id.et_pwdnum, "zhangsan@example.com");
		click(account, R.id.nextStopRelative);
		OrderPayTorveViaActivity confirm = follow(account, OrderPayTorveViaActivity.class);
		// The amount typed on the first page, 50, is carried through to the confirm page.
		assertEquals("50", text(confirm, R.id.money));
		type(confirm, R.id.et_pwd, DEMO_PWD);
		click(confirm, R.id.confirmRelative);
		waitFor(confirm::isFinishing);
		// Confirming the payment also closes the account and cash pages below it.
		assertTrue(account.isFinishing() && cash.isFinishing());
		handBack(cash, balance);
		// 500.00 − 50 = 450.00, on the screen and on the server.
		waitFor(() -> text(balance, R.id.money_balance_tv_num).equals("450.00"));
		assertEquals("450.00", balance(uid));
	}

	/** M9: the goods counter opens the collections; goods and seller rows listed and deleted; the counts follow. */
	@Test
	public void manageCollections() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		HttpService http = new HttpService();
		http.doCollect("event", uid, "3");
		http.doCollect("goods", uid, "2");
		http.doCollect("seller", uid, "1");
		MineActivity mine = open(MineActivity.class, null);
		// Only the goods collection is counted here; the event and seller collections are checked
		// on their own pages.
		waitFor(() -> text(mine, R.id.goodsNum).equals("1"));
		click(mine, R.id.goodsLayout);
		MineCollectActivity collect = follow(mine, MineCollectActivity.class);
		// Page 1 of the pager lists the collected goods.
		ListView goods = waitForRows(collect, 1, 1);
		View goodsRow = row(goods, 0);
		assertEquals("赣南脐橙", ((android.widget.TextView) goodsRow.findViewById(R.id.goods_content)).getText().toString());
		goodsRow.findViewById(R.id.deleteLayout).performClick();
		waitFor(() -> goods.getAdapter().getCount() == 0);
		assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());

		click(collect, R.id.tv_guid3);
		ListView sellers = waitForRows(collect, 2, 1);
		row(sellers, 0).findViewById(R.id.deleteLayout1).performClick();
		waitFor(() -> sellers.getAdapter().getCount() == 0);
		// Deleting a seller collection raises the shared AppConfig.IsChanged flag.
		assertEquals(1, com.torvevia.android.util.AppConfig.IsChanged);
		// The static flag is cleared by hand so it does not carry into later steps or tests.
		com.torvevia.android.util.AppConfig.IsChanged = 0;
		click(collect, R.id.tv_guid1);
		// The events page still lists the one event collected.
		waitForRows(collect, 0, 1);

		click(collect, R.id.back_ImageView);
		handBack(collect, mine);
		waitFor(() -> text(mine, R.id.goodsNum).equals("0"));
		// After the deletions only the event collection is left: "1 0 0".
		assertEquals("1 0 0", text(mine, R.id.eventsNum) + " " + text(mine, R.id.goodsNum) + " " + text(mine, R.id.sellerNum));
	}

	/** M10: 待付款 opens the orders; an order cancelled, one paid, the seller reminded (once), receipt confirmed. */
	@Test
	public void browseOrdersByStatus() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		HttpService http = new HttpService();
		// Two unpaid orders are seeded, of 39.90 and 88.00.
		http.doMake_order(uid, "1", "1", "1", "1", "39.90", "0");
		http.doMake_order(uid, "1", "2", "6", "1", "88.00", "0");
		MineActivity mine = open(MineActivity.class, null);
		click(mine, R.id.daifukuanLayout);
		MineOrderActivity orders = follow(mine, MineOrderActivity.class);
		ListView nopay = waitForRows(orders, 1, 2);
		assertEquals("白毫银针 待付款", rowText(nopay, 0, R.id.goods_content) + " " + rowText(nopay, 0, R.id.state));
		// The second button of an unpaid row cancels the order after a confirm dialog.
		row(nopay, 0).findViewById(R.id.btnRelative2).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
		waitFor(() -> nopay.getAdapter().getCount() == 1);
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

		row(nopay, 0).findViewById(R.id.btnRelative3).performClick();
		MinePaymentActivity pay = follow(orders, MinePaymentActivity.class);
		click(pay, R.id.paymentRelative4);
		handBack(pay, orders);
		OrderPayTorveViaActivity confirm = follow(orders, OrderPayTorveViaActivity.class);
		assertEquals("39.90", text(confirm, R.id.money));
		type(confirm, R.id.et_pwd, DEMO_PWD);
		click(confirm, R.id.confirmRelative);
		waitFor(confirm::isFinishing);
		handBack(confirm, orders);
		// Once the remaining order is paid, the unpaid page is empty.
		waitForRows(orders, 1, 0);

		click(orders, R.id.tv_guid3);
		ListView nodeliver = waitForRows(orders, 2, 2);
		assertEquals("红心火龙果 提醒卖家发货", rowText(nodeliver, 0, R.id.goods_content) + " " + rowText(nodeliver, 0, R.id.btnTextView3));
		row(nodeliver, 0).findViewById(R.id.btnRelative3).performClick();
		waitFor(() -> rowText(nodeliver, 0, R.id.btnTextView3).equals("已提醒卖家"));
		// A second reminder is refused with a toast, so the seller is reminded only once.
		row(nodeliver, 0).findViewById(R.id.btnRelative3).performClick();
		assertEquals("已提醒卖家发货，无需再提醒", ShadowToast.getTextOfLatestToast());

		click(orders, R.id.tv_guid4);
		ListView noreceive = waitForRows(orders, 3, 1);
		row(noreceive, 0).findViewById(R.id.btnRelative3).performClick();
		waitFor(() -> noreceive.getAdapter().getCount() == 0);
		assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
		// The currIndex extra opens the orders screen on page 4.
		MineOrderActivity reopened = open(MineOrderActivity.class, new Intent().putExtra("currIndex", 4));
		waitForRows(reopened, 4, 2);
		// Only the paid order of 39.90 left the balance: 500.00 − 39.90 = 460.10.
		assertEquals("460.10", balance(uid));
	}

	/** In the ChoosePicActivity that the screen opened, a photo of that colour taken with the camera, and handed back. */
	private void takePhoto(android.app.Activity screen, int color) {
		ChoosePicActivity choose = follow(screen, ChoosePicActivity.class);
		click(choose, R.id.btn_take_photo);
		// A 32 × 32 bitmap filled with the colour is returned under the "data" extra, the form in
		// which a camera intent hands back its thumbnail.
		android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888);
		shot.eraseColor(color);
		// The result is sent against the intent that the chooser started, so the chooser takes it
		// as the camera's answer.
		shadowOf(choose).receiveResult(shadowOf(choose).getNextStartedActivity(), android.app.Activity.RESULT_OK,
				new Intent().putExtra("data", shot));
		handBack(choose, screen);
	}

	private OrderDetailsActivity details(String oid) {
		OrderDetailsActivity d = open(OrderDetailsActivity.class, new Intent().putExtra("oid", oid));
		// Waiting for the main layout ensures the order's fields have loaded before they are read.
		waitFor(() -> shown(d, R.id.mianRelative));
		return d;
	}

	/** M11: one order in each state: unpaid cancelled or paid, shipped confirmed, refund entries. */
	@Test
	public void actOnOneOrder() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		HttpService http = new HttpService();
		http.doMake_order(uid, "1", "1", "1", "1", "39.90", "0"); // oid 5
		http.doMake_order(uid, "1", "2", "6", "1", "88.00", "0"); // oid 6
		MineOrderActivity orders = open(MineOrderActivity.class, null);
		// The all-orders page lists the four seeded orders and the two new ones; row 0 is
		// cancelled here, so it must be oid 6, as oid 5 is paid next.
		row(waitForRows(orders, 0, 6), 0).findViewById(R.id.orderDetailRelative).performClick();
		OrderDetailsActivity unpaid = follow(orders, OrderDetailsActivity.class);
		waitFor(() -> text(unpaid, R.id.state).equals("待付款"));
		click(unpaid, R.id.btnRelative2);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
		waitFor(unpaid::isFinishing);
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());

		OrderDetailsActivity toPay = details("5");
		click(toPay, R.id.btnRelative3);
		MinePaymentActivity pay = follow(toPay, MinePaymentActivity.class);
		click(pay, R.id.paymentRelative4);
		handBack(pay, toPay);
		OrderPayTorveViaActivity confirm = follow(toPay, OrderPayTorveViaActivity.class);
		type(confirm, R.id.et_pwd, DEMO_PWD);
		click(confirm, R.id.confirmRelative);
		waitFor(confirm::isFinishing);
		handBack(confirm, toPay);
		waitFor(() -> text(toPay, R.id.state).equals("已付款"));
		assertEquals("申请退款", text(toPay, R.id.btnTextView));
		// The button shows its label alone.
		assertEquals(1, ((ViewGroup) toPay.findViewById(R.id.btnTextView).getParent()).getChildCount());
		click(toPay, R.id.refundbtnRelative);
		// The refund form receives the order's total, 39.90, as the refund amount.
		assertEquals("39.90", follow(toPay, MineApplicationRefundActivity.class).getIntent().getStringExtra("refund_money"));

		// Order 1 is shipped; confirming receipt closes its details page.
		OrderDetailsActivity shipped = details("1");
		assertEquals("已发货", text(shipped, R.id.state));
		click(shipped, R.id.btnRelative3);
		waitFor(shipped::isFinishing);
		assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
		OrderDetailsActivity received = details("1");
		assertEquals("交易成功 申请售后", text(received, R.id.state) + " " + text(received, R.id.btnTextView));
		click(received, R.id.refundbtnRelative);
		// After receipt, the refund entry becomes an after-sales request, passed on with the state
		// "receive".
		assertEquals("receive", follow(received, MineApplicationRefundActivity.class).getIntent().getStringExtra("state"));
		OrderDetailsActivity refused = details("2");
		assertEquals("退款失败->再次申请", text(refused, R.id.btnTextView));
		OrderDetailsActivity closed = details("3");
		assertEquals("交易关闭 退款成功", text(closed, R.id.state) + " " + text(closed, R.id.btnTextView));
		TextView freightLabel = (TextView) ((ViewGroup) closed.findViewById(R.id.goodsPayment).getParent()).getChildAt(0);
		// The freight row's first child is its label, so label and value together read "运费：8".
		assertEquals("运费：8", freightLabel.getText() + text(closed, R.id.goodsPayment));
	}

	/** M12: an after-sales request: the amount over the order's refused, three photos at most, then sent; its details open. */
	@Test
	public void applyForARefund() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		OrderDetailsActivity order = details("4");
		click(order, R.id.refundbtnRelative);
		MineApplicationRefundActivity form = follow(order, MineApplicationRefundActivity.class);
		// Order 4's total of 59.80 is the most the request may ask for.
		assertEquals("59.80", text(form, R.id.money));
		type(form, R.id.et_pwd1, "有坏果");
		type(form, R.id.et_pwd2, "60");
		type(form, R.id.et_pwd4, "两个芒果烂了");
		click(form, R.id.confirmRelative);
		// 60 is above 59.80, so the request is refused before anything is sent.
		assertEquals("退款金额不能大于最大金额", ShadowToast.getTextOfLatestToast());

		android.widget.AdapterView<?> photos = (android.widget.AdapterView<?>) form.findViewById(R.id.refundGirdview);
		for (int i = 0; i < 3; i++) {
			// Item 0 of the grid is the entry that adds a photo; each pass adds one photo of a
			// slightly different colour.
			shadowOf(photos).performItemClick(0);
			takePhoto(form, 0xff00aa00 + i);
		}
		// Three photos plus the add entry make four items.
		assertEquals(4, photos.getAdapter().getCount());
		shadowOf(photos).performItemClick(0);
		assertEquals("最多三张图片", ShadowToast.getTextOfLatestToast());

		// 50 is within the order's total, so the request is sent.
		type(form, R.id.et_pwd2, "50");
		click(form, R.id.confirmRelative);
		waitFor(form::isFinishing);
		assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
		handBack(form, order);
		MineRefundDetailsActivity refund = follow(order, MineRefundDetailsActivity.class);
		// The refund details page shows the amount with two decimals, "50.00".
		waitFor(() -> text(refund, R.id.refundTextView1).equals("50.00"));
	}
}
