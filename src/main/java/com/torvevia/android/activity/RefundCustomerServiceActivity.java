/*
 * Shows the signed-in user's refund and after-sales list. onCreate builds the views, wires the
 * listeners and runs init, which creates an empty list and its adapter. It then queues a
 * background fetch whose parsed entries replace the adapter's data. Tapping a row opens
 * MineRefundDetailsActivity with that entry's rfid. When that screen comes back with RESULT_OK,
 * the same fetch runs again so the list reflects any change. mRefund and the adapter are shared by
 * init and both fetch callbacks, so init must run before any fetch can finish.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.adapter.RefundCustomerServiceAdapter;
import com.torvevia.android.json.Ub_refundlistJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款/售后 列表
 */
public class RefundCustomerServiceActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView topTitle;
	private TextView topOther;
	private ImageView topOtherIv;

	private ListView mListView;

	/**
	 * Starts as the empty list built in init and is swapped for the server's list on each fetch
	 * that yields one. The adapter is handed the same reference each time.
	 */
	private List<Ub_refundlistJson.Refund> mRefund;

	private RefundCustomerServiceAdapter mRefundCustomerServiceAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_refund_customerservice);
		initViews();
		initEvents();
		// Must come before putAsyncTask, because onPostExecute always calls the adapter this
		// creates.
		init();

		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				String uid = CommAPI.getInstance().getUserId(
						RefundCustomerServiceActivity.this);
				// A user id that is the literal text "null" is sent to the server as "0" instead.
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				// Runs off the main thread. The raw response string, which may be null, is handed
				// unchanged to onPostExecute.
				String result = mHttpService.doUb_refundlist(uid);
				Log.i("RefundCustomerServiceActivity", "-----result------"
						+ result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// A null response, JSON that does not parse or a missing refund array leaves the
				// adapter's previous data in place. The list is redrawn either way.
				if (result != null) {
					Ub_refundlistJson mJson = Ub_refundlistJson
							.readJsonToJson(result.toString());
					if (mJson != null) {
						if (mJson.getRefund() != null) {
							mRefund = mJson.getRefund();
							mRefundCustomerServiceAdapter
									.setmDatas(mRefund);
						}
					}
				}
				mRefundCustomerServiceAdapter.notifyDataSetChanged();
			}

		});

	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);

		mListView = (ListView) findViewById(R.id.refund_listView);

	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// The tapped row's Refund comes from the adapter, not from mRefund. Its rfid is
				// passed to the details screen under the key "rfid".
				bundle.putString("rfid",
						((Ub_refundlistJson.Refund) mRefundCustomerServiceAdapter.getItem(position)).rfid);
				// The request code lets onActivityResult tell this screen's return apart from
				// others.
				startActivityForResult(
						MineRefundDetailsActivity.class, bundle, AppConfig.REQUESTCODE_MineRefundDetailsActivity);
			}
		});

	}

	@Override
	protected void init() {
		topTitle.setText("退款/售后");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);

		mRefund = new ArrayList<Ub_refundlistJson.Refund>();
		mRefundCustomerServiceAdapter = new RefundCustomerServiceAdapter(
				mApplication, RefundCustomerServiceActivity.this, mRefund);
		mListView.setAdapter(mRefundCustomerServiceAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;

		// The top-right icon made visible in init leads back to MainTabActivity.
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK return from the details screen triggers a refetch. Backing out without
		// a result leaves the list as it was.
		if (requestCode == AppConfig.REQUESTCODE_MineRefundDetailsActivity && resultCode == RESULT_OK) {
			// Same fetch-and-bind sequence as in onCreate, with the same handling of a "null" user
			// id and failed responses.
			putAsyncTask(new AsyncTask<Void, Void, Object>() {

				@Override
				protected Object doInBackground(Void... params) {
					String uid = CommAPI.getInstance().getUserId(
							RefundCustomerServiceActivity.this);
					if (uid.compareTo("null") == 0) {
						uid = "0";
					}
					HttpService mHttpService = new HttpService();
					String result = mHttpService.doUb_refundlist(uid);
					Log.i("RefundCustomerServiceActivity", "-----result------"
							+ result);
					return result;
				}

				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result != null) {
						Ub_refundlistJson mJson = Ub_refundlistJson
								.readJsonToJson(result.toString());
						if (mJson != null) {
							if (mJson.getRefund() != null) {
								mRefund = mJson.getRefund();
								mRefundCustomerServiceAdapter
										.setmDatas(mRefund);
							}
						}
					}
					mRefundCustomerServiceAdapter.notifyDataSetChanged();
				}

			});
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
