package com.torvevia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;

import com.torvevia.android.JobTestCase;
import com.torvevia.android.R;
import com.torvevia.android.util.CommAPI;

public class AccountJobsTest extends JobTestCase {

	@Test
	public void logInWithPhoneAndPassword() {
		LoginActivity login = open(LoginActivity.class, null);
		type(login, R.id.et_userphone, DEMO_PHONE);
		type(login, R.id.et_userpwd, "wrong1");
		click(login, R.id.login_ImageView);
		waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
		assertEquals("null", CommAPI.getInstance().getUserId(login));

		type(login, R.id.et_userpwd, DEMO_PWD);
		click(login, R.id.login_ImageView);
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(login).getResultCode());
		assertTrue(!CommAPI.getInstance().getUserId(RuntimeEnvironment.getApplication()).equals("null"));
		assertEquals(DEMO_PHONE, CommAPI.getInstance().getUserPhone(login));
	}
}
