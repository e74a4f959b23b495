/*
 * Shows one merchant message, picked by the "type" and "mid" intent extras, with the seller's
 * logo, name, time and text. onCreate binds the views and top bar, then hands a background task to
 * putAsyncTask. That task requests the message for the current user and fills the fields on the UI
 * thread. Leaving through the back button or back key reports RESULT_OK to the caller.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.Msg_lookJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CircleImageView;

/**
 * 商家活动信息页
 */
public class EventInformationActivity extends BaseActivity implements
		View.OnClickListener {

	private LinearLayout mLinearLayout;
	private CircleImageView seller_logo;
	private TextView topTitle, topOther, tiem, content,seller_name;
	private ImageView topOtherIv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_information);
		initViews();
		initEvents();
		init();

		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			protected Object doInBackground(Void... params) {
				String uid = CommAPI.getInstance().getUserId(
						EventInformationActivity.this);
				// The literal text "null" is sent as "0"; any other id is passed unchanged.
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doMsg_look(uid,
						getIntent().getStringExtra("type"), getIntent()
								.getStringExtra("mid"));
				Log.i("EventInformationActivity", "-----result------" + result);
				return result;
			};

			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					Msg_lookJson mJson = Msg_lookJson.readJsonToJson(result
							.toString());
					// A response that parses but has no detail still reveals the container, with
					// its fields left empty.
					if (mJson != null && mJson.getDetail() != null) {
						// The AppConfig.ImageUtils_iswifidown flag is passed to ImageUtils
						// unchanged.
						ImageUtils.loadImage(EventInformationActivity.this, "http://app-server.example/uploads/"+mJson.getDetail().sell_img, seller_logo, AppConfig.ImageUtils_iswifidown);
						tiem.setText(mJson.getDetail().msg_ctime);
						// The three leading spaces indent the first line.
						content.setText("   "+mJson.getDetail().msg_content);
						seller_name.setText(mJson.getDetail().sell_name);
					}
					mLinearLayout.setVisibility(View.VISIBLE);
				} else {
					showShortToast("数据加载失败...");
				}
			}

		});

	}

	/**
	 * 初始化视图
	 */
	@Override
	protected void initViews() {
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
		// Hidden until the request returns non-null, so a failed load shows only the toast.
		mLinearLayout.setVisibility(View.GONE);

		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);

		tiem = (TextView) findViewById(R.id.tiem);
		content = (TextView) findViewById(R.id.content);
		seller_name = (TextView) findViewById(R.id.seller_name);
		seller_logo = (CircleImageView) findViewById(R.id.seller_logo);
	}

	/**
	 * 初始化事件
	 */
	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void init() {
		topTitle.setText("信息通知");
		// The icon replaces the top bar's text slot, and initEvents wires it to go back to the
		// main tabs.
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			setResult(Activity.RESULT_OK);
			finish();
			break;
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		}
	}

	/**
	 * Acts only on the first back press, where the repeat count is 0. Like the back button, it
	 * sets RESULT_OK and finishes, and super.onKeyDown still runs and supplies the return value.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			setResult(Activity.RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
