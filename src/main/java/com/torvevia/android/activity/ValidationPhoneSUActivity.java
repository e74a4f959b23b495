/*
 * Reports that the phone was verified and shows the number from the "tel" extra. The return link,
 * the back button and the hardware back key all close ModifyofCertificationActivity and
 * MineModifyofCertificationActivity through BaseApplication, then finish with RESULT_OK. Leaving
 * this screen therefore also leaves the certification screens. The top-right icon goes to
 * MainTabActivity instead.
 */
package com.torvevia.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;

/**
 * 验证手机成功
 * */
public class ValidationPhoneSUActivity extends BaseActivity implements View.OnClickListener {

	private TextView topTitle, topOther ,textView2;
	private ImageView topOtherIv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_validation_phone_su);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		textView2 = (TextView) findViewById(R.id.textView2);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.tv_toAccountSafety).setOnClickListener(this);
		// The number is filled in here in initEvents; without the extra, textView2 keeps its
		// layout text.
		if (getIntent().getStringExtra("tel") != null) {
			textView2.setText(getIntent().getStringExtra("tel"));
		}
	}

	@Override
	protected void init() {
		topTitle.setText("手机认证");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_toAccountSafety:
			BaseApplication.finishSingleActivityByClass(ModifyofCertificationActivity.class);
			BaseApplication.finishSingleActivityByClass(MineModifyofCertificationActivity.class);
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.back_ImageView:
			BaseApplication.finishSingleActivityByClass(ModifyofCertificationActivity.class);
			BaseApplication.finishSingleActivityByClass(MineModifyofCertificationActivity.class);
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		default:
			break;
		}

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		showLog("RegisterSecondActivity", "----onKeyDown---");
		// Only the first back event runs the close sequence, and super.onKeyDown still receives
		// every event.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			BaseApplication.finishSingleActivityByClass(ModifyofCertificationActivity.class);
			BaseApplication.finishSingleActivityByClass(MineModifyofCertificationActivity.class);
			setResult(RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
