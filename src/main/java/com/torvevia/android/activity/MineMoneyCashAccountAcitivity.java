/*
 * Collects the account number and payee name for a withdrawal, then hands them on to
 * OrderPayTorveViaActivity together with the method index and amount that the caller put in the
 * launching intent. The caller also supplies the account field's hint through the "Hint" extra, so
 * one layout serves every withdrawal method. Back just finishes this screen, while the top-right
 * icon closes activities through BaseApplication.finishActivity and reopens MainTabActivity.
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
 * 我的钱包.提现账号
 */
public class MineMoneyCashAccountAcitivity extends BaseActivity implements View.OnClickListener{
	
	private TextView topTitle,topOther;
	private ImageView topOtherIv;
	
	private RelativeLayout nextStopRelative;
	/**
	 * et_pwdnum holds the account number and et_pwdname the payee name; both must be non-empty
	 * before the next step starts.
	 */
	private EditText et_pwdnum,et_pwdname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_moneycash_account);
		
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
		et_pwdname = (EditText) findViewById(R.id.et_pwdname);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		
		nextStopRelative.setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("提现账号");
        topOther.setVisibility(View.GONE);
        topOtherIv.setVisibility(View.VISIBLE);
        
        // getStringExtra returns null when the caller sent no "Hint", which leaves the field
        // without a hint.
        et_pwdnum.setHint(getIntent().getStringExtra("Hint"));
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
			
			if (!et_pwdname.getText().toString().equals("") && !et_pwdnum.getText().toString().equals("")) {
				Bundle bundle = new Bundle();
				// index and money are copied unchanged from the incoming intent, so they arrive as
				// the strings MineMoneyCashActivity put there, for example "1" and the typed
				// amount.
				bundle.putString("index", getIntent().getStringExtra("index"));
				bundle.putString("money", getIntent().getStringExtra("money"));
				bundle.putString("num", et_pwdnum.getText().toString());
				bundle.putString("name", et_pwdname.getText().toString());
				
				startActivityForResult(OrderPayTorveViaActivity.class, bundle, AppConfig.REQUESTCODE_OrderPayTorveViaActivity);
			}else {
				// If both fields are empty only the account message shows; the payee check is
				// reached only once an account is typed.
				if (et_pwdnum.getText().toString().equals("")) {
					showShortToast("提现账号不能为空");
				}else if (et_pwdname.getText().toString().equals("")) {
					showShortToast("收款人不能为空");
				}
			}
			break;

		default:
			break;
		}
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
