/*
 * Lists help questions. init creates an empty list and binds it to the adapter before onCreate
 * queues the request, so the list view starts out empty while loading. When the reply arrives,
 * onPostExecute swaps in the parsed questions, or keeps an empty list, hands it to the adapter and
 * refreshes the view.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.adapter.UseHelpAdapter;
import com.torvevia.android.json.UseHelpJson;
import com.torvevia.android.net.HttpService;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用帮助
 * */
public class UseHelpActivity extends BaseActivity implements View.OnClickListener {

	private TextView topTitle, topOther;
	private ImageView topOtherIv;

	private UseHelpAdapter mUseHelpAdapter;
	private ListView mListView;
	private List<UseHelpJson.UseHelp> question;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_usehelp);
		initViews();
		initEvents();
		init();

		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doUs_question();
				showLog("UseHelpActivity", "---result---" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// Reset to a fresh empty list each time, so a null reply, bad JSON or a missing
				// question list all end with an empty list instead of stale data.
				question = new ArrayList<UseHelpJson.UseHelp>();
				if (result != null) {
					UseHelpJson mUseHelpJson = UseHelpJson.readJsonToUseHelpJson(result.toString());
					if (mUseHelpJson != null) {
						if (mUseHelpJson.getQuestion() != null) {
							question = mUseHelpJson.getQuestion();
						}
					}
				} else {
					// Only a null reply shows the load-failed toast; parse failures stay silent.
					showShortToast("数据加载失败...");
				}

				// setmDatas comes before notifyDataSetChanged so that the refresh sees the new
				// list.
				mUseHelpAdapter.setmDatas(question);
				mUseHelpAdapter.notifyDataSetChanged();
			}
		});

	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		mListView = (ListView) findViewById(R.id.userhelplistview);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("使用帮助");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);

		question = new ArrayList<UseHelpJson.UseHelp>();
		mUseHelpAdapter = new UseHelpAdapter(mApplication, this, question);
		mListView.setAdapter(mUseHelpAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		}
	}
}
