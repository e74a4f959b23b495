/*
 * Sends the carrier name and waybill number of a return to the server. The two fields are trimmed
 * and must both be filled in. An AsyncTask posts them with the refund id from the "rfid" extra.
 * Status "1" in the reply closes the screen with RESULT_OK. The server's message is shown in a
 * toast in every case where the reply parses.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

/**
 * 填写物流: the carrier and waybill number of a returned good (refund "rfid"). A saved shipment
 * returns RESULT_OK, so the refund details reload and show it.
 */
public class FillLogisticsActivity extends BaseActivity implements View.OnClickListener {
	private TextView topTitle, topOther;
	private ImageView topOtherIv;
	private EditText et_text1; // 物流公司
	private EditText et_phone; // 运单号

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_fill_logistics);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		et_text1 = (EditText) findViewById(R.id.et_text1);
		et_phone = (EditText) findViewById(R.id.et_phone);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.confirmRelative).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("填写物流");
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
			// The top-right icon closes every tracked screen, this one included, and opens
			// MainTabActivity as the only screen.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.confirmRelative: // 提交
			final String freight_name = et_text1.getText().toString().trim();
			final String freight_num = et_phone.getText().toString().trim();
			// Values are trimmed first, so input made only of spaces counts as empty and nothing
			// is sent.
			if (freight_name.equals("") || freight_num.equals("")) {
				showShortToast("请填写物流公司及运单号");
				break;
			}
			putAsyncTask(new AsyncTask<Void, Void, Object>() {
				@Override
				protected Object doInBackground(Void... params) {
					String uid = CommAPI.getInstance().getUserId(FillLogisticsActivity.this);
					// A stored user id of the text "null" is sent as "0".
					if (uid.compareTo("null") == 0) {
						uid = "0";
					}
					HttpService mHttpService = new HttpService();
					String result = mHttpService.doUb_addfreight(uid, getIntent().getStringExtra("rfid"),
							freight_name, freight_num);
					Log.i("FillLogisticsActivity", "-----result------" + result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					// A null result means the request returned nothing. A reply that does not
					// parse gives a null mJson and shows no message.
					if (result != null) {
						Edit_defaultJson mJson = Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
						if (mJson != null) {
							// Only status "1" counts as success. The toast below still shows the
							// server's message after finish.
							if (mJson.getStatus() != null && mJson.getStatus().compareTo("1") == 0) {
								setResult(RESULT_OK);
								finish();
							}
							showShortToast(mJson.getMsg() + "");
						}
					} else {
						showShortToast("请求服务器失败");
					}
				}
			});
			break;
		}
	}
}
