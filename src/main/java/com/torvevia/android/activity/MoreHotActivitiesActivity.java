/*
 * Shows a paged, refreshable list of hot events and opens the tapped event's advert screen. The
 * list's data comes from a MoreHotActivitiesAdpter built around a MoreHotActivitiesRequest. The
 * title comes from the "title" intent extra, with a default when it is missing. The click listener
 * is attached in initEvents before init creates the adapter, which works because mAdapter is read
 * only when an item is tapped.
 */
package com.torvevia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.adapter.MoreHotActivitiesAdpter;
import com.torvevia.android.json.HotEvent;
import com.torvevia.android.request.MoreHotActivitiesRequest;
import com.king.refresh.widget.PageAndRefreshListView;

public class MoreHotActivitiesActivity extends BaseActivity implements
		View.OnClickListener {

	/********* Views *********/
	private TextView topTitle;
	private TextView topOther;
	private PageAndRefreshListView mListView;
	private View headview;
	private ImageView topOtherIv;
	/********** Adapter *********/
	private MoreHotActivitiesAdpter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Bundle bundle = new Bundle();
				// List positions run one ahead of adapter indices, so tapping position 1 reads
				// adapter item 0.
				bundle.putString("eid", ((HotEvent) mAdapter.getItem(position-1)).getEid());
				bundle.putString("sid", ((HotEvent) mAdapter.getItem(position-1)).getSid());
				bundle.putString("picture", ((HotEvent) mAdapter.getItem(position-1)).getImg());
				// The event id, sid and image path are passed to AdvertisingActivity with request
				// code 1.
				startActivityForResult(AdvertisingActivity.class, bundle, 1);
			}
		});
	}

	@Override
	protected void init() {
		// 接收标题信息  屏幕顶部显示
		String str = getIntent().getStringExtra("title");
		if (str != null) {
			topTitle.setText(str);
		} else {
			// The fallback title means "Hot events".
			topTitle.setText("热门活动");
		}
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		// The request object is handed to the adapter, which uses it to load pages into the list.
		mAdapter = new MoreHotActivitiesAdpter(MoreHotActivitiesActivity.this,
				new MoreHotActivitiesRequest(MoreHotActivitiesActivity.this));
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.sencond_top_other_iv:
			// All open activities are closed before the main tab screen is started again.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		}
	}
}
