/*
 * Shows the user's collected goods in a list, fetched from the server only when the layout is
 * ready and the fragment is visible. onCreateView inflates the layout, sets the prepared flag and
 * calls lazyLoad. lazyLoad queues an AsyncTask that requests the "goods" collection in the
 * background. onPostExecute parses the reply and gives the goods list to the adapter that init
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
import com.torvevia.android.adapter.CollectGoodsAdapter;
import com.torvevia.android.json.CollectGoodsJson;
import com.torvevia.android.json.CollectGoodsJson.Goods;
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
public class CollectGoodsFragment extends BaseFragment {
	/**
	 * Set in onCreateView after inflation; while it is false, lazyLoad ignores calls, including
	 * visibility changes before the view exists.
	 */
	private boolean isPrepared;
	private List<Goods> mShopGoods;
	private CollectGoodsAdapter mCollectGoodsAdapter;
	private ListView mListView;

	@SuppressLint("ValidFragment")
	public CollectGoodsFragment(BaseApplication application, Activity activity, Context context) {
		super(application, activity, context);
	}

	public CollectGoodsFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_collect, container, false);
		Log.i("CollectGoodsFragment", "-----onCreateView------");
		// Setting the flag before calling lazyLoad lets an already visible fragment start its
		// request straight away.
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

		mShopGoods = new ArrayList<Goods>();
		mCollectGoodsAdapter = new CollectGoodsAdapter(mApplication, mContext, mShopGoods);
		mListView.setAdapter(mCollectGoodsAdapter);

	}

	@Override
	protected void lazyLoad() {

		// Both the inflated layout and the inherited isVisible flag are required; if either is
		// missing, no task is queued.
		if (!isPrepared || !isVisible) {
			return;
		}

		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			protected String doInBackground(Void... voids) {

				String uid = CommAPI.getInstance().getUserId(mContext);
				// The literal string "null" as a user id is replaced with "0" before the request.
				if (uid.compareTo("null") == 0)
					uid = "0";

				String result = new HttpService().doUser_collect("goods", uid);

				Log.i("CollectGoodsFragment", "-----result------" + result);
				return result;
			}

			protected void onPostExecute(Object obj)

			{

				super.onPostExecute(obj);
				// The list is reset first, so a null response or a parse that yields null leaves
				// an empty list on screen.
				mShopGoods = new ArrayList<Goods>();
				if (obj != null) {

					CollectGoodsJson mCollectGoodsJson = CollectGoodsJson.readJsonToCollectGoodsJson(obj.toString());

					if (mCollectGoodsJson != null) {

						mShopGoods = mCollectGoodsJson.getGoods();
					}
				}

				// This relies on the adapter built in init, so init must run before this callback
				// does.
				mCollectGoodsAdapter.setmDatas(mShopGoods);
				mCollectGoodsAdapter.notifyDataSetChanged();

			}

		});

	}

}
