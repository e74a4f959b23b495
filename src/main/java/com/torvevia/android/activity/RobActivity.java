/*
 * Drives the "rob" game screen. On start it fetches the prize list and the game list for the
 * "qiang" type in one background task, and shows the content area only after both are applied to
 * their adapters. The game list scrolls by itself: a Timer posts a message every 20 ms to a
 * main-thread handler, which moves the list one pixel. Tapping the rob image plays a frame
 * animation for 2 seconds and then opens the prize-result screen, and the isrob flag blocks
 * further taps during that time. Prize items open a details screen set up by their is_coupon
 * value.
 */
package com.torvevia.android.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.adapter.ActivitiesListAdapter;
import com.torvevia.android.adapter.GiftgridAdapter;
import com.torvevia.android.json.GamelistJson;
import com.torvevia.android.json.ListofPrizesJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 抢
 */
public class RobActivity extends BaseActivity implements View.OnClickListener {
	private ListView mroblistofactivities;
	private HorizontalListView mrobawardlistactivities;
	private GiftgridAdapter mGiftgridAdapter;
	private ActivitiesListAdapter mActivitiesListAdapter;
	private List<GamelistJson.Game> mGame;
	private ImageView mrob;
	private AnimationDrawable mdrawablerob;
	/**
	 *  用户是否摇一摇的标志，true代表不能再摇一摇了
	 */
	private boolean isrob;
	private List<ListofPrizesJson.Prizes> mGiftActivities;
	private LinearLayout mLinearLayout;
	private Timer timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rob);
		initViews();
		initEvents();
		init();
		// The task starts after init(), so both adapters exist when onPostExecute uses them.
		putAsyncTask(new AsyncTask<Void, Void, Object>(){
			@Override
			protected String doInBackground(Void... params) {
				HttpService mHttpService = new HttpService();
				// This list is replaced by the parsed prizes only when the reply parses and holds
				// a list; otherwise it stays empty and no message is shown.
				mGiftActivities=new ArrayList<ListofPrizesJson.Prizes>();
				String result=mHttpService.doListofPrizes("qiang");
				showLog("RobActivity", "---result---" + result);
				if (result!=null) {
					ListofPrizesJson mListofPrizesJson=ListofPrizesJson.readJsonToListofPrizesJson(result);
					if (mListofPrizesJson!=null&&mListofPrizesJson.getPrizes()!=null) {
						mGiftActivities=mListofPrizesJson.getPrizes();
					}
				}
				// The same HttpService instance makes the second request, and only this game-list
				// reply is handed to onPostExecute.
				result=mHttpService.doGamelistURL("qiang");
				showLog("RobActivity", "---result---" + result);
				return result;
			}
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				mGame=new ArrayList<GamelistJson.Game>();
				// A failed game request shows a toast but still falls through, so the adapters get
				// empty lists and the content area becomes visible.
				if (result==null) {
					showShortToast("数据加载失败...");
				}
				else {
					GamelistJson mGamelistJson=GamelistJson.readJsonToGamelistJson(result.toString());
					if (mGamelistJson!=null&&mGamelistJson.getGamelist()!=null) {
						mGame=mGamelistJson.getGamelist();
					}
				}
				mActivitiesListAdapter.setmDatas(mGame);
				mActivitiesListAdapter.notifyDataSetChanged();
				mGiftgridAdapter.setmDatas(mGiftActivities);
				mGiftgridAdapter.notifyDataSetChanged();
				mLinearLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	protected void initViews() {
		mLinearLayout=(LinearLayout)findViewById(R.id.mLinearLayout);
		// The content area stays hidden until the first load completes in onPostExecute.
		mLinearLayout.setVisibility(View.GONE);
		TextView tx1 = (TextView) findViewById(R.id.totop_title);
		tx1.setText("抢");
		mroblistofactivities = (ListView) findViewById(R.id.lv_roblistofactivities);
		mrobawardlistactivities = (HorizontalListView) findViewById(R.id.hlv_awardrob);
		mrob = (ImageView) findViewById(R.id.image_rob);
	}

	@Override
	protected void initEvents() {
		mrob.setOnClickListener(this);
		 findViewById(R.id.back_ImageView).setOnClickListener(this);
		 findViewById(R.id.returnhome_ImageView).setOnClickListener(this);
		 findViewById(R.id.ll_torules).setOnClickListener(this);
		// The image's drawable must be an AnimationDrawable for this cast; stopping it keeps it on
		// its first frame until the user taps.
		mdrawablerob = (AnimationDrawable) mrob.getDrawable();
		mdrawablerob.stop();

	}

	@Override
	protected void init() {
		Setawardlistactivities();
		Setlistofactivities();
		 mrobawardlistactivities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    		@Override
	    		public void onItemClick(AdapterView<?> parent, View view,
	    				int position, long id) {
	    			Bundle b = new Bundle();
	    			// is_coupon "0" maps to index "1" and any other value to "2", so "1" gives
	    			// index "2". gid and is_coupon are passed on as well.
	    			if (((ListofPrizesJson.Prizes)mGiftgridAdapter.getItem(position)).is_coupon.compareTo("0")==0) {
	    				b.putString("index", "1");
					}
				    else{
				    	b.putString("index", "2");
				    }
	    			b.putString("gid", ((ListofPrizesJson.Prizes)mGiftgridAdapter.getItem(position)).gid);
	    			b.putString("is_coupon", ((ListofPrizesJson.Prizes)mGiftgridAdapter.getItem(position)).is_coupon);
	    			startActivityForResult(PrizeDetailsActivity.class, b,1);
				}
			});
	}

	/**
	 *  设置中奖显示的listviewp和数据
	 */
	private void Setawardlistactivities() {
		mGiftActivities=new ArrayList<ListofPrizesJson.Prizes>();
		mGiftgridAdapter = new GiftgridAdapter(mApplication, this, mGiftActivities);
		mrobawardlistactivities.setAdapter(mGiftgridAdapter);
	}

	/**
	 * 设置活动显示的listview和数据
	 */
	private void Setlistofactivities() {
		mGame=new ArrayList<GamelistJson.Game>();
		// The timer lives until onDestroy cancels it. Scrolling starts 20 ms after creation,
		// before any data arrives.
		timer = new Timer();
		timer.schedule(new TimeTaskScroll(RobActivity.this, mroblistofactivities,mGame), 20, 20);
	}
	
	/**
	 * 定时器
	 * 
	 */
	public class TimeTaskScroll extends TimerTask {
		private ListView mroblistofactivities;

		public TimeTaskScroll(Context mcontext, ListView listofactivities,List<GamelistJson.Game> mGame) {
			mroblistofactivities = listofactivities;
			mActivitiesListAdapter = new ActivitiesListAdapter(mApplication, RobActivity.this, mGame);
			mroblistofactivities.setAdapter(mActivitiesListAdapter);
		}
		/**
		 * The handler is created during onCreate on the main thread, so handleMessage runs there
		 * and may scroll the view even though run() is called on the timer thread.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Each 20 ms tick scrolls one pixel with zero duration, about 50 pixels per
				// second.
				mroblistofactivities.smoothScrollBy(1, 0);
			}
		};

		public void run() {
			Message msg = handler.obtainMessage();
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onClick(View v) {		
		switch (v.getId()) {
		case R.id.ll_torules:
			Bundle bundle01 = new Bundle();
			bundle01.putString("name", "rob");
			startActivityForResult(EventDetailsActivity.class, bundle01,1);
			break;
		case R.id.image_rob:
			if (!isrob) {
				Startrob();
			}
			break;
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.returnhome_ImageView:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		}

	}
	
	/**
	 * 开始抢
	 */
	private void Startrob() {
		// The flag is set before the animation starts, so a second tap within the 2000 ms delay is
		// ignored.
		isrob = true;
		mdrawablerob.start();
		// 抢完成调用
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				isrob = false;
				if (mdrawablerob != null) {
					mdrawablerob.stop();
					// Resetting to frame 0 makes the next tap start the animation from the
					// beginning.
					mdrawablerob.selectDrawable(0);
				}
				Bundle bundle = new Bundle();
				bundle.putString("index", "3");
				// Index "3" and request code 2 set this launch apart from the prize-details
				// launch, which uses code 1.
				startActivityForResult(GetPrizeActivity.class, bundle,2);
			}
		}, 2000);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the 20 ms ticks, so no scroll messages are posted after the activity is
		// gone.
		timer.cancel();
		super.onDestroy();
	}
}
