/*
 * Takes a recharge amount, lets MinePaymentActivity choose a payment method, then fetches a
 * recharge id from the server and starts a payment with it. After the method returns, a background
 * task calls HttpService.doBuild_no with the user id, parses the reply with Build_noJson, and on
 * the UI thread passes the amount and recharge_id to Pay. Pay reports back through listener, which
 * closes this screen with RESULT_OK when the code is 0.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.demo.Pay;
import com.alipay.sdk.pay.demo.PayListener;
import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.Build_noJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

/**
 * 我的钱包.充值
 */
public class MineMoneyChargeActivity extends BaseActivity implements View.OnClickListener{
	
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
		topTitle.setText("充 值");
        topOther.setVisibility(View.GONE);
        topOtherIv.setVisibility(View.VISIBLE);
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
			// An empty amount does nothing here, with no toast, and the text is not checked to be
			// a number before it is used as the payment amount.
			if (et_pwdnum.getText().toString() != null && !et_pwdnum.getText().toString().equals("")) {
				Bundle bundle = new Bundle();
				bundle.putString("MineMoney", "1");
				startActivityForResult(MinePaymentActivity.class, bundle, AppConfig.REQUESTCODE_MinePaymentActivity);
			}

			break;

		default:
			break;
		}
	}
	
	/**
	 * Only code 0 sets RESULT_OK and finishes, so the caller learns of a completed payment; any
	 * other code leaves this screen open.
	 */
	PayListener listener = new PayListener() {
		@Override
		public void payResult(int pays) {
			switch (pays) {
			case 0:
				setResult(RESULT_OK);
				finish();
				break;

			default:
				break;
			}
		}
	};
	/**
	 * Kept as a field because onPostExecute reads it later to decide which payment path to take.
	 */
	private int index = 0;
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == AppConfig.REQUESTCODE_MinePaymentActivity && resultCode == RESULT_OK) {
			if (data != null) {
				index = data.getIntExtra("index", 0);
				// 0 is the default when no "index" extra comes back, and then no request is sent.
				if (index != 0) {
					putAsyncTask(new AsyncTask<Void, Void, Object>() {

						@Override
						protected Object doInBackground(Void... params) {
							String uid = CommAPI.getInstance().getUserId(MineMoneyChargeActivity.this);
							// A user id equal to the text "null" is sent as "0" instead.
							if (uid.compareTo("null") == 0 ) {
								uid = "0";
							}
							HttpService mHttpService = new HttpService();
							String result = mHttpService.doBuild_no(uid);
							Log.i("MineMoneyChargeActivity", "-----doBuild_no------"+result);
							return result;
						}

						@Override
						protected void onPostExecute(Object result) {
							super.onPostExecute(result);
							// A null reply and a reply without recharge_id both show the
							// load-failure toast; a reply that parses to null shows nothing.
							if (result != null) {
								// 解析json
								Build_noJson mJson = Build_noJson.readJsonToJson(result.toString());
								if (mJson != null) {
									if (mJson.recharge_id != null) {
										if (index == 1) {
											// =================支付宝接口================
											Pay pay = new Pay(MineMoneyChargeActivity.this, listener);
											// The amount is read from the input box when the reply
											// arrives, and recharge_id is the id the server just
											// returned, passed along with "recharge.php".
											pay.pay("立码赚", "充值", et_pwdnum
													.getText()
													.toString(), mJson.recharge_id, "recharge.php");
										} else if (index == 2) {
											// ===================微信接口==================

										} else if (index == 3) {

										}
									} else {
										showShortToast("数据加载失败...");
									}
								}
							} else {
								showShortToast("数据加载失败...");
							}
						}
					});
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
