/*
 * Collects a payment password for an amount passed in by the caller and sends one of three server
 * requests, chosen by which intent extras are present. A "lid" extra selects a donation, an
 * "index" extra selects a withdrawal, and otherwise an order is paid using "oid" and "order_id".
 * onCreate binds views, wires clicks and then fills the amount, so init depends on initViews
 * having run first. On a status of "1" the screen closes the activities that led to it, sets
 * RESULT_OK and finishes. The back arrow, the hardware back key and the cancel button offer ways
 * out without paying, and reopen the order details screen when "OrderDetermine" was passed.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.dialog.ExitDialog;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

public class OrderPayTorveViaActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * init hides topOther and shows topOtherIv, which then serves as the home button handled in
	 * onClick.
	 */
	private TextView topTitle,topOther;
	private ImageView topOtherIv;
	private EditText et_pwd;
	/**
	 * Holds the amount shown to the user; the same text is parsed for the above-zero check and
	 * sent as the amount in every request, so it must stay a decimal string.
	 */
	private TextView money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_pay_torvevia);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		money = (TextView) findViewById(R.id.money);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.canclebtnRelative).setOnClickListener(this);
		findViewById(R.id.confirmRelative).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("马上赚支付");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		if (getIntent().getStringExtra("money")!=null) {
			if (!getIntent().getStringExtra("money").equals("")) {
				money.setText(getIntent().getStringExtra("money"));
			} else {
				money.setText("0.00");
			}
		} else {
			money.setText("0.00");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Goes to MainTabActivity without sending any request or setting a result code.
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.back_ImageView:
			// The override's doEvents is called by ExitDialog, so the order-details hop happens
			// only from there. When "OrderDetermine" was passed, the confirm screen is closed and
			// the details are opened for the same oid and order_id, so the user lands on the
			// details instead of the closed screen.
			ExitDialog mDialog = new ExitDialog(OrderPayTorveViaActivity.this) {
				@Override
				protected void doEvents() {
					if (getIntent().getStringExtra("OrderDetermine")!=null) {
						BaseApplication.finishSingleActivityByClass(OrderDetermineActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("oid", getIntent().getStringExtra("oid"));
						bundle.putString("order_id", getIntent().getStringExtra("order_id"));
						startActivityForResult(OrderDetailsActivity.class, bundle, 1);
					}
					finish();
				}
			};
			mDialog.setText("您确定要放弃支付吗？");
			mDialog.show();
			break;
		case R.id.confirmRelative:
			// Both checks run on the UI thread before any task is queued: the amount must parse
			// above zero, so "0.00" from init is rejected, and the password must be non-empty.
			// Otherwise a toast is shown and nothing is sent.
			if (Float.valueOf(money.getText().toString())>0) {
				if (!et_pwd.getText().toString().equals("")) {
					putAsyncTask(new AsyncTask<Void, Void, Object>() {
						@Override
						protected Object doInBackground(Void... params) {
							// View text and intent extras are read here on the background thread.
							// Because "lid" is tested before "index", an intent carrying both is
							// treated as a donation.
							String result = null;
							String uid = CommAPI.getInstance().getUserId(OrderPayTorveViaActivity.this);
							// A stored user id holding the literal text "null" is sent as "0".
							if (uid.compareTo("null")==0) {
								uid = "0";
							}
							HttpService mHttpService = new HttpService();
							if (OrderPayTorveViaActivity.this.getIntent().getStringExtra("lid")!=null) {
								result = mHttpService.doDonation(uid, OrderPayTorveViaActivity.this.getIntent().getStringExtra("lid"), OrderPayTorveViaActivity.this.money.getText().toString(), OrderPayTorveViaActivity.this.et_pwd.getText().toString());
								Log.i("OrderPayTorveViaActivity", "-----doDonation------" + result);
							} else if (OrderPayTorveViaActivity.this.getIntent().getStringExtra("index")!=null) {
								// An "index" other than "1", "2" or "3" matches no branch and
								// leaves result null, so onPostExecute does nothing, not even show
								// a toast.
								if (OrderPayTorveViaActivity.this.getIntent().getStringExtra("index").compareTo("1")==0) {
									// Withdrawals pass the amount, the password, a channel code
									// chosen by index, and the account number and name from the
									// "num" and "name" extras.
									result = mHttpService.doUc_withdraw(uid, OrderPayTorveViaActivity.this.money.getText().toString(), OrderPayTorveViaActivity.this.et_pwd.getText().toString(), "zfb", OrderPayTorveViaActivity.this.getIntent().getStringExtra("num"), OrderPayTorveViaActivity.this.getIntent().getStringExtra("name"));
									Log.i("OrderPayTorveViaActivity", "-----doUc_withdraw-Zfb-----" + result);
								} else if (OrderPayTorveViaActivity.this.getIntent().getStringExtra("index").compareTo("2")==0) {
									result = mHttpService.doUc_withdraw(uid, OrderPayTorveViaActivity.this.money.getText().toString(), OrderPayTorveViaActivity.this.et_pwd.getText().toString(), "wxzf", OrderPayTorveViaActivity.this.getIntent().getStringExtra("num"), OrderPayTorveViaActivity.this.getIntent().getStringExtra("name"));
									Log.i("OrderPayTorveViaActivity", "-----doUc_withdraw-Wxzf-----" + result);
								} else if (OrderPayTorveViaActivity.this.getIntent().getStringExtra("index").compareTo("3")==0) {
									result = mHttpService.doUc_withdraw(uid, OrderPayTorveViaActivity.this.money.getText().toString(), OrderPayTorveViaActivity.this.et_pwd.getText().toString(), "cft", OrderPayTorveViaActivity.this.getIntent().getStringExtra("num"), OrderPayTorveViaActivity.this.getIntent().getStringExtra("name"));
									Log.i("OrderPayTorveViaActivity", "-----doUc_withdraw-Cft-----" + result);
								}
							} else {
								Log.i("OrderPayTorveViaActivity", "-----oid------" + OrderPayTorveViaActivity.this.getIntent().getStringExtra("oid"));
								Log.i("OrderPayTorveViaActivity", "-----order_id------" + OrderPayTorveViaActivity.this.getIntent().getStringExtra("order_id"));
								// Order payment sends the password before the two order ids and
								// the amount last, an argument order that differs from the
								// withdrawal calls.
								result = mHttpService.doUo_yzpaying(uid, OrderPayTorveViaActivity.this.et_pwd.getText().toString(), OrderPayTorveViaActivity.this.getIntent().getStringExtra("oid"), OrderPayTorveViaActivity.this.getIntent().getStringExtra("order_id"), OrderPayTorveViaActivity.this.money.getText().toString());
								Log.i("OrderPayTorveViaActivity", "-----doUo_yzpaying------" + result);
							}
							return result;
						}
						@Override
						protected void onPostExecute(Object result) {
							super.onPostExecute(result);
							// A null result or a parse that yields null ends silently. Otherwise
							// the server's msg is toasted whatever the status, so a failure
							// reaches the user only through that message.
							if (result!=null) {
								Edit_defaultJson mJson = Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
								if (mJson!=null) {
									if (mJson.getStatus()!=null) {
										// Only status "1" counts as success; any other value, or a
										// missing status, leaves this screen open so the password
										// can be entered again.
										if (mJson.getStatus().compareTo("1")==0) {
											if (OrderPayTorveViaActivity.this.getIntent().getStringExtra("lid")!=null) {
												// Each flow closes the screens that led into it
												// before returning RESULT_OK; the donation screen
												// closes itself on this result and hands it on.
												setResult(RESULT_OK);
												finish();
											} else if (OrderPayTorveViaActivity.this.getIntent().getStringExtra("index")!=null) {
												// Withdrawal success also closes the two cash
												// screens before returning RESULT_OK.
												BaseApplication.finishSingleActivityByClass(MineMoneyCashAccountAcitivity.class);
												BaseApplication.finishSingleActivityByClass(MineMoneyCashActivity.class);
												setResult(RESULT_OK);
												finish();
											} else {
												BaseApplication.finishSingleActivityByClass(OrderDetermineActivity.class);
												// The details screen is opened only when no
												// "OrderDetails" extra was passed; with that extra,
												// this screen just finishes with RESULT_OK.
												if (OrderPayTorveViaActivity.this.getIntent().getStringExtra("OrderDetails")==null) {
													Bundle bundle = new Bundle();
													bundle.putString("oid", OrderPayTorveViaActivity.this.getIntent().getStringExtra("oid"));
													bundle.putString("order_id", OrderPayTorveViaActivity.this.getIntent().getStringExtra("order_id"));
													startActivityForResult(OrderDetailsActivity.class, bundle, 1);
												}
												setResult(RESULT_OK);
												finish();
											}
										}
									}
									showShortToast(mJson.getMsg());
								}
							}
						}
					});
				} else {
					showShortToast("请输入有效支付密码");
				}
			} else {
				showShortToast("支付额小于0，请重新确定");
			}
			break;
		case R.id.canclebtnRelative:
			// Cancel skips the dialog, and it always closes both cash screens as well, whichever
			// flow opened this screen.
			if (getIntent().getStringExtra("OrderDetermine")!=null) {
				BaseApplication.finishSingleActivityByClass(OrderDetermineActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("oid", getIntent().getStringExtra("oid"));
				bundle.putString("order_id", getIntent().getStringExtra("order_id"));
				startActivityForResult(OrderDetailsActivity.class, bundle, 1);
			}
			BaseApplication.finishSingleActivityByClass(MineMoneyCashAccountAcitivity.class);
			BaseApplication.finishSingleActivityByClass(MineMoneyCashActivity.class);
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a back-key press is handled; repeats and other keys fall through
		// to the default handling. Returning true stops the default back action, so the activity
		// stays open until the dialog's doEvents finishes it.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			ExitDialog mDialog = new ExitDialog(OrderPayTorveViaActivity.this) {
				@Override
				protected void doEvents() {
					if (getIntent().getStringExtra("OrderDetermine")!=null) {
						BaseApplication.finishSingleActivityByClass(OrderDetermineActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("oid", getIntent().getStringExtra("oid"));
						bundle.putString("order_id", getIntent().getStringExtra("order_id"));
						startActivityForResult(OrderDetailsActivity.class, bundle, 1);
					}
					finish();
				}
			};
			mDialog.setText("您确定要放弃支付吗？");
			mDialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
