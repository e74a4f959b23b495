/*
 * Lists the user's prize entries from doUs_prize called with 0, and shows a placeholder layout
 * when there are none. onCreateView inflates the layout and calls lazyLoad. lazyLoad queues an
 * AsyncTask that fetches the data in the background. onPostExecute parses the result, updates the
 * adapter and switches the placeholder. Tapping a row opens EventPrizeDetailsActivity with the
 * values of the tapped entry.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.R;
import com.torvevia.android.activity.EventPrizeDetailsActivity;
import com.torvevia.android.adapter.EventAdapter;
import com.torvevia.android.json.Prizes;
import com.torvevia.android.json.PrizesJson;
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
public class EventFailureFragment extends BaseFragment {

	/**
	 * Set once the layout is inflated; lazyLoad returns early until then.
	 */
	private boolean isPrepared;
	private ListView mListView;
	private List<Prizes> mList;
	private EventAdapter mEventAdapter;
	private RelativeLayout event_nullLayout;

	@SuppressLint("ValidFragment")
	public EventFailureFragment(BaseApplication application, Activity activity, Context context) {
		super(application, activity, context);
	}

	public EventFailureFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_event, container, false);
		// Set before lazyLoad runs, so a visible fragment loads immediately.
		isPrepared = true;
		lazyLoad();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initViews() {
		mListView = (ListView) findViewById(R.id.event_listView);
		event_nullLayout = (RelativeLayout) findViewById(R.id.event_nullLayout);
	}

	@Override
	protected void initEvents() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The Bundle carries "check" set to "0" plus the tapped entry's sid, gid and
				// is_coupon. The details screen is started for a result with request code 1
				// through mContext. The cast requires mContext to be a BaseActivity, or it throws
				// ClassCastException.
				Bundle bundle = new Bundle();
				bundle.putString("check", "0");
				// position is the clicked row in the adapter's current list, so all three reads
				// take the same Prizes entry. A Prizes entry without a sell or prize object stops
				// here.
				bundle.putString("sid", ((Prizes) mEventAdapter.getItem(position)).getSell().sid);
				bundle.putString("gid", ((Prizes) mEventAdapter.getItem(position)).getPrize().gid);
				bundle.putString("is_coupon", ((Prizes) mEventAdapter.getItem(position)).getPrize().is_coupon);

				((BaseActivity) mContext).startActivityForResult(EventPrizeDetailsActivity.class, bundle, 1);

			}
		});
	}

	@Override
	protected void init() {

		mList = new ArrayList<Prizes>();
		// The ListView gets its adapter here, which lazyLoad and the click handler both rely on.
		mEventAdapter = new EventAdapter(mApplication, mContext, mList, 2);
		mListView.setAdapter(mEventAdapter);
	}

	@Override
	protected void lazyLoad() {

		// isVisible is inherited from the base class. A hidden or not yet inflated fragment sends
		// no request.
		if (!isPrepared || !isVisible) {
			return;
		}

		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected String doInBackground(Void... voids) {

				String uid = CommAPI.getInstance().getUserId(mContext);
				// A user id that is the literal text "null" is sent as "0".
				if (uid.compareTo("null") == 0)
					uid = "0";

				String result = new HttpService().doUs_prize(uid, 0);

				Log.i("EventFailureFragment", "-----result------" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object obj) {

				super.onPostExecute(obj);
				// Resetting to an empty list means a null response, a null parse result or a
				// missing prize list all end with zero rows.
				mList = new ArrayList<Prizes>();
				if (obj != null) {

					PrizesJson mPrizeJson = PrizesJson.readJsonToPrizesJson(obj.toString());
					// Both the parsed object and its prize list must be non-null before the list
					// replaces the empty one.
					if ((mPrizeJson != null) && (mPrizeJson.getPrize()) != null) {

						mList = mPrizeJson.getPrize();
					}
				}

				// The adapter gets the new list before the size check below, so the rows and the
				// placeholder stay in step.
				mEventAdapter.setmDatas(mList);
				mEventAdapter.notifyDataSetChanged();

				// The placeholder is shown only when the list is empty, for example when the
				// request returned null, and is hidden otherwise.
				if (mList.size() == 0)
					event_nullLayout.setVisibility(View.VISIBLE);
				else
					event_nullLayout.setVisibility(View.GONE);

			}

		});
	}
}
