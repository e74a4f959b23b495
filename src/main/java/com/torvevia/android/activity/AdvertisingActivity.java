/*
 * Shows a list of campaign items for one picture. The picture is described by the intent extras
 * eid, sid and picture. initEvents builds that Picture before init runs, and init hands it to the
 * page request behind the list's adapter, so these two calls must keep this order.
 */
package com.torvevia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.adapter.AdvertisingAdapter;
import com.torvevia.android.json.Picture;
import com.torvevia.android.request.AdvertisingPageReuqest;
import com.king.refresh.widget.PageAndRefreshListView;

public class AdvertisingActivity extends BaseActivity implements View.OnClickListener {
	private PageAndRefreshListView mListView;
	private TextView topTitle, topOther;
	private ImageView topOtherIv;
	private View headview;
	/**
	 * Package-visible, and set in initEvents from the launching intent.
	 */
	Picture mPicture;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLog("AdvertisingActivity","----onCreate-----");
		setContentView(R.layout.activity_advertising);
		initViews();
		initEvents();
		init();
	}
	@Override
	protected void initViews() {
		
				topTitle = (TextView) findViewById(R.id.sencond_top_title);
				topOther = (TextView) findViewById(R.id.sencond_top_other);
				topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
				
				mListView = (PageAndRefreshListView) findViewById(R.id.page_list);

	}

	@Override
	protected void initEvents() {
		// Missing intent extras leave the matching Picture fields null, because getStringExtra
		// returns null for absent keys.
		mPicture=new Picture();
		mPicture.setEid(getIntent().getStringExtra("eid"));
		mPicture.setSid(getIntent().getStringExtra("sid"));
		mPicture.setPicture(getIntent().getStringExtra("picture"));

		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("活 动");
		topOther.setVisibility(View.GONE);
		// Like the password screen, the title bar hides the text button and shows the home icon
		// instead.
		topOtherIv.setVisibility(View.VISIBLE);
		
		// The adapter is given a page request that carries mPicture, so the list's data depends on
		// the extras read earlier.
		AdvertisingAdapter mAdapter =new AdvertisingAdapter(this, new AdvertisingPageReuqest(this, mPicture));
		mListView.setAdapter(mAdapter);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sencond_top_other_iv:
			// The home icon calls BaseApplication.finishActivity before opening the main tab
			// screen, while the back button only closes this screen.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.back_ImageView:
			finish();
			break;
		}
		
	}
}
