/*
 * Screen for changing the login password. onCreate calls initViews, then initEvents, then init,
 * and each step relies on the view fields set by the step before it. Pressing confirm checks the
 * three fields and sends the request from an AsyncTask. If the server status is "1", the new
 * password is saved locally and the screen closes with RESULT_OK.
 */
package com.torvevia.android.activity;

import android.app.Activity;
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

public class AccountSafetyUpdatePwdActivity extends BaseActivity implements
		View.OnClickListener {
	
	private TextView topTitle, topOther;
	private ImageView topOtherIv;
	private EditText update_et_pwd1, update_et_pwd2, update_et_pwd3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_account_safely_updatepwd);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		update_et_pwd1 = (EditText) findViewById(R.id.update_et_pwd1);
		update_et_pwd2 = (EditText) findViewById(R.id.update_et_pwd2);
		update_et_pwd3 = (EditText) findViewById(R.id.update_et_pwd3);

	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.confirmRelative).setOnClickListener(this);

	}

	@Override
	protected void init() {
		topTitle.setText("修改登录密码");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sencond_top_other_iv:
			// The home icon calls BaseApplication.finishActivity and then opens the main tab
			// screen. The back button only closes this screen.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.confirmRelative:
			// Every field must be non-empty, and the new and confirm fields must each have at
			// least 6 characters and be identical. For example, "abc123" twice passes, but "abc12"
			// fails the length check and "abc123" against "abc124" fails the comparison.
			if (!update_et_pwd1.getText().toString().equals("")
					&& !update_et_pwd2.getText().toString().equals("")
					&& !update_et_pwd3.getText().toString().equals("")
					&& update_et_pwd2.getText().length() >= 6
					&& update_et_pwd3.getText().length() >= 6
					&& update_et_pwd2.getText().toString()
							.compareTo(update_et_pwd3.getText().toString()) == 0) {
				putAsyncTask(new AsyncTask<Void, Void, Object>() {
					@Override
					protected Object doInBackground(Void... params) {
						String uid = CommAPI.getInstance().getUserId(
								AccountSafetyUpdatePwdActivity.this);
						// A stored user id equal to the text "null" is sent as "0" instead.
						if (uid.compareTo("null") == 0) {
							uid = "0";
						}
						HttpService mHttpService = new HttpService();
						// The old password comes from the first field and the new one from the
						// third field. Validation has already made the third field equal to the
						// second.
						String result = mHttpService
								.doUs_changepwd(uid, update_et_pwd1.getText()
										.toString(), update_et_pwd3.getText()
										.toString());
						Log.i("AccountSafetyUpdatePwdActivity", "-----result------" + result);
						return result;
					}

					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						// A null result means the request gave no data, so the user sees a
						// load-failure toast.
						if (result != null) {
							Edit_defaultJson mJson = Edit_defaultJson
									.readJsonToEdit_defaultJson(result
											.toString());
							if (mJson != null && mJson.getStatus() != null) {
								// Only status "1" counts as success. Any other status leaves the
								// screen open.
								if (mJson.getStatus().compareTo("1") == 0) {
									CommAPI.getInstance().setPwd(
											AccountSafetyUpdatePwdActivity.this,
											update_et_pwd3.getText()
													.toString());
									setResult(Activity.RESULT_OK);
									finish();
								}
								// The server's message is shown on success and on failure alike,
								// even after finish was called.
								showShortToast(mJson.getMsg());
							}
						} else {
							showShortToast("数据加载失败...");
						}
					}
				});
			} else {
				showShortToast("你输入的密码不符合要求");
			}
			break;
		}

	}
}
