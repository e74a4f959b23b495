/*
 * Shows a success screen that counts down from 5 and then logs in automatically with the phone and
 * password saved by the previous step. A Timer thread ticks once per second, and each tick hops to
 * the main thread through runOnUiThread, decrements recLen and posts message 0 to the handler,
 * which redraws the number. At zero the timer is cancelled, and an AsyncTask gets the push client
 * id, binds it as an alias and logs in. A successful login stores the uid and returns RESULT_OK.
 * Leaving the screen cancels the timer, so no login happens after that.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.LoginJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;
import com.igexin.sdk.PushManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册成功
 */
public class RegisterSuccessActivity extends BaseActivity implements View.OnClickListener {
	private TextView topTitle, mTvTimenum;
	private TextView topOther;
	private ImageView mIvBack;
	private Timer timer;
	private TimerTask task;
	/**
	 * Seconds remaining; changed only on the main thread inside the tick runnable.
	 */
	private int recLen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_success);
		initViews();
		initEvents();
		init();
		timeTask();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		mIvBack = (ImageView) findViewById(R.id.back_ImageView);
		mTvTimenum = (TextView) findViewById(R.id.register_success_timenum);
	}

	@Override
	protected void initEvents() {
		mIvBack.setOnClickListener(this);
		topOther.setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("注册");
		topOther.setText("登录");
		mTvTimenum.setText("5");
	}

	public void timeTask() {
		recLen = 5;
		timer = new Timer();
		// The first tick comes after 1.5 s and then every 1 s, so the label shows 4, 3, 2, 1, 0 at
		// 1.5, 2.5, 3.5, 4.5 and 5.5 s, and login starts on the fifth tick.
		task = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						recLen--;
						Message msg = new Message();
						msg.what = 0;
						// The message is queued, so the handler reads recLen after this decrement.
						handler.sendMessage(msg);
						// Cancelling here stops further ticks, so recLen never goes below zero and
						// login runs once.
						if (recLen == 0) {
							if (timer != null) {
								timer.cancel();
								timer = null;
							}
							putAsyncTask(new AsyncTask<Void, Void, Object>() {
								@Override
								protected String doInBackground(Void... params) {
									HttpService mHttpService = new HttpService();
									String cid = PushManager.getInstance().getClientid(RegisterSuccessActivity.this);
									PushManager.getInstance().bindAlias(RegisterSuccessActivity.this, cid);
									// The credentials come from CommAPI, where the registration
									// step stored them; cid is sent along with them.
									String result=mHttpService.doLogin(CommAPI.getInstance().getUserPhone(RegisterSuccessActivity.this), CommAPI.getInstance().getPwd(RegisterSuccessActivity.this), cid);
									showLog("RegisterSuccessActivity", "---result---" + result);
									return result;
								}
								@Override
								protected void onPostExecute(Object result) {
									super.onPostExecute(result);
									if (result != null) {
										LoginJson mLoginJson = LoginJson.readJsonToSendmsgObject(result.toString());
										if (mLoginJson != null && mLoginJson.getStatus() != null) {
											if (mLoginJson.getStatus().compareTo("1") == 0) {
												CommAPI.getInstance().setUserId(RegisterSuccessActivity.this,  mLoginJson.getUid());
												setResult(RESULT_OK);
												finish();
											}
											else {
												// On a status other than "1", the server message is
												// shown and the screen stays open with the count at
												// 0.
												showShortToast(mLoginJson.getMsg());
											}
										}
									}
								}
							});
							// 销毁掉登录页面
							BaseApplication.finishSingleActivityByClass(LoginActivity.class);
							// These finish calls run right after the task is queued, without
							// waiting for the login result.
							BaseApplication.finishSingleActivityByClass(RegisterFirstActivity.class);
							BaseApplication.finishSingleActivityByClass(RegisterSecondActivity.class);
						}
					}
				});
			}
		};
		if (timer != null) {
			try {
				// schedule throws IllegalStateException if the timer was already cancelled or the
				// task was already scheduled; the exception is only logged, so the countdown never
				// starts.
				timer.schedule(task, 1500, 1000);
			} catch (IllegalStateException ex) {
				ex.printStackTrace();
			} catch (Exception e) {// 捕获其他错误
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			BaseApplication.finishSingleActivityByClass(RegisterSecondActivity.class);
			finish();
			break;
		case R.id.sencond_top_other:
			BaseApplication.finishSingleActivityByClass(RegisterFirstActivity.class);
			BaseApplication.finishSingleActivityByClass(RegisterSecondActivity.class);
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back also closes the second registration step; the event is still passed to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK & event.getRepeatCount() == 0) {
			BaseApplication.finishSingleActivityByClass(RegisterSecondActivity.class);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// 离开后不再倒计时登录
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				mTvTimenum.setText(recLen + "");
				break;
			}
		}
	};
}
