/*
 * Shows and edits three message settings, push, bell and vibration, for the current user. On
 * creation a background task loads the user's saved settings from the server. The reply sets the
 * three flag fields, switches the push service on or off, sets the switch icons, applies the
 * matching device ringer mode through AudioManager and then reveals the settings panel. Each touch
 * on a switch flips its flag, updates its icon and the push service or ringer, then uploads all
 * three flags and toasts the server's message. The flags are the shared state read both by the
 * ringer mapping and by every upload task.
 */
package com.torvevia.android.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.PrivatesetJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;
import com.igexin.sdk.PushManager;

public class SetingMsgActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {
	/** 标题布局相关 */
	private TextView topTitle, topOther;
	private ImageView topOtherIv;

	/**
	 * Switch icons for push, bell and vibration; each shows iconfont_receive while its flag is 1
	 * and iconfont_reject while it is 0.
	 */
	private ImageView monoffmsg, imageviewBell, imageviewVibration;

	/** 系统声音管理类 */
	private AudioManager audioMa;

	private LinearLayout mLinearLayout;

	/**
	 * Flags are 0 for off and 1 for on, for push, the bell and vibration. They stay 0
	 * until the server reply arrives, and they are sent to the server as the strings "0" and "1".
	 */
	private int isPush = 0, isBell = 0, isVibration = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLog("SetingActivity", "----onCreate-----");
		setContentView(R.layout.setingmsg);

		// Order matters: initEvents and init use the views found by initViews, and init sets
		// audioMa, which the ringer helpers dereference after the load.
		initViews();
		initEvents();
		init();

		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			protected Object doInBackground(Void... params) {

				String uid = CommAPI.getInstance().getUserId(
						SetingMsgActivity.this);
				// A user id equal to the text "null" is replaced by "0" before the request; the
				// same mapping is used for every request in this screen.
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doPrivateset(uid);
				Log.i("SetingMsgActivity", "-----result------" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// A null reply toasts and returns. A reply that does not parse returns silently.
				// In both cases the flags stay 0, no ringer mode is applied and the panel stays
				// hidden.
				if (result != null) {
					PrivatesetJson mJson = PrivatesetJson
							.readJsonToJson(result.toString());
					if (mJson != null) {
						// When is_msg is absent, isPush stays 0 and neither the push service nor
						// its icon is touched.
						if (mJson.getIs_msg() != null) {
							// Only the exact string "0" means off; any other value, such as "1" or
							// "2", turns the setting on, and the same rule holds for bell and
							// vibration below.
							if (mJson.getIs_msg().compareTo("0") == 0) {
								isPush = 0;
								PushManager.getInstance().turnOffPush(
										SetingMsgActivity.this);
								monoffmsg
										.setImageResource(R.drawable.iconfont_reject);
							} else {
								isPush = 1;
								PushManager.getInstance().turnOnPush(
										SetingMsgActivity.this);
								monoffmsg
										.setImageResource(R.drawable.iconfont_receive);
							}
						}
						if (mJson.getIs_bell().compareTo("0") == 0) {
							isBell = 0;
							imageviewBell
									.setImageResource(R.drawable.iconfont_reject);
						} else {
							isBell = 1;
							imageviewBell
									.setImageResource(R.drawable.iconfont_receive);
						}

						if (mJson.getIs_vibration().compareTo("0") == 0) {
							isVibration = 0;
							imageviewVibration
									.setImageResource(R.drawable.iconfont_reject);
						} else {
							isVibration = 1;
							imageviewVibration
									.setImageResource(R.drawable.iconfont_receive);
						}

					} else {
						return;
					}

				} else {
					showShortToast("数据加载失败...");
					return;
				}
				// Runs only once the server values are loaded.
				if (isBell == 0 && isVibration == 0) {
					noRingAndVibrate(audioMa);
				} else if (isBell == 0 && isVibration == 1) {
					vibrate(audioMa);
				} else if (isBell == 1 && isVibration == 0) {
					ring(audioMa);
				} else if (isBell == 1 && isVibration == 1) {
					ringAndVibrate(audioMa);
				}

				// The panel is hidden in initViews until this point, so no switch can be toggled
				// before the server values load; it stays hidden when loading failed.
				mLinearLayout.setVisibility(View.VISIBLE);

			}

		});

	}

	@Override
	protected void initViews() {

		topTitle = (TextView) this.findViewById(R.id.sencond_top_title);
		topOther = (TextView) this.findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) this.findViewById(R.id.sencond_top_other_iv);

		monoffmsg = (ImageView) this.findViewById(R.id.image_onoffmsg);
		imageviewBell = (ImageView) findViewById(R.id.imageviewBell);
		imageviewVibration = (ImageView) findViewById(R.id.imageviewVibration);

		mLinearLayout = (LinearLayout) this.findViewById(R.id.mLinearLayout);
		mLinearLayout.setVisibility(View.GONE);

	}

	@Override
	protected void initEvents() {

		// Back and home are handled as clicks in onClick, while the three switches are handled as
		// touches in onTouch.
		topOtherIv.setOnClickListener(this);
		this.findViewById(R.id.back_ImageView).setOnClickListener(this);

		imageviewBell.setOnTouchListener(this);
		imageviewVibration.setOnTouchListener(this);
		monoffmsg.setOnTouchListener(this);

	}

	@Override
	protected void init() {

		topTitle.setText("信息设置");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);

		// 获取音频管理器
		audioMa = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

	}

	@Override
	public void onClick(View v) {

		// Back closes only this screen; the home icon calls BaseApplication.finishActivity and
		// then opens MainTabActivity.
		switch (v.getId()) {

		case R.id.back_ImageView:
			finish();
			break;
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;

		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (v.getId()) {

		// The push switch changes only the push service and its icon; the ringer mode is left as
		// it is.
		case R.id.image_onoffmsg:
			if(isPush==0){
				isPush=1;
				PushManager.getInstance().turnOnPush(SetingMsgActivity.this);
				monoffmsg.setImageResource(R.drawable.iconfont_receive);
			}else if(isPush==1){
				isPush=0;
				PushManager.getInstance().turnOffPush(SetingMsgActivity.this);
				monoffmsg.setImageResource(R.drawable.iconfont_reject);
			}
			
			// Sends the kind "msg" with isPush, isBell and isVibration as "0" or "1". The flags
			// are read when doInBackground runs, so the upload carries their values at that
			// moment.
			putAsyncTask(new AsyncTask<Void, Void, Object>() {

				protected Object doInBackground(Void... params) {

					String uid = CommAPI.getInstance().getUserId(
							SetingMsgActivity.this);
					if (uid.compareTo("null") == 0) {
						uid = "0";
					}
					HttpService mHttpService = new HttpService();
					String result = mHttpService.doPrivateset_edit_msg(uid,
							"msg", isPush + "", isBell + "", isVibration + "");
					Log.i("SetingMsgActivity", "-----doPrivateset_edit_msg------" + result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result != null) {
						Edit_defaultJson mJson = Edit_defaultJson
								.readJsonToEdit_defaultJson(result.toString());
						// The server's message is toasted only when the reply parses and carries a
						// status; a null or unparsable reply shows nothing.
						if(mJson!=null&&mJson.getStatus()!=null){
							showShortToast(mJson.getMsg() + "");
						}
					}

				}

			});
			
			break;
		case R.id.imageviewBell:
			if (isBell == 0) {
				isBell = 1;
				imageviewBell.setImageResource(R.drawable.iconfont_receive);
			} else if (isBell == 1) {
				isBell = 0;
				imageviewBell.setImageResource(R.drawable.iconfont_reject);
			}
			// The same four-way mapping as after the load, applied with the new bell value and the
			// current vibration value.
			if (isBell == 0 && isVibration == 0) {
				noRingAndVibrate(audioMa);
			} else if (isBell == 0 && isVibration == 1) {
				vibrate(audioMa);
			} else if (isBell == 1 && isVibration == 0) {
				ring(audioMa);
			} else if (isBell == 1 && isVibration == 1) {
				ringAndVibrate(audioMa);
			}

			putAsyncTask(new AsyncTask<Void, Void, Object>() {

				protected Object doInBackground(Void... params) {

					String uid = CommAPI.getInstance().getUserId(
							SetingMsgActivity.this);
					if (uid.compareTo("null") == 0) {
						uid = "0";
					}
					HttpService mHttpService = new HttpService();
					String result = mHttpService.doPrivateset_edit_msg(uid,
							"msg", isPush + "", isBell + "", isVibration + "");
					Log.i("SetingMsgActivity", "-----doPrivateset_edit_msg------" + result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result != null) {
						Edit_defaultJson mJson = Edit_defaultJson
								.readJsonToEdit_defaultJson(result.toString());
						if(mJson!=null&&mJson.getStatus()!=null){
							showShortToast(mJson.getMsg() + "");
						}
					}

				}

			});
			
			break;
		case R.id.imageviewVibration:
			if (isVibration == 0) {
				isVibration = 1;
				imageviewVibration.setImageResource(R.drawable.iconfont_receive);
			} else if (isVibration == 1) {
				isVibration = 0;
				imageviewVibration.setImageResource(R.drawable.iconfont_reject);
			}
			// The same mapping, applied with the new vibration value and the current bell value.
			if (isBell == 0 && isVibration == 0) {
				noRingAndVibrate(audioMa);
			} else if (isBell == 0 && isVibration == 1) {
				vibrate(audioMa);
			} else if (isBell == 1 && isVibration == 0) {
				ring(audioMa);
			} else if (isBell == 1 && isVibration == 1) {
				ringAndVibrate(audioMa);
			}

			putAsyncTask(new AsyncTask<Void, Void, Object>() {

				protected Object doInBackground(Void... params) {

					String uid = CommAPI.getInstance().getUserId(
							SetingMsgActivity.this);
					if (uid.compareTo("null") == 0) {
						uid = "0";
					}
					HttpService mHttpService = new HttpService();
					String result = mHttpService.doPrivateset_edit_msg(uid,
							"msg", isPush + "", isBell + "", isVibration + "");
					Log.i("SetingMsgActivity", "-----doPrivateset_edit_msg------" + result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result != null) {
						Edit_defaultJson mJson = Edit_defaultJson
								.readJsonToEdit_defaultJson(result.toString());
						if(mJson!=null&&mJson.getStatus()!=null){
							showShortToast(mJson.getMsg() + "");
						}
					}
				}

			});
			
			break;
		}

		// Returning false does not consume the touch, so the event is left to any other handling
		// on the view.
		return false;
	}

	/**
	 * 响铃
	 */
	public void ring(AudioManager audio) {
		// Normal ringer mode with vibration switched off for both calls and notifications.
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
				AudioManager.VIBRATE_SETTING_OFF);
		audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION,
				AudioManager.VIBRATE_SETTING_OFF);
	}

	/**
	 * 震动
	 */
	public void vibrate(AudioManager audio) {
		// Vibrate-only ringer mode with vibration switched on for calls and notifications.
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
				AudioManager.VIBRATE_SETTING_ON);
		audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION,
				AudioManager.VIBRATE_SETTING_ON);
	}

	/**
	 * 铃声和震动同时开启
	 */
	public void ringAndVibrate(AudioManager audio) {
		// Same as ring except that vibration is switched on for calls and notifications.
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
				AudioManager.VIBRATE_SETTING_ON);
		audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION,
				AudioManager.VIBRATE_SETTING_ON);
	}

	/**
	 * 静音
	 */
	public void noRingAndVibrate(AudioManager audio) {
		// Silent ringer mode with vibration off, used when both bell and vibration flags are 0.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
				AudioManager.VIBRATE_SETTING_OFF);
		audio.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION,
				AudioManager.VIBRATE_SETTING_OFF);
	}

}
