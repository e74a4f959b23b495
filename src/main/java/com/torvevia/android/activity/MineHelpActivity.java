/*
 * Collects a feedback text and a phone number and submits them to the server on a background task.
 * onCreate runs initViews, initEvents and init in that order, because the listeners and titles
 * need the views found first. Tapping the confirm row checks that both fields are filled and that
 * CommAPI.isMobileNO accepts the number. Only then does it queue an AsyncTask through
 * putAsyncTask, whose reply HelpJson parses and shows as a toast. The other rows open the usage
 * help screen, close this one, or go back to MainTabActivity.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.HelpJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

public class MineHelpActivity extends BaseActivity implements OnClickListener {

	private TextView topTitle;
	private TextView topOther;
	private ImageView topOtherIv;

	private EditText et_text, et_phone;
	/**
	 * Holds the result of the latest number check; it is read only right after being set in
	 * onClick.
	 */
	private boolean isMobileNO = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_help);

		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		et_text = (EditText) findViewById(R.id.et_text1);
		et_phone = (EditText) findViewById(R.id.et_phone);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.usehelpRelative).setOnClickListener(this);
		findViewById(R.id.helpconfirmRelative).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("帮助与反馈");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.usehelpRelative:
			startActivityForResult(UseHelpActivity.class, null, 1);
			break;
		case R.id.back_ImageView:
			this.finish();
			break;
		case R.id.helpconfirmRelative:
			// Both fields must be non-empty before the number is checked; an empty field shows the
			// fill-in prompt and sends nothing.
			if (et_text.getText().toString() != null
					&& !et_text.getText().toString().equals("")
					&& et_phone.getText().toString() != null
					&& !et_phone.getText().toString().equals("")) {

				isMobileNO = CommAPI.isMobileNO(et_phone.getText().toString());

				if (isMobileNO) {
					putAsyncTask(new AsyncTask<Void, Void, Object>() {
						@Override
						protected Object doInBackground(Void... arg0) {

							// Runs off the UI thread; the field texts are read when the task
							// executes, not at the moment of the tap.
							HttpService mHttpService = new HttpService();
							String result = mHttpService.doHelp(
									et_text.getText().toString(), et_phone
											.getText().toString());
							showLog("MineHelpActivity", "---result---" + result);
							return result;
						}

						@Override
						protected void onPostExecute(Object result) {
							super.onPostExecute(result);
							// A null reply counts as a failed request; a reply that parses without
							// a status shows no toast at all.
							if (result != null) {
								HelpJson mHelpJson = HelpJson
										.readJsonToHelpJson(result.toString());
								if (mHelpJson != null
										&& mHelpJson.getStatus() != null) {
									if (mHelpJson.getStatus().compareTo("1") == 0) {
										showShortToast(mHelpJson.getMsg());
									} else {
										showShortToast(mHelpJson.getMsg());
									}
								}
							} else {
								showShortToast("请求服务器失败");
							}

						}
					});
				} else {
					showShortToast("请输入有效的手机号");
				}

			} else {
				showShortToast("请填写必要信息");
			}
			break;

		case R.id.sencond_top_other_iv:
			// BaseApplication.finishActivity runs before MainTabActivity is started; every screen
			// here uses this same pair for its home icon.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		}
	}

}
