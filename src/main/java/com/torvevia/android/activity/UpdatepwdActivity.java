/*
 * Sets a new login password for the phone passed in the "phone" extra. The confirm row checks that
 * both fields are filled, at least six characters long and equal, then sends the second field's
 * text in the background. On status "1" it closes ForgotpwdActivity through BaseApplication and
 * finishes with RESULT_OK. The server message is shown for every parsed reply.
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

/**
 * 修改密码
 * */
public class UpdatepwdActivity extends BaseActivity implements View.OnClickListener {

	private TextView topTitle, topOther;
	private ImageView topOtherIv;
	private EditText updateEtpwd1, updateEtpwd2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatepwd);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		// Listeners are registered here, while initEvents sets the title bar; onCreate runs both
		// before init, so everything is in place before any tap.
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.confirmRelative).setOnClickListener(this);

		updateEtpwd1 = (EditText) findViewById(R.id.update_et_pwd1);
		updateEtpwd2 = (EditText) findViewById(R.id.update_et_pwd2);
	}

	@Override
	protected void initEvents() {
		topTitle.setText("忘记密码");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}

	@Override
	protected void init() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.confirmRelative:
			String s1 = updateEtpwd1.getText().toString();
			String s2 = updateEtpwd2.getText().toString();
			if (!s1.equals("") && !s2.equals("")) {
				// Lengths count characters: "abc12" (5) is rejected and "abc123" (6) passes. Empty
				// fields already failed the check above and get the same toast.
				if (updateEtpwd1.getText().length() >= 6 && updateEtpwd2.getText().length() >= 6) {
					if (s1.equals(s2)) {

						putAsyncTask(new AsyncTask<Void, Void, Object>() {

							@Override
							protected Object doInBackground(Void... params) {
								HttpService mHttpService = new HttpService();
								// The password is read again from the second field on the
								// background thread, not captured at tap time.
								String result = mHttpService.doUsForgetpwd(getIntent().getStringExtra("phone"),
										updateEtpwd2.getText().toString());
								Log.i("UpdatepwdActivity", "-------result------" + result);
								return result;
							}

							@Override
							protected void onPostExecute(Object result) {
								super.onPostExecute(result);
								if (result != null) {
									Edit_defaultJson mJson = Edit_defaultJson.readJsonToEdit_defaultJson(result
											.toString());
									if (mJson != null) {
										if (mJson.getStatus() != null) {
											if (mJson.getStatus().compareTo("1") == 0) {
												BaseApplication.finishSingleActivityByClass(ForgotpwdActivity.class);
												setResult(RESULT_OK);
												finish();
											}
										}

										// Runs whether or not the status was "1", so the server
										// message appears even as the screen finishes; a null msg
										// is shown as "null".
										showShortToast("" + mJson.getMsg());

									}
								}

							}
						});

					} else {
						showShortToast("两次输入密码不一致");
					}
				} else {
					showShortToast("输入的密码不符合要求");
				}
			} else {
				showShortToast("输入的密码不符合要求");
			}

			break;
		}

	}

}
