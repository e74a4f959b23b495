/*
 * Exercises the rule and failure branches behind the mine-tab screens, each test opening one
 * screen directly, with extras where it needs them. Input rules checked on the device raise their
 * toasts at once and are asserted immediately, while server refusals and failures are awaited with
 * waitForToast. The last test stops the test server partway, so every step that needs the server
 * comes before that call.
 */
package com.torvevia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.torvevia.android.JobTestCase;
import com.torvevia.android.R;
import com.torvevia.android.util.CommAPI;

/** The rules and error paths that the jobs of the mine tab, part 2, rest on. */
public class MineMoreRulesTest extends JobTestCase {

	/** A refund the seller paid shows the amount; one the seller refused shows the seller's reason and time. */
	@Test
	public void refundDetailsFollowTheSellersAnswer() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		// The rfid extra selects which refund the details screen loads from the server.
		MineRefundDetailsActivity paid = open(MineRefundDetailsActivity.class,
				new Intent().putExtra("rfid", "2"));
		waitFor(() -> shown(paid, R.id.refund_details2));
		assertEquals("106.00", text(paid, R.id.refundTextView7));
		// A paid refund shows its paid section and keeps the refused section hidden.
		assertEquals(View.GONE, paid.findViewById(R.id.refund_details3).getVisibility());

		MineRefundDetailsActivity refused = open(MineRefundDetailsActivity.class,
				new Intent().putExtra("rfid", "1"));
		waitFor(() -> shown(refused, R.id.refund_details3));
		assertEquals("商品已打包待发，无法退款", text(refused, R.id.refundTextView11));
		assertEquals("2015-06-12 15:00:00", text(refused, R.id.refundTextView12));
		// The refused refund is of the 仅退款 kind.
		assertEquals("仅退款", text(refused, R.id.refundTextView0));
	}

	/** The phone screens take only a mobile number, and a number bound to another account is refused by the server. */
	@Test
	public void phoneChecks() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		MinePhoneAuthenticationActivity verify = open(MinePhoneAuthenticationActivity.class, null);
		// Ten digits are refused on the device before any request is sent.
		type(verify, R.id.update_et_pwd, "1380013800");
		click(verify, R.id.Relative);
		assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
		MineModifyofCertificationActivity current = open(MineModifyofCertificationActivity.class, null);
		// Eleven digits that start with 2 are refused as well, so the check covers the leading
		// digit too, not only the length.
		type(current, R.id.update_et_pwd1, "23800138000");
		click(current, R.id.Relative);
		assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());

		// Registers the number to another account first, so the server refuses to bind it here.
		new com.torvevia.android.net.HttpService().doCregister("13600136000", "abc123");
		ModifyofCertificationActivity change = open(ModifyofCertificationActivity.class, null);
		type(change, R.id.update_et_pwd, "13600136000");
		click(change, R.id.Relative);
		waitForToast("该手机号不可用或已被绑定");
		// After the refusal, no success screen is started.
		assertNull(shadowOf(change).getNextStartedActivity());
	}

	/** A wrong old password is refused by the server and keeps the login. */
	@Test
	public void passwordChecks() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		AccountSafetyUpdatePwdActivity change = open(AccountSafetyUpdatePwdActivity.class, null);
		type(change, R.id.update_et_pwd1, "654321");
		type(change, R.id.update_et_pwd2, "newpass8");
		type(change, R.id.update_et_pwd3, "newpass8");
		click(change, R.id.confirmRelative);
		waitForToast("原密码错误");
		// The screen stays open after the refusal, and the stored password is unchanged.
		assertEquals(false, change.isFinishing());
		assertEquals(DEMO_PWD, CommAPI.getInstance().getPwd(change));
	}

	/** Feedback needs a mobile number; with the server unreachable it says so, and the message settings are left as they are. */
	@Test
	public void helpAndMessageSettingsWithoutTheServer() {
		loginAs(DEMO_PHONE, DEMO_PWD);
		MineHelpActivity help = open(MineHelpActivity.class, null);
		type(help, R.id.et_text1, "无法下单");
		type(help, R.id.et_phone, "12345");
		click(help, R.id.helpconfirmRelative);
		assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());

		// Stopping the server makes every later request fail.
		server.stop();
		type(help, R.id.et_phone, "13912345678");
		click(help, R.id.helpconfirmRelative);
		waitForToast("请求服务器失败");
		SetingMsgActivity msg = open(SetingMsgActivity.class, null);
		waitForToast("数据加载失败...");
		// When loading fails, the settings layout stays hidden and the ringer mode is left as it
		// was.
		assertEquals(View.GONE, msg.findViewById(R.id.mLinearLayout).getVisibility());
		assertEquals(AudioManager.RINGER_MODE_NORMAL, ((AudioManager) msg.getSystemService(android.content.Context.AUDIO_SERVICE)).getRingerMode());
	}
}
