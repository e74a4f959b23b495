/*
 * Shows the balance passed in by MineMoneyActivity and opens the charge and cash screens. When
 * either returns RESULT_OK, the balance is reloaded through HttpService.doUm_index on a background
 * task and ok is set. Leaving by the back icon or the back key then returns RESULT_OK, so
 * MineMoneyActivity reloads as well. Nothing is fetched on open; the amount changes only through
 * these reloads.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.Um_indexJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

public class MineMoneyBalanceActivity extends BaseActivity implements
		OnClickListener {

	private TextView topTitle;
	private TextView topOther;
	private ImageView topOtherIv;

	private TextView money_balance_tv_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_money_balance);

		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);

		money_balance_tv_num = (TextView) findViewById(R.id.money_balance_tv_num);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);

		findViewById(R.id.chargeRelative).setOnClickListener(this);
		findViewById(R.id.cashRelative).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("我的余额");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);

		// A missing or empty "money" extra shows "0.00"; any other text is shown as is, without
		// being parsed as a number.
		if (getIntent().getStringExtra("money") != null) {
			if (getIntent().getStringExtra("money").equals("")) {
				money_balance_tv_num.setText("0.00");
			} else {
				money_balance_tv_num.setText(getIntent()
						.getStringExtra("money"));
			}
		} else {
			money_balance_tv_num.setText("0.00");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chargeRelative:
			startActivityForResult(MineMoneyChargeActivity.class, null, AppConfig.REQUESTCODE_MineMoneyChargeActivity);
			break;
		case R.id.cashRelative:
			startActivityForResult(MineMoneyCashActivity.class, null, AppConfig.REQUESTCODE_MineMoneyCashActivity);
			break;
		case R.id.back_ImageView:
			// The result must be set before finish; it is what makes MineMoneyActivity refresh its
			// own balance.
			if (ok != null) {
				setResult(RESULT_OK);
			}
			finish();
			break;
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		}
	}

	/**
	 * "1" after a charge, "2" after a cash withdrawal; only whether it is non-null is ever read.
	 */
	String ok = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == AppConfig.REQUESTCODE_MineMoneyChargeActivity && resultCode == RESULT_OK) {
			// Set before the reload starts, so the caller is told to refresh even if this reload
			// fails.
			ok = "1";
			putAsyncTask(new AsyncTask<Void, Void, Object>() {
				@Override
				protected Object doInBackground(Void... arg0) {
					String uid = CommAPI.getInstance().getUserId(MineMoneyBalanceActivity.this);
					// A literal "null" user id is sent as "0", the same mapping MineMoneyActivity
					// uses.
					if(uid.compareTo("null") == 0){
						uid = "0";
					}
					HttpService mHttpService = new HttpService();
					String result = mHttpService.doUm_index(uid);
					showLog("MineMoneyBalanceActivity", "---result---" + result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					// A null or unparsable reply leaves the old amount on screen and shows no
					// message.
					if (result != null) {
						Um_indexJson mUm_indexJson = Um_indexJson
								.readJsonToUm_indexJson(result.toString());
						if (mUm_indexJson != null) {
							money_balance_tv_num.setText(mUm_indexJson
									.getMoney());
						}
					}
				}

			});
		} else if (requestCode == AppConfig.REQUESTCODE_MineMoneyCashActivity && resultCode == RESULT_OK) {
			// The cash branch repeats the charge reload; only the marker value differs.
			ok = "2";
			putAsyncTask(new AsyncTask<Void, Void, Object>() {
				@Override
				protected Object doInBackground(Void... arg0) {
					String uid = CommAPI.getInstance().getUserId(MineMoneyBalanceActivity.this);
					if(uid.compareTo("null") == 0){
						uid = "0";
					}
					HttpService mHttpService = new HttpService();
					String result = mHttpService.doUm_index(uid);
					showLog("MineMoneyBalanceActivity", "---result---" + result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result != null) {
						Um_indexJson mUm_indexJson = Um_indexJson
								.readJsonToUm_indexJson(result.toString());
						if (mUm_indexJson != null) {
							money_balance_tv_num.setText(mUm_indexJson
									.getMoney());
						}
					}
				}

			});
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event acts; the caller sees RESULT_OK only if a charge or cash
		// screen succeeded.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			if (ok != null) {
				setResult(RESULT_OK);
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
