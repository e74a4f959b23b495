/*
 * Takes a donation amount, has MinePaymentActivity pick a payment method, and finishes with
 * RESULT_OK once a payment completes. The next button opens the picker only when the amount field
 * is non-empty. onActivityResult reads the chosen index. Index 4 sends lid and amount to
 * OrderPayTorveViaActivity, whose RESULT_OK is passed straight on. Any other non-zero index first
 * asks the server for a donation id using the user id and lid; index 1 then starts a Pay with that
 * id and the amount, and the listener closes the screen when it reports 0.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.torvevia.android.json.L_build_noJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

public class CaringDonationActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView topTitle, topOther;
	private ImageView topOtherIv;
	private RelativeLayout nextStopRelative;
	private EditText et_pwdnum;
	/**
	 * Last payment method picked, taken from the "index" extra with 0 as default; onPostExecute
	 * reads it again, so its value when the response arrives decides the branch.
	 */
	private int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caring_donation);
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
		topTitle.setText("爱心捐款");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nextStopRelative:
			// Only emptiness is checked; the amount text is passed on exactly as typed.
			if (et_pwdnum.getText().toString() != null
					&& !et_pwdnum.getText().toString().equals("")) {
				startActivityForResult(MinePaymentActivity.class, null, AppConfig.REQUESTCODE_MinePaymentActivity);
			}
			break;
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.back_ImageView:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Pay reports its outcome here: code 0 ends the screen with RESULT_OK, which the details
	 * screen turns into a reload; any other code leaves the screen open.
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Without data there is no index to read, so a result with no extras is ignored.
		if (requestCode == AppConfig.REQUESTCODE_MinePaymentActivity && resultCode == RESULT_OK && data != null) {
			index = data.getIntExtra("index", 0);
			// Index 0 does nothing. Index 4 passes lid and amount to OrderPayTorveViaActivity.
			// Every other index first asks the server for a donation record.
			if(index==0||index==4){
				if(index==4){
					Bundle bundle = new Bundle();
					bundle.putString("lid", getIntent().getStringExtra("lid"));
					bundle.putString("money", et_pwdnum.getText().toString());
					startActivityForResult(OrderPayTorveViaActivity.class, bundle, AppConfig.REQUESTCODE_OrderPayTorveViaActivity);
				}
			}else{
				putAsyncTask(new AsyncTask<Void, Void, Object>() {

					@Override
					protected Object doInBackground(Void... params) {
						// Same "null" to "0" mapping as on the details screen, but here the
						// request is still sent with uid "0".
						String uid = CommAPI.getInstance().getUserId(
								CaringDonationActivity.this);
						if (uid.compareTo("null") == 0) {
							uid = "0";
						}
						HttpService mHttpService = new HttpService();
						String result = mHttpService.doL_build_no(uid,
								getIntent().getStringExtra("lid"));
						showLog(CaringDonationActivity.class.getSimpleName(),
								"---doL_build_no---" + result);
						return result;
					}

					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						if (result != null) {
							L_build_noJson mJson = L_build_noJson
									.readJsonToJson(result.toString());
							if (mJson != null) {
								// A response that parses but lacks donation_id is treated as a
								// failure.
								if (mJson.donation_id != null) {
									if (index == 1) {//支付宝
										// The amount text and the server's donation_id are handed
										// to Pay, and its result arrives through listener.
										new Pay(CaringDonationActivity.this,
												listener).pay(
												"立码赚",
												"立码赚",
												et_pwdnum.getText()
														.toString(),
												mJson.donation_id,
												"donation.php");
									} else if (index == 2) {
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
		// Paid from the balance: the result goes on to the details screen, which then reloads.
		if (requestCode == AppConfig.REQUESTCODE_OrderPayTorveViaActivity && resultCode == RESULT_OK) {
			// A balance payment that succeeded ends this screen too, passing RESULT_OK back to the
			// details screen.
			setResult(RESULT_OK);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
