/*
 * Shows one charity item's details, fetched by the "lid" extra, and sends the user either to log
 * in or to donate. onCreate binds the views and then runs a background fetch. Its result fills the
 * image, count, time, title and content and reveals the hidden container; on a null result the
 * container stays hidden. A successful return from the donation screen sets isDonation and repeats
 * the same fetch so the shown count is refreshed. After that, both the back button and the back
 * key report RESULT_OK to whoever started this screen.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.LovedetailJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

public class CaringDetailsActivity extends BaseActivity implements View.OnClickListener {
	private TextView topTitle, topOther;
	private ImageView topOtherIv;
	private ImageView caring_detailiv;
	private TextView caring_datails_caringnum;
	private TextView caring_datails_time;
	private TextView caring_datails_title;
	private TextView caring_datails_content;
	private RelativeLayout cancleRelative;
	/**
	 * Wraps all loaded content; initViews hides it and onPostExecute shows it only after a
	 * non-null response.
	 */
	private LinearLayout mLinearLayout;
/**
 * Set only when the donation screen (request 21) returns RESULT_OK. Back then reports RESULT_OK to
 * the caller.
 */
boolean isDonation=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caring_details);
		initViews();
		initEvents();
		init();
		// The fetch runs off the main thread; lid is read from the launching intent, so a missing
		// extra reaches doLovedetail as null.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				HttpService mHttpService = new HttpService();
				showLog(CaringDetailsActivity.class.getSimpleName(),
						"----lid-----" + getIntent().getStringExtra("lid"));
				String result = mHttpService.doLovedetail(getIntent()
						.getStringExtra("lid"));
				showLog(CaringDetailsActivity.class.getSimpleName(),
						"----result-----" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// A null response stands for a failed request: only a toast is shown and the
				// container stays GONE.
				if (result == null) {
					showShortToast("数据加载失败...");
					mLinearLayout.setVisibility(View.GONE);
				} else {
					LovedetailJson mLovedetailJson = LovedetailJson
							.readJsonToLovedetailJson(result.toString());
					// If parsing yields null, the fields keep their layout defaults, yet the
					// container is still made visible below.
					if (mLovedetailJson != null) {
						ImageUtils.loadImage(
								CaringDetailsActivity.this,
								"http://images.example/uploads/"
										+ mLovedetailJson.getImg(),
								caring_detailiv,
								AppConfig.ImageUtils_iswifidown);
						caring_datails_caringnum.setText(mLovedetailJson
								.getCount());
						caring_datails_time.setText(mLovedetailJson.getCtime());
						caring_datails_title.setText(mLovedetailJson.getTitle());
						caring_datails_content.setText(mLovedetailJson
								.getContent());
					}
					mLinearLayout.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	protected void initViews() {
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
		// Hidden from the start so empty fields never show while the fetch is running.
		mLinearLayout.setVisibility(View.GONE);
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		caring_detailiv = (ImageView) findViewById(R.id.caring_detailiv);
		caring_datails_caringnum = (TextView) findViewById(R.id.caring_datails_caringnum);
		caring_datails_time = (TextView) findViewById(R.id.caring_datails_time);
		caring_datails_title = (TextView) findViewById(R.id.caring_datails_title);
		caring_datails_content = (TextView) findViewById(R.id.caring_datails_content);
		cancleRelative = (RelativeLayout) findViewById(R.id.cancleRelative);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		cancleRelative.setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("爱 心");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancleRelative:
			//登录状态获取
			String uid=CommAPI.getInstance().getUserId(CaringDetailsActivity.this);
			//是否登录
			if (uid.compareTo("null")==0) {
				// A stored user id equal to the text "null" is folded into "0", so both values
				// mean not logged in.
				uid="0";
			}
			//判断是否登录
			if (uid.compareTo("0") == 0) {
				// Not logged in: open the login screen; onActivityResult here acts only on the
				// donation request code, so the user must tap donate again after logging in.
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
			}else{
				Bundle bundle=new Bundle();
				bundle.putString("lid", getIntent().getStringExtra("lid"));
				// Logged in: pass the same lid on to the donation screen, whose RESULT_OK comes
				// back through onActivityResult.
				startActivityForResult(CaringDonationActivity.class, bundle, AppConfig.REQUESTCODE_CaringDonationActivity);
			}
			break;
		case R.id.back_ImageView:
			// Tells the caller a donation succeeded during this visit; without one, the result is
			// left unset.
			if(isDonation){
				setResult(RESULT_OK);
			}
			finish();
			break;
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==AppConfig.REQUESTCODE_CaringDonationActivity&&resultCode==RESULT_OK){
			// Set before the reload starts, so the caller still learns of the donation even if the
			// reload fails.
			isDonation=true;
			putAsyncTask(new AsyncTask<Void, Void, Object>() {
				@Override
				protected Object doInBackground(Void... params) {
					HttpService mHttpService = new HttpService();
					showLog(CaringDetailsActivity.class.getSimpleName(),
							"----lid-----" + getIntent().getStringExtra("lid"));
					String result = mHttpService.doLovedetail(getIntent()
							.getStringExtra("lid"));
					showLog(CaringDetailsActivity.class.getSimpleName(),
							"----result---123--" + result);
					return result;
				}
				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					dismissLoadingDialog();
					
					// A failed reload only shows a toast and does not hide the container, so the
					// details from the first load stay on screen.
					if (result == null) {
						showShortToast("数据加载失败...");
					} else {
						LovedetailJson mLovedetailJson = LovedetailJson
								.readJsonToLovedetailJson(result.toString());
						if (mLovedetailJson != null) {
							ImageUtils.loadImage(
									CaringDetailsActivity.this,
									"http://images.example/uploads/"
											+ mLovedetailJson.getImg(),
									caring_detailiv,
									AppConfig.ImageUtils_iswifidown);
							caring_datails_caringnum.setText(mLovedetailJson
									.getCount());
							caring_datails_time.setText(mLovedetailJson.getCtime());
							caring_datails_title.setText(mLovedetailJson.getTitle());
							caring_datails_content.setText(mLovedetailJson
									.getContent());
						}
						mLinearLayout.setVisibility(View.VISIBLE);
					}
				}
			});
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts, not auto-repeat events from holding the key, and isDonation
		// decides the result exactly as the back button does.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(isDonation){
				setResult(RESULT_OK);
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
