/*
 * Builds a full-screen dialog from the loading layout. The message view is found once in the
 * constructor, so setText can change the text at any time after construction.
 */
package com.torvevia.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.torvevia.android.R;

/**
 * The loading box: an icon and a message.
 */
public class FlippingLoadingDialog extends Dialog {
	private TextView mHtvText;

	public FlippingLoadingDialog(Context context) {
		super(context, R.style.Theme_Light_FullScreenDialogAct1);
		setContentView(R.layout.common_flipping_loading_diloag);
		mHtvText = (TextView) findViewById(R.id.loadingdialog_htv_text);
	}

	public void setText(String text) {
		mHtvText.setText(text);
	}
}
