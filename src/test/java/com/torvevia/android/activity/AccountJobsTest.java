/*
 * Drives the login, WeChat and QQ buttons, registration and password reset through their screens
 * against the test server. Each test checks what the screens do, what CommAPI stores, and what the
 * server accepts afterwards. Verification codes come from server.textedCode, which returns the
 * code the server sent to that phone.
 */
package com.torvevia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.os.Looper;

import com.torvevia.android.JobTestCase;
import com.torvevia.android.R;
import com.torvevia.android.json.LoginJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

public class AccountJobsTest extends JobTestCase {

	@Test
	public void logInWithPhoneAndPassword() {
		LoginActivity login = open(LoginActivity.class, null);
		type(login, R.id.et_userphone, DEMO_PHONE);
		type(login, R.id.et_userpwd, "wrong1");
		click(login, R.id.login_ImageView);
		waitForToast("账号或密码错误");
		assertFalse(login.isFinishing());
		// Before any successful login, getUserId returns the string "null", not a Java null.
		assertEquals("null", CommAPI.getInstance().getUserId(login));

		type(login, R.id.et_userpwd, DEMO_PWD);
		click(login, R.id.login_ImageView);
		// Login completes asynchronously, and the screen finishing is the sign it succeeded.
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// uidOf logs in again directly to learn the uid the server assigns, then compares it with
		// what the screen stored.
		assertEquals(uidOf(DEMO_PHONE, DEMO_PWD), CommAPI.getInstance().getUserId(login));
		assertEquals(DEMO_PHONE, CommAPI.getInstance().getUserPhone(login));
		assertEquals(DEMO_PWD, CommAPI.getInstance().getPwd(login));
	}

	@Test
	public void weChatAndQqSignInIsRefused() {
		LoginActivity login = open(LoginActivity.class, null);
		click(login, R.id.login_weixin);
		click(login, R.id.login_qq);
		// Idles so anything the two clicks posted has run before the checks that nothing finished
		// or started.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertEquals("null", CommAPI.getInstance().getUserId(login));
	}

	@Test
	public void registerThenLogInAfterTheCountdown() {
		// A number not in the seed data, so registration can succeed.
		String phone = "13912345678";
		LoginActivity login = open(LoginActivity.class, null);
		click(login, R.id.sencond_top_other);
		RegisterFirstActivity first = follow(login, RegisterFirstActivity.class);
		type(first, R.id.register_phone, phone);
		click(first, R.id.getcode);
		waitForToast("获取成功,请输入验证码");
		type(first, R.id.register_etcode, server.textedCode(phone));
		// Ticks the agreement box, which the next step requires.
		click(first, R.id.register_checkboxr_Layout);
		click(first, R.id.register_nextstop);
		// peek leaves the started intent in place so follow can still take it.
		waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
		RegisterSecondActivity second = follow(first, RegisterSecondActivity.class);
		type(second, R.id.et_pwd1, "654321");
		type(second, R.id.et_pwd2, "654321");
		click(second, R.id.register_second_nextstop);
		waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
		RegisterSuccessActivity success = follow(second, RegisterSuccessActivity.class);
		// The countdown shows 5 right after the screen opens.
		assertEquals("5", text(success, R.id.register_success_timenum));

		// When the countdown ends, the success screen finishes with RESULT_OK, the three earlier
		// screens are finished, and the new account is stored as logged in.
		waitFor(success::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
		assertTrue(login.isFinishing() && first.isFinishing() && second.isFinishing());
		assertEquals(uidOf(phone, "654321"), CommAPI.getInstance().getUserId(success));
		assertEquals(phone, CommAPI.getInstance().getUserPhone(success));
	}

	@Test
	public void resetAForgottenPassword() {
		LoginActivity login = open(LoginActivity.class, null);
		click(login, R.id.forgotpwd_Layout);
		ForgotpwdActivity forgot = follow(login, ForgotpwdActivity.class);
		type(forgot, R.id.forgetpwd_userphone, DEMO_PHONE);
		click(forgot, R.id.forgetpwd_getcode);
		waitForToast("获取成功,请输入验证码");
		type(forgot, R.id.forgetpwd_etcode, server.textedCode(DEMO_PHONE));
		// follow comes right after the click with no wait, so the code is checked and the next
		// screen started within the click.
		click(forgot, R.id.verifyRelative);
		UpdatepwdActivity update = follow(forgot, UpdatepwdActivity.class);
		type(update, R.id.update_et_pwd1, "abcdef");
		type(update, R.id.update_et_pwd2, "abcdef");
		click(update, R.id.confirmRelative);
		waitFor(update::isFinishing);
		assertTrue(ShadowToast.showedToast("密码已重置") && forgot.isFinishing());
		// Status "1" is an accepted login and "0" a refused one. The new password works and the
		// old one no longer does.
		assertEquals("1", LoginJson.readJsonToSendmsgObject(new HttpService().doLogin(DEMO_PHONE, "abcdef", "")).getStatus());
		assertEquals("0", LoginJson.readJsonToSendmsgObject(new HttpService().doLogin(DEMO_PHONE, DEMO_PWD, "")).getStatus());
	}

	/** The uid the server gives that account at login. */
	private String uidOf(String phone, String pwd) {
		return LoginJson.readJsonToSendmsgObject(new HttpService().doLogin(phone, pwd, "")).getUid();
	}
}
