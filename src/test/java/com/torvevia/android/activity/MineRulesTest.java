package com.torvevia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.pay.demo.Pay;
import com.torvevia.android.JobTestCase;
import com.torvevia.android.R;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

/** The rules the mine-tab jobs of part 1 rest on: failed loads, input checks, payment answers, order and refund states. */
public class MineRulesTest extends JobTestCase {

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** M1, M2: a failed load keeps the cached name and says so, offline also the network; offline the profile stays shut. */
	@Test
	public void summaryWhenTheLoadFails() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		CommAPI.getInstance().setUserName(RuntimeEnvironment.getApplication(), "旧名字");
		server.stop();
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		MineActivity mine = open(MineActivity.class, null);
		waitFor(() -> shown(mine, R.id.mineLinearLayout));
		assertTrue(ShadowToast.showedToast("数据加载失败...") && ShadowToast.showedToast("网络异常，检查您的手机是否联网..."));
		assertEquals("旧名字", text(mine, R.id.tv_userName));
		click(mine, R.id.tv_userName);
		assertEquals("网络异常，请确保您的手机联网后操作...", toast());
		assertNull(shadowOf(mine).getNextStartedActivity());
	}

	/** M6: the pay password checks; an unverified phone or code; a wallet that did not load cannot set one. */
	@Test
	public void payPasswordChecks() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		SetingPayPwdActivity set = open(SetingPayPwdActivity.class, null);
		click(set, R.id.confirmRelative);
		assertEquals("支付密码不能为空", toast());

		UpdatePayPwdActivity verify = open(UpdatePayPwdActivity.class, null);
		type(verify, R.id.forgetpwd_userphone, "12345");
		click(verify, R.id.forgetpwd_getcode);
		assertEquals("请输入有效的手机号", toast());
		type(verify, R.id.forgetpwd_userphone, DEMO_PHONE);
		click(verify, R.id.verifyRelative);
		assertEquals("验证码不正确", toast());
		click(verify, R.id.forgetpwd_getcode);
		waitForToast("获取成功,请输入验证码");
		type(verify, R.id.forgetpwd_etcode, server.textedCode(DEMO_PHONE).equals("000000") ? "111111" : "000000");
		click(verify, R.id.verifyRelative);
		assertEquals("验证码不正确", toast());
		assertFalse(verify.isFinishing());

		server.stop();
		MineMoneyActivity money = open(MineMoneyActivity.class, null);
		waitForToast("数据加载失败...");
		click(money, R.id.payPwdRelative);
		assertEquals("无法设置或修改马上赚支付密码", toast());
	}

	/** M7: only a paid answer closes the top-up, and the balance screen then reloads. */
	@Test
	public void topUpClosesOnlyWhenPaid() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		MineMoneyBalanceActivity balance = open(MineMoneyBalanceActivity.class, new Intent().putExtra("money", "1.00"));
		click(balance, R.id.chargeRelative);
		MineMoneyChargeActivity charge = follow(balance, MineMoneyChargeActivity.class);
		type(charge, R.id.et_pwdnum, "20");
		click(charge, R.id.nextStopRelative);
		MinePaymentActivity pay = follow(charge, MinePaymentActivity.class);
		click(pay, R.id.paymentRelative1);
		Pay.setAnswer(0);
		try {
			handBack(pay, charge);
			waitFor(charge::isFinishing);
		} finally {
			Pay.setAnswer(1);
		}
		handBack(charge, balance);
		waitFor(() -> text(balance, R.id.money_balance_tv_num).equals("500.00"));
	}

	/** M8: the withdrawal asks for the amount, then for the payee. */
	@Test
	public void withdrawalChecks() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		MineMoneyCashActivity cash = open(MineMoneyCashActivity.class, null);
		click(cash, R.id.nextStopRelative);
		assertEquals("提现金额不能为空", toast());
		MineMoneyCashAccountAcitivity account = open(MineMoneyCashAccountAcitivity.class,
				new Intent().putExtra("index", "2").putExtra("money", "30").putExtra("Hint", "请输入微信账号"));
		type(account, R.id.et_pwdnum, "wx_zhangsan");
		click(account, R.id.nextStopRelative);
		assertEquals("收款人不能为空", toast());
	}

	/** M12: the form asks for the reason, the amount (a number) and the note, in that order; the type picked is sent. */
	@Test
	public void refundFormChecks() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		MineApplicationRefundActivity form = open(MineApplicationRefundActivity.class,
				new Intent().putExtra("oid", "4").putExtra("refund_money", "59.80").putExtra("state", "receive"));
		click(form, R.id.confirmRelative);
		assertEquals("请填写退款原因", toast());
		type(form, R.id.et_pwd1, "有坏果");
		click(form, R.id.confirmRelative);
		assertEquals("请填写退款金额", toast());
		type(form, R.id.et_pwd2, "10");
		click(form, R.id.confirmRelative);
		assertEquals("请填写退款说明", toast());
		type(form, R.id.et_pwd4, "两个烂了");
		type(form, R.id.et_pwd2, ".");
		click(form, R.id.confirmRelative);
		assertEquals("请填写退款金额", toast());
		type(form, R.id.et_pwd2, "10");
		click(form, R.id.Relative1); // 仅退款
		click(form, R.id.confirmRelative);
		waitFor(form::isFinishing);
		assertEquals(0, shadowOf(form).getResultIntent().getIntExtra("index", 1));
	}

	/** M10, M11: each order status shows its label and actions, in a reused row too; a pending refund shows and locks its entry. */
	@Test
	public void orderStatesShown() {
		String uid = loginAs(DEMO_PHONE, DEMO_PWD);
		MineOrderActivity orders = open(MineOrderActivity.class, null);
		waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0") != null);
		ListView all = (ListView) orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")
				.getView().findViewById(R.id.collect_listView);
		waitFor(() -> all.getAdapter().getCount() == 4);
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < 4; i++) {
			View row = row(all, i);
			shown.append(((android.widget.TextView) row.findViewById(R.id.state)).getText()).append(':')
					.append(row.findViewById(R.id.btnRelative3).getVisibility() == View.VISIBLE
							? ((android.widget.TextView) row.findViewById(R.id.btnTextView3)).getText() : "-").append(' ');
		}
		assertEquals("交易成功:- 交易关闭:- 买家已付款:提醒卖家发货 卖家已发货:确认收货 ", shown.toString());
		// The paid order bound to the row of the completed one still shows its remind button.
		assertEquals(View.VISIBLE, all.getAdapter().getView(2, row(all, 0), all).findViewById(R.id.btnRelative3).getVisibility());
		// Receipt confirmed on the all tab keeps every order listed there.
		row(all, 3).findViewById(R.id.btnRelative3).performClick();
		waitFor(() -> all.getAdapter().getCount() == 4 && rowText(all, 3, R.id.state).equals("交易成功"));

		new HttpService().doUb_makerefund(uid, "4", "1", "有坏果", "两个烂了", "20", "");
		OrderDetailsActivity details = open(OrderDetailsActivity.class, new Intent().putExtra("oid", "4"));
		waitFor(() -> text(details, R.id.btnTextView).equals("退款申请中"));
		assertFalse(details.findViewById(R.id.refundbtnRelative).isEnabled());
	}
}
