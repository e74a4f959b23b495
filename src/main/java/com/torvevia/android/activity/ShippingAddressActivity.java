/*
 * Lists the current user's shipping addresses. init builds an empty list and adapter before
 * onCreate starts the first fetch through doShow_receive, and each fetch ends by handing the
 * parsed list to the adapter. The add button opens CreatShippingAddressActivity for a result, and
 * a RESULT_OK reply runs the same fetch again so the new entry appears. Leaving through the back
 * icon or the back key always reports RESULT_OK to the caller.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.adapter.ShippingAddressAdpter;
import com.torvevia.android.entity.ShippingAddress;
import com.torvevia.android.json.Show_receiveJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的:收货地址
 *
 */
public class ShippingAddressActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * 标题布局相关
	 */
	private TextView topTitle, topOther;
	private ImageView topOtherIv;

	private ShippingAddressAdpter mShippingAddressAdpter;
	private ListView shippingaddressListView;
	/**
	 * List currently given to the adapter; every fetch replaces it rather than appending to it.
	 */
	private List<ShippingAddress> mlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shippingaddress);

		// init must run after initViews because it attaches the adapter to the list view, and the
		// load task's onPostExecute needs that adapter.
		initViews();
		initEvents();
		init();

		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				String uid = CommAPI.getInstance().getUserId(
						ShippingAddressActivity.this);
				// A user id equal to the text "null" is sent as "0".
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}

				HttpService mHttpService = new HttpService();
				String result = mHttpService.doShow_receive(uid);
				Log.i("ShippingAddressActivity", "-------result----:" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// Starting from a fresh empty list means a failed load or a reply without
				// addresses shows zero rows; for example, a null reply toasts and then clears the
				// list.
				mlist = new ArrayList<ShippingAddress>();
				if (result != null) {
					Show_receiveJson mShow_receiveJson = Show_receiveJson
							.readJsonToShow_receiveJson(result.toString());
					if (mShow_receiveJson != null) {
						if (mShow_receiveJson.getReceive() != null) {
							mlist = mShow_receiveJson.getReceive();
						}
					}
				} else {
					showShortToast("数据加载失败...");
				}

				// The adapter is given the new list and redrawn in every case, failure included.
				mShippingAddressAdpter.setmDatas(mlist);
				mShippingAddressAdpter.notifyDataSetChanged();

			}

		});

	}

	@Override
	protected void initViews() {

		topTitle = (TextView) this.findViewById(R.id.sencond_top_title);
		topOther = (TextView) this.findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) this.findViewById(R.id.sencond_top_other_iv);

		shippingaddressListView = (ListView) this
				.findViewById(R.id.shippingaddress_ListView);

	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		this.findViewById(R.id.back_ImageView).setOnClickListener(this);
		this.findViewById(R.id.addRelative).setOnClickListener(this);

		// Title setup sits here instead of in init; it only needs the views found in initViews.
		topTitle.setText("收货地址");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);

	}

	@Override
	protected void init() {
		mlist = new ArrayList<ShippingAddress>();
		mShippingAddressAdpter = new ShippingAddressAdpter(mApplication, this,
				mlist);
		shippingaddressListView.setAdapter(mShippingAddressAdpter);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.back_ImageView:
			// RESULT_OK is set whether or not anything changed.
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.addRelative:
			// The request code is what onActivityResult checks before it reloads the list.
			startActivityForResult(CreatShippingAddressActivity.class, null, AppConfig.REQUESTCODE_CreatShippingAddressActivity);
			break;

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK reply to this request reloads; any other result goes straight to super.
		if (requestCode == AppConfig.REQUESTCODE_CreatShippingAddressActivity && resultCode == RESULT_OK) {

			putAsyncTask(new AsyncTask<Void, Void, Object>() {

				@Override
				protected Object doInBackground(Void... params) {
					String uid = CommAPI.getInstance().getUserId(
							ShippingAddressActivity.this);
					if (uid.compareTo("null") == 0) {
						uid = "0";
					}
					// Reset before the request, so a reply without addresses also leaves an empty
					// list.
					mlist = new ArrayList<ShippingAddress>();

					HttpService mHttpService = new HttpService();
					String result = mHttpService.doShow_receive(uid);
					Log.i("ShippingAddressActivity", "-------result1----:"
							+ result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result != null) {
						Show_receiveJson mShow_receiveJson = Show_receiveJson
								.readJsonToShow_receiveJson(result.toString());
						if (mShow_receiveJson != null) {
							if (mShow_receiveJson.getReceive() != null) {
								mlist = mShow_receiveJson.getReceive();
							}
						}
					} else {
						showShortToast("数据加载失败...");
					}

					mShippingAddressAdpter.setmDatas(mlist);
					mShippingAddressAdpter.notifyDataSetChanged();

				}

			});
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Repeat count 0 limits this to the first press, so a held key does not repeat it.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			setResult(RESULT_OK);
			finish();

		}

		return super.onKeyDown(keyCode, event);
	}

}
