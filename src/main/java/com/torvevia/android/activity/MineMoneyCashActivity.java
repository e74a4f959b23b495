/*
 * Takes a withdrawal amount, then asks MinePaymentActivity to choose a method and, once it
 * returns, opens MineMoneyCashAccountAcitivity to collect the account for that method. The method
 * arrives as the int extra "index" (1, 2 or 3); each value picks a different hint text, and the
 * amount is read from the input box at that moment. The request codes from AppConfig tie each
 * result back to the screen that was started. Back finishes this screen, and the top-right icon
 * closes activities through BaseApplication.finishActivity and reopens MainTabActivity.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.util.AppConfig;

/**
 * 我的钱包.提现
 */
public class MineMoneyCashActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView topTitle,topOther;
	private ImageView topOtherIv;
	
	private RelativeLayout nextStopRelative;
	private EditText et_pwdnum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.minemoney_chargeorcash);
		
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);

		nextStopRelative = (RelativeLayout) findViewById(R.id.nextStopRelative);
		
		et_pwdnum = (EditText) findViewById(R.id.et_pwdnum);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		
		nextStopRelative.setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("提 现");
        topOther.setVisibility(View.GONE);
        topOtherIv.setVisibility(View.VISIBLE);
        
        // The recharge screen uses the same layout, so the hint is set here to ask for a
        // withdrawal amount.
        et_pwdnum.setHint("请输入提现金额");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.nextStopRelative:
			
			// An empty amount only shows a toast; nothing is started until some text is typed, and
			// the text is not checked to be a number.
			if (et_pwdnum.getText().toString() == null || et_pwdnum.getText().toString().equals("")) {
				showShortToast("提现金额不能为空");
			}else {
				Bundle bundle = new Bundle();
				// Both flags go to the payment screen; the recharge screen sends only "MineMoney",
				// so "MineMoneyCash" is the only extra that differs between the two callers.
				bundle.putString("MineMoney", "1");
				bundle.putString("MineMoneyCash", "1");
				startActivityForResult(MinePaymentActivity.class, bundle, AppConfig.REQUESTCODE_MinePaymentActivity);
			}			
			
			break;

		default:
			break;
		}
	}
	
	/**
	 * The method last returned by the payment screen; it stays 0 when the extra is missing, and
	 * then no account screen opens.
	 */
	private int index = 0;
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == AppConfig.REQUESTCODE_MinePaymentActivity && resultCode == RESULT_OK) {
			if (data != null) {
				index = data.getIntExtra("index", 0);
				// The pay screen closes this one on a withdrawal, so the balance screen is told
				// now to reload on the return.
				setResult(RESULT_OK);
				if (index == 1) {
					Bundle bundle = new Bundle();
					// The index goes on as a string, for example 2 becomes "2", since the account
					// screen reads it back with getStringExtra.
					bundle.putString("index", ""+index);
					bundle.putString("Hint", "请输入支付宝账号");
					bundle.putString("money", et_pwdnum.getText().toString());
					startActivityForResult(MineMoneyCashAccountAcitivity.class, bundle, AppConfig.REQUESTCODE_MineMoneyCashAccountAcitivity);
				}else if (index == 2) {
					Bundle bundle = new Bundle();
					bundle.putString("index", ""+index);
					bundle.putString("Hint", "请输入微信账号");
					bundle.putString("money", et_pwdnum.getText().toString());
					startActivityForResult(MineMoneyCashAccountAcitivity.class, bundle, AppConfig.REQUESTCODE_MineMoneyCashAccountAcitivity);
				}else if (index == 3) {
					Bundle bundle = new Bundle();
					bundle.putString("index", ""+index);
					bundle.putString("Hint", "请输入财付通账号");
					bundle.putString("money", et_pwdnum.getText().toString());
					startActivityForResult(MineMoneyCashAccountAcitivity.class, bundle, AppConfig.REQUESTCODE_MineMoneyCashAccountAcitivity);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
