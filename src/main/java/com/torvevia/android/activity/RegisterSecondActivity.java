/*
 * Second registration step. It takes the phone number passed from the previous screen, checks that
 * the two password entries are non-empty and match, and submits them on a background thread. That
 * thread stores the raw reply in the shared field result and signals the handler. The handler
 * parses the reply on the main thread, saves the uid, phone and password through CommAPI on
 * success, and opens the success or failure screen.
 */
package com.torvevia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.CregisterJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

/**
 * 注册第二步
 */
public class RegisterSecondActivity extends BaseActivity implements View.OnClickListener {
	private EditText mEdTPwd1, mEdTPwd2;
	private TextView  topTitle,topOther;
	private ImageView mIvBack,mIvNextstop;
	/**
	 * phoneNum comes from the "phoneNum" intent extra. result is written by the worker thread and
	 * read only after the handler receives message 0.
	 */
	private String phoneNum,result;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_second);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		mIvBack = (ImageView) findViewById(R.id.back_ImageView);
		mEdTPwd1 = (EditText) findViewById(R.id.et_pwd1);
		mEdTPwd2 = (EditText) findViewById(R.id.et_pwd2);
		mIvNextstop = (ImageView) findViewById(R.id.register_second_nextstop);
	}

	@Override
	protected void initEvents() {
		mIvBack.setOnClickListener(this);
		mIvNextstop.setOnClickListener(this);
		topOther.setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("注册");
		topOther.setText("登录");
		phoneNum = getIntent().getStringExtra("phoneNum");
		// A missing extra only shows a toast; the screen stays open and phoneNum stays null.
		if (phoneNum == null) {
			showShortToast("手机号传值有误");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 下一部
		case R.id.register_second_nextstop:
			// Both fields must contain text; if either is empty, the "password cannot be empty"
			// toast is shown.
			if (mEdTPwd1.getText().toString() != null && !mEdTPwd1.getText().toString().equals("")
					&& mEdTPwd2.getText().toString()!=null && !mEdTPwd2.getText().toString().equals("")) {
				// compareTo returns 0 only for identical strings, so "abc" and "abc " count as
				// different.
				if (mEdTPwd1.getText().toString().compareTo(mEdTPwd2.getText().toString()) == 0) {
					new Thread() {
						@Override
						public void run() {
							HttpService mHttpService = new HttpService();
							result = mHttpService.doCregister(phoneNum, mEdTPwd2.getText().toString());
							Log.i("RegisterSecondActivity", "result:" + result);
							System.gc();
							handler.sendEmptyMessage(0);
						}
					}.start();
				}
				else {
					showShortToast("两次密码不一致");
				}
			}
			else {
				showShortToast("密码不能为空");
			}
			// 返回
			break;
		case R.id.back_ImageView:
			finish();
			break;
		// 登录
		case R.id.sencond_top_other:
			// Going to login also closes the first registration step, so both steps leave the
			// stack.
			BaseApplication.finishSingleActivityByClass(RegisterFirstActivity.class);
			finish();
			break;
		}
	}

	/**
	 * It is created while the activity is constructed on the main thread, so its messages run
	 * there and may touch views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// A null reply, an unparsable reply or a status other than "1" or "0" leaves the
				// user on this screen with no message.
				if (result != null) {
					CregisterJson mCregisterJson = CregisterJson.readJsonToSendmsgObject(result);
					if (mCregisterJson != null && mCregisterJson.getStatus() != null) {
						if (mCregisterJson.getStatus().compareTo("1") == 0) {// 成功
							if (mCregisterJson.getUid()!=null)
								CommAPI.getInstance().setUserId(RegisterSecondActivity.this, mCregisterJson.getUid());
							CommAPI.getInstance().setUserPhone(RegisterSecondActivity.this, phoneNum);
							// The success screen later reads back this phone and password to log
							// in automatically.
							CommAPI.getInstance().setPwd(RegisterSecondActivity.this, mEdTPwd2.getText().toString());
							showLog("RegisterSecondActivity", String.valueOf(phoneNum));
							startActivityForResult(RegisterSuccessActivity.class, null,AppConfig.REQUESTCODE_RegisterSuccessActivity);
						} else if (mCregisterJson.getStatus().compareTo("0") == 0) {// 失败
							startActivityForResult(RegisterDefeatActivity.class, null,AppConfig.REQUESTCODE_RegisterDefeatActivity);
						}
					}
				}
				break;
			}
		}
	};
}
