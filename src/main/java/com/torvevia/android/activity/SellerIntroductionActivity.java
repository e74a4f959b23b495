/*
 * Shows one shop's phone, address and introduction. The shop comes from the "sid" extra and is
 * fetched in the background after the views are set up. The top bar offers back and home.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.Shop_detailJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

/**
 * 商铺介绍: the phone, address and introduction of the shop given by the "sid" extra.
 */
public class SellerIntroductionActivity extends BaseActivity implements View.OnClickListener {
	private TextView topTitle, topOther;
	private ImageView topOtherIv;
	private TextView shop_tel, shop_address, shop_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_introduction);
		initViews();
		initEvents();
		init();
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				String uid = CommAPI.getInstance().getUserId(SellerIntroductionActivity.this);
				// A stored user id of the text "null" is sent as "0".
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doShop_detail(uid, getIntent().getStringExtra("sid"));
				Log.i("SellerIntroductionActivity", "-----result------" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// Only a null result shows the failure toast.
				if (result != null) {
					Shop_detailJson mJson = Shop_detailJson.readJsonToJson(result.toString());
					// A reply that does not parse, or one with no shop, leaves the fields as the
					// layout defines them and shows no message.
					if (mJson != null && mJson.getSell() != null) {
						shop_tel.setText(mJson.getSell().sconnect);
						shop_address.setText(mJson.getSell().saddress);
						shop_content.setText(mJson.getSell().sintroduction);
					}
				} else {
					showShortToast("数据加载失败...");
				}
			}
		});
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		shop_tel = (TextView) findViewById(R.id.shop_tel);
		shop_address = (TextView) findViewById(R.id.shop_address);
		shop_content = (TextView) findViewById(R.id.shop_content);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("商铺介绍");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.sencond_top_other_iv:
			// Closes every tracked screen, this one included, and opens MainTabActivity as the
			// only screen.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		}
	}
}
