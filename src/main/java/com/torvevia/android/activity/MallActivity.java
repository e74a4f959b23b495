/*
 * Shows a mall screen: a banner slideshow filled from doLbnote and a paged list of items filled
 * from doAllnote. Each load runs on an AsyncTask. The worker thread fetches and parses the data
 * into the fields lb, mAllnote and page. Then onPostExecute, on the main thread, gives mAllnote to
 * the adapter, rebuilds the slide ImageViews with InitViewPager and pushes them into myPager.
 * onResume reloads in three cases: when the network comes back after state was NONE, when the
 * stored user id no longer matches uid, and when AppConfig.IsChanged is 1. Pull-down reloads
 * everything and pull-up appends the next page.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;
import com.torvevia.android.adapter.TalentshowAdapter;
import com.torvevia.android.json.Allnote;
import com.torvevia.android.json.AllnoteJson;
import com.torvevia.android.json.Lbnote;
import com.torvevia.android.json.LbnoteJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.util.NetWorkUtils.NetWorkState;
import com.torvevia.android.view.ListViewForScrollView;
import com.torvevia.android.view.SlideShowView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title:MallActivity
 * </p>
 * 
 * <p>
 * Description: 商城
 * </p>
 */
public class MallActivity extends BaseActivity implements OnClickListener {
	// Topbar
	private TextView mTopTitle;
	/**
	 * Slideshow started once in initViews; later reloads only swap its view list through
	 * setmListViews and notify its adapter.
	 */
	private SlideShowView myPager;
	private LinearLayout ovalLayout;
	/**
	 * Banner entries from the last doLbnote call; full reloads assign a new list instead of
	 * changing this one, so an empty list means no slides.
	 */
	private List<Lbnote> lb;
	/**
	 * List handed to the adapter; worker threads assign a new list here, and it reaches the
	 * adapter only in onPostExecute through setmDatas.
	 */
	private List<Allnote> mAllnote;
	/**
	 * Holds the next page to request, not the last one loaded: after the first load it is 2, and
	 * each pull-up that brings a page raises it by one.
	 */
	private int page = 1;
	private ListViewForScrollView mListViewForScrollView;// 活动列表
	private TalentshowAdapter mTalentshowAdapter;// 活动适配器
	/**
	 * Opens MallMasterActivity when clicked; see onClick.
	 */
	private RelativeLayout moreLayout;// 查看更多
	

	/**
	 * Hidden until a load succeeds; Mode.BOTH lets pull-down reload everything and pull-up fetch
	 * the next page.
	 */
	private PullToRefreshScrollView mPullRefreshScrollView;
	private ScrollView mScrollView;
	/**
	 * Set by the refresh listener before GetDataTask starts; both doInBackground and onPostExecute
	 * read it to choose between append and full reload.
	 */
	private boolean isUp = false;
	
	/**
	 * User id used for the last load, with a stored id of the text "null" kept as "0"; onResume
	 * compares it with the current id to notice a change of login.
	 */
	private String uid="0";
	
	/**
	 * ImageViews built by InitViewPager, which only appends, so full reloads replace this with a
	 * new list before rebuilding to avoid doubled slides.
	 */
	private List<View> listViews;// 大图片

	private LinearLayout networkLayout;
	private RelativeLayout btnRelativeNet;
	/**
	 * Last connection state read; while it is NONE, onResume polls again and the retry panel can
	 * be shown.
	 */
	private NetWorkState state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall);

		state = mNetWorkUtils.getConnectState();
		// Order matters: initViews finds the views that initEvents wires and that init hands the
		// adapter to, and all three run before the first load task.
		initViews();
		initEvents();
		init();

		// Set before onResume compares it, so the first resume sees no change of login.
		uid = CommAPI.getInstance().getUserId(MallActivity.this);
		// An id stored as the text "null" is sent to the server as "0", the same rule every task
		// below repeats.
		if(uid.compareTo("null")==0){
			uid="0";
		}
		/**
		 * 从网络加载数据
		 */
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showLoadingDialog("正在加载...");
			}

			@Override
			protected String doInBackground(Void... params) {
				// First load: banner, then page 1 of the list, both on the worker thread, with the
				// loading dialog open until onPostExecute.
				HttpService mHttpService = new HttpService();
				String result = null;
				// 查询轮播图
				String resultOf = mHttpService.doLbnote();
				showLog("MallActivity", "---resultOf---" + resultOf);
				// If the banner request fails, lb keeps the empty list made in initViews, so no
				// slides are built.
				if (resultOf != null) {
					LbnoteJson mLbnoteJson = LbnoteJson
							.readJsonToLbnoteJson(resultOf);
					if (mLbnoteJson != null && mLbnoteJson.getLb() != null) {
						lb = mLbnoteJson.getLb();
					}
				}
				// Sends page 1 and leaves page at 2, so the first pull-up asks for page 2 even if
				// this request fails.
				result = mHttpService.doAllnote(page++,uid);
				showLog("MallActivity", "---result---" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				dismissLoadingDialog();
				// A null result means the list request failed; the network panel shows only if
				// onCreate read NONE, and the scroll view stays hidden as initViews left it.
				if (result == null) {
					showShortToast("数据加载失败...");
					if (state != null && state.equals(NetWorkState.NONE)) {
						networkLayout.setVisibility(View.VISIBLE);
					}
				} else {
					AllnoteJson mAllnoteJson = AllnoteJson
							.readJsonToAllnoteJson(result.toString());
					// A parse failure or a missing flb keeps the empty list created in init.
					if (mAllnoteJson != null &&mAllnoteJson.getFlb()!=null) {
						mAllnote = mAllnoteJson.getFlb();
					}
					mTalentshowAdapter.setmDatas(mAllnote);
					mTalentshowAdapter.notifyDataSetChanged();

					// listViews is still the empty list from initViews here, so the slides built
					// from the freshly loaded lb are not doubled.
					InitViewPager();
					myPager.setmListViews(listViews);
					myPager.mMyPagerAdapter.notifyDataSetChanged();
					mPullRefreshScrollView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		// Each resume scrolls back to the top of the page.
		if (mScrollView!=null) {
			mScrollView.smoothScrollTo(0, 0);
		}
		showLog("MallActivity", "---onResume---");
		/**
		 * 从网络加载数据
		 */
		if (state.equals(NetWorkState.NONE)) {// 无网络
			// Only when the last known state was NONE is the connection read again; once it is up,
			// the panel and content are hidden and everything reloads as in onCreate.
			NetWorkState states = mNetWorkUtils.getConnectState();
			if (!states.equals(NetWorkState.NONE)) {
				state = states;
				networkLayout.setVisibility(View.GONE);
				mPullRefreshScrollView.setVisibility(View.GONE);

				putAsyncTask(new AsyncTask<Void, Void, Object>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						showLoadingDialog("正在加载...");
					}

					@Override
					protected String doInBackground(Void... params) {
						// This local uid shadows the field, so this reload does not update the
						// field used for the login check below.
						String uid  = CommAPI.getInstance().getUserId(MallActivity.this);
						if(uid.compareTo("null")==0){
							uid="0";
						}
						// Reset before fetching so InitViewPager starts from an empty slide list;
						// if doLbnote fails, the banner ends up empty.
						lb = new ArrayList<Lbnote>();
						listViews = new ArrayList<View>();
						HttpService mHttpService = new HttpService();
						String result = null;
						// 查询轮播图

						String resultOf = mHttpService.doLbnote();
						showLog("MallActivity", "---resultOf---" + resultOf);
						if (resultOf != null) {
							LbnoteJson mLbnoteJson = LbnoteJson
									.readJsonToLbnoteJson(resultOf);
							if (mLbnoteJson != null && mLbnoteJson.getLb() != null) {
								lb = mLbnoteJson.getLb();
							}
						}

						// Paging restarts: page 1 is requested and page is left at 2.
						page = 1;
						mAllnote = new ArrayList<Allnote>();
						result = mHttpService.doAllnote(page++,uid);
						showLog("MallActivity", "---result---" + result);

						
						
						return result;
					}

					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						dismissLoadingDialog();
						if (result == null) {
							showShortToast("数据加载失败...");
							if (state != null && state.equals(NetWorkState.NONE)) {
								networkLayout.setVisibility(View.VISIBLE);
								mPullRefreshScrollView.setVisibility(View.GONE);
							}
						} else {
							AllnoteJson mAllnoteJson = AllnoteJson.readJsonToAllnoteJson(result.toString());
							if (mAllnoteJson != null &&mAllnoteJson.getFlb()!=null) {
								mAllnote = mAllnoteJson.getFlb();
							}
							mTalentshowAdapter.setmDatas(mAllnote);
							mTalentshowAdapter.notifyDataSetChanged();

							InitViewPager();
							myPager.setmListViews(listViews);
							myPager.mMyPagerAdapter.notifyDataSetChanged();
							// Success hides the network panel and shows the content again.
							networkLayout.setVisibility(View.GONE);
							mPullRefreshScrollView.setVisibility(View.VISIBLE);
						}
					}
				});
			}
		}

		
		// The login check runs on every resume, after the network check, and can start a second
		// task alongside the network reload.
		String uids= CommAPI.getInstance().getUserId(this);
		if(uids.compareTo("null")==0){
			uids="0";
		}
		if(!uids.equals(uid)){
			// Stores the new id, with "null" kept as "0" as before, so the next resume sees no
			// change.
			uid=CommAPI.getInstance().getUserId(this);
			if(uids.compareTo("null")==0){
				uid="0";
			}
			putAsyncTask(new AsyncTask<Void, Void, Object>() {
	
				@Override
				protected Object doInBackground(Void... params) {
					String uid  = CommAPI.getInstance().getUserId(MallActivity.this);
					if(uid.compareTo("null")==0){
						uid="0";
					}
					String result2=null;
					mAllnote = new ArrayList<Allnote>();
					// Runs without a loading dialog; the visible list is replaced only when this
					// finishes.
					HttpService mHttpService = new HttpService();
					// Rebuilds the list from scratch by requesting the pages already shown, 1 up to
					// page - 1, in order and appending each; with page at 3 that is two requests.
					for (int i = 1; i < page; i++) {
						// 查询所有
						result2 = mHttpService.doAllnote(i,uid);
						showLog("MallActivity", i + "---onResume-doAllnote--" + result2);
						AllnoteJson mAllnoteJson = AllnoteJson.readJsonToAllnoteJson(result2);
						// A page that fails to parse is skipped, and later pages are still
						// appended after it.
						if (mAllnoteJson != null) {
							List<Allnote> flb = mAllnoteJson.getFlb();
							if (flb != null) {
								for (int j = 0; j < flb.size(); j++) {
									mAllnote.add(flb.get(j));
								}
							}
						}
					}
					// Only the last page's raw text is returned; onPostExecute ignores it and uses
					// mAllnote.
					return result2;
				}
				
				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					mTalentshowAdapter.setmDatas(mAllnote);
					mTalentshowAdapter.notifyDataSetChanged();
				}
			});
		}

		
		// Another screen can set AppConfig.IsChanged to 1 to ask for a reload of the pages already
		// shown.
		if(AppConfig.IsChanged == 1){
			putAsyncTask(new AsyncTask<Void, Void, Object>() {

				@Override
				protected Object doInBackground(Void... params) {
					String uid  = CommAPI.getInstance().getUserId(MallActivity.this);
					if(uid.compareTo("null")==0){
						uid="0";
					}
					String result=null;
					mAllnote = new ArrayList<Allnote>();
					HttpService mHttpService = new HttpService();
					// Same rebuild as the login case; with page still at 1 the loop makes no
					// request and the list comes back empty.
					for (int i = 1; i < page; i++) {
						// 查询所有
						result = mHttpService.doAllnote(i,uid);
						showLog("MallActivity", i + "---onResume-doAllnote--" + result);
						AllnoteJson mAllnoteJson = AllnoteJson.readJsonToAllnoteJson(result);
						if (mAllnoteJson != null) {
							List<Allnote> flb = mAllnoteJson.getFlb();
							if (flb != null) {
								for (int j = 0; j < flb.size(); j++) {
									mAllnote.add(flb.get(j));
								}
							}
						}
					}
					return result;
				}
				
				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					mTalentshowAdapter.setmDatas(mAllnote);
					mTalentshowAdapter.notifyDataSetChanged();
					// The flag is cleared only after the reload finishes, so a resume before then
					// starts another reload.
					AppConfig.IsChanged=0;
				}
			});
		}
		
		
		// The superclass onResume is called last, after all three checks have queued their tasks.
		super.onResume();
	}
	@Override
	protected void initViews() {
		// Hidden at start; a failed load with no connection makes it visible.
		networkLayout = (LinearLayout) findViewById(R.id.networkLayout);// 网络错误布局
		networkLayout.setVisibility(View.GONE);
		btnRelativeNet = (RelativeLayout) findViewById(R.id.btnRelativeNet);

		mTopTitle = (TextView) findViewById(R.id.top_title);
		mTopTitle.setText("商   城");
		
		mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		mPullRefreshScrollView.setVisibility(View.GONE);
		mPullRefreshScrollView.setMode(Mode.BOTH);// 设置模式
		ILoadingLayout startLabels = mPullRefreshScrollView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新");// 下拉达到一定距离时，显示的提示
		// 上拉
		ILoadingLayout endLabels = mPullRefreshScrollView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("加载更多");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 刷新时
		endLabels.setReleaseLabel("放开刷新");// 上拉达到一定距离时，显示的提示

		mPullRefreshScrollView
				.setOnRefreshListener(new OnRefreshListener2<ScrollView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						// The flag is set before execute because the worker thread reads it at
						// once.
						isUp = false;
						showLog("MallActivity", "---onPullDownToRefresh---" + isUp);
						new GetDataTask().execute();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						isUp = true;
						showLog("MallActivity", "---onPullUpToRefresh---" + isUp);
						new GetDataTask().execute();
					}

				});
		// The inner ScrollView is kept so onResume can scroll it to the top.
		mScrollView = mPullRefreshScrollView.getRefreshableView();
		/**
		 * 顶部图片ViewPager
		 */
		myPager = (SlideShowView) findViewById(R.id.myvp);
		ovalLayout = (LinearLayout) findViewById(R.id.vb);

		// Empty lists let myPager start with no slides; real slides arrive after the first load.
		lb = new ArrayList<Lbnote>();
		listViews = new ArrayList<View>();
		
		InitViewPager();
		// Passes the slide views, an interval value, the dot container, the dot item layout and
		// the focused and normal dot drawables.
		myPager.start(MallActivity.this, listViews, 4000, ovalLayout,
				R.layout.ad_bottom_item, R.id.ad_item_v, R.drawable.dot_focused,
				R.drawable.dot_normal);

		/**
		 * 获取活动
		 */
		mListViewForScrollView = (ListViewForScrollView) findViewById(R.id.activities_ListView);

		/**
		 * 查看更多
		 */
		moreLayout = (RelativeLayout) findViewById(R.id.moreLayout);

	}

	@Override
	protected void initEvents() {
		// Both views come from initViews, which must have run first.
		moreLayout.setOnClickListener(this);
		btnRelativeNet.setOnClickListener(this);
	}

	@Override
	protected void init() {
		/**
		 * 获取活动
		 */
		mAllnote = new ArrayList<Allnote>();
		// The adapter starts with this empty list; later loads pass new lists through setmDatas.
		mTalentshowAdapter = new TalentshowAdapter(mApplication, this,
				mAllnote);
		mListViewForScrollView.setAdapter(mTalentshowAdapter);

	}

	/**
	 * Builds one stretched ImageView per lb entry and appends it to listViews; it must run on the
	 * main thread after lb has been loaded.
	 */
	private void InitViewPager() {
		// The slides keep the list they were built from; a refresh replaces lb on its worker thread.
		final List<Lbnote> lb = this.lb;
		// A null entry or null img still gets a blank ImageView, so slide positions stay aligned
		// with lb indexes.
		for (int i = 0; i < lb.size(); i++) {// 轮播图片数量
			ImageView imageView = new ImageView(MallActivity.this);
			if (lb.get(i) != null) {
				String img = lb.get(i).getImg();
				if (img != null) {
					// Only the part of img before the first comma is loaded; for "a.jpg,b.jpg" the
					// URL ends in "a.jpg".
					String imageURL = img.split(",")[0];
					ImageUtils.loadImage(MallActivity.this,
							"http://mall.example/uploads/" + imageURL, imageView,
							AppConfig.ImageUtils_iswifidown);
				}
			}

			/**
			 * 点击切换页面
			 */
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("index", 1 + "");
					// Uses the slide on screen at click time, not the loop index, so the nid and
					// gid follow myPager's current position in the slides' own list.
					bundle.putString("nid", lb.get(myPager.getCurIndex())
							.getNid());
					bundle.putString("gid", lb.get(myPager.getCurIndex())
							.getGid());
					// Opens the goods screen with request code 1 and the index, nid and gid
					// strings.
					startActivityForResult(MallGoodsActivity.class, bundle, 1);
				}
			});
			imageView.setScaleType(ScaleType.FIT_XY);
			listViews.add(imageView);
		}
	}
	/*
	 * <p>Title: onClick</p> <p>Description:监听事件 </p>
	 * 
	 * @param v
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnRelativeNet:// 网络
			// The panel shows only while state is NONE, so the connection is read again on tap.
			state = mNetWorkUtils.getConnectState();
			// If the connection is still NONE, the tap does nothing and the panel stays visible.
			if (!state.equals(NetWorkState.NONE)) {
				networkLayout.setVisibility(View.GONE);
				mPullRefreshScrollView.setVisibility(View.GONE);
				putAsyncTask(new AsyncTask<Void, Void, Object>() {
					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						showLoadingDialog("正在加载...");
					}

					@Override
					protected String doInBackground(Void... params) {
						String uid  = CommAPI.getInstance().getUserId(MallActivity.this);
						if(uid.compareTo("null")==0){
							uid="0";
						}
						// Slides and banner start empty again, so a failed banner request leaves
						// no slides.
						lb = new ArrayList<Lbnote>();
						listViews = new ArrayList<View>();

						HttpService mHttpService = new HttpService();
						String result = null;
						// 查询轮播图

						String resultOf = mHttpService.doLbnote();
						showLog("MallActivity", "---resultOf---" + resultOf);
						if (resultOf != null) {
							LbnoteJson mLbnoteJson = LbnoteJson
									.readJsonToLbnoteJson(resultOf);
							if (mLbnoteJson != null && mLbnoteJson.getLb() != null) {
								lb = mLbnoteJson.getLb();
							}
						}

						// The list restarts from page 1, and page ends at 2.
						page = 1;
						mAllnote = new ArrayList<Allnote>();
						result = mHttpService.doAllnote(page++,uid);
						showLog("MallActivity", "---result---" + result);
						return result;
					}

					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						dismissLoadingDialog();
						if (result == null) {
							showShortToast("数据加载失败...");
							if (state != null && state.equals(NetWorkState.NONE)) {
								networkLayout.setVisibility(View.VISIBLE);
								mPullRefreshScrollView.setVisibility(View.GONE);
							}
						} else {
							AllnoteJson mAllnoteJson = AllnoteJson.readJsonToAllnoteJson(result.toString());
							if (mAllnoteJson != null &&mAllnoteJson.getFlb()!=null) {
								mAllnote = mAllnoteJson.getFlb();
							}
							mTalentshowAdapter.setmDatas(mAllnote);
							mTalentshowAdapter.notifyDataSetChanged();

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
		case R.id.moreLayout:// 查看更多
			// No bundle is passed; request code 1.
			startActivityForResult(MallMasterActivity.class, null, 1);
			break;
		default:
			break;
		}
	}
	
	/**
	 * <p>
	 * Title: GetDataTask
	 * </p>
	 * <p>
	 * Description: 上拉 下拉
	 * </p>
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			String result = null;
			// Worker side of both pull gestures; the id is read fresh on each pull.
			String uid  = CommAPI.getInstance().getUserId(MallActivity.this);
			if(uid.compareTo("null")==0){
				uid="0";
			}
			if (isUp) {
				// Appends to a copy, so this worker thread never changes the list the adapter shows.
				mAllnote = new ArrayList<Allnote>(mAllnote);
				HttpService mHttpService = new HttpService();
				// Pull-up fetches the next page and appends it to the list already shown, leaving
				// the banner untouched; page moves on only once that page has come.
				result = mHttpService.doAllnote(page,uid);

				showLog("MallActivity", "---result---" + result);
				if (result != null) {
					AllnoteJson mAllnoteJson = AllnoteJson
							.readJsonToAllnoteJson(result);
					if (mAllnoteJson != null) {
						List<Allnote> flb = mAllnoteJson.getFlb();
						// An empty or missing page leaves page unchanged, so the next pull-up asks
						// for the same page again.
						if (flb != null && !flb.isEmpty()) {
							page++;
							for (int j = 0; j < flb.size(); j++) {
								mAllnote.add(flb.get(j));
							}
						}
					}
				}
			} else {
				// Pull-down restarts paging and clears the banner and slide lists before fetching
				// them again.
				page = 1;
				lb = new ArrayList<Lbnote>();
				listViews = new ArrayList<View>();

				HttpService mHttpService = new HttpService();
				// 查询轮播图

				String resultOf = mHttpService.doLbnote();
				showLog("MallActivity", "---resultOf---" + resultOf);
				if (resultOf != null) {
					LbnoteJson mLbnoteJson = LbnoteJson
							.readJsonToLbnoteJson(resultOf);
					if (mLbnoteJson != null && mLbnoteJson.getLb() != null) {
						lb = mLbnoteJson.getLb();
					}
				}

				// Cleared before the request, so a failed pull-down ends with an empty item list.
				mAllnote = new ArrayList<Allnote>();
				result = mHttpService.doAllnote(page++,uid);
				showLog("MallActivity", "---result---" + result);
				if (result != null) {
					AllnoteJson mAllnoteJson = AllnoteJson
							.readJsonToAllnoteJson(result);
					if (mAllnoteJson != null && mAllnoteJson.getFlb() != null) {
						// On success the parsed page replaces the list; with page left at 2 the
						// next pull-up continues from there.
						mAllnote = mAllnoteJson.getFlb();
					}
				}
			}
			return result;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The pull header is reset first, whatever the result.
			mPullRefreshScrollView.onRefreshComplete();
			// The toast shows on failure, yet the list below is still pushed to the adapter; after
			// a failed pull-down that list is empty.
			if (result == null) {
				showShortToast("数据加载失败...");
			}
			// Slides are rebuilt only after a pull-down, the only branch that reset listViews and
			// reloaded lb.
			if (!isUp) {
				InitViewPager();
				myPager.setmListViews(listViews);
				myPager.mMyPagerAdapter.notifyDataSetChanged();
			}

			// For a pull-up this is the old items plus the new page, built on a copy in
			// doInBackground.
			mTalentshowAdapter.setmDatas(mAllnote);
			mTalentshowAdapter.notifyDataSetChanged();
		}

	}
}
