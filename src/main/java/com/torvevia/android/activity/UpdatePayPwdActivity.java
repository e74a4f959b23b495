/*
 * Checks the user's phone with an SMS code before moving on to change the pay password. Tapping
 * the get-code row validates the number and sends the request in the background. When the reply
 * carries a verify field, its code and the number it went to are kept in code and codePhone.
 * Tapping verify compares the typed phone and code against those two fields, so get-code must
 * succeed first; a match finishes with RESULT_OK.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.SendmsgJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

/**
 * 更改我的支付密码
 * */
public class UpdatePayPwdActivity extends BaseActivity implements View.OnClickListener {

	private TextView topTitle, topOther;
	private ImageView topOtherIv;
	private RelativeLayout verifyRelative, forgetpwd_getcode;
	private EditText forgetpwd_userphone, forgetpwd_etcode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_update_paypwd);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		verifyRelative = (RelativeLayout) findViewById(R.id.verifyRelative);
		forgetpwd_getcode = (RelativeLayout) findViewById(R.id.forgetpwd_getcode);
		forgetpwd_userphone = (EditText) findViewById(R.id.forgetpwd_userphone);
		forgetpwd_etcode = (EditText) findViewById(R.id.forgetpwd_etcode);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		verifyRelative.setOnClickListener(this);
		forgetpwd_getcode.setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("更改我的支付密码");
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
		case R.id.forgetpwd_getcode:
			boolean isMobileNO = CommAPI.isMobileNO(forgetpwd_userphone.getText().toString());
			if (isMobileNO) {
				// The number is captured in a final local, so the background task sends the value
				// checked here even if the field is edited before it runs.
				final String phone = forgetpwd_userphone.getText().toString();
				putAsyncTask(new AsyncTask<Void, Void, Object>() {

					@Override
					protected Object doInBackground(Void... params) {
						HttpService mHttpService = new HttpService();
						String resultSendmsg = mHttpService.doSendmsg(phone);
						// 响应中含验证码，不记录内容
						Log.i("UpdatePayPwdActivity", "-------resultSendmsg------" + (resultSendmsg != null));
						return resultSendmsg;
					}

					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						if (result != null) {
							SendmsgJson mSendmsgJson = SendmsgJson.readJsonToSendmsgObject(result.toString());
							if (mSendmsgJson != null) {
								if (mSendmsgJson.getMsg() != null) {
									if (mSendmsgJson.getReturnstatus() != null) {
										// "Success" together with message "ok" shows the success
										// toast. Any other status shows the server's message when
										// present. A missing msg or status shows nothing.
										if (mSendmsgJson.getReturnstatus().compareTo("Success") == 0) {
											if (mSendmsgJson.getMessage() != null) {
												if (mSendmsgJson.getMessage().compareTo("ok") == 0) {
													showShortToast("获取成功,请输入验证码");
												}
											}
										} else {
											if (mSendmsgJson.getMessage() != null) {
												showShortToast(mSendmsgJson.getMessage());
											}
										}
									}
								}

								// This runs apart from the status checks above, so any reply with
								// a verify field arms verification, even when no success toast
								// appeared.
								if (mSendmsgJson.getVerify() != null) {
									code = mSendmsgJson.getverfy();
									codePhone = phone;
								}
							}
						}
					}

				});
			} else {
				showShortToast("请输入有效的手机号");
			}
			break;
		case R.id.verifyRelative:
			boolean isMobileNOs = CommAPI.isMobileNO(forgetpwd_userphone.getText().toString());
			if (isMobileNOs) {

				// codePhone must equal the current text. Example: a code is sent to number A, then
				// the field is edited to B; this test fails and the "incorrect code" toast
				// appears.
				if (code != null && forgetpwd_userphone.getText().toString().equals(codePhone)) {

					if (forgetpwd_etcode.getText().toString().compareTo(code) == 0) {
						setResult(RESULT_OK);
						finish();
					} else {
						showShortToast("验证码不正确");
					}
				} else {
					showShortToast("验证码不正确");
				}
			} else {
				showShortToast("请输入有效的手机号");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Null until a get-code reply with a verify field arrives, which is why verify tests it before
	 * comparing.
	 */
	private String code;
	/** The number the code was sent to. */
	private String codePhone;

}
