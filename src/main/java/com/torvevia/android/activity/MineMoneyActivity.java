/*
 * Shows the user's balance and leads to the balance and payment-password screens. After the views
 * are built, onCreate loads the amount and the is_open flag through HttpService.doUm_index on a
 * background task. Results from child screens either reload that data or start another screen. The
 * ok field records that the balance changed, so the back icon or back key returns RESULT_OK to the
 * screen that opened this one. is_open decides which password screen a tap opens.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.Um_indexJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

public class MineMoneyActivity extends BaseActivity implements OnClickListener {

	private TextView topTitle;
	private TextView topOther;
	private ImageView topOtherIv;

	/**
	 * Hidden in initViews and shown only after a non-null first reply, so the balance area stays
	 * hidden while loading or after a failed request.
	 */
	private LinearLayout mLinearLayout;

	private TextView mine_money_num;

	/**
	 * Payment-password flag from the server: "0" leads to setting a password, "1" to changing it.
	 * It is null until a reply arrives.
	 */
	private String is_open;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_money);

		initViews();
		initEvents();
		init();

		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... arg0) {
				String uid = CommAPI.getInstance().getUserId(MineMoneyActivity.this);
				// A literal "null" user id is sent as "0" instead; the same mapping is repeated in
				// every reload below.
				if(uid.compareTo("null") == 0){
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doUm_index(uid);
				showLog("MineMoneyActivity", "---result---" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					Um_indexJson mUm_indexJson = Um_indexJson
							.readJsonToUm_indexJson(result.toString());
					if (mUm_indexJson != null) {
						is_open = mUm_indexJson.getIs_open();
						mine_money_num.setText(mUm_indexJson.getMoney());
					}
					// Shown even when parsing fails, in which case the amount keeps its layout
					// text.
					mLinearLayout.setVisibility(View.VISIBLE);
				} else {
					showShortToast("数据加载失败...");
					mLinearLayout.setVisibility(View.GONE);
				}
			}

		});
	}

	@Override
	protected void initViews() {
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
		mLinearLayout.setVisibility(View.GONE);

		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);

		mine_money_num = (TextView) findViewById(R.id.mine_money_num);

	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);

		findViewById(R.id.balanceRelative).setOnClickListener(this);
		findViewById(R.id.payPwdRelative).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("我的财富");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}

	/**
	 * Set to "1" once the balance screen reports a change; any non-null value makes leaving return
	 * RESULT_OK.
	 */
	String ok = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.balanceRelative:
			Bundle mBundle = new Bundle();
			// Passes the displayed amount as text; the balance screen shows "0.00" when it is
			// empty.
			mBundle.putString("money", mine_money_num.getText().toString());
			startActivityForResult(MineMoneyBalanceActivity.class, mBundle, AppConfig.REQUESTCODE_MineMoneyBalanceActivity);
			break;
		case R.id.payPwdRelative:
			if (is_open != null) {
				// A value other than "0" or "1" does nothing and shows no toast.
				if(is_open.compareTo("0") == 0){
					startActivityForResult(SetingPayPwdActivity.class, null, AppConfig.REQUESTCODE_SetingPayPwdActivity);
				}else if(is_open.compareTo("1") == 0){
					startActivityForResult(UpdatePayPwdActivity.class, null, AppConfig.REQUESTCODE_UpdatePayPwdActivity);
				}
			}else{
				showShortToast("无法设置或修改马上赚支付密码");
			}
			break;
		case R.id.back_ImageView:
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The balance changed: mark ok, then reload both the amount and is_open. A failed reload
		// here shows no message.
		if (requestCode == AppConfig.REQUESTCODE_MineMoneyBalanceActivity && resultCode == RESULT_OK) {
			ok = "1";
			putAsyncTask(new AsyncTask<Void, Void, Object>() {
				@Override
				protected Object doInBackground(Void... arg0) {
					String uid = CommAPI.getInstance().getUserId(MineMoneyActivity.this);
					if(uid.compareTo("null") == 0){
						uid = "0";
					}
					HttpService mHttpService = new HttpService();
					String result = mHttpService.doUm_index(uid);
					showLog("MineMoneyActivity", "---result---" + result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result != null) {
						Um_indexJson mUm_indexJson = Um_indexJson
								.readJsonToUm_indexJson(result.toString());
						if (mUm_indexJson != null) {
							is_open = mUm_indexJson.getIs_open();
							mine_money_num.setText(mUm_indexJson.getMoney());
						}
					}
				}
			});
		} else if (requestCode == AppConfig.REQUESTCODE_SetingPayPwdActivity && resultCode == RESULT_OK) {
			// After a password is set, only is_open is refreshed, so once it reads "1" the next
			// tap opens the change screen; ok is not set.
			putAsyncTask(new AsyncTask<Void, Void, Object>() {
				@Override
				protected Object doInBackground(Void... arg0) {
					String uid = CommAPI.getInstance().getUserId(MineMoneyActivity.this);
					if(uid.compareTo("null") == 0){
						uid = "0";
					}
					HttpService mHttpService = new HttpService();
					String result = mHttpService.doUm_index(uid);
					showLog("MineMoneyActivity", "---result---" + result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result != null) {
						Um_indexJson mUm_indexJson = Um_indexJson
								.readJsonToUm_indexJson(result.toString());
						if (mUm_indexJson != null) {
							is_open = mUm_indexJson.getIs_open();
						}
					}
				}
			});
		}else if (requestCode == AppConfig.REQUESTCODE_UpdatePayPwdActivity && resultCode == RESULT_OK) {
			// A successful change leads straight into SetingPayPwdActivity with index "1"; its
			// RESULT_OK then comes back through the branch above.
			Bundle mBundle = new Bundle();
			mBundle.putString("index", "1");
			startActivityForResult(SetingPayPwdActivity.class, mBundle, AppConfig.REQUESTCODE_SetingPayPwdActivity);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeated key events are ignored so holding back acts only once; RESULT_OK is set before
		// finish so the caller receives it.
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
