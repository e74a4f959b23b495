/*
 * Lets a signed-in user submit a new mobile number to change phone verification. Tapping the
 * Relative view checks the entry with CommAPI.isMobileNO and then runs a background task that
 * sends the user id and number through HttpService.doTel_change. A status of "1" in the parsed
 * reply opens ValidationPhoneSUActivity with a masked copy of the number. The top-right icon
 * returns to MainTabActivity, and the back icon closes only this screen.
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

public class ModifyofCertificationActivity extends BaseActivity implements
		View.OnClickListener {

	/********* 控件 *********/
	private TextView topTitle;
	private TextView topOther;
	private ImageView topOtherIv;
	private EditText update_et_pwd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modifycertification);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		update_et_pwd=(EditText) findViewById(R.id.update_et_pwd);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.Relative).setOnClickListener(this);
	}

	@Override
	protected void init() {
		// The title text reads "Modify phone verification"; the text action is hidden and the icon
		// shown in its place.
		topTitle.setText("修改手机认证");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Relative:
			// Invalid input never reaches the network and only gets the "enter a valid mobile
			// number" toast.
			if(CommAPI.isMobileNO(update_et_pwd.getText().toString())){
				// The number checked here is the one sent and shown, whatever the field holds later.
				final String tel = update_et_pwd.getText().toString();
				putAsyncTask(new AsyncTask<Void, Void, Object>() {

					@Override
					protected Object doInBackground(Void... params) {
						String uid = CommAPI.getInstance().getUserId(ModifyofCertificationActivity.this);
						// A stored id of the literal string "null" is sent as "0", so the request
						// always carries some id.
						if (uid.compareTo("null") == 0) uid ="0";
						HttpService mHttpService = new HttpService();
						String result = mHttpService.doTel_change(uid,tel);
						Log.i("ModifyofCertificationActivity", "-----result------"+result);
						return result;
					}

					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						// A null reply from doTel_change gets the "data failed to load" toast.
						if (result != null) {
							Edit_defaultJson mJson = Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
							// If the reply cannot be parsed into Edit_defaultJson, nothing is
							// shown at all.
							if (mJson != null) {
								// Only an exact status of "1" counts as success; a missing status
								// is treated as failure instead of throwing.
								if (mJson.getStatus()!=null&&mJson.getStatus().compareTo("1") == 0) {
									Bundle bundle = new Bundle();
									// The middle four digits are masked: the 11-digit entry
									// 13812345678 is shown as 1381****678.
									String s1 = tel.substring(0, 4);
									// This assumes at least 11 characters, which the isMobileNO
									// check is relied on to ensure.
									String s2 = tel.substring(8, 11);
									bundle.putString("tel",s1+"****"+s2);
									// Request code 1 is used for the result from the validation
									// screen.
									startActivityForResult(ValidationPhoneSUActivity.class, bundle, 1);
									
								} 
								// The server message is toasted on both success and failure
								// whenever the reply parsed.
								showShortToast(mJson.getMsg());
							} 
						} else {
							showShortToast("数据加载失败...");
						}
					}
				});
			}else{
				showShortToast("请输入有效的手机号");
			}
			
			break;
		case R.id.sencond_top_other_iv:
			// All open activities are closed before the main tab screen is started.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.back_ImageView:
			finish();
			break;
		}
	}
}
