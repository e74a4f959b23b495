/*
 * Shows a full-screen two-button confirmation dialog with settable message text. Cancel only
 * closes it, while OK first runs the subclass's doEvents and then closes it.
 */
package com.torvevia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torvevia.android.R;

public abstract class ExitDialog extends Dialog implements View.OnClickListener{
	private Context mContext;
	
	private TextView dialogContent;
	
	public ExitDialog(Context context)  {
        super(context,R.style.Theme_Light_FullScreenDialogAct1);
        mContext=context;
        setContentView(R.layout.common_dialog_exit);

        initViews();
        initEvents();
        // Back presses and outside touches are ignored, so the dialog closes only through its
        // buttons or dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);  
    }
	
	private void initViews()
	{
		dialogContent=(TextView)findViewById(R.id.dialog_content);
	}
	
	private void initEvents()
	{	
		findViewById(R.id.dialog_cancle).setOnClickListener(this);
		findViewById(R.id.dialog_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_cancle:
			if(isShowing())
			{
				disMissDialog();
			}
			break;
		case R.id.dialog_ok:
			doEvents();
			if(isShowing())
			{
				disMissDialog();
			}
			break;
		default:
			break;
		}
	}

	protected abstract void doEvents();

	/**
	 * Works only after construction, since the message view is found in the constructor.
	 */
	public void setText(String text)
	{
		dialogContent.setText(text);
	}
	
	private void disMissDialog()
	{
		super.dismiss();
	}
	
	/**
	 * Closes only when showing, so repeated dismiss calls do nothing.
	 */
	@Override
	public void dismiss() {
		if(isShowing())
		{
			super.dismiss();
		}
	}
    
}
