/*
 * Shows the signed-in user's nickname, balance, address and avatar fetched from the server, and
 * links to screens that edit each of them. The content layout stays hidden until the first query,
 * started in onCreate, returns. It is then shown even if loading failed. When an edit screen comes
 * back with RESULT_OK the same query is sent again. The info and address screens refresh every
 * field, while the money screen refreshes only the balance. Leaving always reports RESULT_OK to
 * the caller.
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
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.Um_mymsgJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CircleImageView;

/**
 * 基本信息
 */
public class MineBasicInformationActivity extends BaseActivity implements View.OnClickListener {
	private TextView topTitle; // 头部标题
	private TextView topOther; // 头部其它
	private ImageView topOtherIv; // 头部其它图标
	private TextView tv_userName; // 昵称
	private TextView mine_money; // 金额
	private TextView address; // 地址
	private CircleImageView imageView_pic; // 头像
	/**
	 * Hidden in initViews and made visible only by the first query's onPostExecute.
	 */
	private LinearLayout mLinearLayout; // 加载完成后 显示数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_basic_information);
		initViews();
		initEvents();
		init();
		putAsyncTask(new AsyncTask<Void, Void, Object>() { // 我的页面信息查询
					@Override
					protected String doInBackground(Void... params) {
						// A user id of the literal text "null" is queried as "0".
						String uid = CommAPI.getInstance().getUserId(MineBasicInformationActivity.this);
						if (uid.compareTo("null") == 0)
							uid = "0";
						HttpService mHttpService = new HttpService();
						String result = mHttpService.doUm_mymsg(uid);
						showLog("MineActivity", "---result---" + result);
						return result;
					}

					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						if (result != null) {
							Um_mymsgJson mUm_mymsgJson = Um_mymsgJson
									.readJsonToUm_mymsgJson(result.toString());
							// A response that parses but holds no user leaves the fields unchanged
							// and shows no toast; only a null response shows the failure message.
							if (mUm_mymsgJson != null && mUm_mymsgJson.getUser() != null) {
								tv_userName.setText(mUm_mymsgJson.getUser().uname);
								mine_money.setText(mUm_mymsgJson.getUser().money);
								address.setText(mUm_mymsgJson.getUser().receive);
								// The avatar address is the server's uimg name appended to the
								// uploads base path; the last argument passes the app's Wi-Fi
								// download setting.
								ImageUtils.loadImage(MineBasicInformationActivity.this,
										"http://app-server.example/uploads/"
												+ mUm_mymsgJson.getUser().uimg, imageView_pic, AppConfig.ImageUtils_iswifidown);
							}
						} else {
							showShortToast("数据加载失败...");
						}
						// Runs on every path, so the page is revealed with empty fields when the
						// request fails.
						mLinearLayout.setVisibility(View.VISIBLE);
					}
				});
	}

	/*-------------------------- 初始化组件 -------------------------*/
	/* 初始化组件 */
	@Override
	protected void initViews() {
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout); // 加载完成后 显示数据
		mLinearLayout.setVisibility(View.GONE);
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		imageView_pic = (CircleImageView) findViewById(R.id.imageView_pic); // 头像
		tv_userName = (TextView) findViewById(R.id.tv_userName); // 昵称
		mine_money = (TextView) findViewById(R.id.mine_money); // 金额
		address = (TextView) findViewById(R.id.address); // 地址
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this); // 头部其它
		findViewById(R.id.back_ImageView).setOnClickListener(this); // 头部返回
		findViewById(R.id.informationRelative).setOnClickListener(this); // 基本信息
		findViewById(R.id.mymoneyRelative).setOnClickListener(this); // 我的金额
		findViewById(R.id.myaddressRelative).setOnClickListener(this); // 收货地址
	}

	@Override
	protected void init() {
		topTitle.setText("基本信息");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}

	/*-------------------------- 按钮监听 -------------------------*/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView: // 头部返回
			// Reports RESULT_OK on every exit, including the hardware back key in onKeyDown,
			// whether or not anything was changed.
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.sencond_top_other_iv: // 头部其它
			BaseApplication.finishActivity(); // 关闭所有页面
			startActivity(MainTabActivity.class); // 返回首页
			break;
		// Each row opens its edit screen for a result with its own request code, which
		// onActivityResult matches.
		case R.id.informationRelative: // 基本信息完善
			startActivityForResult(MineBasicInformationUpateActivity.class,
					null, AppConfig.REQUESTCODE_MineBasicInformationUpateActivity);
			break;
		case R.id.mymoneyRelative: // 我的金额
			startActivityForResult(MineMoneyActivity.class, null,
					AppConfig.REQUESTCODE_MineMoneyActivity);
			break;
		case R.id.myaddressRelative: // 收货地址
			startActivityForResult(ShippingAddressActivity.class, null,
					AppConfig.REQUESTCODE_ShippingAddressActivity);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode){
		// Both codes share one refresh that updates every field including the avatar. Unlike the
		// query in onCreate, it does not change mLinearLayout's visibility.
		case AppConfig.REQUESTCODE_MineBasicInformationUpateActivity: // 基本信息完善
		case AppConfig.REQUESTCODE_ShippingAddressActivity: // 收货地址
			if (resultCode == RESULT_OK) {
				putAsyncTask(new AsyncTask<Void, Void, Object>() { // 我的页面信息查询
							@Override
							protected String doInBackground(Void... params) {
								String uid = CommAPI.getInstance().getUserId(MineBasicInformationActivity.this);
								if (uid.compareTo("null") == 0)
									uid = "0";
								HttpService mHttpService = new HttpService();
								String result = mHttpService.doUm_mymsg(uid);
								showLog("MineActivity", "---result---" + result);
								return result;
							}

							@Override
							protected void onPostExecute(Object result) {
								super.onPostExecute(result);
								if (result != null) {
									Um_mymsgJson mUm_mymsgJson = Um_mymsgJson.readJsonToUm_mymsgJson(result.toString());
									if (mUm_mymsgJson != null && mUm_mymsgJson.getUser() != null) {
										tv_userName.setText(mUm_mymsgJson.getUser().uname);
										mine_money.setText(mUm_mymsgJson.getUser().money);
										address.setText(mUm_mymsgJson.getUser().receive);
										ImageUtils.loadImage(MineBasicInformationActivity.this,
												"http://app-server.example/uploads/"
														+ mUm_mymsgJson.getUser().uimg, imageView_pic, AppConfig.ImageUtils_iswifidown);
									}
								} else {
									showShortToast("数据加载失败...");
								}
							}
						});
			}
			break;
		// Returning from the money screen refreshes only the balance text.
		case AppConfig.REQUESTCODE_MineMoneyActivity: // 我的金额
			if (resultCode == RESULT_OK) {
				putAsyncTask(new AsyncTask<Void, Void, Object>() { // 我的页面信息查询
							@Override
							protected String doInBackground(Void... params) {
								String uid = CommAPI.getInstance().getUserId(MineBasicInformationActivity.this);
								if (uid.compareTo("null") == 0)
									uid = "0";
								HttpService mHttpService = new HttpService();
								String result = mHttpService.doUm_mymsg(uid);
								showLog("MineActivity", "---result---" + result);
								return result;
							}

							@Override
							protected void onPostExecute(Object result) {
								super.onPostExecute(result);
								if (result != null) {
									Um_mymsgJson mUm_mymsgJson = Um_mymsgJson.readJsonToUm_mymsgJson(result.toString());
									if (mUm_mymsgJson != null && mUm_mymsgJson.getUser() != null) {
										mine_money.setText(mUm_mymsgJson.getUser().money);
									}
								} else {
									showShortToast("数据加载失败...");
								}
							}
						});
			}
			break;
		}
		// Called for every request code after the switch, including codes not handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}


	/* 按键事件监听 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			setResult(RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
