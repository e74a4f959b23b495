/*
 * Sends a verification code to a new phone number and checks the user's entry against it before
 * opening ModifyofCertificationActivity. The verify row checks the number and asks
 * HttpService.doSendmsg for a code on a background task. On reply it stores the server's code in
 * code and the number it was sent to in codePhone. The confirm row compares the typed number with
 * codePhone and the typed code with code on the UI thread, so confirming before a reply arrives
 * always fails. The current account is shown when passed as the "account" extra.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.SendmsgJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

public class MineModifyofCertificationActivity extends BaseActivity implements
		OnClickListener {

	private TextView topTitle;
	private TextView topOther;
	private ImageView topOtherIv;

	private TextView textView2;

	private EditText update_et_pwd1;
	private EditText forgetpwd_etcode;

	/**
	 * Stays null until a reply carries a code; while it is null the confirm row always rejects.
	 */
	private String code;
	/** The number the code was sent to. */
	private String codePhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifycertification);

		initViews();
		initEvents();
		init();

	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);

		textView2 = (TextView) findViewById(R.id.textView2);

		update_et_pwd1 = (EditText) findViewById(R.id.update_et_pwd1);
		forgetpwd_etcode = (EditText) findViewById(R.id.forgetpwd_etcode);

	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);

		findViewById(R.id.verifyRelative).setOnClickListener(this);
		findViewById(R.id.Relative).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("修改手机认证");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);

		// Without the extra, textView2 keeps its layout text.
		if (getIntent().getStringExtra("account") != null) {
			textView2.setText(getIntent().getStringExtra("account"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.verifyRelative:
			// An invalid number on this row does nothing and shows no toast, unlike the confirm
			// row.
			boolean isMobileNO = CommAPI.isMobileNO(update_et_pwd1.getText()
					.toString());

			if (isMobileNO) {
				// Captured as a final copy so codePhone records the number the code was really
				// sent to, even if the field is edited while the request runs.
				final String phone = update_et_pwd1.getText().toString();
				putAsyncTask(new AsyncTask<Void, Void, Object>() {
					@Override
					protected Object doInBackground(Void... arg0) {
						HttpService mHttpService = new HttpService();
						String resultSendmsg = mHttpService
								.doSendmsg(phone);
						// 响应中含验证码，不记录内容
						Log.i("MineModifyofCertificationActivity",
								"-------resultSendmsg------" + (resultSendmsg != null));
						return resultSendmsg;
					}

					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						if (result != null) {
							SendmsgJson mSendmsgJson = SendmsgJson
									.readJsonToSendmsgObject(result.toString());
							if (mSendmsgJson != null) {
								// A toast appears only when both msg and return status are
								// present; a "Success" status whose message is not "ok" shows
								// nothing.
								if (mSendmsgJson.getMsg() != null
										&& mSendmsgJson.getReturnstatus() != null) {
									if (mSendmsgJson.getReturnstatus()
											.compareTo("Success") == 0) {
										if (mSendmsgJson.getMessage() != null
												&& mSendmsgJson.getMessage()
														.compareTo("ok") == 0) {
											showShortToast("获取成功,请输入验证码");
										}

									} else {
										if (mSendmsgJson.getMessage() != null) {
											showShortToast(mSendmsgJson
													.getMessage());
										}
									}
								}
								// keep the server's code to check the user's input against
								if (mSendmsgJson.getVerify() != null) {
									code = mSendmsgJson.getverfy();
									codePhone = phone;
								}
							}
						} else {
							showShortToast("获取验证码失败...");
						}
					}
				});
			}

			break;
		case R.id.Relative:
			boolean isMobileNOs = CommAPI.isMobileNO(update_et_pwd1.getText()
					.toString());
			if (isMobileNOs) {
				// Example: a code is sent to number A, then the field is edited to B; B differs
				// from codePhone, so the code is rejected even if it matches.
				if (code != null && update_et_pwd1.getText().toString().equals(codePhone)
						&& (forgetpwd_etcode.getText().toString())
								.compareTo(code) == 0) {
					// Request code 1 is used here, and this class does not override
					// onActivityResult.
					startActivityForResult(ModifyofCertificationActivity.class,
							null, 1);
				} else {
					showShortToast("验证码不正确");
				}
			} else {
				showShortToast("请输入有效的手机号");
			}

			break;
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		}
	}

}
