/*
 * Drives the mine-tab screens end to end under Robolectric, checking both what each screen shows
 * and what the server ends up holding. Each test logs in through inherited helpers, seeds server
 * state with direct HttpService calls, opens an activity and moves between screens by clicking and
 * following the intent it started. Server replies arrive asynchronously, so view checks that
 * depend on them go through waitFor, while toasts raised by local input checks are asserted at
 * once. The private helpers find view-pager pages by their fragment tag, build touch gestures, and
 * read single settings back from the server.
 */
package com.torvevia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.torvevia.android.JobTestCase;
import com.torvevia.android.R;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

/** The jobs of the mine tab, part 2: refunds, prizes, games, settings, account safety, messages, help, logout. */
public class MineMoreJobsTest extends JobTestCase {

	/** The root view of the page of the activity's view pager. */
	private static View page(FragmentActivity a, int page) {
		// Passes the pager id R.id.viewPager; the message screen's pager is R.id.viewpager, so
		// those tests call the three-argument form instead.
		return page(a, R.id.viewPager, page);
	}

	private static View page(FragmentActivity a, int pager, int page) {
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each page
		// fragment, and findFragmentByTag returns null for a page not yet created, so only the
		// current page and its neighbours can be reached here.
		return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + page).getView();
	}

	/** A finger put down on the view and lifted, through the window as the system delivers it. */
	private static void tap(View v) {
		// The location in the window plus half the size gives the view's centre in window
		// coordinates, which the root view expects; a view at (100, 300) sized 200 by 80 is tapped
		// at (200, 340).
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		// uptimeMillis is the clock MotionEvent times are measured on, and the 80 ms gap between
		// down and up is well under the long-press timeout, so the pair reads as a tap.
		long now = SystemClock.uptimeMillis();
		// Dispatching through the root view runs the touch listeners along the path, which
		// performClick would bypass.
		v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** A finger drawn from right to left across the row of the swipe list. */
	private static void swipeLeft(ListView list, int position) {
		// getChildAt counts only the rows on screen, so the adapter position is shifted by the
		// first visible one; position 3 with row 1 first on screen is child 2.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		float y = (row.getTop() + row.getBottom()) / 2f;
		long now = SystemClock.uptimeMillis();
		// The drag starts 10 px inside the right edge and ends 10 px from the left at the same
		// height, so the list sees a purely horizontal move of width minus 20 px in a single step.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, y, 0));
	}

	private static String privateset(String uid, String key) {
		// Reads the user's private settings as JSON and returns one field as a string; a missing
		// key makes get return null and the call fail.
		return com.google.gson.JsonParser.parseString(new HttpService().doPrivateset(uid)).getAsJsonObject().get(key).getAsString();
	}

	/** M13: the refund list, its details; the return waybill entered and shown; an edit, then a withdrawal. */
	@Test
	public void trackARefund() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		HttpService http = new HttpService();
		// With the refund already on the server, these two requests leave three rows in the list
		// below.
		http.doUb_makerefund(uid, "4", "1", "坏果", "两个坏了", "20", ""); // a return of goods, rfid 3
		http.doUb_makerefund(uid, "2", "0", "不想要了", "再次申请", "128", ""); // the refused refund 1, applied again
		MineActivity mine = open(MineActivity.class, null);
		click(mine, R.id.tuikuanLayout);
		RefundCustomerServiceActivity list = follow(mine, RefundCustomerServiceActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.refund_listView);
		// The list is filled from a server reply, hence the wait for the count.
		waitFor(() -> rows.getAdapter().getCount() == 3);

		// Position 2 is the return of goods, whose details show the waybill section
		// refund_details4 and the button that opens the form.
		shadowOf(rows).performItemClick(2);
		MineRefundDetailsActivity details = follow(list, MineRefundDetailsActivity.class);
		waitFor(() -> shown(details, R.id.refund_details4));
		click(details, R.id.btnRelative6);
		FillLogisticsActivity fill = follow(details, FillLogisticsActivity.class);
		// Confirming with both fields empty is refused on the device before any request, which is
		// why the toast is read without waiting.
		click(fill, R.id.confirmRelative);
		assertEquals("请填写物流公司及运单号", ShadowToast.getTextOfLatestToast());
		type(fill, R.id.et_text1, "顺丰速运");
		type(fill, R.id.et_phone, "SF1234567890");
		click(fill, R.id.confirmRelative);
		// The form closes only after the server accepts the waybill; the details screen then has
		// to reload, so the waybill text is waited for.
		waitFor(fill::isFinishing);
		handBack(fill, details);
		waitFor(() -> text(details, R.id.logisticsTextView).contains("SF1234567890"));
		assertTrue(shown(details, R.id.logisticsMsgLayout));

		// Position 0 is the refund applied again; its details show the mLinearLayout that holds
		// the edit and withdraw buttons.
		shadowOf(rows).performItemClick(0);
		MineRefundDetailsActivity again = follow(list, MineRefundDetailsActivity.class);
		waitFor(() -> shown(again, R.id.mLinearLayout));
		click(again, R.id.btnRelative1);
		MineApplicationRefundActivity edit = follow(again, MineApplicationRefundActivity.class);
		type(edit, R.id.et_pwd1, "买多了");
		type(edit, R.id.et_pwd2, "100");
		type(edit, R.id.et_pwd4, "只退一部分");
		click(edit, R.id.confirmRelative);
		waitFor(edit::isFinishing);
		handBack(edit, again);
		// The typed amount "100" comes back formatted with two decimals.
		waitFor(() -> text(again, R.id.refundTextView1).equals("100.00"));

		click(again, R.id.btnRelative2);
		// The withdrawal is sent only when the confirm dialog's OK is pressed; afterwards the
		// details screen finishes and the list reloads with one row fewer.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
		waitFor(again::isFinishing);
		assertEquals("已撤销退款申请", ShadowToast.getTextOfLatestToast());
		handBack(again, list);
		waitFor(() -> rows.getAdapter().getCount() == 2);
	}

	/** M14: the unused prizes (empty until the user joins an event) and the expired ones. */
	@Test
	public void seeMyPrizes() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		MineActivity mine = open(MineActivity.class, null);
		click(mine, R.id.mine_events);
		MineEventActivity events = follow(mine, MineEventActivity.class);
		// With no event joined, the unused page shows its empty layout rather than the list.
		waitFor(() -> page(events, 0).findViewById(R.id.event_nullLayout).getVisibility() == View.VISIBLE);

		new HttpService().doJoinevent("3", uid);
		// A new screen is opened because the first one already loaded its list before the join.
		MineEventActivity reopened = open(MineEventActivity.class, null);
		ListView unused = (ListView) page(reopened, 0).findViewById(R.id.event_listView);
		waitFor(() -> unused.getAdapter().getCount() == 1);
		assertEquals("你参与了到店免费品尝当季新茶的活动", rowText(unused, 0, R.id.event_msg));
		// tv_guid2 switches to the second tab; its page is a neighbour of the first, so
		// page(reopened, 1) finds it.
		click(reopened, R.id.tv_guid2);
		ListView expired = (ListView) page(reopened, 1).findViewById(R.id.event_listView);
		waitFor(() -> expired.getAdapter().getCount() == 1);
		View row = row(expired, 0);
		assertEquals("5", ((TextView) row.findViewById(R.id.money)).getText());
		// The money field sits in a container that has to be visible as well for the amount to
		// show on an expired row.
		assertEquals(View.VISIBLE, ((View) row.findViewById(R.id.money).getParent()).getVisibility());
		assertEquals("已失效", ((TextView) row.findViewById(R.id.event_tv)).getText());
	}

	/** M15: a won event opened from my prizes; its merchant rated once, a second rating refused. */
	@Test
	public void viewAPrizeAndRateItsMerchant() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		new HttpService().doJoinevent("3", uid);
		MineEventActivity events = open(MineEventActivity.class, null);
		ListView unused = (ListView) page(events, 0).findViewById(R.id.event_listView);
		waitFor(() -> unused.getAdapter().getCount() == 1);
		shadowOf(unused).performItemClick(0);
		EventPrizeDetailsActivity prize = follow(events, EventPrizeDetailsActivity.class);
		waitFor(() -> shown(prize, R.id.LinearLayout2));
		assertEquals("好茶轩", text(prize, R.id.seller_name));
		assertEquals("到店免费品尝当季新茶的活动", text(prize, R.id.event_msg));
		assertEquals("立即使用", text(prize, R.id.event_tv));

		click(prize, R.id.good_appraise);
		// The good count moves from 0 to 1 once the server accepts the rating.
		waitFor(() -> text(prize, R.id.good).equals("1"));
		assertTrue(ShadowToast.showedToast("评价成功"));
		click(prize, R.id.bad_appraise);
		// A second rating of either kind is refused by the server, and the bad count stays at "0".
		waitForToast("你已评论过");
		assertEquals("0", text(prize, R.id.bad));

		// An expired won coupon is shown with the dates of the copy won.
		click(events, R.id.tv_guid2);
		ListView expired = (ListView) page(events, 1).findViewById(R.id.event_listView);
		waitFor(() -> expired.getAdapter().getCount() == 1);
		shadowOf(expired).performItemClick(0);
		EventPrizeDetailsActivity coupon = follow(events, EventPrizeDetailsActivity.class);
		waitFor(() -> text(coupon, R.id.time2).equals("2015-06-30 23:59:59"));
	}

	/** M16: my games, behind the login; the four rows open 拍, 看, 摇 and 抢. */
	@Test
	public void openMyGames() {
		MineActivity mine = open(MineActivity.class, null);
		// Drains any intent started while the screen opened, so the next read sees only the one
		// caused by the click.
		shadowOf(mine).getNextStartedActivity();
		click(mine, R.id.mine_game);
		// Without a login the games row starts the login screen instead of the games screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

		loginAs(DEMO_PHONE, DEMO_PWD);
		// The same mine screen, opened before the login, now opens the games, so the login is
		// checked at click time.
		click(mine, R.id.mine_game);
		MineGameActivity games = follow(mine, MineGameActivity.class);
		waitFor(() -> text(games, R.id.tv_userName).equals("演示用户"));
		ListView rows = (ListView) page(games, 0).findViewById(R.id.collect_listView);
		assertEquals(4, rows.getAdapter().getCount());
		Class<?>[] screens = { AuctionActivity.class, LookActivity.class, WaveActivity.class, RobActivity.class };
		for (int i = 0; i < 4; i++) {
			shadowOf(rows).performItemClick(i);
			// Each item click starts one activity and getNextStartedActivity consumes it, so each
			// pass of the loop reads only its own intent; row i maps to screens[i].
			assertEquals(screens[i].getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/** M17: Mine → 设置 → 账号安全 shows name, default payment and masked phone; the payment set anew, a cancelled choice ignored. */
	@Test
	public void setTheDefaultPayment() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		MineActivity mine = open(MineActivity.class, null);
		click(mine, R.id.mine_seting);
		SetingActivity seting = follow(mine, SetingActivity.class);
		click(seting, R.id.seting_accountsafety);
		MineAccountSafetyActivity safety = follow(seting, MineAccountSafetyActivity.class);
		waitFor(() -> text(safety, R.id.payBinding).equals("立码赚支付"));
		assertEquals("演示用户", text(safety, R.id.userName));
		// The phone is masked with four stars between its first four and last three digits.
		assertEquals("1380****000", text(safety, R.id.phoneAuthentication));

		click(safety, R.id.minepaymentRelative);
		MinePaymentActivity cancelled = follow(safety, MinePaymentActivity.class);
		click(cancelled, R.id.back_ImageView);
		android.app.Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("您确定要放弃绑定吗？", ((TextView) ask.findViewById(R.id.dialog_content)).getText());
		// OK in the give-up dialog closes the payment screen without saving, so the old payment is
		// still shown and is checked without waiting.
		ask.findViewById(R.id.dialog_ok).performClick();
		handBack(cancelled, safety);
		assertEquals("立码赚支付", text(safety, R.id.payBinding));

		click(safety, R.id.minepaymentRelative);
		MinePaymentActivity pay = follow(safety, MinePaymentActivity.class);
		click(pay, R.id.paymentRelative1);
		// Picking paymentRelative1 returns to the account screen, which saves the choice and
		// toasts on success.
		handBack(pay, safety);
		waitForToast("设置成功");
		assertEquals("支付宝支付", text(safety, R.id.payBinding));
		// A freshly opened screen loads the payment from the server, which proves the choice was
		// stored there.
		MineAccountSafetyActivity reopened = open(MineAccountSafetyActivity.class, null);
		waitFor(() -> text(reopened, R.id.payBinding).equals("支付宝支付"));
	}

	/** M18: a user of a third-party login verifies a phone (a wrong code refused), then changes it. */
	@Test
	public void verifyThenChangeTheBoundPhone() {
		// A third-party login yields a uid for an account with no bound phone, shown below as 未认证.
		String uid = com.google.gson.JsonParser.parseString(new HttpService().thirdpartyLogin("qq-20001", "")).getAsJsonObject().get("uid").getAsString();
		// Storing the uid through CommAPI is what makes the screens treat this user as logged in.
		com.torvevia.android.util.CommAPI.getInstance().setUserId(org.robolectric.RuntimeEnvironment.getApplication(), uid);
		MineAccountSafetyActivity safety = open(MineAccountSafetyActivity.class, null);
		waitFor(() -> text(safety, R.id.phoneAuthentication).equals("未认证"));
		click(safety, R.id.phoneAuthenticationRelative);
		MinePhoneAuthenticationActivity verify = follow(safety, MinePhoneAuthenticationActivity.class);
		type(verify, R.id.update_et_pwd, "13900139000");
		click(verify, R.id.verifyRelative);
		waitForToast("获取成功,请输入验证码");
		// Picks a code sure to differ from the one the test server texted, so the refusal does not
		// depend on the random code.
		type(verify, R.id.forgetpwd_etcode, "000000".equals(server.textedCode("13900139000")) ? "111111" : "000000");
		click(verify, R.id.Relative);
		// The wrong code is refused on the device, before any request.
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		type(verify, R.id.forgetpwd_etcode, server.textedCode("13900139000"));
		click(verify, R.id.Relative);
		waitForToast("手机号绑定成功");
		ValidationPhoneSUActivity done = follow(verify, ValidationPhoneSUActivity.class);
		assertEquals("1390****000", text(done, R.id.textView2));

		MineAccountSafetyActivity again = open(MineAccountSafetyActivity.class, null);
		waitFor(() -> text(again, R.id.phoneAuthentication).equals("1390****000"));
		click(again, R.id.phoneAuthenticationRelative);
		MineModifyofCertificationActivity current = follow(again, MineModifyofCertificationActivity.class);
		assertEquals("1390****000", text(current, R.id.textView2));
		type(current, R.id.update_et_pwd1, "13900139000");
		// The same "获取成功,请输入验证码" toast was already shown above, so it is cleared first; otherwise
		// waitForToast could match the old one.
		ShadowToast.reset();
		click(current, R.id.verifyRelative);
		waitForToast("获取成功,请输入验证码");
		type(current, R.id.forgetpwd_etcode, server.textedCode("13900139000"));
		click(current, R.id.Relative);
		ModifyofCertificationActivity change = follow(current, ModifyofCertificationActivity.class);
		type(change, R.id.update_et_pwd, "13700137000");
		click(change, R.id.Relative);
		// Clearing the field while the change is in flight checks that the success screen shows
		// the number that was sent rather than the field's current text.
		type(change, R.id.update_et_pwd, ""); // cleared while the change is on its way
		// The success screen starts only after the server reply, hence the wait on the started
		// intent.
		waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
		ValidationPhoneSUActivity changed = follow(change, ValidationPhoneSUActivity.class);
		assertEquals("1370****000", text(changed, R.id.textView2));
		MineAccountSafetyActivity last = open(MineAccountSafetyActivity.class, null);
		waitFor(() -> text(last, R.id.phoneAuthentication).equals("1370****000"));
	}

	/** M19: the login password changed from 账号安全; a short one refused; the user logged out locally, the new one logs in. */
	@Test
	public void changeTheLoginPassword() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		MineActivity mine = open(MineActivity.class, null);
		click(mine, R.id.mine_seting);
		SetingActivity seting = follow(mine, SetingActivity.class);
		click(seting, R.id.seting_accountsafety);
		MineAccountSafetyActivity safety = follow(seting, MineAccountSafetyActivity.class);
		click(safety, R.id.updatephonepwdionRelative);
		AccountSafetyUpdatePwdActivity change = follow(safety, AccountSafetyUpdatePwdActivity.class);
		type(change, R.id.update_et_pwd1, DEMO_PWD);
		type(change, R.id.update_et_pwd2, "abc12");
		type(change, R.id.update_et_pwd3, "abc12");
		click(change, R.id.confirmRelative);
		// A five-character password is refused on the device before any request.
		assertEquals("你输入的密码不符合要求", ShadowToast.getTextOfLatestToast());

		type(change, R.id.update_et_pwd2, "newpass8");
		type(change, R.id.update_et_pwd3, "newpass8");
		click(change, R.id.confirmRelative);
		waitFor(change::isFinishing);
		assertTrue(ShadowToast.showedToast("密码修改成功"));
		handBack(change, safety);
		// After the change, the account and settings screens both finish and the stored user id
		// becomes the string "null", which logs the user out locally.
		assertTrue(safety.isFinishing() && seting.isFinishing());
		assertEquals("null", CommAPI.getInstance().getUserId(mine));
		handBack(seting, mine);
		assertEquals("未登录~", text(mine, R.id.tv_userName));
		// The server answers status "0" for the old password and "1" for the new one.
		assertTrue(new HttpService().doLogin(DEMO_PHONE, DEMO_PWD, "").contains("\"status\":\"0\""));
		assertTrue(new HttpService().doLogin(DEMO_PHONE, "newpass8", "").contains("\"status\":\"1\""));
	}

	/** M20: 信息设置 from 设置; each switch saved by privateset_edit, the ringer following the bell and vibration. */
	@Test
	public void setTheMessageSwitches() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		SetingActivity seting = open(SetingActivity.class, null);
		click(seting, R.id.seting_msg);
		SetingMsgActivity msg = follow(seting, SetingMsgActivity.class);
		AudioManager audio = (AudioManager) msg.getSystemService(android.content.Context.AUDIO_SERVICE);
		waitFor(() -> shown(msg, R.id.mLinearLayout));
		// The ringer starts in normal mode before any switch is touched.
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

		// The switch is driven with a real touch sequence through tap rather than a click.
		tap(msg.findViewById(R.id.imageviewBell));
		waitFor(() -> privateset(uid, "is_bell").equals("0"));
		// Turning the bell off puts the ringer on vibrate; turning vibration off as well makes it
		// silent.
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		waitForToast("设置成功");
		tap(msg.findViewById(R.id.image_onoffmsg));
		waitFor(() -> privateset(uid, "is_msg").equals("0"));
		tap(msg.findViewById(R.id.imageviewVibration));
		waitFor(() -> privateset(uid, "is_vibration").equals("0"));
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		// is_bell is still "0" after the other two switches were saved, so each save leaves the
		// other settings as they were.
		assertEquals("0", privateset(uid, "is_bell"));
	}

	/** M21: 关于我们 from 设置: the version, the two agreement texts and the help. */
	@Test
	public void readAboutUs() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		SetingActivity seting = open(SetingActivity.class, null);
		click(seting, R.id.seting_about);
		MineAboutUsActivity about = follow(seting, MineAboutUsActivity.class);
		waitFor(() -> shown(about, R.id.mLinearLayout));
		// Only the end of the version text is checked.
		assertTrue(text(about, R.id.No).endsWith("1.0"));
		click(about, R.id.rl_aboutus_agreement);
		CaptionsActivity agreement = follow(about, CaptionsActivity.class);
		assertEquals("软件许可使用协议", text(agreement, R.id.sencond_top_title));
		assertEquals("使用本应用即表示您同意用户协议。", text(agreement, R.id.textView1));
		// The about screen stays open after the first agreement, so the next screens are followed
		// from it as well.
		click(about, R.id.rl_aboutus_instructions);
		CaptionsActivity note = follow(about, CaptionsActivity.class);
		assertEquals("特别说明", text(note, R.id.sencond_top_title));
		assertEquals("我们致力于把好物和公益连在一起。", text(note, R.id.textView1));
		click(about, R.id.rl_aboutus_help);
		follow(about, UseHelpActivity.class);
	}

	/** M22: feedback needs both fields, then the server takes it; the FAQ listed. */
	@Test
	public void sendFeedbackAndReadTheFaq() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		MineActivity mine = open(MineActivity.class, null);
		click(mine, R.id.mine_help);
		MineHelpActivity help = follow(mine, MineHelpActivity.class);
		type(help, R.id.et_text1, "摇一摇没有反应");
		click(help, R.id.helpconfirmRelative);
		// With only the content filled, the form is refused on the device.
		assertEquals("请填写必要信息", ShadowToast.getTextOfLatestToast());
		type(help, R.id.et_phone, "13912345678");
		click(help, R.id.helpconfirmRelative);
		waitForToast("提交成功，感谢您的反馈");

		click(help, R.id.usehelpRelative);
		UseHelpActivity faq = follow(help, UseHelpActivity.class);
		ListView rows = (ListView) faq.findViewById(R.id.userhelplistview);
		waitFor(() -> rows.getAdapter().getCount() == 3);
		// The FAQ comes from the server; row 2 is checked by its question text.
		assertEquals("如何申请退款？", rowText(rows, 2, R.id.tv_problem));
	}

	/** M23: 消息: an event message opened is marked read; a system message swiped and deleted. */
	@Test
	public void readAndDeleteMessages() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		// Joining event "1" makes the server add an event message, the single row waited for
		// below.
		new HttpService().doJoinevent("1", uid);
		MineActivity mine = open(MineActivity.class, null);
		click(mine, R.id.mine_msg);
		MessageNotificationActivity box = follow(mine, MessageNotificationActivity.class);
		ListView events = (ListView) page(box, R.id.viewpager, 0).findViewById(R.id.listView);
		waitFor(() -> events.getAdapter().getCount() == 1);
		// An unread message shows its badge on the row.
		assertEquals(View.VISIBLE, row(events, 0).findViewById(R.id.message_category_unread_count).getVisibility());
		shadowOf(events).performItemClick(0);
		EventInformationActivity event = follow(box, EventInformationActivity.class);
		waitFor(() -> text(event, R.id.content).contains("您已成功参加活动：火龙果一元抢"));
		assertEquals("鲜果坊", text(event, R.id.seller_name));
		click(event, R.id.back_ImageView);
		handBack(event, box);
		// Back from the message, the page is rebuilt with a new ListView; comparing identity makes
		// sure the badge is read from the reloaded list and not the stale one.
		waitFor(() -> {
			ListView reloaded = (ListView) page(box, R.id.viewpager, 0).findViewById(R.id.listView);
			return reloaded != events && reloaded.getAdapter().getCount() == 1
					&& row(reloaded, 0).findViewById(R.id.message_category_unread_count).getVisibility() == View.GONE;
		});

		click(box, R.id.tv_guid2);
		ListView system = (ListView) page(box, R.id.viewpager, 1).findViewById(R.id.listView);
		waitFor(() -> system.getAdapter().getCount() == 2);
		// Running the main looper's pending tasks lets the list lay out its rows, whose positions
		// the swipe needs.
		shadowOf(Looper.getMainLooper()).idle();
		swipeLeft(system, 0);
		java.util.ArrayList<View> delete = new java.util.ArrayList<View>();
		// The delete button revealed by the swipe is found by its text, space included.
		system.getChildAt(0).findViewsWithText(delete, "删 除", View.FIND_VIEWS_WITH_TEXT);
		delete.get(0).performClick();
		waitForToast("删除成功");
		assertEquals(1, system.getAdapter().getCount());
		// The server also keeps only one system message, the one titled 欢迎加入.
		com.google.gson.JsonArray left = com.google.gson.JsonParser.parseString(new HttpService().doMsg_all(uid, "system")).getAsJsonObject().getAsJsonArray("msg");
		assertEquals(1, left.size());
		assertEquals("欢迎加入", left.get(0).getAsJsonObject().get("msg_title").getAsString());
	}

	/** M23: two system messages deleted one right after the other, before the first reply: both go. */
	@Test
	public void deleteTwoMessagesInARow() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		MessageNotificationActivity box = open(MessageNotificationActivity.class, null);
		click(box, R.id.tv_guid2);
		ListView system = (ListView) page(box, R.id.viewpager, 1).findViewById(R.id.listView);
		waitFor(() -> system.getAdapter().getCount() == 2);
		shadowOf(Looper.getMainLooper()).idle();
		// There is no wait between the two deletes, so the second is sent before the first reply,
		// while the second message is still child 1 of the list.
		for (int i = 0; i < 2; i++) {
			swipeLeft(system, i);
			java.util.ArrayList<View> delete = new java.util.ArrayList<View>();
			system.getChildAt(i).findViewsWithText(delete, "删 除", View.FIND_VIEWS_WITH_TEXT);
			delete.get(0).performClick();
		}
		// Both rows leave the list, and the server holds no system messages afterwards.
		waitFor(() -> system.getAdapter().getCount() == 0);
		assertEquals(0, com.google.gson.JsonParser.parseString(new HttpService().doMsg_all(uid, "system")).getAsJsonObject().getAsJsonArray("msg").size());
	}

	/** M24: 设置: the general flags saved; logging out resets the mine tab to "未登录~". */
	@Test
	public void saveGeneralSettingsThenLogOut() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		MineActivity mine = open(MineActivity.class, null);
		waitFor(() -> text(mine, R.id.tv_userName).equals("演示用户"));
		click(mine, R.id.mine_seting);
		SetingActivity seting = follow(mine, SetingActivity.class);
		click(seting, R.id.seting_general);
		android.app.Dialog general = ShadowDialog.getLatestDialog();
		// The general-settings dialog shows its content only after its values load.
		waitFor(() -> general.findViewById(R.id.mLinearLayout).getVisibility() == View.VISIBLE);
		// Toggling imageView2 saves the flags; the server then holds is_gps "0" and is_flow "1".
		general.findViewById(R.id.imageView2).performClick();
		waitForToast("设置成功");
		assertEquals("0", privateset(uid, "is_gps"));
		assertEquals("1", privateset(uid, "is_flow"));
		general.findViewById(R.id.back_ImageView).performClick();

		click(seting, R.id.seting_exit);
		waitFor(seting::isFinishing);
		// Logging out finishes the settings screen and sets the stored user id to the string
		// "null".
		assertEquals("null", CommAPI.getInstance().getUserId(seting));
		handBack(seting, mine);
		assertEquals("未登录~", text(mine, R.id.tv_userName));
		// The mine tab resets both the name and the balance after the logout.
		assertEquals("0.00", text(mine, R.id.mine_money));
	}
}
