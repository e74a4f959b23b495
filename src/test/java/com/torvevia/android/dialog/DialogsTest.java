package com.torvevia.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.torvevia.android.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private final List<String> calls = new ArrayList<String>();

	private static void click(Dialog d, int id) {
		d.findViewById(id).performClick();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void okAndCancelReachTheirCallbacksAndCloseTheDialog() {
		Activity a = Robolectric.setupActivity(Activity.class);

		ExitDialog exit = new ExitDialog(a) {
			protected void doEvents() {
				calls.add("exit ok " + isShowing());
			}
		};
		exit.setText("您确定要放弃支付吗？");
		exit.show();
		assertEquals("您确定要放弃支付吗？", text(exit, R.id.dialog_content));
		exit.onBackPressed();
		assertTrue("back does not close it", exit.isShowing());
		click(exit, R.id.dialog_cancle);
		assertFalse(exit.isShowing());
		exit.show();
		click(exit, R.id.dialog_ok);
		assertFalse(exit.isShowing());

		PromptAddressDialog address = new PromptAddressDialog(a) {
			protected void doEvents() {
				calls.add("address ok");
			}
		};
		address.show();
		click(address, R.id.cancleRelative);
		assertFalse(address.isShowing());
		address.show();
		click(address, R.id.okRelative);
		assertFalse(address.isShowing());

		PaymentDialog payment = new PaymentDialog(a) {
			protected void doCancle() {
				calls.add("payment cancel");
			}

			protected void doEvents() {
				calls.add("payment ok");
			}
		};
		payment.show();
		click(payment, R.id.cancleRelative);
		assertFalse(payment.isShowing());
		payment.show();
		click(payment, R.id.okRelative);
		assertFalse(payment.isShowing());

		PaymentSuccessDialog success = new PaymentSuccessDialog(a) {
			protected void doEvents() {
				calls.add("success");
			}
		};
		success.setPaymentContent("12.50");
		success.show();
		assertEquals("支付金额：12.50元", text(success, R.id.payment_content));
		success.onBackPressed();
		assertFalse("back closes it", success.isShowing());

		WarningDialog warning = new WarningDialog(a) {
			protected void doEvents() {
				calls.add("warning ok " + isShowing());
			}
		};
		warning.setText("网络异常");
		warning.show();
		assertEquals("网络异常", text(warning, R.id.dialog_content));
		click(warning, R.id.dialog_ok);
		assertFalse(warning.isShowing());

		// The exit dialog runs its callback while still open, the warning after it has closed.
		assertEquals(Arrays.asList("exit ok true", "address ok", "payment cancel", "payment ok", "warning ok false"), calls);
	}
}
