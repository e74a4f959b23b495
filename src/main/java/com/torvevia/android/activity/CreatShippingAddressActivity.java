/*
 * Form for creating or editing a shipping address. When started with the "index" extra set to "1",
 * onCreate fetches the address named by the "rid" extra and fills the fields. The region field is
 * read-only and takes its value from CitiesActivity, opened with request code 1. Save is gated on
 * all five fields being non-empty. It sends an edit when a rid extra is present, otherwise an add
 * under the user id, and closes with RESULT_OK when the server's status is "1".
 */
package com.torvevia.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;
import com.torvevia.android.json.AddReceiveJson;
import com.torvevia.android.json.Show_onereceiveJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CitiesActivity;

public class CreatShippingAddressActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView topTitle, topOther;
	private TextView receiverprovinces;
	private EditText receiver_name, receiver_phone, receiver_postalcode,
			receiver_address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_shippingaddress);
		initViews();
		initEvents();
		init();
		// The null check comes first so compareTo is never called on a missing extra; any index
		// other than "1" opens an empty form.
		if (getIntent().getStringExtra("index") != null
				&& getIntent().getStringExtra("index").compareTo("1") == 0) {
			putAsyncTask(new AsyncTask<Void, Void, Object>() {

				@Override
				protected Object doInBackground(Void... params) {
					HttpService mHttpService = new HttpService();
					String result = mHttpService
							.doShow_onereceive(getIntent().getStringExtra(
									"rid"));
					Log.i(CreatShippingAddressActivity.class.getSimpleName(),
							"-----rid--result----:" + result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					// A null response shows a toast, but a response that fails to parse is ignored
					// silently.
					if (result != null) {
						Show_onereceiveJson mJson = Show_onereceiveJson
								.readJsonToJson(result.toString());
						if (mJson != null) {
							receiver_name.setText(mJson.getName());
							// Moves the cursor to the end of the loaded text so editing continues
							// after it.
							receiver_name.setSelection(receiver_name.getText()
									.length());
							receiver_phone.setText(mJson.getTel());
							receiver_phone.setSelection(receiver_phone
									.getText().length());
							receiver_postalcode.setText(mJson.getCode());
							receiver_postalcode.setSelection(receiver_postalcode.getText()
									.length());
							// The region text goes to the read-only field and the detailed address
							// to the editable one, the same split the save request uses.
							receiverprovinces.setText(mJson.getAddress());
							receiver_address.setText(mJson.getAddressde());
						}

					} else {
						showShortToast("数据加载失败...");
					}
				}

			});
		}
	}

	@SuppressLint("CutPasteId")
	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		// A TextView rather than an EditText: only the prefill or a CitiesActivity result can set
		// it.
		receiverprovinces = (TextView) findViewById(R.id.receiver_provinces);
		receiver_name = (EditText) findViewById(R.id.receiver_name);
		receiver_phone = (EditText) findViewById(R.id.receiver_phone);
		receiver_postalcode = (EditText) findViewById(R.id.receiver_postalcode);
		receiver_address = (EditText) findViewById(R.id.receiver_address);
	}

	@Override
	protected void initEvents() {
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		receiverprovinces.setOnClickListener(this);
		topOther.setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("新建收货地址");
		topOther.setText("保存");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.receiver_provinces:
			// Request code 1 is what onActivityResult checks before writing the chosen region.
			startActivityForResult(new Intent(CreatShippingAddressActivity.this,
					CitiesActivity.class), 1);
			break;
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.sencond_top_other:
			// Save does nothing and shows no message if any of the five fields is empty.
			if (receiver_name.getText().toString() != null
					&& !receiver_name.getText().toString().equals("")
					&& receiver_phone.getText().toString() != null
					&& !receiver_phone.getText().toString().equals("")
					&& receiver_postalcode.getText().toString() != null
					&& !receiver_postalcode.getText().toString().equals("")
					&& receiverprovinces.getText().toString() != null
					&& !receiverprovinces.getText().toString().equals("")
					&& receiver_address.getText().toString() != null
					&& !receiver_address.getText().toString().equals("")) {
				putAsyncTask(new AsyncTask<Void, Void, Object>() {

					@Override
					protected Object doInBackground(Void... params) {
						String uid = CommAPI.getInstance().getUserId(
								CreatShippingAddressActivity.this);
						// 判断是否登录
						// 是否登录
						if (uid.compareTo("null") == 0) {
							// The converted uid is used only by the add request; an edit is sent
							// by rid alone.
							uid = "0";
						}
						HttpService mHttpService = new HttpService();
						String result="";
						// The presence of rid alone chooses edit over add, whatever the index
						// extra says, so a rid without index "1" edits with a form that was never
						// prefilled.
						if(getIntent().getStringExtra("rid")!=null){
							result = mHttpService
									.doEdit_receive(
											getIntent().getStringExtra("rid"),
											receiver_name.getText().toString(),
											receiver_phone.getText().toString(),
											receiver_postalcode.getText()
													.toString(),
											receiverprovinces.getText()
													.toString(), receiver_address
													.getText().toString());
						}else{
							result = mHttpService
									.doAdd_receive(
											uid,
											receiver_name.getText().toString(),
											receiver_phone.getText().toString(),
											receiver_postalcode.getText()
													.toString(),
											receiverprovinces.getText()
													.toString(), receiver_address
													.getText().toString());
						}

						Log.i("OrderDetermineActivity", "-------result----:" + result);
						return result;
					}

					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						if (result != null) {
							AddReceiveJson mAddReceiveJson = AddReceiveJson
									.readJsonToAddReceiveJson(result.toString());
							if (mAddReceiveJson != null) {
								// Only status "1" closes the screen with RESULT_OK; the server's
								// message is shown as a toast in either case.
								if (mAddReceiveJson.getStatus().compareTo("1") == 0) {
									setResult(RESULT_OK);
									finish();
								}
								showShortToast(mAddReceiveJson.getMsg());
							}
						} else {
							showShortToast("数据加载失败...");
						}
					}
				});
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result carrying CitiesActivity.resultCode updates the region, using the chosen
		// "name" extra.
		if (requestCode == 1 && resultCode == CitiesActivity.resultCode) {
			receiverprovinces.setText(data.getStringExtra("name"));
		}

	}
}
