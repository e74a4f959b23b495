/*
 * Runs a shake-to-win screen. onCreate builds the views, wires the clicks and creates both list
 * adapters. A background task then fetches a prize list and a ranking list, hands them to those
 * adapters and reveals the content layout only once both are set. Each onResume arms a fresh
 * ShakeListener: the first shake plays the frame animation and vibration, and two seconds later
 * opens GetPrizeActivity and drops the listener, while iswave blocks repeat shakes until the next
 * resume. A Timer started in init scrolls the ranking list one pixel every 20 ms through a
 * main-thread Handler until onDestroy cancels it.
 */
package com.torvevia.android.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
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
import com.torvevia.android.view.ShakeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 摇一摇Activity
 */
public class WaveActivity extends BaseActivity implements View.OnClickListener {

	//动画
	private AnimationDrawable mdrawable;
	//震动
	private Vibrator mVibrator;
	//礼品活动展示
	private HorizontalListView mawardlistactivities;
	//活动排行listview
	private ListView mlistofactivities;
	//动画图片
	private ImageView mwave;
	//礼物适配器
	private GiftgridAdapter mGiftgridAdapter;
	/**
	 * Prize items for the horizontal list. The background fetch replaces the whole list, and falls
	 * back to an empty list when the response is missing or cannot be parsed.
	 */
	private List<ListofPrizesJson.Prizes> mGiftActivities;
	//活动排行list
	private List<GamelistJson.Game> mGame;
	/**
	 * Content container kept GONE from initViews until onPostExecute has filled both adapters.
	 */
	private LinearLayout mLinearLayout;
	//活动排行适配器
	private ActivitiesListAdapter mActivitiesListAdapter;
	//是否摇中
	private boolean iswave = false;
	//摇一摇
	ShakeListener mShakeListener;
	//排行滚动定时器
	private Timer timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wave);
		initViews();
		initEvents();
		// init must run before the task is queued: it creates mGiftgridAdapter and, through
		// TimeTaskScroll, mActivitiesListAdapter, and onPostExecute dereferences both.
		init();
		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected String doInBackground(Void... arg0) {
				HttpService mHttpService = new HttpService();
				// Reset first, so a null result or a failed parse still gives the prize adapter an
				// empty list rather than stale data.
				mGiftActivities = new ArrayList<ListofPrizesJson.Prizes>();
				String result = mHttpService.doListofPrizes("yao");
				showLog("WaveActivity", "---result---"+result);
				if (result != null) {
					ListofPrizesJson mListofPrizesJson = ListofPrizesJson.readJsonToListofPrizesJson(result);
					if (mListofPrizesJson != null && mListofPrizesJson.getPrizes() != null) {
						mGiftActivities = mListofPrizesJson.getPrizes(); 
					}
				}
				// The ranking response is not parsed here. It is returned raw and parsed in
				// onPostExecute on the main thread, where a null result also triggers the
				// load-failure toast; a failed prize fetch on its own produces no toast.
				result = mHttpService.doGamelistURL("yao");
				showLog("WaveActivity", "---result---"+result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				mGame = new ArrayList<GamelistJson.Game>();
				if (result==null) {
					showShortToast("数据加载失败...");
				}else {
					GamelistJson mGamelistJson = GamelistJson.readJsonToGamelistJson(result.toString());
					if (mGamelistJson != null && mGamelistJson.getGamelist() != null) {
						mGame = mGamelistJson.getGamelist();
					}
				}
				// Both adapters get new data even after a failure, so the lists show empty rather
				// than keep old items.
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
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
		mLinearLayout.setVisibility(View.GONE);
		((TextView)findViewById(R.id.totop_title)).setText("摇一摇");
		mlistofactivities = (ListView) findViewById(R.id.lv_listofactivities);
		mawardlistactivities = (HorizontalListView) findViewById(R.id.hlv_award);
		mwave = (ImageView) findViewById(R.id.image_wave);
		// Casts the image's drawable to AnimationDrawable and stops it, so the first frame stays
		// still until a shake.
		mdrawable = (AnimationDrawable)mwave.getDrawable();
		mdrawable.stop();
		mVibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		
	}
	@Override
	protected void initEvents() {
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.returnhome_ImageView).setOnClickListener(this);
		findViewById(R.id.ll_torules).setOnClickListener(this);
		mawardlistactivities.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Bundle b = new Bundle();
				// An is_coupon of "0" maps to index "1" and any other value to "2"; gid and
				// is_coupon are passed through unchanged.
				if(((ListofPrizesJson.Prizes) mGiftgridAdapter.getItem(position)).is_coupon.compareTo("0")==0){
					b.putString("index", "1");
				}else{
					b.putString("index", "2");
				}
				b.putString("gid", ((ListofPrizesJson.Prizes) mGiftgridAdapter.getItem(position)).gid);
				b.putString("is_coupon", ((ListofPrizesJson.Prizes) mGiftgridAdapter.getItem(position)).is_coupon);
				startActivityForResult(PrizeDetailsActivity.class, b, 1);
			}
		});
	}

	@Override
	protected void init() {
		Setawardlistactivities();
		Setlistofactivities();  
	}

	private void Waveinit() {
		mShakeListener = new ShakeListener(this);
		mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
			@Override
			public void onShake() {
				// Only the first shake in a resume cycle triggers; onResume clears the flag.
				if (!iswave) {
					iswave = true;
					mdrawable.start();
					startVibrato();
					// After 2000 ms the animation is rewound to frame 0, the vibration is
					// cancelled and the prize screen is opened. The listener is then stopped and
					// nulled, so onPause skips it.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (mdrawable != null) {
								mdrawable.stop();
								mdrawable.selectDrawable(0);
							}
							mVibrator.cancel();
							Bundle bundle = new Bundle();
							bundle.putString("index", "2");
							startActivityForResult(GetPrizeActivity.class, bundle, 1);
							mShakeListener.stop();
							mShakeListener=null;
						}
					}, 2000);
				}
			}
		});
	}


	public void startVibrato() {
		// The Android pattern alternates off and on durations, starting with a wait: 500 ms off
		// and 200 ms on, three times, about 2100 ms in all; -1 plays it once. The 2000 ms cancel
		// therefore cuts the last pulse after 100 ms.
		mVibrator.vibrate(new long[] { 500, 200, 500, 200, 500, 200 }, -1); // 震动频率
	}

	private void Setawardlistactivities() {
		mGiftActivities = new ArrayList<ListofPrizesJson.Prizes>();
		mGiftgridAdapter = new GiftgridAdapter(mApplication, this, mGiftActivities);
		mawardlistactivities.setAdapter(mGiftgridAdapter);
	}
	private void Setlistofactivities() {
		mGame = new ArrayList<GamelistJson.Game>();
		timer = new Timer();
		// First run after 20 ms, then every 20 ms, which gives about 50 one-pixel scroll steps per
		// second.
		timer.schedule(new TimeTaskScroll(this, mlistofactivities, mGame), 20, 20);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_torules:
			Bundle bundle = new Bundle();
			bundle.putString("name", "wave");
			startActivityForResult(EventDetailsActivity.class, bundle, 1);
			break;
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.returnhome_ImageView:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		default:
			break;
		}
	}

	public class TimeTaskScroll extends TimerTask {

		private ListView mlistofactivities;

		public TimeTaskScroll(Context context, ListView listofactivities, List<GamelistJson.Game> mGame) {

			this.mlistofactivities = listofactivities;
			// The constructor creates the ranking adapter and stores it on the activity, so that
			// adapter exists only once Setlistofactivities has run.
			WaveActivity.this.mActivitiesListAdapter=new ActivitiesListAdapter(mApplication,WaveActivity.this, mGame);
			mlistofactivities.setAdapter(mActivitiesListAdapter);
		}

		@Override
		public void run() {
			// TimerTask.run executes on the Timer's background thread, so the scroll is posted to
			// handler instead of touching the ListView directly.
			Message msg = handler.obtainMessage();
			handler.sendMessage(msg);
		}

		/**
		 * Initialized when the task is constructed during onCreate, so it binds to the main
		 * thread's looper and handleMessage runs there.
		 */
		private Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				mlistofactivities.smoothScrollBy(1, 0);
			}
		};
	}

	@Override
	protected void onResume() {
		iswave = false;
		// A new listener is built on every resume; the flag is cleared first so the new listener
		// can fire.
		Waveinit();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Shakes count only while this screen is in front; onResume listens again.
		if (mShakeListener != null) {
			mShakeListener.stop();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops the scroll task; without this call the Timer thread would keep posting to the
		// handler after the activity is gone.
		timer.cancel();
		super.onDestroy();
	}
}
