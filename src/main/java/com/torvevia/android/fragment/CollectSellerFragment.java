/*
 * Shows the sellers the user has collected, loaded only after the layout is inflated and the
 * fragment is visible. onCreateView inflates the layout, sets the prepared flag and calls
 * lazyLoad. lazyLoad queues an AsyncTask that requests the "seller" collection off the main
 * thread. onPostExecute parses the reply and passes the seller list to the adapter that init
 * attached to the ListView.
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
import com.torvevia.android.adapter.CollectSellerAdapter;
import com.torvevia.android.json.Seller;
import com.torvevia.android.json.SellerJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 1,初始化，其中控件的findViewById，变量的初始化等
 * 2,设置点击响应，onClick等的绑定
 * 3,异步获取要显示的数据,一般为耗时操作，如在onPostExecute获取数据和更新界面
 * 4,其他操作，如生命周期等
 * 
 */
@SuppressLint("ValidFragment")
public class CollectSellerFragment extends BaseFragment {

	/**
	 * False until onCreateView has inflated the layout; lazyLoad does nothing while it is false.
	 */
	private boolean isPrepared;
	private List<Seller> mSellers;
	private CollectSellerAdapter mCollectSellerAdapter;
	private ListView mListView;

	@SuppressLint("ValidFragment")
	public CollectSellerFragment(BaseApplication application, Activity activity, Context context) {
		super(application, activity, context);
	}

	public CollectSellerFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_collect, container, false);
		Log.i("CollectSellerFragment", "-----onCreateView------");
		// Marked before calling lazyLoad, so a fragment that is visible on creation loads at once.
		isPrepared = true;
		lazyLoad();
		return super.onCreateView(inflater, container, savedInstanceState);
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
		mSellers = new ArrayList<Seller>();
		mCollectSellerAdapter = new CollectSellerAdapter(mApplication, mContext, mSellers);
		mListView.setAdapter(mCollectSellerAdapter);
	}

	@Override
	protected void lazyLoad() {

		// isVisible comes from the base class; a request is queued only when the fragment is both
		// inflated and visible.
		if (!isPrepared || !isVisible) {
			return;
		}

		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			protected String doInBackground(Void... voids) {

				String uid = CommAPI.getInstance().getUserId(mContext);
				// A user id that is the literal text "null" goes out as "0".
				if (uid.compareTo("null") == 0)
					uid = "0";

				String result = new HttpService().doUser_collect("seller", uid);

				Log.i("CollectSellerFragment", "-----result------" + result);
				return result;
			}

			protected void onPostExecute(Object obj)

			{

				super.onPostExecute(obj);
				// With the list reset first, a null response or an unparsable one shows an empty
				// seller list, not the old one.
				mSellers = new ArrayList<Seller>();
				if (obj != null) {

					SellerJson mSellerJson = SellerJson.readJsonToSellerJson(obj.toString());

					if (mSellerJson != null) {

						mSellers = mSellerJson.getSeller();
					}
				}

				// This uses the adapter made in init, so init has to run before the task
				// completes.
				mCollectSellerAdapter.setmDatas(mSellers);
				mCollectSellerAdapter.notifyDataSetChanged();

			}

		});

	}
}
