/*
 * Screen shown after a failed registration. The re-register button, the back icon and the hardware
 * back key all close RegisterSecondActivity and then this screen, so the user lands back on the
 * first registration step. The top-right login link also closes RegisterFirstActivity, dropping
 * the user below the whole registration flow.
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
 * 	注册失败
 */
public class RegisterDefeatActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView reRegister;

	private TextView topTitle;
	private TextView topOther;
	private ImageView mIvBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_defeat);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		reRegister = (TextView) findViewById(R.id.reRegister);

		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		mIvBack = (ImageView) findViewById(R.id.back_ImageView);

	}

	@Override
	protected void initEvents() {
		reRegister.setOnClickListener(this);

		mIvBack.setOnClickListener(this);
		topOther.setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("注册");
		topOther.setText("登录");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reRegister:// 重新注册
			BaseApplication.finishSingleActivityByClass(RegisterSecondActivity.class);
			finish();
			break;

		case R.id.back_ImageView:// 回失败前一界面
			BaseApplication.finishSingleActivityByClass(RegisterSecondActivity.class);
			finish();
			break;
		case R.id.sencond_top_other:
			// Both registration steps are closed along with this screen, not only the second one.
			BaseApplication.finishSingleActivityByClass(RegisterFirstActivity.class);
			BaseApplication.finishSingleActivityByClass(RegisterSecondActivity.class);

			finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The non-short-circuit & evaluates both tests. Only the first back press, with repeat
		// count 0, closes the screens; auto-repeats from a held key do nothing here. The
		// superclass result is still returned in every case.
		boolean flag = keyCode == KeyEvent.KEYCODE_BACK	& event.getRepeatCount() == 0;
		if (flag) {
			BaseApplication.finishSingleActivityByClass(RegisterSecondActivity.class);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
