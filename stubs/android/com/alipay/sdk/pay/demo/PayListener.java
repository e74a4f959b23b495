/*
 * Stand-in for the Alipay payment wrapper's callback (com.alipay.sdk.pay.demo.PayListener).
 * Code 0 means paid.
 */
package com.alipay.sdk.pay.demo;

public interface PayListener {
	void payResult(int code);
}
