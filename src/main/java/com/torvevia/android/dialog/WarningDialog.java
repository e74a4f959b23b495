/*
 * Shows a full-screen warning with settable text and a single OK button, placed in a system alert
 * window. It cannot be closed by back presses or outside touches, and OK closes it before running
 * the subclass's doEvents.
 */
package com.torvevia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvevia.android.R;

public abstract class WarningDialog extends Dialog implements View.OnClickListener{
	private Context mContext;
	
	private TextView dialogContent;
	
	public WarningDialog(Context context)  {
        super(context,R.style.Theme_Light_FullScreenDialogAct1);
        mContext=context;
        setContentView(R.layout.common_dialog_warning);
        // Sets the window type to the system alert type before the views and click handlers are
        // set up.
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        initViews();
        initEvents();
        setCancelable(false);
        setCanceledOnTouchOutside(false);  
    }
	
	private void initViews()
	{
		dialogContent=(TextView)findViewById(R.id.dialog_content);
	}
	
	private void initEvents()
	{	
		findViewById(R.id.dialog_ok).setOnClickListener(this);
	}

	/**
	 * Unlike the two-button dialogs here, OK dismisses first and then runs doEvents, so the hook
	 * runs with the warning already closed.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_ok:
			if(isShowing())
			{
				super.dismiss();
			}
			doEvents();
			break;
		default:
			break;
		}
	}

	/**
	 * Works only after construction, since the text view is found in the constructor.
	 */
	public void setText(String text)
	{
		dialogContent.setText(text);
	}
	
	@Override
	public void dismiss() {
		if(isShowing())
		{
			super.dismiss();
		}
	}
    
	protected abstract void doEvents();
}
