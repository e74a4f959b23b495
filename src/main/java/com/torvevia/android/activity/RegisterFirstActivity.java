/*
 * First step of phone registration: the user enters a phone number, requests an SMS code, ticks
 * the agreement and presses next. Sending the code and registering each run on a plain background
 * thread. That thread stores the raw response in a field and posts message 0 or 1 to handler,
 * which parses it on the main thread. The received code is kept together with the number it was
 * sent to, and next proceeds only if the typed phone and code match that pair. A successful
 * registration opens RegisterSecondActivity. onActivityResult reacts to status strings from the
 * later screens by resetting the form or passing the status up to its own caller.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;
import com.torvevia.android.json.RegisterJson;
import com.torvevia.android.json.SendmsgJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.util.NetWorkUtils;

/**
 * 注册页面
 * 
 */
public class RegisterFirstActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Toggled by the agreement row and required to be true before next does anything.
	 */
	private boolean isCheckBox = false;

	private TextView topTitle;
	private TextView topOther;
	private ImageView mIvCheckBox;
	private LinearLayout mCheckBoxLayout;
	private ImageView getCode;
	private ImageView mIvNextstop;
	private ImageView mIvBack;
	private EditText mEdtPhone;
	private EditText mEdtCode;

	/**
	 * Set only from a send-code response that carries a verify value. While it is null, next
	 * always reports "验证码不正确".
	 */
	private String code;
	/** The number the code was sent to; the one registered. */
	private String codePhone;
	/**
	 * Written by a worker thread just before it posts its message. The handler reads it and then
	 * resets it to null.
	 */
	private String resultSendmsg;
	private String resultRegister;
	private boolean isMobileNO = false;

	/**
	 * Taken in onCreate and refreshed in onResume only while it still reads NONE.
	 */
	private NetWorkUtils.NetWorkState state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		state = mNetWorkUtils.getConnectState();
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		mIvCheckBox = (ImageView) findViewById(R.id.register_checkBox);
		mCheckBoxLayout = (LinearLayout) findViewById(R.id.register_checkboxr_Layout);
		getCode = (ImageView) findViewById(R.id.getcode);
		mIvBack = (ImageView) findViewById(R.id.back_ImageView);
		mEdtPhone = (EditText) findViewById(R.id.register_phone);
		mEdtCode = (EditText) findViewById(R.id.register_etcode);
		mIvNextstop = (ImageView) findViewById(R.id.register_nextstop);
	}

	@Override
	protected void initEvents() {
		mCheckBoxLayout.setOnClickListener(this);
		getCode.setOnClickListener(this);
		mIvBack.setOnClickListener(this);
		mIvNextstop.setOnClickListener(this);
		topOther.setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("注册");
		topOther.setText("登录");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getcode:// 获取验证码
			if (mEdtPhone.getText().toString() != null
					&& !mEdtPhone.getText().toString().equals("")) {
				isMobileNO = CommAPI.isMobileNO(mEdtPhone.getText().toString());
				// A non-empty number that fails the format check does nothing here, with no toast.
				if (isMobileNO) {
					// Captured before the thread starts and sent back as msg.obj. The stored code
					// stays tied to the number it was requested for, even if the field is edited
					// later.
					final String phone = mEdtPhone.getText().toString();
					new Thread() {
						public void run() {
							HttpService mHttpService = new HttpService();
							resultSendmsg = mHttpService.doSendmsg(phone);
							// 响应中含验证码，不记录内容
							Log.i("RegisterFirstActivity", "resultSendmsg:"
									+ (resultSendmsg != null));
							System.gc();
							handler.obtainMessage(0, phone).sendToTarget();
						};
					}.start();
				}

			} else if (mEdtPhone.getText().toString() == null
					|| mEdtPhone.getText().toString().equals("")) {
				showShortToast("手机号不能为空");
			}

			break;

		case R.id.register_nextstop:// 下一步
			isMobileNO = CommAPI.isMobileNO(mEdtPhone.getText().toString());
			// All six conditions must hold. Otherwise the else chain reports the first failure, in
			// this order: empty phone, empty code, invalid number, unticked agreement. For
			// example, a valid number with an empty code field shows "验证码不能为空".
			if (mEdtPhone.getText().toString() != null
					&& !mEdtPhone.getText().toString().equals("")
					&& isMobileNO
					&& mEdtCode.getText().toString() != null
					&& !mEdtCode.getText().toString().equals("") && isCheckBox) {
				// The check is made locally against the stored pair. A code fetched for one number
				// is rejected after the phone field is changed to another, even if the digits
				// typed are right.
				if (code != null && mEdtPhone.getText().toString().equals(codePhone)
						&& mEdtCode.getText().toString().compareTo(code) == 0) {
					new Thread() {
						@Override
						public void run() {
							HttpService mHttpService = new HttpService();
							// Registers codePhone, which the check above has proved equals the
							// typed number.
							resultRegister = mHttpService.doRegister(codePhone);
							Log.i("RegisterFirstActivity", "resultRegister:"
									+ resultRegister);
							System.gc();
							handler.sendEmptyMessage(1);
						}
					}.start();
				} else {
					showShortToast("验证码不正确");
				}

			} else if ((mEdtPhone.getText().toString() == null || mEdtPhone.getText()
					.toString().equals(""))) {
				showShortToast("手机号不能为空");
			} else if ((mEdtCode.getText().toString() == null || mEdtCode.getText()
					.toString().equals(""))) {
				showShortToast("验证码不能为空");
			} else if (!isMobileNO) {
				showShortToast("请输入有效的手机号");
			} else if (!isCheckBox) {
				showShortToast("您必须同意立码赚用户协议");
			}

			break;
		case R.id.register_checkboxr_Layout:// 立码赚协议
			if (isCheckBox) {
				isCheckBox = false;
				mIvCheckBox.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.checkbox_normal));
			} else {
				isCheckBox = true;
				mIvCheckBox.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.checkbox_selected));
			}
			break;
		case R.id.back_ImageView:// 回登录界面
			finish();
			break;
		case R.id.sencond_top_other:// 回登录界面
			finish();
			break;

		default:
			break;
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// Handles the send-code reply. A "Success" status with message "ok" shows the
				// prompt to enter the code; any other status shows the server's message, if one is
				// present.
				if (resultSendmsg != null) {
					SendmsgJson mSendmsgJson = SendmsgJson
							.readJsonToSendmsgObject(resultSendmsg);
					if (mSendmsgJson != null) {
						if (mSendmsgJson.getMsg() != null
								&& mSendmsgJson.getReturnstatus() != null) {
							if (mSendmsgJson.getReturnstatus().compareTo(
									"Success") == 0) {
								if (mSendmsgJson.getMessage() != null
										&& mSendmsgJson.getMessage().compareTo(
												"ok") == 0) {
									showShortToast("获取成功,请输入验证码");
								}
							} else {
								if (mSendmsgJson.getMessage() != null) {
									showShortToast(mSendmsgJson
											.getMessage());
								}
							}
						}

						// Runs independently of the status branch above: whenever the response has
						// a verify value, the code and its phone are stored.
						if (mSendmsgJson.getVerify() != null) {
							code = mSendmsgJson.getverfy();
							codePhone = (String) msg.obj;
						}
					}
				} else {
					showShortToast("获取验证码失败...");
					// The extra network hint appears only if the state read in onCreate or
					// onResume was NONE.
					if (state.equals(NetWorkUtils.NetWorkState.NONE)) {
						showShortToast("网络异常，检查您的手机是否联网...");
					}
				}
				resultSendmsg = null;
				System.gc();
				break;
			case 1:
				if (resultRegister != null) {
					RegisterJson mRegisterJson = RegisterJson
							.readJsonToSendmsgObject(resultRegister);

					if (mRegisterJson != null && mRegisterJson.getStatus() != null) {
						// Status "1" moves on to the second step, passing codePhone as "phoneNum".
						// Any other status shows the server's msg, if there is one.
						if (mRegisterJson.getStatus().compareTo("1") == 0) {
							Bundle bundle = new Bundle();
							bundle.putString("phoneNum", codePhone);
							startActivityForResult(
									RegisterSecondActivity.class, bundle, AppConfig.REQUESTCODE_RegisterSecondActivity);
						}
						else {
							if (mRegisterJson.getMsg() !=null) {
								showShortToast(mRegisterJson.getMsg());
							}
						}
					}
					
					resultRegister = null;
					System.gc();
				}
				break;

			default:
				break;
			}
		};
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// From the second step, only status "-1" closes this screen. Statuses "1" and "0" leave it
		// open unchanged.
		if (requestCode == AppConfig.REQUESTCODE_RegisterSecondActivity && resultCode == RESULT_OK) {
			if (data != null && data.getStringExtra("status") != null) {
				if (data.getStringExtra("status").compareTo("1") == 0) {
				} else if (data.getStringExtra("status").compareTo("0") == 0) {

				} else if (data.getStringExtra("status").compareTo("-1") == 0) {
					finish();
				}
			}
		} else if (requestCode == AppConfig.REQUESTCODE_RegisterSuccessActivity && resultCode == RESULT_OK) {
			if (data != null && data.getStringExtra("status") != null) {
				if (data.getStringExtra("status").compareTo("1") == 0) {
					Intent dataS = new Intent();
					dataS.putExtra("status", "1");
					setResult(RESULT_OK, dataS);
					finish();
				} else if (data.getStringExtra("status").compareTo("-1") == 0) {
					Intent dataS = new Intent();
					dataS.putExtra("status", "-1");
					setResult(RESULT_OK, dataS);
					finish();
				} else if (data.getStringExtra("status").compareTo("-2") == 0) {
					Intent dataS = new Intent();
					dataS.putExtra("status", "-2");
					setResult(RESULT_OK, dataS);
					finish();
				}
			}
		} else if (requestCode == AppConfig.REQUESTCODE_RegisterDefeatActivity && resultCode == RESULT_OK) {
			if (data != null && data.getStringExtra("status") != null) {
				if (data.getStringExtra("status").compareTo("0") == 0) {
					isCheckBox = false;
					mIvCheckBox.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.checkbox_normal));

					mEdtPhone.setText("");
					mEdtCode.setText("");

					isMobileNO = false;

					resultSendmsg = null;

					resultRegister = null;

					code = null;
				} else if (data.getStringExtra("status").compareTo("-1") == 0) {
					mEdtCode.setText("");
					resultSendmsg = null;

					resultRegister = null;

					code = null;
				} else if (data.getStringExtra("status").compareTo("-2") == 0) {
					Intent dataS = new Intent();
					dataS.putExtra("status", "-2");
					setResult(RESULT_OK, dataS);
					finish();
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	};

	@Override
	protected void onResume() {
		// Only recovery from NONE is tracked. Once state holds a connected value, later losses of
		// connection are not recorded here.
		if (state.equals(NetWorkUtils.NetWorkState.NONE)) {
			NetWorkUtils.NetWorkState states = mNetWorkUtils
					.getConnectState();
			if (!states.equals(NetWorkUtils.NetWorkState.NONE)) {
				state = states;
			}
		}
		super.onResume();
	}
}
