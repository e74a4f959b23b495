/*
 * Shows a paged, refreshable list backed by a PageListViewAdapter that wraps a CaringPageReuqest.
 * The request receives the loading dialog, the list, the network panel and the connection state
 * read in onCreate. The adapter is rebuilt with a fresh request when the connection returns in
 * onResume, when the retry panel is tapped while connected, and when the details screen returns
 * RESULT_OK. Tapping an item opens CaringDetailsActivity with that item's lid.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;
import com.torvevia.android.adapter.PageListViewAdapter;
import com.torvevia.android.json.LovelistJson;
import com.torvevia.android.request.CaringPageReuqest;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.NetWorkUtils;
import com.king.refresh.widget.PageAndRefreshListView;

public class CaringActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	/**
	 * Connection state read in onCreate before init, so the first request receives it; it changes
	 * only in onResume and on a retry tap.
	 */
	private NetWorkUtils.NetWorkState state;
	private PageListViewAdapter mAdapter;
	private PageAndRefreshListView mListView;
	private LinearLayout networkLayout;
	private RelativeLayout btnRelativeNet;
	private TextView mTopTitle;
	private View headview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caring);
		state = mNetWorkUtils.getConnectState();
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		networkLayout = (LinearLayout) findViewById(R.id.networkLayout);
		networkLayout.setVisibility(View.GONE);
		btnRelativeNet = (RelativeLayout) findViewById(R.id.btnRelativeNet);

		mTopTitle = (TextView) findViewById(R.id.top_title);
		mTopTitle.setText("爱   心");

		mListView = (PageAndRefreshListView) findViewById(R.id.caring_page_list);
		// The list and the network panel both start hidden and are both handed to the request.
		mListView.setVisibility(View.GONE);
	}

	@Override
	protected void initEvents() {
		mListView.setOnItemClickListener(this);
		btnRelativeNet.setOnClickListener(this);
	}

	@Override
	protected void init() {
		mAdapter = new PageListViewAdapter(this, new CaringPageReuqest(this,
				mLoadingDialog, mListView, networkLayout, state));
		mListView.setAdapter(mAdapter);

	}

	@Override
	protected void onResume() {
		// Only a screen that opened without a connection is rebuilt on resume; a connected screen
		// keeps its adapter and list.
		if (state.equals(NetWorkUtils.NetWorkState.NONE)) {
			NetWorkUtils.NetWorkState states = mNetWorkUtils
					.getConnectState();
			if (!states.equals(NetWorkUtils.NetWorkState.NONE)) {
				state = states;
				networkLayout.setVisibility(View.GONE);
				// The list is hidden again before the new adapter is set, as on first creation.
				mListView.setVisibility(View.GONE);
				mAdapter = new PageListViewAdapter(CaringActivity.this, new CaringPageReuqest(this,
						mLoadingDialog, mListView, networkLayout, state));
				mListView.setAdapter(mAdapter);
			}
		}
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// The list's position is one ahead of the adapter's index, so position 1 maps to item 0.
		bundle.putString("lid", ((LovelistJson.Love) mAdapter.getItem(position-1)).lid);
		startActivityForResult(CaringDetailsActivity.class, bundle,AppConfig.REQUESTCODE_CaringDetailsActivity);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The list reloads only when the details screen finishes with RESULT_OK.
		if(requestCode==AppConfig.REQUESTCODE_CaringDetailsActivity&&resultCode==RESULT_OK){
			mAdapter = new PageListViewAdapter(CaringActivity.this, new CaringPageReuqest(this,
					mLoadingDialog, mListView, networkLayout, state));
			mListView.setAdapter(mAdapter);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnRelativeNet:
			// 重新刷新页面
			// The panel shows only while state is NONE, so the connection is read again on tap.
			state = mNetWorkUtils.getConnectState();
			// While there is still no connection the tap leaves the screen as it is; once
			// connected, a new adapter and request replace the old ones.
			if (!state.equals(NetWorkUtils.NetWorkState.NONE)) {
				mAdapter = new PageListViewAdapter(CaringActivity.this, new CaringPageReuqest(
						this, mLoadingDialog, mListView, networkLayout, state));
				mListView.setAdapter(mAdapter);
			}
			break;
		default:
			break;
		}
	}
}
