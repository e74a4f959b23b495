/*
 * Lists the sellers' ranking in a ListView. init creates an empty list and binds an adapter to it,
 * so the list view has an adapter before any data exists. A background task then calls doSellrank,
 * and on the UI thread the parsed ranking replaces the adapter's data and the list redraws. In the
 * title bar, the back icon finishes the screen and the other icon opens the main tab screen.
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
import com.torvevia.android.adapter.MallMasterAdapter;
import com.torvevia.android.entity.Master;
import com.torvevia.android.json.MasterJson;
import com.torvevia.android.net.HttpService;

import java.util.ArrayList;
import java.util.List;

public class MallMasterActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView topTitle;
	
	private TextView topOther;
	
	private ImageView topOtherIv;
	
	private ListView masterListView;
	
	private MallMasterAdapter mMallMasterAdapter;
	
	private List<Master> mList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mall_master);
		initViews();
		initEvents();
		init();
		// Queued after init, because onPostExecute uses the adapter that init creates.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@Override
			protected String doInBackground(Void... params) {
				// 准备需要提交到云服务器处理的数据
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doSellrank();
				Log.i(MallMasterActivity.class.getSimpleName(), "-------result----:"+result);
				return result;
			}

			// 后台的计算结果将通过该方法传递到UI线程
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					MasterJson mMasterJson = MasterJson.readJsonToMasterJson(result.toString());
					// If parsing fails or the response has no rank list, mList keeps the empty
					// list from init, so the adapter is refreshed with no rows.
					if (mMasterJson != null) {
						if (mMasterJson.getRank() != null) {
							mList = mMasterJson.getRank();
						}
					}
					// The new list is set on the adapter and notifyDataSetChanged makes the
					// ListView redraw from it.
					mMallMasterAdapter.setmDatas(mList);
					mMallMasterAdapter.notifyDataSetChanged();
				}else {
					showShortToast("数据加载失败...");
				}
			}
			
		});
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		masterListView = (ListView) findViewById(R.id.masterListView);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("商家达人");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		// Starts empty so the adapter can be bound before the response arrives.
		mList = new ArrayList<Master>();
		mMallMasterAdapter = new MallMasterAdapter(mApplication,this,mList);
		masterListView.setAdapter(mMallMasterAdapter);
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
		default:
			break;
		}
	}
}
