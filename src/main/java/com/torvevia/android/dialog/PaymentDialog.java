/*
 * Shows a full-screen payment confirmation dialog with cancel and OK areas, each running its own
 * subclass hook. Cancel runs doCancle and OK runs doEvents, and either then closes the dialog.
 */
package com.torvevia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.torvevia.android.R;

public abstract class PaymentDialog extends Dialog implements
		android.view.View.OnClickListener {
	private Context mContext;
	
	public PaymentDialog(Context context) {
		super(context, R.style.Theme_Light_FullScreenDialogAct1);
		mContext=context;
		setContentView(R.layout.dialog_payment);

		initViews();
		initEvents();
		// Back presses and outside touches are ignored, so the user must choose one of the two
		// areas.
		setCancelable(false);
		setCanceledOnTouchOutside(false);  
	}
	
	private void initViews()
	{
		
	}
	
	private void initEvents()
	{
		findViewById(R.id.cancleRelative).setOnClickListener(this);
		findViewById(R.id.okRelative).setOnClickListener(this);
	}
	
	/**
	 * Each hook runs before the dialog closes, so it still sees the dialog as showing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancleRelative:
			doCancle();
			if(isShowing())
			{
				super.dismiss();
			}
			break;
		case R.id.okRelative:
			doEvents();
			if(isShowing())
			{
				super.dismiss();
			}
			break;
		default:
			break;
		}
	}

	protected abstract void doCancle();

	protected abstract void doEvents();
	
	@Override
	public void dismiss() {
		if(isShowing())
		{
			super.dismiss();
		}
	}
}
