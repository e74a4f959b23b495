/*
 * Clicks through the registration and reset screens with missing or bad input, checking the toast
 * after each click, and ends each flow with a refusal from the server. assertToast reads only the
 * latest toast with no waiting, so it is used for checks made within the click. Server answers go
 * through waitForToast. Order matters: each step fixes one field and so exposes the next check in
 * line.
 */
package com.torvevia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.torvevia.android.JobTestCase;
import com.torvevia.android.R;

/** The input checks and server refusals of registration and password reset. */
public class AccountRulesTest extends JobTestCase {

	@Test
	public void registerFirstStepChecks() {
		// The first step checks in this order: empty phone, empty code, phone format, agreement,
		// then whether the code matches.
		RegisterFirstActivity first = open(RegisterFirstActivity.class, null);
		click(first, R.id.getcode);
		assertToast("手机号不能为空");
		click(first, R.id.register_nextstop);
		assertToast("手机号不能为空");
		// "12345" passes the emptiness check but is not a valid phone. The format check only shows
		// once a code is also filled in.
		type(first, R.id.register_phone, "12345");
		click(first, R.id.register_nextstop);
		assertToast("验证码不能为空");
		type(first, R.id.register_etcode, "000000");
		click(first, R.id.register_nextstop);
		assertToast("请输入有效的手机号");
		type(first, R.id.register_phone, DEMO_PHONE);
		click(first, R.id.register_nextstop);
		assertToast("您必须同意立码赚用户协议");
		click(first, R.id.register_checkboxr_Layout);
		click(first, R.id.register_nextstop);
		// "000000" was never sent, so the code check fails and the toast appears within the click.
		assertToast("验证码不正确");

		click(first, R.id.getcode);
		waitForToast("获取成功,请输入验证码");
		type(first, R.id.register_etcode, server.textedCode(DEMO_PHONE));
		click(first, R.id.register_nextstop);
		// The correct code passes, but DEMO_PHONE is the seeded account, so the server refuses it
		// and no next screen opens.
		waitForToast("该手机号已注册");
		assertNull(shadowOf(first).getNextStartedActivity());
	}

	@Test
	public void registerSecondStepChecksAndFailureScreen() {
		// Opened directly with the phoneNum extra the first step would pass on.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterSecondActivity.class).putExtra("phoneNum", DEMO_PHONE);
		RegisterSecondActivity second = open(RegisterSecondActivity.class, intent);
		// Only the first field is filled, so the second is empty.
		type(second, R.id.et_pwd1, "654321");
		click(second, R.id.register_second_nextstop);
		assertToast("密码不能为空");
		type(second, R.id.et_pwd2, "654322");
		click(second, R.id.register_second_nextstop);
		assertToast("两次密码不一致");

		// the phone has been registered since the first step: the server refuses it
		type(second, R.id.et_pwd2, "654321");
		click(second, R.id.register_second_nextstop);
		waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
		RegisterDefeatActivity defeat = follow(second, RegisterDefeatActivity.class);
		// reRegister finishes both the failure screen and the second step.
		click(defeat, R.id.reRegister);
		assertTrue(defeat.isFinishing() && second.isFinishing());
	}

	@Test
	public void resetPasswordChecks() {
		ForgotpwdActivity forgot = open(ForgotpwdActivity.class, null);
		// Ten digits, one short, so the number is invalid.
		type(forgot, R.id.forgetpwd_userphone, "1380013800");
		click(forgot, R.id.forgetpwd_getcode);
		assertToast("请输入有效的手机号");
		// The verify button makes the same phone check before looking at the code.
		click(forgot, R.id.verifyRelative);
		assertToast("请输入有效的手机号");
		type(forgot, R.id.forgetpwd_userphone, DEMO_PHONE);
		type(forgot, R.id.forgetpwd_etcode, "000000");
		click(forgot, R.id.verifyRelative);
		assertToast("验证码不正确");
		// the code texted to one number does not pass for another typed in after it
		click(forgot, R.id.forgetpwd_getcode);
		waitForToast("获取成功,请输入验证码");
		type(forgot, R.id.forgetpwd_userphone, "13900000000");
		type(forgot, R.id.forgetpwd_etcode, server.textedCode(DEMO_PHONE));
		click(forgot, R.id.verifyRelative);
		assertToast("验证码不正确");
		// No refused attempt opened the next screen.
		assertNull(shadowOf(forgot).getNextStartedActivity());

		// Opened directly with a number that has no account, to reach the server's refusal.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdatepwdActivity.class).putExtra("phone", "13900000000");
		UpdatepwdActivity update = open(UpdatepwdActivity.class, intent);
		// Empty fields fail with the same toast as a too-short password.
		click(update, R.id.confirmRelative);
		assertToast("输入的密码不符合要求");
		// Five characters are refused here, while six ("abcdef") pass later on.
		type(update, R.id.update_et_pwd1, "abcde");
		type(update, R.id.update_et_pwd2, "abcde");
		click(update, R.id.confirmRelative);
		assertToast("输入的密码不符合要求");
		type(update, R.id.update_et_pwd2, "abcdef");
		type(update, R.id.update_et_pwd1, "abcdeg");
		click(update, R.id.confirmRelative);
		assertToast("两次输入密码不一致");
		type(update, R.id.update_et_pwd1, "abcdef");
		click(update, R.id.confirmRelative);
		// Every check on the device passes, the server refuses the unregistered number, and the
		// screen stays open.
		waitForToast("该手机号未注册");
		assertFalse(update.isFinishing());
	}

	/** Opened offline, the login screen logs in once the network is back. */
	@Test
	public void logInOnceTheNetworkIsBack() {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the same network info can be restored later.
		NetworkInfo online = network.getActiveNetworkInfo();
		// A null active network is how the app sees being offline.
		shadowOf(network).setActiveNetworkInfo(null);
		LoginActivity login = open(LoginActivity.class, null);
		type(login, R.id.et_userphone, DEMO_PHONE);
		type(login, R.id.et_userpwd, DEMO_PWD);
		click(login, R.id.login_ImageView);
		// Connectivity is checked on each click before any request, and the toast appears at once.
		assertToast("网络异常，检查您的手机是否联网...");
		// The same screen instance logs in on the next click, with no reopening needed.
		shadowOf(network).setActiveNetworkInfo(online);
		click(login, R.id.login_ImageView);
		waitFor(login::isFinishing);
	}

	/** The register success screen left before its countdown ends logs in nobody and closes no other screen. */
	@Test
	public void leavingTheRegisterSuccessScreenStopsItsCountdown() throws InterruptedException {
		LoginActivity login = open(LoginActivity.class, null);
		// Built on its own and left at once with back, then taken through pause, stop and destroy.
		ActivityController<RegisterSuccessActivity> success = Robolectric.buildActivity(RegisterSuccessActivity.class).setup();
		click(success.get(), R.id.back_ImageView);
		success.pause().stop().destroy();
		// Seven seconds is longer than the 5-second countdown, so a countdown still running would
		// have reached its end by now.
		Thread.sleep(7000);
		// Idling delivers anything a running countdown posted. Its end would close the open
		// LoginActivity, as the registration test shows.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(login.isFinishing());
	}

	private void assertToast(String text) {
		// Compares only the latest toast, so an earlier toast with the same text does not count.
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}
}
