/*
 * Shows a full-screen payment-success dialog that displays the amount paid. Unlike the other
 * dialogs, back presses and outside touches close it.
 */
package com.torvevia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.torvevia.android.R;

public abstract class PaymentSuccessDialog extends Dialog {
	private Context mContext;
	
	private TextView payment_content;
	
	public PaymentSuccessDialog(Context context) {
		super(context, R.style.Theme_Light_FullScreenDialogAct1);
		mContext=context;
		setContentView(R.layout.dialog_payment_success);

		initViews();
		initEvents();
		setCancelable(true);
		setCanceledOnTouchOutside(true);  
	}
	
	private void initViews()
	{
		payment_content=(TextView)findViewById(R.id.payment_content);
	}
	
	private void initEvents()
	{
		
	}
	
	/**
	 * The amount is wrapped in the label and the yuan unit, e.g. "12.50" is shown as 支付金额：12.50元.
	 */
	public void setPaymentContent(String payment)
	{
		payment_content.setText("支付金额："+payment+"元");
	}
	
	protected abstract void doEvents();
	
	/**
	 * Closes only when showing, so a second call does nothing.
	 */
	@Override
	public void dismiss() {
		if(isShowing())
		{
			super.dismiss();
		}
	}
}
