/*
 * Lists the user's completed orders, fetched from the server with the order type "receive".
 * onCreateView inflates the layout and starts lazyLoad, initViews finds the ListView, init binds
 * it to an adapter over an empty list, and lazyLoad's background task fetches and parses the
 * orders, then swaps them into the adapter on the main thread. onPostExecute uses mOrdersAdapter,
 * which only init assigns, so init must have run before the fetch completes.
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
 * 
 * @ClassName: ToHaveDeliveredFragment 
 * @Description: 已完成
 */
@SuppressLint("ValidFragment")
public class ToHaveDeliveredFragment extends BaseFragment {
	
	private ListView mListView;								//自定义ListViewList
	private OrdersAdapter mOrdersAdapter;							//自定义 ListView  adapter
	private List<Orders> mOrders;									//存放 数据  集合
	private boolean isPrepared;
	
	public ToHaveDeliveredFragment() {
	}

	public ToHaveDeliveredFragment(BaseApplication application, Activity activity, Context context) {
		super(application, activity, context);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// mView is set before lazyLoad starts and before the base call, since initViews finds the
		// list through it.
		mView = inflater.inflate(R.layout.fragment_collect, container, false);
		isPrepared = true ;
		// The fetch is started here, before the base onCreateView returns; its result only reaches
		// the views in onPostExecute.
		lazyLoad() ;
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	protected void initViews() {
		
		//初始化  自定义 ListViewList
		mListView = (ListView)findViewById(R.id.collect_listView);
	}

	@Override
	protected void initEvents() {
		
	}
	
	@Override
	protected void init() {
		mOrders = new ArrayList<Orders>() ;
		// The adapter starts on an empty list so the ListView can be bound before the orders
		// arrive.
		mOrdersAdapter = new OrdersAdapter(mApplication,mContext,mOrders,5);
		mListView.setAdapter(mOrdersAdapter);
	}
	
	@Override
	protected void lazyLoad() {
		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected String doInBackground(Void... params) {
				HttpService mHttpService = new HttpService() ;
				
				String uid = CommAPI.getInstance().getUserId(mContext);
				// When the stored user id is the literal text "null", the request is sent with
				// user id "0".
				if(uid.compareTo("null") == 0){
					uid = "0" ;
				}
				
				mOrders = new ArrayList<Orders>(); 
				// The type string selects which orders the server returns; this list asks for
				// "receive".
				String type = "receive";
				String result = mHttpService.doUo_myorder(type,uid) ;
				Log.i("ToHaveDeliveredFragment", "-----result------"+result);
				return result;
			}
			
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// Starting from a fresh empty list means a null response, unparsable JSON or a
				// missing myorder array all leave the list empty instead of stale.
				mOrders = new ArrayList<Orders>(); 
				if(result != null){
					Uo_myorderJson mJsom = Uo_myorderJson.readJsonToUo_myorderJson(result.toString()); 
					if(mJsom != null && mJsom.getMyorder() != null){
						mOrders = mJsom.getMyorder() ;
					}
				}
				// Runs on the main thread, so the adapter's data can be replaced and redrawn
				// directly.
				mOrdersAdapter.setmDatas(mOrders);
				mOrdersAdapter.notifyDataSetChanged();
			}
			
		}) ;
	}
}
