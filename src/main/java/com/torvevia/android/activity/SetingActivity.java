/*
 * Routes the settings rows to other screens, logs out, and opens a general-settings dialog whose
 * two switches are loaded from and saved to the server. onCreate calls initViews, initEvents and
 * init in that order, because the listeners and the title text need the views found first. The
 * activity is the click listener both for its own rows and for the dialog's switches and cache
 * row, so onClick handles ids from two layouts. The flow and GPS flags in isFlow and isGps are
 * shared by the load task, the toggle handlers and the save task, and every request runs through
 * putAsyncTask.
 */
package com.torvevia.android.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

import java.io.File;

/**
 * 设置: account safety, message settings, general settings (a full-screen dialog on the
 * setinggeneral layout), about us and logout. It always returns RESULT_OK; the Mine tab resets
 * itself only when the user is logged out.
 */
public class SetingActivity extends BaseActivity implements View.OnClickListener {

	private TextView topTitle, topOther;
	private ImageView topOtherIv;

	/** 通用设置 */
	private Dialog mGeneralDialog;
	/**
	 * These point at the views of the dialog most recently built by showGeneralDialog. showFlags
	 * draws on them, so the toggle and load paths can only run once a dialog exists.
	 */
	private ImageView imageFlow, imageGps;
	private LinearLayout mLinearLayout;

	/** 0 off, 1 on, sent as "0"/"1" like the flags of SetingMsgActivity */
	private int isFlow = 0, isGps = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myseting);

		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.seting_accountsafety).setOnClickListener(this);
		findViewById(R.id.seting_msg).setOnClickListener(this);
		findViewById(R.id.seting_general).setOnClickListener(this);
		findViewById(R.id.seting_about).setOnClickListener(this);
		findViewById(R.id.seting_exit).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("设置");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		// MineAccountSafetyActivity closes this screen after a password change and logs out, so
		// the result must already be RESULT_OK then.
		setResult(RESULT_OK);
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
		case R.id.seting_accountsafety:// 账号安全
			startActivity(MineAccountSafetyActivity.class);
			break;
		case R.id.seting_msg:// 信息设置
			startActivity(SetingMsgActivity.class);
			break;
		case R.id.seting_general:// 通用设置
			showGeneralDialog();
			break;
		case R.id.seting_about:// 关于我们
			startActivity(MineAboutUsActivity.class);
			break;
		case R.id.seting_exit:// 退出登录
			// The logout request runs on a background thread. The local login is cleared only in
			// onPostExecute, after that call has returned, so the id sent is still the stored one.
			putAsyncTask(new AsyncTask<Void, Void, Object>() {
				@Override
				protected Object doInBackground(Void... params) {
					String uid = CommAPI.getInstance().getUserId(SetingActivity.this);
					// Logout stores the string "null" as the id, so that value means no user and
					// the server is sent "0" instead. The load and save tasks below map it the
					// same way.
					if (uid.compareTo("null") == 0) {
						uid = "0";
					}
					HttpService mHttpService = new HttpService();
					String result = mHttpService.doOut(uid);
					Log.i("SetingActivity", "-----doOut------" + result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					// The stored login is cleared as MineAccountSafetyActivity does, whatever the
					// server answers.
					CommAPI.getInstance().setUserName(SetingActivity.this, null);
					// The id and password are set to the string "null", not to null, because that
					// string is what the checks before each request look for.
					CommAPI.getInstance().setUserId(SetingActivity.this, "null");
					CommAPI.getInstance().setPwd(SetingActivity.this, "null");
					setResult(RESULT_OK);
					finish();
				}
			});
			break;
		// Toggle clicks come from the dialog's switches. Each click flips the flag between 0 and
		// 1, redraws, then saves. The save sends both flags, so toggling flow also resends the
		// unchanged GPS flag.
		case R.id.imageView1:// 流量
			isFlow = isFlow == 0 ? 1 : 0;
			showFlags();
			saveGeneral();
			break;
		case R.id.imageView2:// GPS
			isGps = isGps == 0 ? 1 : 0;
			showFlags();
			saveGeneral();
			break;
		case R.id.mine_cache:// 清除缓存
			// listFiles returns null when the cache directory can't be listed, hence the check.
			// Only entries directly inside it are deleted, and the toast appears whatever the
			// deletes return.
			File[] files = getCacheDir().listFiles();
			if (files != null) {
				for (File file : files) {
					file.delete();
				}
			}
			showShortToast("缓存已清除");
			break;
		}
	}

	/** Opens the general settings and loads their flags as SetingMsgActivity loads its own. */
	private void showGeneralDialog() {
		// The dialog is built afresh on every open, so mGeneralDialog and the switch fields always
		// refer to the latest dialog.
		mGeneralDialog = new Dialog(this, R.style.Theme_Light_FullScreenDialogAct1);
		mGeneralDialog.setContentView(R.layout.setinggeneral);
		((TextView) mGeneralDialog.findViewById(R.id.sencond_top_title)).setText("通用设置");
		mGeneralDialog.findViewById(R.id.sencond_top_other).setVisibility(View.GONE);
		mGeneralDialog.findViewById(R.id.sencond_top_other_iv).setVisibility(View.GONE);
		mGeneralDialog.findViewById(R.id.back_ImageView).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mGeneralDialog.dismiss();
			}
		});
		imageFlow = (ImageView) mGeneralDialog.findViewById(R.id.imageView1);
		imageGps = (ImageView) mGeneralDialog.findViewById(R.id.imageView2);
		imageFlow.setOnClickListener(this);
		imageGps.setOnClickListener(this);
		mGeneralDialog.findViewById(R.id.mine_cache).setOnClickListener(this);
		// Hidden until the server values load, so no switch is toggled before then.
		mLinearLayout = (LinearLayout) mGeneralDialog.findViewById(R.id.mLinearLayout);
		mLinearLayout.setVisibility(View.GONE);
		mGeneralDialog.show();

		// If the request fails or the reply doesn't parse, the flags keep their previous values (0
		// on the first open) and the switches are still revealed.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				String uid = CommAPI.getInstance().getUserId(SetingActivity.this);
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doPrivateset(uid);
				Log.i("SetingActivity", "-----result------" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					PrivatesetJson mJson = PrivatesetJson.readJsonToJson(result.toString());
					if (mJson != null) {
						// Only "0" means off, as for the message flags.
						isFlow = "0".equals(mJson.getIs_flow()) ? 0 : 1;
						isGps = "0".equals(mJson.getIs_gps()) ? 0 : 1;
					}
				}
				showFlags();
				mLinearLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	/** Shows both switches. */
	private void showFlags() {
		// iconfont_receive marks 1 (on) and iconfont_reject marks 0 (off).
		imageFlow.setImageResource(isFlow == 1 ? R.drawable.iconfont_receive : R.drawable.iconfont_reject);
		imageGps.setImageResource(isGps == 1 ? R.drawable.iconfont_receive : R.drawable.iconfont_reject);
	}

	/** Sends both flags, as SetingMsgActivity sends all three of its own. */
	private void saveGeneral() {
		// isFlow and isGps are read inside doInBackground, so the values sent are those current
		// when the task runs, not when the click happened.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				String uid = CommAPI.getInstance().getUserId(SetingActivity.this);
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				// The flags go as strings; for example isFlow 1 and isGps 0 are sent as "1" and
				// "0", after uid and AppConfig.Privateset.Ty.
				String result = mHttpService.doPrivateset_edit_ty(uid, AppConfig.Privateset.Ty,
						isFlow + "", isGps + "");
				Log.i("SetingActivity", "-----doPrivateset_edit_ty------" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					Edit_defaultJson mJson = Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
					// The server's msg is shown whenever status is present, whatever its value. A
					// null msg shows as the text "null" because of the + "" concatenation.
					if (mJson != null && mJson.getStatus() != null) {
						showShortToast(mJson.getMsg() + "");
					}
				}
			}
		});
	}
}
