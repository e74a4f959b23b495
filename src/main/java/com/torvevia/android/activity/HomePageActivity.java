/*
 * Shows a home screen with a rotating banner of pictures from the type 1 feed of
 * HttpService.doHome and a list of hot activities from its type 2 feed, each fetched page by page
 * on background AsyncTasks. onCreate runs the first load. onResume and the retry button reload
 * both feeds from page 1 once the connection is no longer NONE. A pull down on the scroll view
 * reloads both feeds, and a pull up asks for the next page of each. Background work fills the
 * shared fields mList, listViews and mHotActivities, and each task's onPostExecute hands them to
 * the pager (through InitViewPager) and to the list adapter. Taps on banners, rows and menu tiles
 * first check the stored user id and send a signed-out user to LoginActivity.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;
import com.torvevia.android.adapter.HotActivityAdapter;
import com.torvevia.android.entity.HomeHotActivities;
import com.torvevia.android.json.HotActivitiesJson;
import com.torvevia.android.json.Picture;
import com.torvevia.android.json.SwitchableJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.util.NetWorkUtils;
import com.torvevia.android.view.ListViewForScrollView;
import com.torvevia.android.view.SlideShowView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	private PullToRefreshScrollView mPullRefreshScrollView;
	private ScrollView mScrollView;

	/**
	 * Connection state first read in onCreate. onResume reloads only when this was NONE and a
	 * fresh read is not NONE.
	 */
	private NetWorkUtils.NetWorkState state;
	private ListViewForScrollView mListViewForScrollView;
	/**
	 * Retry button shown inside networkLayout when a load failed with no connection. Its tap goes
	 * through onClick.
	 */
	private RelativeLayout btnRelativeNet;

	private SlideShowView myPager;
	private LinearLayout ovalLayout;

	private HotActivityAdapter mHotActivityAdapter;

	/**
	 * Picture entries behind the banner. listViews holds the ImageViews that InitViewPager builds
	 * from them, and these are passed to myPager.
	 */
	private List<Picture> mList;
	private List<View> listViews; 
	private List<HomeHotActivities> mHotActivities;
	private LinearLayout networkLayout;

	/**
	 * Set by the refresh listener just before GetDataTask starts. It chooses between appending the
	 * next pages and reloading from page 1.
	 */
	private boolean isUp = false; 
	/**
	 * page is the next page of the hot feed (type 2) and page1 the next page of the picture feed
	 * (type 1). Each request passes the current value and then increments it, so asking for page 1
	 * leaves the counter at 2.
	 */
	private int page = 1;  
	private int page1 = 1;  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLog("HomePageActivity", "-----onCreate()---");
		// The layout must be set before initViews looks up views. initEvents and init then use the
		// views that initViews found.
		setContentView(R.layout.activity_homepage);  
		//note 获得网络状态
		state = mNetWorkUtils.getConnectState();  
		initViews();
		initEvents();  
		init();

		//note 加载数据
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				//note 加载提示框
				showLoadingDialog("正在加载...");  
			}
			@Override
			protected String doInBackground(Void... params) {
				HttpService mHttpService = new HttpService();
				String result = null;
				// page1++ sends page 1 and leaves page1 at 2, so the first pull-up asks for
				// picture page 2. mList is replaced only when parsing yields a non-null image
				// list; otherwise it stays the empty list from initViews.
				result = mHttpService.doHome(page1++, 1);
				showLog("HomePageActivity", "---result1---" + result);
				if (result != null) {
					//note 解析Json数据
					SwitchableJson mSwitchableJson = SwitchableJson.readJsonToSendmsgObject(result);
					if (mSwitchableJson != null) {
						if (mSwitchableJson.getImgurl() != null) {
							mList = mSwitchableJson.getImgurl();
						}
					}
				}

				// Only the hot-feed response is returned, so the success branch in onPostExecute
				// depends on it alone. A failed picture request just leaves mList unchanged.
				result = mHttpService.doHome(page++, 2);
				showLog("HomePageActivity", "-----result2---" + result);
				return result;
			}
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);

				dismissLoadingDialog();   
				//note 如果没有数据、提示数据加载失败...
				if (result == null) {
					showShortToast("数据加载失败...");  
					//note 判断网络状态
					if (state != null && state.equals(NetWorkUtils.NetWorkState.NONE)) {
						networkLayout.setVisibility(View.VISIBLE);
					}
				} else {
					// If parsing fails or gives no event list, mHotActivities keeps the empty list
					// created in init.
					HotActivitiesJson mJson = HotActivitiesJson.readJsonToSendmsgObject(result.toString());
					//note Json解析出错
					if (mJson != null) {
						if (mJson.getEvent_detail() != null) {
							mHotActivities = mJson.getEvent_detail();
						}
					}

					//note 热门活动数据适配
					mHotActivityAdapter.setmDatas(mHotActivities);
					mHotActivityAdapter.notifyDataSetChanged();
					//note 广告图片数据适配
					InitViewPager();
					myPager.setmListViews(listViews);
					myPager.mMyPagerAdapter.notifyDataSetChanged();  
					// The scroll view first becomes visible here, only after both feeds are bound.
					mPullRefreshScrollView.setVisibility(View.VISIBLE);
				}
			}
		});  
	}

	/**
	 * Every resume scrolls back to the top. A reload happens only when the last known state was
	 * NONE and the connection has since come back.
	 */
	protected void onResume() {
		showLog("HomePageActivity", "-----onResume()---");
		if (mScrollView != null) {  
			mScrollView.smoothScrollTo(0, 0);
		}

		if (state.equals(NetWorkUtils.NetWorkState.NONE)) {//note 无网络连接
			NetWorkUtils.NetWorkState states = mNetWorkUtils.getConnectState();
			//note 获取手机网络连接
			if (!states.equals(NetWorkUtils.NetWorkState.NONE)) {
				// state is updated before the task starts, so a later resume with a connection
				// does not start a second reload.
				state = states;
				networkLayout.setVisibility(View.GONE);
				// Both panels are hidden while the loading dialog is up. Only the success branch
				// shows the scroll view again.
				mPullRefreshScrollView.setVisibility(View.GONE);
				//note 加载数据
				putAsyncTask(new AsyncTask<Void, Void, Object>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						//note 加载提示框
						showLoadingDialog("正在加载...");  
					}
					@Override
					protected String doInBackground(Void... params) {
						// Both counters and lists restart from page 1 here, so old slides and hot
						// items are replaced rather than appended.
						page1 = 1;  
						mList = new ArrayList<Picture>();
						listViews = new ArrayList<View>();
						HttpService mHttpService = new HttpService();
						String result = null;
						result = mHttpService.doHome(page1++, 1);
						showLog("HomePageActivity", "---result1---" + result);
						if (result != null) {
							//note 解析Json数据
							SwitchableJson mSwitchableJson = SwitchableJson.readJsonToSendmsgObject(result);
							if (mSwitchableJson != null) {
								if (mSwitchableJson.getImgurl() != null) {
									mList = mSwitchableJson.getImgurl();
								}
							}
						}

						page = 1;
						mHotActivities = new ArrayList<HomeHotActivities>();

						result = mHttpService.doHome(page++, 2);
						showLog("HomePageActivity", "-----result2---" + result);
						return result;
					}
					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);

						dismissLoadingDialog();   
						//note 如果没有数据、提示数据加载失败...
						if (result == null) {
							showShortToast("数据加载失败...");    
							//note 判断网络状态
							if (state != null && state.equals(NetWorkUtils.NetWorkState.NONE)) {
								networkLayout.setVisibility(View.VISIBLE);
								mPullRefreshScrollView.setVisibility(View.GONE);
							}
						} else {
							HotActivitiesJson mJson = HotActivitiesJson.readJsonToSendmsgObject(result.toString());
							//note Json解析出错
							if (mJson != null) {
								if (mJson.getEvent_detail() != null) {
									mHotActivities = mJson.getEvent_detail();
								}
							}

							//note 热门活动数据适配
							mHotActivityAdapter.setmDatas(mHotActivities);
							mHotActivityAdapter.notifyDataSetChanged();
							//note 广告图片数据适配
							InitViewPager();
							myPager.setmListViews(listViews);
							myPager.mMyPagerAdapter.notifyDataSetChanged();  
							networkLayout.setVisibility(View.GONE);
							mPullRefreshScrollView.setVisibility(View.VISIBLE); 
						}
					}
				});  
			}
		} 
		super.onResume();  
	}

	@Override
	protected void initViews() {
		// The no-network panel starts hidden and is shown only after a failed load while the state
		// is NONE.
		networkLayout = (LinearLayout) findViewById(R.id.networkLayout);
		networkLayout.setVisibility(View.GONE);
		btnRelativeNet = (RelativeLayout) findViewById(R.id.btnRelativeNet);

		mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		mPullRefreshScrollView.setVisibility(View.GONE);
		// Mode.BOTH enables pulling from the top and from the bottom. getLoadingLayoutProxy(true,
		// false) labels the top indicator, and (false, true) labels the bottom one.
		mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		// 刷新监听
		ILoadingLayout startLabels = mPullRefreshScrollView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在刷新...");// 刷新时
		startLabels.setReleaseLabel("放开刷新");// 下来达到一定距离时，显示的提示
		// 加载监听
		ILoadingLayout endLabels = mPullRefreshScrollView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("加载更多");// 刚下拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 刷新时
		endLabels.setReleaseLabel("放开刷新");// 下来达到一定距离时，显示的提示

		// OnRefreshListener2 gives separate callbacks for each direction. Both run GetDataTask and
		// differ only in the value they put in isUp.
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				isUp = false; 
				showLog("HomePageActivity", "---onPullDownToRefresh---" + isUp);
				new GetDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				isUp = true;  
				showLog("HomePageActivity", "---onPullUpToRefresh---" + isUp);
				new GetDataTask().execute();
			}
		});

		// The inner ScrollView that onResume scrolls back to the top.
		mScrollView = mPullRefreshScrollView.getRefreshableView();

		myPager = (SlideShowView) findViewById(R.id.myvp);  
		ovalLayout = (LinearLayout) findViewById(R.id.vb);

		// These lists are created before myPager.start, so the pager holds the same listViews
		// instance that the first load fills.
		mList = new ArrayList<Picture>();
		listViews = new ArrayList<View>();

		myPager.start(this, listViews, 4000, ovalLayout, R.layout.ad_bottom_item, R.id.ad_item_v,
				R.drawable.dot_focused, R.drawable.dot_normal);
		mListViewForScrollView = (ListViewForScrollView) findViewById(R.id.activities_ListView);
	}

	@Override
	protected void initEvents() {
		// Every tile and the retry button share onClick, which tells them apart by view id.
		btnRelativeNet.setOnClickListener(this);

		findViewById(R.id.auction_Layout).setOnClickListener(this);
		findViewById(R.id.shake_Layout).setOnClickListener(this);
		findViewById(R.id.snatch_Layout).setOnClickListener(this);
		findViewById(R.id.view_Layout).setOnClickListener(this);

		//note 热门活动监听事件
		mListViewForScrollView.setOnItemClickListener(this);

		findViewById(R.id.auction_Layout).setOnClickListener(this);
		findViewById(R.id.more_layout).setOnClickListener(this);
	}

	@Override
	protected void init() {
		// The adapter starts with an empty list. Each load later passes a new list to it through
		// setmDatas.
		mHotActivities = new ArrayList<HomeHotActivities>();
		mHotActivityAdapter = new HotActivityAdapter(mApplication, this, mHotActivities);
		mListViewForScrollView.setAdapter(mHotActivityAdapter);
	}

	/**
	 * 下拉刷新
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String> {
		/**
		 * Runs on a pull in either direction. Unlike the other loads it shows no loading dialog;
		 * the pull indicator is ended in onPostExecute.
		 */
		@Override
		protected String doInBackground(Void... params) {
			HttpService mHttpService = new HttpService();
			String result = null;
			// Pull-up: the next page of each feed is appended to the existing lists. A page that
			// fails to load or parse adds nothing and is asked for again on the next pull-up. The
			// hot list is appended to as a copy, as the adapter shows the old one until onPostExecute.
			if (isUp) {  
				mHotActivities = new ArrayList<HomeHotActivities>(mHotActivities);
				// For example, after the first load page is 2. This asks for hot page 2 and leaves
				// page at 3; a null parse result sets it back to 2 at the decrement below.
				result = mHttpService.doHome(page++, 2);
				// note 网络获取到的数据
				showLog("HomePageActivity", "---result---more---111" + result);
				// note 解析Json数据
				HotActivitiesJson mJson = HotActivitiesJson.readJsonToSendmsgObject(result);
				if (result != null) {
					if (mJson != null) {
						if (mJson.getEvent_detail() != null) {
							List<HomeHotActivities> mHot = mJson.getEvent_detail();  
							for (int i = 0; i < mHot.size(); i++) {
								//note 往集合中添加数据
								mHotActivities.add(mHot.get(i)); 
							}
						}
					}
				}
				if (mJson == null) {
					page--;
				}

				// listViews is emptied because mList keeps its old pictures plus the new ones.
				// InitViewPager then rebuilds the slides for the whole list, not only the new
				// pictures.
				listViews = new ArrayList<View>();
				result = mHttpService.doHome(page1++, 1);
				// note 网络获取到的数据
				showLog("HomePageActivity", "---result-----more-----222" + result);
				// note 解析Json数据
				SwitchableJson mSwitchableJson = SwitchableJson.readJsonToSendmsgObject(result);
				if (result != null) {
					if (mSwitchableJson != null) {
						if (mSwitchableJson.getImgurl() != null) {
							List<Picture> mLists = mSwitchableJson.getImgurl();
							for (int j = 0; j < mLists.size(); j++) {
								// note 往集合中添加数据
								mList.add(mLists.get(j));
							}
						}
					}
				}
				// Same step back as for page: a picture page that fails to parse leaves page1
				// where it was before this request.
				if (mSwitchableJson == null) {
					page1--;
				}

			} else {  
				// A pull down drops everything fetched by earlier pull-ups. Both counters return
				// to 1 and both lists are replaced.
				page = 1;
				mHotActivities = new ArrayList<HomeHotActivities>();
				result = mHttpService.doHome(page++, 2);
				// note 网络获取到的数据     
				showLog("HomePageActivity", "---result---111" + result);

				if (result != null) {
					// note 解析Json数据
					HotActivitiesJson mJson = HotActivitiesJson.readJsonToSendmsgObject(result);
					if (mJson != null) {
						if (mJson.getEvent_detail() != null) {
							mHotActivities = mJson.getEvent_detail();  
						}
					}
				}

				page1 = 1;
				mList = new ArrayList<Picture>();
				listViews = new ArrayList<View>();
				result = mHttpService.doHome(page1++, 1);
				// note 网络获取到的数据     
				showLog("HomePageActivity", "---result--222" + result);

				if (result != null) {
					// note 解析Json数据
					SwitchableJson mSwitchableJson = SwitchableJson.readJsonToSendmsgObject(result);
					if (mSwitchableJson != null) {
						if (mSwitchableJson.getImgurl() != null) {
							mList = mSwitchableJson.getImgurl();  
						}
					}
				}
			}
			// In both branches the last request is the picture feed. The returned value, and so
			// the failure toast, reflects that request only.
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The pull indicator is ended first, whether the load succeeded or not.
			mPullRefreshScrollView.onRefreshComplete();
			// note 如果没有数据、提示数据加载失败...
			if (result == null) {
				showShortToast("数据加载失败...");   
			}
			//note 广告图片数据适配
			InitViewPager();
			myPager.setmListViews(listViews);
			myPager.mMyPagerAdapter.notifyDataSetChanged();

			//note 热门活动数据适配
			mHotActivityAdapter.setmDatas(mHotActivities);
			mHotActivityAdapter.notifyDataSetChanged();  
		}
	}
	
	//note 广告
	private void InitViewPager() {
		// Entries that are null still get a view, without an image, so the view count always
		// equals mList.size(). The views keep this list: a running load may put a new one in mList.
		final List<Picture> pictures = mList;
		// Appends to listViews without clearing it. Every caller replaces or empties listViews
		// first, or the slides would be added twice.
		for (int i = 0; i < mList.size(); i++) {
			ImageView imageView = new ImageView(this);
			// note 广告图片数据适配
			if (mList.get(i) != null) {
				// The image path from the feed is appended to a fixed base address. The loader
				// also gets a flag from AppConfig.ImageUtils_iswifidown.
				String imageURL = mList.get(i).getPicture();
				// note 加载广告图片
				ImageUtils.loadImage(this, "http://media-host.example/uploads/" + imageURL, imageView,
						AppConfig.ImageUtils_iswifidown);
			}
			//note 广告监听事件
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses the pager's current index rather than i. The picture opened is the one
					// being shown, and it is read from the views' list at click time.
					if (pictures != null) {  
						String uid = CommAPI.getInstance().getUserId(HomePageActivity.this);//note 获取用户uid
						// A stored id of "null" is treated like "0". Both mean no signed-in user,
						// which opens LoginActivity instead of the detail screen.
						if (uid.compareTo("null") == 0) {
							uid = "0";
						}
						//note 判断用户uid即用户是否登陆
						if (uid.compareTo("0") == 0) {  
							startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);   
						} else {
							Bundle bundle = new Bundle();
							// getCurIndex is read separately for each field, so all three values
							// come from the slide showing at that moment.
							bundle.putString("eid", pictures.get(myPager.getCurIndex()).getEid());  
							bundle.putString("sid", pictures.get(myPager.getCurIndex()).getSid());  
							bundle.putString("picture", pictures.get(myPager.getCurIndex()).getPicture());
							startActivityForResult(AdvertisingActivity.class, bundle, 1);
						}
					}
				}
			});
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			listViews.add(imageView);  
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Same sign-in check as the banner and onClick: "null" becomes "0", and "0" opens
		// LoginActivity with AppConfig.REQUESTCODE_LoginActivity.
		String uid = CommAPI.getInstance().getUserId(HomePageActivity.this);//note 获取用户uid  
		if (uid.compareTo("null") == 0) {  
			uid = "0";	  
		}   
		//note 判断用户uid即用户是否登陆
		if (uid.compareTo("0") == 0) {  
			startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);   
		} else {
			Bundle bundle = new Bundle();
			// position is the tapped row, read from the adapter: mHotActivities may already be the
			// list that a running load is filling.
			HomeHotActivities hotActivity = (HomeHotActivities) mHotActivityAdapter.getItem(position);
			// The row's eid, sid and picture go to AdvertisingActivity under request code 1, the
			// same keys the banner click sends.
			bundle.putString("eid", hotActivity.getEid());
			bundle.putString("sid", hotActivity.getSid());
			bundle.putString("picture", hotActivity.getPicture());
			startActivityForResult(AdvertisingActivity.class, bundle, 1);  		
		}   
	}
	
	@Override
	public void onClick(View v) {
		// The sign-in check runs before the switch. A signed-out user tapping any tile, including
		// the retry button, gets the login screen instead.
		String uid = CommAPI.getInstance().getUserId(HomePageActivity.this);//note 获取用户uid
		if (uid.compareTo("null") == 0) {  
			uid = "0";
		}
		//note 判断用户uid即用户是否登陆
		if (uid.compareTo("0") == 0) {  
			startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);   
		} else {
			// Shake and snatch start without waiting for a result. Auction, view and more use
			// request codes 1, 2 and 3.
			switch (v.getId()) {
			//note 摇一摇
			case R.id.shake_Layout:
				startActivity(WaveActivity.class);
				break;
			//note 抢一抢
			case R.id.snatch_Layout:  
				startActivity(RobActivity.class);  
				break;
			//note 拍卖
			case R.id.auction_Layout:
				startActivityForResult(AuctionActivity.class, null, 1);  
				break;
			//note 围观
			case R.id.view_Layout:  
				startActivityForResult(LookActivity.class, null, 2);  
				break;
			//note 热门活动更多
			case R.id.more_layout:
				// The more screen gets its title in the bundle under the key "title".
				Bundle bundle = new Bundle();
				bundle.putString("title", "热门活动");
				startActivityForResult(MoreHotActivitiesActivity.class, bundle, 3);
				break;		
			//note 无网络，点击重新获取数据
			case R.id.btnRelativeNet:
				// The connection is read again on tap. The reload then resets both feeds to page 1,
				// like onResume.
				state = mNetWorkUtils.getConnectState();
				if (!state.equals(NetWorkUtils.NetWorkState.NONE)) {
					networkLayout.setVisibility(View.GONE);
					mPullRefreshScrollView.setVisibility(View.GONE);
					//note 数据加载
					putAsyncTask(new AsyncTask<Void, Void, Object>() {
						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							showLoadingDialog("正在加载...");   
						}
						@Override
						protected String doInBackground(Void... params) {
							// Same reset as in onResume: both feeds start again from page 1,
							// replacing the old slides and items.
							page1 = 1;
							mList = new ArrayList<Picture>();
							listViews = new ArrayList<View>();
							HttpService mHttpService = new HttpService();
							String result = null;
							result = mHttpService.doHome(page1++, 1);
							showLog("HomePageActivity", "---result1---" + result);
							if (result != null) {
								// note 解析Json数据
								SwitchableJson mSwitchableJson = SwitchableJson.readJsonToSendmsgObject(result);
								if (mSwitchableJson != null) {
									if (mSwitchableJson.getImgurl() != null) {
										mList = mSwitchableJson.getImgurl();
									}
								}
							}
 
							page = 1;
							mHotActivities = new ArrayList<HomeHotActivities>();

							result = mHttpService.doHome(page++, 2);
							showLog("HomePageActivity", "-----result2---" + result);
							return result;
						}
						@Override
						protected void onPostExecute(Object result) {
							super.onPostExecute(result);
							dismissLoadingDialog();
							//note 数据空、提示加载数据失败
							if (result == null) {
								showShortToast("数据加载失败...");    
								//note 判断网络状态
								if (state != null && state.equals(NetWorkUtils.NetWorkState.NONE)) {
									networkLayout.setVisibility(View.VISIBLE);
									mPullRefreshScrollView.setVisibility(View.GONE);
								}
							} else {
								HotActivitiesJson mJson = HotActivitiesJson.readJsonToSendmsgObject(result.toString());
								//note Json解析失败
								if (mJson != null) {  
									if (mJson.getEvent_detail() != null) {  
										mHotActivities = mJson.getEvent_detail();
									}
								}

								//note 热门活动数据适配
								mHotActivityAdapter.setmDatas(mHotActivities);  
								mHotActivityAdapter.notifyDataSetChanged();
								//note 广告图片数据适配
								InitViewPager();  
								myPager.setmListViews(listViews);
								myPager.mMyPagerAdapter.notifyDataSetChanged();  
								networkLayout.setVisibility(View.GONE);   
								mPullRefreshScrollView.setVisibility(View.VISIBLE);  
							}
						}
					});
				}
				break;
			}  
		}
	}
}
