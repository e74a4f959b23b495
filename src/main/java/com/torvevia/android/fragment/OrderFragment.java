/*
 * Lists the current user's orders in a ListView through OrdersAdapter. init builds the adapter
 * over an empty list. lazyLoad, called directly from onCreateView, fetches orders with "all" for
 * the user id, sending a stored "null" as "0", and swaps the parsed list into the adapter. Its
 * onPostExecute uses mOrdersAdapter, so init must have run by the time the task finishes.
 */
package com.torvevia.android.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.R;
import com.torvevia.android.adapter.OrdersAdapter;
import com.torvevia.android.entity.Orders;
import com.torvevia.android.json.Uo_myorderJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
@SuppressLint("ValidFragment")
public class OrderFragment extends BaseFragment {
	private boolean isPrepared;
	private ListView mListView;
	private List<Orders> mOrders;
	private OrdersAdapter mOrdersAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reuses the collect layout; only its collect_listView is used.
		mView = inflater.inflate(R.layout.fragment_collect, container, false);
		Log.i("OrderFragment", "-----onCreateView------");
		isPrepared = true;
		lazyLoad();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public OrderFragment() {
		super();
	}

	public OrderFragment(BaseApplication mApplication, Activity mActivity,
			Context mContext) {
		super(mApplication, mActivity, mContext);
	}

	@Override
	protected void initViews() {
		mListView = (ListView) findViewById(R.id.collect_listView);

	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void init() {
		mOrders = new ArrayList<Orders>();
		mOrdersAdapter = new OrdersAdapter(mApplication, mContext, mOrders, 1);
		// The adapter starts empty; lazyLoad's result replaces its data later.
		mListView.setAdapter(mOrdersAdapter);
	}

	@Override
	protected void lazyLoad() {

		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected String doInBackground(Void... arg0) {
				String result;
				String uid = CommAPI.getInstance().getUserId(
						mContext);
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				// Asks for orders with the "all" filter for this user; a guest is sent as "0".
				result = mHttpService.doUo_myorder("all", uid);
				Log.i("OrderFragment", "-----result------" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// Starts from a new empty list, so a null reply, a failed parse or a null myorder
				// clears the adapter instead of keeping old rows.
				mOrders = new ArrayList<Orders>();
				if (result != null) {
					Uo_myorderJson mJsom = Uo_myorderJson
							.readJsonToUo_myorderJson(result.toString());
					if (mJsom != null) {
						if (mJsom.getMyorder() != null) {
							mOrders = mJsom.getMyorder();
						}
					}
				}
				mOrdersAdapter.setmDatas(mOrders);
				// setmDatas alone does not redraw; the notify call makes the list show the new
				// rows.
				mOrdersAdapter.notifyDataSetChanged();
			}
		});

	}
}
