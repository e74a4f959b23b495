/*
 * Shows four payment-method rows as a radio group and returns the chosen one to the calling
 * activity as an integer "index" extra: 1 to 4 for a method, 0 when the user backs out. On create
 * it finds the views, sets click handlers and reads the starting index and row visibility from the
 * launching intent. It then fetches the user's default payment code in the background and
 * highlights the matching row. Every exit that sets a result copies the caller's indexs, oid,
 * order_id, detail, name and money extras unchanged into the result intent. These exits are a row
 * tap, or the back image or hardware back key confirmed in an ExitDialog. The caller therefore
 * gets its order context back alongside the choice.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.dialog.ExitDialog;
import com.torvevia.android.json.Get_defaultpayJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

/**
 * @Description 支付方式选择
 * @Package com.torvevia.android.activity
 * @file MinePaymentActivity.java
 */
public class MinePaymentActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView topTitle, topOther;
	private ImageView topOtherIv;

	/**
	 * Selected method, with the same numbering for the server codes and the tapped rows: 1 zfb, 2
	 * wxzf, 3 cft, 4 yzzf, 0 none. It is set from the launching intent in init and overwritten
	 * when the default lookup returns.
	 */
	private int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_payment);
		// Order matters: initEvents and init use the fields that initViews fills, so calling them
		// first would dereference null views.
		initViews();
		initEvents();
		init();

		// 获取默认支付方式
		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				// The stored user id can be the literal text "null"; in that case "0" is sent in
				// its place.
				String uid = CommAPI.getInstance().getUserId(
						MinePaymentActivity.this);
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doGet_defaultpay(uid);
				Log.i("MinePaymentActivity", "-----result------" + result);

				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// A null result shows a failure toast. A response that does not parse, or one
				// without a defalutpay value, leaves the rows and index as they were without any
				// message.
				if (result != null) {
					Get_defaultpayJson mJson = Get_defaultpayJson
							.readJsonToJson(result.toString());
					if (mJson != null && mJson.getDefalutpay() != null) {

						// Each branch marks exactly one of paymentIv1 to paymentIv4 as selected
						// and the other three as normal, so only one row looks checked. For
						// example, "cft" sets index 3 and highlights paymentIv3. The comparison is
						// exact and case-sensitive, so "ZFB" falls through to the last branch.
						if (mJson.getDefalutpay().compareTo("zfb") == 0) {
							index = 1;
							findViewById(R.id.paymentIv1)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_selected));
							findViewById(R.id.paymentIv2)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
							findViewById(R.id.paymentIv3)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
							findViewById(R.id.paymentIv4)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
						} else if (mJson.getDefalutpay()
								.compareTo("wxzf") == 0) {
							index = 2;
							findViewById(R.id.paymentIv2)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_selected));
							findViewById(R.id.paymentIv1)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
							findViewById(R.id.paymentIv3)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
							findViewById(R.id.paymentIv4)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
						} else if (mJson.getDefalutpay().compareTo("cft") == 0) {
							index = 3;
							findViewById(R.id.paymentIv3)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_selected));
							findViewById(R.id.paymentIv1)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
							findViewById(R.id.paymentIv2)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
							findViewById(R.id.paymentIv4)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
						} else if (mJson.getDefalutpay()
								.compareTo("yzzf") == 0) {
							index = 4;
							findViewById(R.id.paymentIv4)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_selected));
							findViewById(R.id.paymentIv1)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
							findViewById(R.id.paymentIv2)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
							findViewById(R.id.paymentIv3)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
						} else {
							// Any unrecognised code clears all four marks and resets index to 0,
							// which discards the value taken from the intent.
							index = 0;
							findViewById(R.id.paymentIv4)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
							findViewById(R.id.paymentIv1)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
							findViewById(R.id.paymentIv2)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
							findViewById(R.id.paymentIv3)
									.setBackgroundDrawable(
											getResources()
													.getDrawable(
															R.drawable.radiobutton_normal));
						}
					}
				} else {
					showShortToast("数据加载失败...");
				}
			}
		});
	}

	protected void initViews() {
		// The sencond_top_* ids belong to the shared title bar; the three fields must be set
		// before initEvents and init run.
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
	}

	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.paymentRelative1).setOnClickListener(this);
		findViewById(R.id.paymentRelative2).setOnClickListener(this);
		findViewById(R.id.paymentRelative3).setOnClickListener(this);
		findViewById(R.id.paymentRelative4).setOnClickListener(this);
	}

	protected void init() {
		topTitle.setText("选择支付方式");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		// Defaults to 0 when the caller passes no index. This value holds only until the
		// background lookup started in onCreate completes.
		index = getIntent().getIntExtra("index", 0);
		// Any non-null MineMoney extra hides the fourth row, leaving three methods to tap; the
		// extra's text itself is never read.
		if (getIntent().getStringExtra("MineMoney") != null) {
			findViewById(R.id.paymentRelative4).setVisibility(View.GONE);
		} else {
			findViewById(R.id.paymentRelative4).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Row taps finish at once with RESULT_OK. The back image first asks for confirmation. The home
	 * icon starts MainTabActivity and sets no result on that path.
	 */
	public void onClick(View v) {
		Intent data;
		switch (v.getId()) {
		case R.id.back_ImageView:
			// doEvents runs only when the user confirms the dialog. It returns index 0 so the
			// caller can tell the user gave up, together with the unchanged order extras.
			ExitDialog mDialog = new ExitDialog(this) {
				protected void doEvents() {
					Intent data = new Intent();
					data.putExtra("index", 0);
					data.putExtra("indexs",
							getIntent().getIntExtra("indexs", 0));
					data.putExtra("oid", getIntent().getStringExtra("oid"));
					data.putExtra("order_id",
							getIntent().getStringExtra("order_id"));
					data.putExtra("detail",
							getIntent().getStringExtra("detail"));
					data.putExtra("name", getIntent().getStringExtra("name"));
					data.putExtra("money", getIntent().getStringExtra("money"));
					setResult(RESULT_OK, data);
					finish();
				}
			};
			// The prompt depends on which flag extra the caller set, checked in this order:
			// MineAccount (binding), then MineMoneyCash (withdrawal), otherwise the payment
			// wording.
			if (getIntent().getStringExtra("MineAccount") != null) {
				mDialog.setText("您确定要放弃绑定吗？");
			} else if (getIntent().getStringExtra("MineMoneyCash") != null) {
				mDialog.setText("您确定要放弃提现吗？");
			} else {
				mDialog.setText("您确定要放弃支付吗？");
			}
			mDialog.show();
			break;
		case R.id.sencond_top_other_iv:
			// 返回到首页
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;

		// 支付宝
		case R.id.paymentRelative1:
			// The radio marks are redrawn, but the activity finishes a few lines later; the value
			// that reaches the caller is the index extra put into data.
			findViewById(R.id.paymentIv1).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_selected));
			findViewById(R.id.paymentIv2).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_normal));
			findViewById(R.id.paymentIv3).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_normal));
			findViewById(R.id.paymentIv4).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_normal));
			index = 1;
			// setResult回传参数
			data = new Intent();
			// Extras missing from the launching intent come back as null strings, or as 0 for
			// indexs. The caller must accept them being null.
			data.putExtra("indexs", getIntent().getIntExtra("indexs", 0));
			data.putExtra("oid", getIntent().getStringExtra("oid"));
			data.putExtra("order_id", getIntent().getStringExtra("order_id"));
			data.putExtra("detail", getIntent().getStringExtra("detail"));
			data.putExtra("name", getIntent().getStringExtra("name"));
			data.putExtra("money", getIntent().getStringExtra("money"));
			data.putExtra("index", index);
			setResult(RESULT_OK, data);
			finish();
			break;

		// 微信
		case R.id.paymentRelative2:
			findViewById(R.id.paymentIv2).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_selected));
			findViewById(R.id.paymentIv1).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_normal));
			findViewById(R.id.paymentIv3).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_normal));
			findViewById(R.id.paymentIv4).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_normal));
			index = 2;
			// setResult回传参数
			data = new Intent();
			data.putExtra("indexs", getIntent().getIntExtra("indexs", 0));
			data.putExtra("oid", getIntent().getStringExtra("oid"));
			data.putExtra("order_id", getIntent().getStringExtra("order_id"));
			data.putExtra("detail", getIntent().getStringExtra("detail"));
			data.putExtra("name", getIntent().getStringExtra("name"));
			data.putExtra("money", getIntent().getStringExtra("money"));
			data.putExtra("index", index);
			setResult(RESULT_OK, data);
			finish();
			break;

		// 财付通
		case R.id.paymentRelative3:
			findViewById(R.id.paymentIv3).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_selected));
			findViewById(R.id.paymentIv1).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_normal));
			findViewById(R.id.paymentIv2).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_normal));
			findViewById(R.id.paymentIv4).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_normal));
			index = 3;
			// setResult回传参数
			data = new Intent();
			data.putExtra("indexs", getIntent().getIntExtra("indexs", 0));
			data.putExtra("oid", getIntent().getStringExtra("oid"));
			data.putExtra("order_id", getIntent().getStringExtra("order_id"));
			data.putExtra("detail", getIntent().getStringExtra("detail"));
			data.putExtra("name", getIntent().getStringExtra("name"));
			data.putExtra("money", getIntent().getStringExtra("money"));
			data.putExtra("index", index);
			setResult(RESULT_OK, data);
			finish();
			break;

		// This case can only fire when the row is visible, that is, when the caller passed no
		// MineMoney extra.
		case R.id.paymentRelative4:
			findViewById(R.id.paymentIv4).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_selected));
			findViewById(R.id.paymentIv1).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_normal));
			findViewById(R.id.paymentIv2).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_normal));
			findViewById(R.id.paymentIv3).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.radiobutton_normal));
			index = 4;
			// setResult回传参数
			data = new Intent();
			data.putExtra("indexs", getIntent().getIntExtra("indexs", 0));
			data.putExtra("oid", getIntent().getStringExtra("oid"));
			data.putExtra("order_id", getIntent().getStringExtra("order_id"));
			data.putExtra("detail", getIntent().getStringExtra("detail"));
			data.putExtra("name", getIntent().getStringExtra("name"));
			data.putExtra("money", getIntent().getStringExtra("money"));
			data.putExtra("index", index);
			setResult(RESULT_OK, data);
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of the back key opens the dialog. Returning true blocks the default
		// back handling, so the activity stays open until the user confirms. Key repeats and other
		// keys go to the base class.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			ExitDialog mDialog = new ExitDialog(this) {
				protected void doEvents() {
					Intent data = new Intent();
					data.putExtra("indexs",
							getIntent().getIntExtra("indexs", 0));
					data.putExtra("oid", getIntent().getStringExtra("oid"));
					data.putExtra("order_id",
							getIntent().getStringExtra("order_id"));
					data.putExtra("detail",
							getIntent().getStringExtra("detail"));
					data.putExtra("name", getIntent().getStringExtra("name"));
					data.putExtra("money", getIntent().getStringExtra("money"));
					// Produces the same result as the back image's dialog: index 0 plus the
					// caller's extras, so both ways of leaving look identical to the caller.
					data.putExtra("index", 0);
					setResult(RESULT_OK, data);
					finish();
				}
			};
			if (getIntent().getStringExtra("MineAccount") != null) {
				mDialog.setText("您确定要放弃绑定吗？");
			} else if (getIntent().getStringExtra("MineMoneyCash") != null) {
				mDialog.setText("您确定要放弃提现吗？");
			} else {
				mDialog.setText("您确定要放弃支付吗？");
			}
			mDialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
