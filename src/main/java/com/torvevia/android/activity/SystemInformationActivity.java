/*
 * Shows one message in full. onCreate builds the views, wires the back and home buttons, then
 * queues a background request for the message named by the "type" and "mid" intent extras. The
 * reply is parsed on the UI thread into the time, title and content views. The container stays
 * hidden until then, so a half-filled screen is never shown. Both the back button and the hardware
 * back key finish with RESULT_OK.
 */
package com.torvevia.android.activity;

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
import com.torvevia.android.util.CommAPI;

//系统消息界面
public class SystemInformationActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Holds the message fields; hidden in initViews and made visible only in onPostExecute.
	 */
	private LinearLayout mLinearLayout;
	private TextView topTitle, topOther, title, content, time;
	private ImageView topOtherIv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.system_information);

		initViews();
		initEvents();
		init();

		// doInBackground runs off the UI thread for the network call and onPostExecute runs back
		// on it, which is why the views are touched only there.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				String uid = CommAPI.getInstance().getUserId(SystemInformationActivity.this);
				// A stored user id equal to the text "null" is sent as "0" instead.
				if(uid.compareTo("null") == 0){
					uid ="0";
				}
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doMsg_look(uid, getIntent().getStringExtra("type"), getIntent().getStringExtra("mid"));
				Log.i("SystemInformationActivity", "-----result------" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// On a null reply, unparsable JSON or a missing detail, the fields keep their
				// layout text, but the container is still shown below.
				if (result != null) {

					Msg_lookJson mJson = Msg_lookJson.readJsonToJson(result.toString());
					if (mJson != null) {
						if (mJson.getDetail() != null) {
							time.setText(mJson.getDetail().msg_ctime);
							title.setText(mJson.getDetail().msg_title);
							// Three leading spaces indent the first line of the message body.
							content.setText("   " + mJson.getDetail().msg_content);
						}

					}
				}
				mLinearLayout.setVisibility(View.VISIBLE);
			}

		});
	}

	@Override
	protected void initViews() {
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
		mLinearLayout.setVisibility(View.GONE);

		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);

		title = (TextView) findViewById(R.id.title);
		content = (TextView) findViewById(R.id.content);
		time = (TextView) findViewById(R.id.time);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);

	}

	@Override
	protected void init() {
		topTitle.setText("信息通知");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sencond_top_other_iv:
			// The top-right icon calls BaseApplication.finishActivity and then opens
			// MainTabActivity, without setting a result.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.back_ImageView:
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a back press sets the result; repeats from a held key skip
		// it, and every event still reaches super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			setResult(RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
