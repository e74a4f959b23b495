/*
 * Lists events for the id in the "sid" intent extra. A background task sends that id to the
 * event-sale request, and the parsed events replace the adapter's data on the main thread. The
 * adapter is created with an empty list in init() before the task starts, so the list shows empty
 * until the reply arrives and stays empty if it fails.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.adapter.SellEventAdpter;
import com.torvevia.android.json.Event_sellJson;
import com.torvevia.android.net.HttpService;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买页面
 */
public class SellEventActivity extends BaseActivity implements View.OnClickListener {
	private ListView mListView;
	private TextView topTitle;
	private TextView topOther;
	private ImageView topOtherIv;
	private List<Event_sellJson.Event> hotevent;
	private SellEventAdpter mSellEventAdpter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sell_event);
		initViews();
		initEvents();
		init();
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				HttpService mHttpService = new HttpService();
				// getIntent() is read on the worker thread; a missing "sid" is passed on as null.
				String result = mHttpService.doEvent_sell(getIntent().getStringExtra("sid"));
				Log.i("SellEventActivity", "-------result----:" + result);
				return result;
			}
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					Event_sellJson mJSon=Event_sellJson.readJsonToJson(result.toString());
					// The adapter's data is replaced only when the reply parses and holds an event
					// list; otherwise the empty list from init() remains.
					if (mJSon!=null&&mJSon.getEvent()!=null) {
						hotevent=mJSon.getEvent();
						mSellEventAdpter.setmDatas(hotevent);
					}
				}
				// This runs in every case, including failure, where it just redraws the empty
				// list.
				mSellEventAdpter.notifyDataSetChanged();
			}
		});
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv=(ImageView)findViewById(R.id.sencond_top_other_iv);
		mListView = (ListView) findViewById(R.id.page_list);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("优惠活动");
		// The text slot of the top bar is hidden and the image slot shown instead; that image is
		// the home button handled in onClick.
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		hotevent = new ArrayList<Event_sellJson.Event>();
		mSellEventAdpter = new SellEventAdpter(mApplication, this, hotevent);
		mListView.setAdapter(mSellEventAdpter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.sencond_top_other_iv:
			// 清除以前的多个Activity
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		}
	}
}
