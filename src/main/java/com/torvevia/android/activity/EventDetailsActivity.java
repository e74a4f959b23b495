/*
 * Shows the rules of one game and its prize grid, chosen by the "name" intent extra ("aution",
 * "look", "rob" or "wave"). onCreate binds the views, wires the back and home buttons, and
 * attaches a grid adapter over an empty prize list. It then hands a background task to
 * putAsyncTask. That task fetches the chosen game's prizes into mlist, then always fetches the
 * rule text. onPostExecute picks the rule field matching the same extra, styles it behind a fixed
 * heading, pushes mlist into the adapter and reveals the content container, which stays hidden
 * until then.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.adapter.EventsGiftgridAdapter;
import com.torvevia.android.json.Get_ruleJson;
import com.torvevia.android.json.ListofPrizesJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.view.GridForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动规则
 */
public class EventDetailsActivity extends BaseActivity implements View.OnClickListener {

	private TextView textView;
	private LinearLayout mLinearLayout;
	private GridForScrollView meventprizes;
	private EventsGiftgridAdapter mEventsGiftgridAdapter;
	/**
	 * Starts as the empty list made in SetGiftlistactivities. The background task replaces the
	 * reference rather than filling it, so the adapter sees new prizes only through setmDatas in
	 * onPostExecute.
	 */
	private List<ListofPrizesJson.Prizes> mlist;
	private SpannableString msp = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_details);
		// initViews must run first: it finds meventprizes, which initEvents and init both use.
		initViews();
		initEvents();
		init();
		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			protected Object doInBackground(Void... params) {

				HttpService mHttpService = new HttpService();
				String result = null;
				// A missing extra skips the prize fetch, leaving mlist empty, but the rule request
				// below still runs.
				if (EventDetailsActivity.this.getIntent().getStringExtra(
						"name") != null) {
					// "aution" and "look" share doRedlist and read getRedlist; "rob" and "wave"
					// below call doListofPrizes with different keys and read getPrizes instead.
					if (EventDetailsActivity.this.getIntent()
							.getStringExtra("name").compareTo("aution") == 0
							|| EventDetailsActivity.this.getIntent()
									.getStringExtra("name").compareTo("look") == 0) {
						result = mHttpService.doRedlist();
				showLog("EventDetailsActivity", "----doRedlist-----"+result);
						if (result != null) {
							ListofPrizesJson mListofPrizesJson = ListofPrizesJson
									.readJsonToListofPrizesJson(result);
							if (mListofPrizesJson != null
									&& mListofPrizesJson.getRedlist() != null) {
								mlist = mListofPrizesJson.getRedlist();
							}
						}
					} else if (EventDetailsActivity.this.getIntent()
							.getStringExtra("name").compareTo("rob") == 0) {
						result = mHttpService.doListofPrizes("qiang");
						if (result != null) {
							ListofPrizesJson mListofPrizesJson = ListofPrizesJson
									.readJsonToListofPrizesJson(result);
							if (mListofPrizesJson != null
									&& mListofPrizesJson.getPrizes() != null) {
								mlist = mListofPrizesJson.getPrizes();
							}
						}
					} else if (EventDetailsActivity.this.getIntent()
							.getStringExtra("name").compareTo("wave") == 0) {
						result = mHttpService.doListofPrizes("yao");
						if (result != null) {
							ListofPrizesJson mListofPrizesJson = ListofPrizesJson
									.readJsonToListofPrizesJson(result);
							if (mListofPrizesJson != null
									&& mListofPrizesJson.getPrizes() != null) {
								mlist = mListofPrizesJson.getPrizes();
							}
						}
					}
				}
				// Only the rule response is returned, so onPostExecute's success branch depends on
				// this request alone. A failed prize fetch still shows the rules over an empty
				// grid.
				result = mHttpService.doGet_rule();
				showLog("EventDetailsActivity", "----result-----"+result);
				return result;
			};

			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					// Stays empty if parsing fails or the extra matches no game, so only the
					// heading is shown.
					String guize = "";
					Get_ruleJson mJson = Get_ruleJson.readJsonToJson(result
							.toString());
					if(mJson!=null&&EventDetailsActivity.this.getIntent().getStringExtra(
							"name") != null){
					if(EventDetailsActivity.this.getIntent().getStringExtra(
							"name").compareTo("aution") == 0){
						guize = mJson.pai;
					}else if(EventDetailsActivity.this.getIntent().getStringExtra(
							"name").compareTo("look") == 0){
						guize = mJson.kan;
					}else if(EventDetailsActivity.this.getIntent().getStringExtra(
							"name").compareTo("rob") == 0){
						guize = mJson.qiang;
					}else if(EventDetailsActivity.this.getIntent().getStringExtra(
							"name").compareTo("wave") == 0){
						guize = mJson.yao;
					}
				}
					// The heading prefix is five characters, so the spans below split there: 0-2
					// and 2-5 get different typefaces, 0-5 is 14dp and coloured, and 5 to the end,
					// the rule text, is 12dp.
					msp = new SpannableString("游戏规则："+guize);
					msp.setSpan(new TypefaceSpan("monospace"), 0, 2,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					msp.setSpan(new TypefaceSpan("serif"), 2, 5,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					msp.setSpan(new AbsoluteSizeSpan(14, true), 0, 5,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					msp.setSpan(new AbsoluteSizeSpan(12, true), 5,
							msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					int color = 0xff4d4e50;
					msp.setSpan(new ForegroundColorSpan(color), 0, 5,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					textView.setText(msp);
					textView.setMovementMethod(LinkMovementMethod.getInstance());

					// Passes whatever mlist now holds, either the fetched list or the original
					// empty one.
					mEventsGiftgridAdapter.setmDatas(mlist);
					mEventsGiftgridAdapter.notifyDataSetChanged();
					mLinearLayout.setVisibility(View.VISIBLE);
				} else {
					EventDetailsActivity.this.showShortToast("数据加载失败...");
				}
			}
		});

	}

	/**
	 * 初始化视图
	 */
	@Override
	protected void initViews() {
		TextView totop_title = (TextView) findViewById(R.id.totop_title);
		totop_title.setText("活动规则");
		meventprizes = (GridForScrollView) findViewById(R.id.gv_eventprizes);
		textView = (TextView) findViewById(R.id.textView);
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
		// Hidden until the rule request returns non-null, so a failed load shows only the toast.
		mLinearLayout.setVisibility(View.GONE);
	}

	/**
	 * 初始化事件
	 */
	@Override
	protected void initEvents() {
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.returnhome_ImageView).setOnClickListener(this);
		meventprizes.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}

		});
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void init() {
		SetGiftlistactivities();
	}

	private void SetGiftlistactivities() {
		mlist = new ArrayList<ListofPrizesJson.Prizes>();
		// Passes the same name extra the task branches on; it may be null.
		mEventsGiftgridAdapter = new EventsGiftgridAdapter(mApplication, this,
				mlist, getIntent().getStringExtra("name"));
		meventprizes.setAdapter(mEventsGiftgridAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.returnhome_ImageView:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		}
	}
}
