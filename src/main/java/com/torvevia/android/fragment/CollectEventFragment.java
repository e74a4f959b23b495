/*
 * Shows the user's collected events in a list and fetches them only once the layout exists and the
 * fragment is visible. onCreateView inflates the layout, marks the fragment prepared and calls
 * lazyLoad. lazyLoad runs an AsyncTask that fetches the collection as a string in the background.
 * onPostExecute parses that string and hands the event list to the adapter that init attached to
 * the ListView.
 */
package com.torvevia.android.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.R;
import com.torvevia.android.adapter.CollectEventAdapter;
import com.torvevia.android.json.CollectEventJson;
import com.torvevia.android.json.CollectEventJson.Events;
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
public class CollectEventFragment extends BaseFragment {
	/**
	 * Becomes true once the layout is inflated in onCreateView; until then lazyLoad returns
	 * without sending a request.
	 */
	private boolean isPrepared;
	private Handler mHandler;
	private List<Events> mEvents;
	private CollectEventAdapter mCollectEventAdapter;
	private ListView mListView;

	@SuppressLint("ValidFragment")
	public CollectEventFragment(BaseApplication application, Activity activity, Context context) {
		super(application, activity, context);
	}

	public CollectEventFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_collect, container, false);
		Log.i("CollectEventFragment", "-----onCreateView------");
		// This is set before lazyLoad is called, so a fragment that is already visible starts
		// loading right away.
		isPrepared = true;
		lazyLoad();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initViews() {
		mHandler = new Handler();
		mListView = (ListView) findViewById(R.id.collect_listView);
	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void init() {

		mEvents = new ArrayList<Events>();
		mCollectEventAdapter = new CollectEventAdapter(mApplication, mContext, mEvents);
		mListView.setAdapter(mCollectEventAdapter);
	}

	@Override
	protected void lazyLoad() {
		// isVisible is inherited from the base class. Requiring both flags means neither a hidden
		// but inflated fragment nor a visible but uninflated one sends a request.
		if (!isPrepared || !isVisible) {
			return;
		}

		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			protected String doInBackground(Void... voids) {

				String uid = CommAPI.getInstance().getUserId(mContext);
				// A stored id that is the literal text "null" is sent as "0".
				if (uid.compareTo("null") == 0)
					uid = "0";

				String result = new HttpService().doUser_collect("event", uid);

				Log.i("CollectEventFragment", "-----result------" + result);
				return result;
			}

			protected void onPostExecute(Object obj)

			{

				super.onPostExecute(obj);

				// Starting from a fresh empty list means a null response, a failed parse or
				// missing events all show an empty list instead of the previous data.
				mEvents = new ArrayList<Events>();
				if (obj != null) {

					CollectEventJson mCollectEventJson = CollectEventJson.readJsonToCollectEventJson(obj.toString());
					if (mCollectEventJson != null && mCollectEventJson.getEvents() != null) {

						mEvents = mCollectEventJson.getEvents();
					}
				}

				// This needs the adapter that init creates, so init must have run before the task
				// finishes.
				mCollectEventAdapter.setmDatas(mEvents);
				mCollectEventAdapter.notifyDataSetChanged();

			}

		});

	}

}
