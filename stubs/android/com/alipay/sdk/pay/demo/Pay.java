/*
 * Stand-in for the Alipay payment wrapper (com.alipay.sdk.pay.demo.Pay). No payment service is
 * present: every payment answers unpaid (code 1, which no caller counts as paid; 0 is paid).
 * Only a test may change the answer, through setAnswer.
 */
package com.alipay.sdk.pay.demo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Pay {
	private static final int UNPAID = 1;
	private static int answer = UNPAID;

	private final PayListener listener;

	/** The real wrapper shows Alipay's cashier over the activity; nothing is shown here. */
	public Pay(Activity activity, PayListener listener) {
		this.listener = listener;
	}

	/** For tests only: the code every later payment answers with. */
	public static void setAnswer(int code) {
		answer = code;
	}

	/** Answers on the main thread, after the caller returns, as the real payment does. */
	public void pay(String subject, String body, String amount, String outTradeNo, String notifyFile) {
		Log.i("Pay", "payment service not available: " + subject + " / " + body + " / " + amount
				+ " / " + outTradeNo + " / " + notifyFile + " -> " + answer);
		final int code = answer;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.payResult(code);
			}
		});
	}
}
