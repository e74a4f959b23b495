/*
 * Stand-in for the QR scanner activity (com.huyi.zxing.CaptureActivity). There is no camera, so
 * it shows the scanner layout with a note that no camera is present, and scans nothing.
 */
package com.huyi.zxing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.torvevia.android.R;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_qrcode);
		((TextView) findViewById(R.id.viewfinder_view)).setText("未检测到摄像头，无法扫描二维码");
	}
}
