/*
 * Shows one shop's page: a header with the shop's picture, name, count and collect icon, three
 * featured goods, and a grid holding the rest, all loaded page by page through HttpService.doShop.
 * onCreate builds the views, wires the listeners, attaches an empty grid adapter and then requests
 * page 1. A pull-down resets to page 1 and replaces the goods, and a pull-up requests the next
 * page and appends to them. The page counter, the isUp flag and the mGoods list are shared between
 * the UI thread and the background halves of these tasks. Goods 0 to 2 feed the three image views
 * and goods from index 3 on feed the grid, so clicks on either map back into the same list.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.adapter.ShopGoodsAdapter;
import com.torvevia.android.json.CollectJson;
import com.torvevia.android.json.ShopJson;
import com.torvevia.android.json.ShopJson.Good;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CircleImageView;
import com.torvevia.android.view.GridForScrollView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺
 */
@SuppressWarnings("deprecation")
public class ShopActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener {
	/**
	 * Grid that shows the goods of mGoods from index 3 onward, through mShopGoodsAdapter.
	 */
	private GridForScrollView mGridForScrollView;

	private CircleImageView imageView_pic;
	private TextView shop_name;
	private TextView shop_focusnum;
	private ImageView star1;
	private ImageView star2;
	private ImageView star3;
	private ImageView star4;
	private ImageView star5;
	/**
	 * Collect icon: it shows collect_normal or collect_selected from the shop's iscollect value
	 * and sends the collect request when tapped.
	 */
	private ImageView shop_collect;
	/**
	 * Header block, hidden in initViews and shown only after the first load's onPostExecute has
	 * run.
	 */
	private LinearLayout topLayout;

	/**
	 * The three featured-goods views show mGoods 0, 1 and 2 and open those goods when tapped. A
	 * view with no matching good keeps whatever image it last had.
	 */
	private ImageView ImageView1;
	private ImageView ImageView2;
	private ImageView ImageView3;

	/**
	 * Next page to request. Each request sends the current value and then increments it: onCreate
	 * sends 1 (page becomes 2), a pull-up then sends 2 (page becomes 3), and a pull-down resets to
	 * 1 and sends it (page becomes 2).
	 */
	private int page = 1;
	/**
	 * Set by the refresh listener before each GetDataTask starts, and read in both doInBackground
	 * and onPostExecute to choose between appending and replacing.
	 */
	private boolean isUp = false;

	/**
	 * All goods loaded so far, in response order; onClick checks its size before indexing into it.
	 */
	private List<Good> mGoods;

	private ImageView topOtherIv = null;
	private TextView topTitle = null;
	private TextView topOther = null;

	/**
	 * Shop id taken from the latest parsed response rather than the intent. Only the collect
	 * request reads it, and it stays null until a response with a seller has been parsed.
	 */
	private String sid;
	PullToRefreshScrollView mPullRefreshScrollView;
	ScrollView mScrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);

		// Views must be looked up before initEvents attaches listeners to them, and init must
		// create the grid adapter before the load below calls setmDatas on it.
		initViews();
		initEvents();
		init();

		// First load of page 1: the request runs in the background and the header and goods are
		// filled in on the UI thread.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				// Starts the first load with an empty list, which the response then replaces.
				mGoods = new ArrayList<Good>();

				HttpService mHttpService = new HttpService();
				String uid = CommAPI.getInstance().getUserId(ShopActivity.this);
				// A user id equal to the string "null" is sent as "0".
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}
				Log.i("ShopActivity",
						"-----sid-----" + getIntent().getStringExtra("sid"));
				// This local sid comes from the intent extra and shadows the field, which is set
				// only from the response.
				String sid = getIntent().getStringExtra("sid");
				// Post-increment: the request uses the current page and leaves the counter one
				// higher for the next pull-up.
				String result = mHttpService.doShop(uid, sid, page++);
				Log.i("ShopActivity", "-----result-doShop-----" + result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					ShopJson mJson = ShopJson.readJsonToJson(result.toString());
					if (mJson != null) {
						if (mJson.getSell() != null) {
							// The shop picture URL is the fixed upload prefix plus the seller's
							// simg value.
							ImageUtils.loadImage(ShopActivity.this,
									"http://shop-images.example/uploads/"
											+ mJson.getSell().simg,
									imageView_pic,
									AppConfig.ImageUtils_iswifidown);
							shop_name.setText(mJson.getSell().sname);
							shop_focusnum.setText(mJson.getSell().count);
							// Stored for the collect request in initEvents.
							sid = mJson.getSell().sid;
							if (mJson.getSell().iscollect != null) {
								// iscollect "0" shows the normal icon and "1" the selected one;
								// any other value, or null, leaves the icon as it is.
								if (mJson.getSell().iscollect.compareTo("0") == 0) {// 0,未收藏
									shop_collect
											.setBackgroundDrawable(getResources()
													.getDrawable(
															R.drawable.collect_normal));
								} else if (mJson.getSell().iscollect
										.compareTo("1") == 0) {
									shop_collect
											.setBackgroundDrawable(getResources()
													.getDrawable(
															R.drawable.collect_selected));
								}
							}

						}

						mJson.getAppraise();
						if (mJson.getGood() != null) {
							mGoods = mJson.getGood();

							// Featured layout by count: with more than three goods, the first
							// three fill the image views and the rest go to the grid. For example,
							// 5 goods put goods 0 to 2 in ImageView1 to ImageView3 and goods 3 and
							// 4 in the grid. With three, two or one good, only that many image
							// views are loaded and the adapter gets no new data here.
							if (mGoods.size() > 3) {
								// Only the first comma-separated name in img is used; for example,
								// img "a.jpg,b.jpg" loads "a.jpg".
								ImageUtils.loadImage(
										ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(0).img.split(",")[0],
										ImageView1,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(
										ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(1).img.split(",")[0],
										ImageView2,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(
										ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(2).img.split(",")[0],
										ImageView3,
										AppConfig.ImageUtils_iswifidown);

								List<Good> mGood = new ArrayList<Good>();
								for (int i = 3; i < mGoods.size(); i++) {
									mGood.add(mGoods.get(i));
								}
								mShopGoodsAdapter.setmDatas(mGood);
							} else if (mGoods.size() == 3) {
								ImageUtils.loadImage(
										ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(0).img.split(",")[0],
										ImageView1,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(
										ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(1).img.split(",")[0],
										ImageView2,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(
										ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(2).img.split(",")[0],
										ImageView3,
										AppConfig.ImageUtils_iswifidown);

							} else if (mGoods.size() == 2) {
								ImageUtils.loadImage(
										ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(0).img.split(",")[0],
										ImageView1,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(
										ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(1).img.split(",")[0],
										ImageView2,
										AppConfig.ImageUtils_iswifidown);

							} else if (mGoods.size() == 1) {
								ImageUtils.loadImage(
										ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(0).img.split(",")[0],
										ImageView1,
										AppConfig.ImageUtils_iswifidown);

							}
						}
					}
				}
				// Runs even when the result is null or does not parse, so the header appears after
				// the first attempt either way.
				topLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);

		mGridForScrollView = (GridForScrollView) findViewById(R.id.shop_girdview);

		mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		// The start proxy labels the pull-down end and the end proxy below labels the pull-up end;
		// both use black text.
		ILoadingLayout startLabels = mPullRefreshScrollView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新");
		ColorStateList csl = getResources().getColorStateList(R.color.black);
		startLabels.setSubTextColor(csl);
		startLabels.setTextColor(csl);

		ILoadingLayout endLabels = mPullRefreshScrollView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("加载更多");
		endLabels.setRefreshingLabel("正在加载...");
		endLabels.setReleaseLabel("放开刷新");
		endLabels.setSubTextColor(csl);
		endLabels.setTextColor(csl);

		// Each pull sets isUp before starting a new GetDataTask, so the task's branch follows the
		// direction of the latest pull.
		mPullRefreshScrollView
				.setOnRefreshListener(new OnRefreshListener2<ScrollView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						isUp = false;
						new GetDataTask().execute();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						isUp = true;
						new GetDataTask().execute();
					}
				});

		// The inner ScrollView, kept so that onResume can scroll it back to the top.
		mScrollView = mPullRefreshScrollView.getRefreshableView();

		topLayout = (LinearLayout) findViewById(R.id.topLayout);
		// Stays hidden until the first load in onCreate has completed.
		topLayout.setVisibility(View.GONE);

		imageView_pic = (CircleImageView) findViewById(R.id.imageView_pic);
		shop_name = (TextView) findViewById(R.id.shop_name);
		shop_focusnum = (TextView) findViewById(R.id.shop_focusnum);

		star1 = (ImageView) findViewById(R.id.star1);
		star2 = (ImageView) findViewById(R.id.star2);
		star3 = (ImageView) findViewById(R.id.star3);
		star4 = (ImageView) findViewById(R.id.star4);
		star5 = (ImageView) findViewById(R.id.star5);
		shop_collect = (ImageView) findViewById(R.id.shop_collect);

		ImageView1 = (ImageView) findViewById(R.id.ImageView1);
		ImageView2 = (ImageView) findViewById(R.id.ImageView2);
		ImageView3 = (ImageView) findViewById(R.id.ImageView3);

	}

	@Override
	protected void initEvents() {
		mGridForScrollView.setOnItemClickListener(this);

		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.shopIntroduction).setOnClickListener(this);
		findViewById(R.id.shopPreferential).setOnClickListener(this);

		ImageView1.setOnClickListener(this);
		ImageView2.setOnClickListener(this);
		ImageView3.setOnClickListener(this);

		// Each tap sends one collect request with type "seller", the user id and the sid field
		// taken from the response.
		shop_collect.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				putAsyncTask(new AsyncTask<Void, Void, Object>() {
					@Override
					protected Object doInBackground(Void... params) {
						HttpService mHttpService = new HttpService();
						String uid = CommAPI.getInstance().getUserId(
								ShopActivity.this);
						if (uid.compareTo("null") == 0) {
							uid = "0";
						}
						String result = mHttpService.doCollect("seller", uid,
								sid);
						Log.i("ShopActivity", "-------Collect----:" + result);
						return result;
					}

					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						// A request that gave no result is reported as a failed load.
						if (result == null) {
							showShortToast("数据加载失败...");
							return;
						}
						CollectJson mCollectJson = CollectJson
								.readJsonToCollectJsonObject(result.toString());
						// When the response parses, status "1" switches the icon to selected. The
						// server message is toasted for any status, and a response that does not
						// parse shows nothing.
						if (mCollectJson != null) {
							if (mCollectJson.getStatus() != null
									&& mCollectJson.getStatus().compareTo("1") == 0) {// 1=>收藏成功
								shop_collect
										.setBackgroundDrawable(getResources()
												.getDrawable(
														R.drawable.collect_selected));
							}

							Toast.makeText(ShopActivity.this,
									mCollectJson.getMsg(), Toast.LENGTH_SHORT)
									.show();
						}
					}
				});

			}
		});
	}

	@Override
	protected void init() {
		topTitle.setText("商 店");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);

		// Creates the grid adapter; this must happen before any load completes, because each load
		// writes into it.
		getShopGoods();
	}

	/**
	 * Adapter over the goods from index 3 on. getShopGoods creates it empty, and each load refills
	 * it through setmDatas.
	 */
	private ShopGoodsAdapter mShopGoodsAdapter;

	private void getShopGoods() {
		List<Good> mGood = new ArrayList<Good>();
		// Starts with an empty list so that the grid is attached before any data arrives.
		mShopGoodsAdapter = new ShopGoodsAdapter(mApplication, this, mGood);
		mGridForScrollView.setAdapter(mShopGoodsAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:// 返回
			ShopActivity.this.finish();
			break;
		case R.id.sencond_top_other_iv:// 首页
			// Calls BaseApplication.finishActivity() and then starts MainTabActivity.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.shopPreferential:// 商铺优惠
			Bundle bundle1 = new Bundle();
			// The offers and introduction screens receive the intent's sid, not the field set from
			// the response.
			bundle1.putString("sid", getIntent().getStringExtra("sid"));
			startActivityForResult(SellEventActivity.class, bundle1, 2);
			break;
		case R.id.shopIntroduction:// 商铺介绍
			Bundle bundles = new Bundle();
			bundles.putString("sid", getIntent().getStringExtra("sid"));
			startActivityForResult(SellerIntroductionActivity.class, bundles, 1);
			break;
		case R.id.ImageView1:// 第一个商品
			// These size checks match the featured layout, so a view opens a good only if one was
			// loaded for it. Each opens GoodsActivity with that good's gid and request code 1.
			if (mGoods.size() >= 1) {
				Bundle bundle = new Bundle();
				bundle.putString("gid", mGoods.get(0).gid);
				startActivityForResult(GoodsActivity.class, bundle, 1);
			}
			break;
		case R.id.ImageView2:// 第二个商品
			if (mGoods.size() >= 2) {
				Bundle bundle = new Bundle();
				bundle.putString("gid", mGoods.get(1).gid);
				startActivityForResult(GoodsActivity.class, bundle, 1);
			}
			break;
		case R.id.ImageView3:// 第三个商品
			if (mGoods.size() >= 3) {
				Bundle bundle = new Bundle();
				bundle.putString("gid", mGoods.get(2).gid);
				startActivityForResult(GoodsActivity.class, bundle, 1);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		// Scrolls back to the top each time the activity resumes.
		if (mScrollView != null)
			mScrollView.smoothScrollTo(0, 0);

		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// Grid positions index the adapter's list, which is filled from mGoods index 3 on, so
		// position 0 is mGoods.get(3) whenever the grid has items.
		bundle.putString("gid", ((Good) mShopGoodsAdapter.getItem(position)).gid);
		startActivityForResult(GoodsActivity.class, bundle, 1);
	}

	/**
	 * Runs one pull. A pull-up fetches the next page and appends it; a pull-down resets the list
	 * and the page and replaces the shown content.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			HttpService mHttpService = new HttpService();
			String uid = CommAPI.getInstance().getUserId(ShopActivity.this);
			// Same rule as the first load: the string "null" is sent as "0".
			if (uid.compareTo("null") == 0) {
				uid = "0";
			}
			// Starts empty and is replaced by whatever doShop returns.
			String result = "";
			// A pull-up keeps page as the last request left it, so it asks for the following page.
			if (isUp) {
				String sid = getIntent().getStringExtra("sid");
				result = mHttpService.doShop(uid, sid, page++);
				Log.i("ShopActivity", "-----result-isUp上拉更多-----" + result);
			} else {
				// A pull-down clears the list and restarts at page 1; the request below then
				// leaves page at 2.
				mGoods = new ArrayList<Good>();
				page = 1;

				String sid = getIntent().getStringExtra("sid");
				result = mHttpService.doShop(uid, sid, page++);
				Log.i("ShopActivity", "-----result-isUp-----" + result);
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Ends the pull animation before parsing, so it stops even when the result is null or
			// does not parse.
			mPullRefreshScrollView.onRefreshComplete();
			if (result != null) {
				ShopJson mJson = ShopJson.readJsonToJson(result.toString());
				if (mJson != null) {
					if (isUp) {
						if (mJson.getGood() != null) {
							// Appends this page's goods after those already held, then redraws the
							// featured views and rebuilds the grid from index 3. For example, 5
							// goods held plus 4 new ones gives 9, and the grid then shows 6.
							for (int i = 0; i < mJson.getGood().size(); i++) {
								mGoods.add(mJson.getGood().get(i));
							}
							if (mGoods.size() > 3) {
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(0).img.split(",")[0],
										ImageView1,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(1).img.split(",")[0],
										ImageView2,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(2).img.split(",")[0],
										ImageView3,
										AppConfig.ImageUtils_iswifidown);

								List<Good> mGood = new ArrayList<Good>();
								for (int i = 3; i < mGoods.size(); i++) {
									mGood.add(mGoods.get(i));
								}
								mShopGoodsAdapter.setmDatas(mGood);
							} else if (mGoods.size() == 3) {
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(0).img.split(",")[0],
										ImageView1,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(1).img.split(",")[0],
										ImageView2,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(2).img.split(",")[0],
										ImageView3,
										AppConfig.ImageUtils_iswifidown);

							} else if (mGoods.size() == 2) {
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(0).img.split(",")[0],
										ImageView1,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(1).img.split(",")[0],
										ImageView2,
										AppConfig.ImageUtils_iswifidown);

							} else if (mGoods.size() == 1) {
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(0).img.split(",")[0],
										ImageView1,
										AppConfig.ImageUtils_iswifidown);

							}
						}
					} else {
						// Same header update as the first load, so a refresh picks up a changed
						// picture, name, count or collect state and refreshes the sid field.
						if (mJson.getSell() != null) {
							ImageUtils.loadImage(
									ShopActivity.this,
									"http://shop-images.example/uploads/"
											+ mJson.getSell().simg,
									imageView_pic,
									AppConfig.ImageUtils_iswifidown);
							shop_name.setText(mJson.getSell().sname);
							shop_focusnum.setText(mJson.getSell().count);
							sid = mJson.getSell().sid;

							if (mJson.getSell().iscollect != null) {
								if (mJson.getSell().iscollect.compareTo("0") == 0) {
									shop_collect.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.collect_normal));
								} else if (mJson.getSell().iscollect
										.compareTo("1") == 0) {
									shop_collect.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.collect_selected));
								}
							}

						}

						mJson.getAppraise();
						if (mJson.getGood() != null) {
							// A refresh replaces the list with the new page rather than adding to
							// it, and empties the grid until more than three goods refill it.
							mGoods = mJson.getGood();
							mShopGoodsAdapter.setmDatas(new ArrayList<Good>());
							if (mGoods.size() > 3) {
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(0).img.split(",")[0],
										ImageView1,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(1).img.split(",")[0],
										ImageView2,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(2).img.split(",")[0],
										ImageView3,
										AppConfig.ImageUtils_iswifidown);

								List<Good> mGood = new ArrayList<Good>();
								for (int i = 3; i < mGoods.size(); i++) {
									mGood.add(mGoods.get(i));
								}
								mShopGoodsAdapter.setmDatas(mGood);
							} else if (mGoods.size() == 3) {
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(0).img.split(",")[0],
										ImageView1,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(1).img.split(",")[0],
										ImageView2,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(2).img.split(",")[0],
										ImageView3,
										AppConfig.ImageUtils_iswifidown);

							} else if (mGoods.size() == 2) {
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(0).img.split(",")[0],
										ImageView1,
										AppConfig.ImageUtils_iswifidown);
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(1).img.split(",")[0],
										ImageView2,
										AppConfig.ImageUtils_iswifidown);

							} else if (mGoods.size() == 1) {
								ImageUtils.loadImage(ShopActivity.this,
										"http://shop-images.example/uploads/"
												+ mGoods.get(0).img.split(",")[0],
										ImageView1,
										AppConfig.ImageUtils_iswifidown);

							}
						}
					}

				}

			}
			// Runs after every completed pull, including results that are null or that do not
			// parse.
			mShopGoodsAdapter.notifyDataSetChanged();
		}
	}

}
