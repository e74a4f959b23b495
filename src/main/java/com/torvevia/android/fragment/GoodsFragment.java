/*
 * Shows one good's sale details and its seller's rating counts, and lets the user rate the seller
 * good, mid or bad. init runs a background task that fetches the sale message for the "gid"
 * argument and then the appraise counts for that message's seller_id. Its onPostExecute fills the
 * views and stores seller_id and Is_judge, which the three rating clicks read later. A rating that
 * returns status "1" fetches the counts again, refreshing Is_judge and the counters. The root
 * layout stays hidden until the first load ends, and onResume and onPause report "0" and "1" to
 * the host activity's listener.
 */
package com.torvevia.android.fragment;

import Image.ImageUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.BaseShare;
import com.torvevia.android.R;
import com.torvevia.android.activity.MainTabActivity;
import com.torvevia.android.json.AppraiseJson;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.SalemsgJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

@SuppressLint({ "ValidFragment", "NewApi" })
public class GoodsFragment extends BaseFragment implements View.OnClickListener {
	// Root container: initViews hides it and the end of the first load's onPostExecute shows it,
	// so the page is not visible before data arrives.
	private LinearLayout fragmentgoodsLinearLayout;

	private ImageView goods_iv;
	private TextView goods_name;
	private TextView good_shipping;
	private TextView month_sale;
	private TextView address;
	private TextView good_returns;
	private TextView tel;

	private TextView goods_currentprice;
	private TextView goods_primecost;
	private LinearLayout goods_appraise;
	private LinearLayout general_appraise;
	private LinearLayout bad_appraise;
	private TextView goods_badNum, goods_generalNum, goods_goodNum;
	// Rating permission: null until the appraise data loads, and rating clicks then do nothing;
	// "1" lets a rating through, and any other value shows the already-rated toast.
	private String Is_judge;
	// Parsed sale message, written on the background thread and read in onPostExecute and the
	// share click; it stays null if the request or the parse fails.
	private SalemsgJson mSalemsgJson;
	// Image names split from the comma-separated good_img field, e.g. "a.jpg,b.jpg" gives
	// ["a.jpg", "b.jpg"], and only index 0 is used.
	private String[] imgURL;
	// Copied from the sale message in onPostExecute; each rating request and each counts refresh
	// sends it.
	private String seller_id;
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view goes into the inherited mView before the base onCreateView is called,
		// and its return value is what this method returns.
		mView = inflater.inflate(R.layout.fragment_goods, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	// Public no-argument constructor, which the framework needs to re-create the fragment.
	public GoodsFragment() {
		super();
	}

	public GoodsFragment(BaseApplication mApplication, Activity mActivity,
			Context mContext) {
		super(mApplication, mActivity, mContext);
	}

	// Loading happens in init, so nothing is deferred here.
	@Override
	protected void lazyLoad() {
	}

	@Override
	protected void initViews() {
		fragmentgoodsLinearLayout = (LinearLayout) findViewById(R.id.fragmentgoodsLinearLayout);
		fragmentgoodsLinearLayout.setVisibility(View.GONE);

		// The fields below must be set before initEvents, which registers click listeners on three
		// of the layouts.
		goods_iv = (ImageView) findViewById(R.id.goods_iv);
		goods_name = (TextView) findViewById(R.id.goods_name);
		good_shipping = (TextView) findViewById(R.id.good_shipping);
		month_sale = (TextView) findViewById(R.id.month_sale);
		address = (TextView) findViewById(R.id.address);
		good_returns = (TextView) findViewById(R.id.good_returns);
		tel = (TextView) findViewById(R.id.tel);

		goods_currentprice = (TextView) findViewById(R.id.goods_currentprice);
		goods_primecost = (TextView) findViewById(R.id.goods_primecost);
		goods_badNum = (TextView) findViewById(R.id.goods_badNum);
		goods_generalNum = (TextView) findViewById(R.id.goods_generalNum);
		goods_goodNum = (TextView) findViewById(R.id.goods_goodNum);

		goods_appraise = (LinearLayout) findViewById(R.id.goods_appraise);
		general_appraise = (LinearLayout) findViewById(R.id.general_appraise);
		bad_appraise = (LinearLayout) findViewById(R.id.bad_appraise);

	}

	@Override
	protected void initEvents() {
		// The image click opens the detail page; back, the top button and share are handled in
		// onClick.
		findViewById(R.id.goods_iv).setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.sencond_top_other_iv).setOnClickListener(this);
		findViewById(R.id.shareLayout).setOnClickListener(this);

		goods_appraise.setOnClickListener(this);
		general_appraise.setOnClickListener(this);
		bad_appraise.setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void init() {

		// Two requests run one after the other on the background thread, because the appraise
		// request needs the seller_id from the sale message.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected String doInBackground(Void... arg0) {

				String uid = CommAPI.getInstance().getUserId(
						mActivity);
				// A stored user id of "null" means no login and is sent as "0"; onPostExecute treats
				// "0" as a guest.
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}

				// Reset to ten nulls on each load, so imgURL[0] exists even when good_img is null.
				imgURL = new String[10];
				HttpService mHttpService = new HttpService();
				Log.i("GoodsFragment", "-----gid------"
						+ getArguments().getString("gid", "0"));
				// A missing "gid" argument falls back to "0".
				String result = mHttpService.doSalemsg(getArguments()
						.getString("gid", "0"));

				Log.i("GoodsFragment", "-----result1------" + result);
				// The appraise request runs only if the sale message parsed; otherwise the sale
				// reply itself, or null, is returned.
				if (result != null) {
					mSalemsgJson = SalemsgJson.readJsonToSalemsgJson(result
							.toString());
					if (mSalemsgJson != null) {
						if (mSalemsgJson.getGood_img() != null) {
							imgURL = mSalemsgJson.getGood_img().split(",");
						}
						Log.i("GoodsFragment", "-----sid------"
								+ mSalemsgJson.getSeller_id());
						// result is overwritten with the appraise reply, which onPostExecute
						// parses.
						result = mHttpService.doAppraise(uid,
								mSalemsgJson.getSeller_id());
						Log.i("GoodsFragment", "-----result2------" + result);
					}
				}
				return result;
			}

			// Runs on the UI thread: sale fields first, then the counts, then the layout is shown.
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (mSalemsgJson != null) {
					seller_id = mSalemsgJson.getSeller_id();
					goods_name.setText(mSalemsgJson.getGoodname());
					good_shipping.setText(mSalemsgJson.getGood_shipping());
					month_sale.setText(mSalemsgJson.getMonth_sale());
					address.setText(mSalemsgJson.getAddress());
					good_returns.setText(mSalemsgJson.getGood_returns());
					tel.setText(mSalemsgJson.getTel());

					goods_currentprice.setText(mSalemsgJson.getPrice());
					goods_primecost.setText(mSalemsgJson.getSprice());
					
					// Only the first image name is shown; it is appended to a fixed upload path,
					// and the AppConfig wifi flag is passed on.
					ImageUtils.loadImage(mActivity,
							"http://shop-server.example/uploads/" + imgURL[0], goods_iv,
							AppConfig.ImageUtils_iswifidown);
				}

				if (result != null) {
					// The user id is read again here rather than carried over from doInBackground;
					// a stored "null" counts as guest "0".
					String uid = CommAPI.getInstance().getUserId(
							mActivity);
					if (uid.compareTo("null") == 0) {
						uid = "0";
					}
					if (uid.compareTo("0") == 0) {
						Edit_defaultJson mJson = Edit_defaultJson
								.readJsonToEdit_defaultJson(result.toString());
						// For a guest, the counts are forced to "0" and Is_judge to "1", so rating
						// clicks still go through, and a login prompt is shown.
						if (mJson != null) {
							Is_judge = "1";
							goods_badNum.setText("0");
							goods_generalNum.setText("0");
							goods_goodNum.setText("0");
							Toast.makeText(mContext, "游客请先登录后操作",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						// A logged-in user's reply carries Is_judge and the good, mid and bad
						// counts.
						AppraiseJson mAppraiseJson = AppraiseJson
								.readJsonToAppraiseJson(result.toString());

						if (mAppraiseJson != null) {
							Is_judge = mAppraiseJson.getIs_judge();
							goods_badNum.setText(mAppraiseJson.getBad());
							goods_generalNum.setText(mAppraiseJson.getMid());
							goods_goodNum.setText(mAppraiseJson.getGood());
						}
					}

				}
				// Shown whether or not the requests succeeded, so a failed load shows empty
				// fields.
				fragmentgoodsLinearLayout.setVisibility(View.VISIBLE);

			}

		});

	}

	// Dispatches by view id; the three rating cases share one flow and differ only in the value
	// posted.
	@Override
	public void onClick(View v) {
		BaseFragment currentFragment;
		FragmentManager fragmentManager;
		FragmentTransaction fragmentTransaction;
		Bundle args;
		switch (v.getId()) {
		case R.id.back_ImageView:
			// Back closes the whole host activity, not just this fragment.
			mActivity.finish();
			break;
		case R.id.sencond_top_other_iv:
			// Clears activities through BaseApplication, then starts MainTabActivity.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.shareLayout:
			// Sharing does nothing until the sale message has loaded. The first of the
			// comma-separated good_img names is passed on, as the page shows it.
			if (mSalemsgJson != null) {
				BaseShare mBaseShare = new BaseShare(mActivity);
				mBaseShare.showShare("立码赚", mSalemsgJson.getGoodname(),
						imgURL[0], null);
			}

			break;

		case R.id.goods_iv:
			// Opens GoodsDetailFragment with the same "gid", read without the "0" default used
			// elsewhere, so a missing gid is passed on as null.
			currentFragment = new GoodsDetailFragment(mApplication, mActivity,
					mContext);
			args = new Bundle();
			args.putString("gid", getArguments().getString("gid"));

			currentFragment.setArguments(args);
			fragmentManager = mActivity.getSupportFragmentManager();
			fragmentTransaction = fragmentManager.beginTransaction();

			// The hide is added before setCustomAnimations, which only applies to operations added
			// after it, so only the replace uses push_left_in and push_left_out.
			fragmentTransaction.hide(GoodsFragment.this);
			fragmentTransaction.setCustomAnimations(R.anim.push_left_in,
					R.anim.push_left_out);
			fragmentTransaction.show(currentFragment).replace(
					R.id.layout_content, currentFragment);
			// Adding to the back stack lets back return to this fragment instead of leaving it.
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
			break;

		case R.id.goods_appraise:
			// A null Is_judge means the appraise data has not loaded, and the click is ignored
			// with no message.
			if (Is_judge != null) {
				if (Is_judge.compareTo("1") == 0) {
					putAsyncTask(new AsyncTask<Void, Void, Object>() {

						@Override
						protected String doInBackground(Void... arg0) {
							String result;
							String uid = CommAPI.getInstance().getUserId(
									mActivity);
							if (uid.compareTo("null") == 0) {
								uid = "0";
							}

							HttpService mHttpService = new HttpService();
							// 好评：good
							// 中评：mid
							// 差评：bad
							Log.i("GoodsActivity", "-----gid------"
									+ getArguments().getString("gid", "0"));
							// The rating value is one of "good", "mid" or "bad", as the notes
							// above list; gid is only logged, not sent.
							result = mHttpService.doAdd_appraise(seller_id,
									uid, "good");
							Log.i("GoodsActivity", "-----result------" + result);
							return result;
						}

						protected void onPostExecute(Object result) {
							super.onPostExecute(result);
							if (result != null) {
								Edit_defaultJson mJson = Edit_defaultJson
										.readJsonToEdit_defaultJson(result
												.toString());
								if (mJson != null) {
									// Only status "1" triggers a re-fetch of counts and Is_judge,
									// so a second click then shows the already-rated toast. The
									// server message below is shown whatever the status.
									if (mJson.getStatus() != null
											&& mJson.getStatus().compareTo("1") == 0) {
										putAsyncTask(new AsyncTask<Void, Void, Object>() {

											@Override
											protected String doInBackground(
													Void... arg0) {
												String result;
												String uid = CommAPI
														.getInstance()
														.getUserId(mActivity);
												if (uid.compareTo("null") == 0) {
													uid = "0";
												}
												HttpService mHttpService = new HttpService();
												// The same appraise request as init, so Is_judge and
												// all three counts come from the server again rather
												// than being incremented locally.
												result = mHttpService
														.doAppraise(uid,
																seller_id);
												Log.i("GoodsActivity",
														"-----doAppraise------"
																+ result);
												return result;
											}

											protected void onPostExecute(
													Object result) {
												super.onPostExecute(result);

												if (result != null) {
													AppraiseJson mAppraiseJson = AppraiseJson
															.readJsonToAppraiseJson(result
																	.toString());

													if (mAppraiseJson != null) {
														Is_judge = mAppraiseJson
																.getIs_judge();
														goods_badNum
																.setText(mAppraiseJson
																		.getBad());
														goods_generalNum
																.setText(mAppraiseJson
																		.getMid());
														goods_goodNum
																.setText(mAppraiseJson
																		.getGood());
													}

												}
											}

										});
									}

									Toast.makeText(mActivity, mJson.getMsg(),
											Toast.LENGTH_SHORT).show();
								}

							}
						}

					});

				} else {
					// Any Is_judge other than "1" blocks rating with an already-rated toast.
					Toast.makeText(mActivity, "你已评论过", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		// Same flow as goods_appraise, posting "mid" and logging no result.
		case R.id.general_appraise:
			if (Is_judge != null) {
				if (Is_judge.compareTo("1") == 0) {
					putAsyncTask(new AsyncTask<Void, Void, Object>() {

						@Override
						protected String doInBackground(Void... arg0) {
							String result;
							String uid = CommAPI.getInstance().getUserId(
									mActivity);
							if (uid.compareTo("null") == 0) {
								uid = "0";
							}

							HttpService mHttpService = new HttpService();
							// 好评：good
							// 中评：mid
							// 差评：bad
							Log.i("GoodsActivity", "-----gid------"
									+ getArguments().getString("gid", "0"));
							result = mHttpService.doAdd_appraise(seller_id,
									uid, "mid");

							return result;
						}

						protected void onPostExecute(Object result) {
							super.onPostExecute(result);
							if (result != null) {
								Edit_defaultJson mJson = Edit_defaultJson
										.readJsonToEdit_defaultJson(result
												.toString());
								if (mJson != null) {
									// Status "1" triggers the same counts refresh as in the good
									// case; the server message is shown either way.
									if (mJson.getStatus() != null
											&& mJson.getStatus().compareTo("1") == 0) {
										putAsyncTask(new AsyncTask<Void, Void, Object>() {

											@Override
											protected String doInBackground(
													Void... arg0) {
												String result;
												String uid = CommAPI
														.getInstance()
														.getUserId(mActivity);
												if (uid.compareTo("null") == 0) {
													uid = "0";
												}
												HttpService mHttpService = new HttpService();
												result = mHttpService
														.doAppraise(uid,
																seller_id);
												return result;
											}

											protected void onPostExecute(
													Object result) {
												super.onPostExecute(result);

												if (result != null) {
													AppraiseJson mAppraiseJson = AppraiseJson
															.readJsonToAppraiseJson(result
																	.toString());

													if (mAppraiseJson != null) {
														Is_judge = mAppraiseJson
																.getIs_judge();
														goods_badNum
																.setText(mAppraiseJson
																		.getBad());
														goods_generalNum
																.setText(mAppraiseJson
																		.getMid());
														goods_goodNum
																.setText(mAppraiseJson
																		.getGood());
													}

												}
											}

										});
									}

									Toast.makeText(mActivity, mJson.getMsg(),
											Toast.LENGTH_SHORT).show();
								}

							}
						}

					});

				} else {
					Toast.makeText(mActivity, "你已评论过", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		// Same flow as goods_appraise, posting "bad".
		case R.id.bad_appraise:

			if (Is_judge != null) {
				if (Is_judge.compareTo("1") == 0) {
					putAsyncTask(new AsyncTask<Void, Void, Object>() {

						@Override
						protected String doInBackground(Void... arg0) {
							String result;
							String uid = CommAPI.getInstance().getUserId(
									mActivity);
							if (uid.compareTo("null") == 0) {
								uid = "0";
							}

							HttpService mHttpService = new HttpService();
							// 好评：good
							// 中评：mid
							// 差评：bad
							Log.i("GoodsActivity", "-----gid------"
									+ getArguments().getString("gid", "0"));
							result = mHttpService.doAdd_appraise(seller_id,
									uid, "bad");

							return result;
						}

						protected void onPostExecute(Object result) {
							super.onPostExecute(result);
							if (result != null) {
								Edit_defaultJson mJson = Edit_defaultJson
										.readJsonToEdit_defaultJson(result
												.toString());
								if (mJson != null) {
									if (mJson.getStatus() != null
											&& mJson.getStatus().compareTo("1") == 0) {
										putAsyncTask(new AsyncTask<Void, Void, Object>() {

											@Override
											protected String doInBackground(
													Void... arg0) {
												String result;
												String uid = CommAPI
														.getInstance()
														.getUserId(mActivity);
												if (uid.compareTo("null") == 0) {
													uid = "0";
												}
												HttpService mHttpService = new HttpService();
												result = mHttpService
														.doAppraise(uid,
																seller_id);
												return result;
											}

											protected void onPostExecute(
													Object result) {
												super.onPostExecute(result);

												if (result != null) {
													AppraiseJson mAppraiseJson = AppraiseJson
															.readJsonToAppraiseJson(result
																	.toString());

													if (mAppraiseJson != null) {
														Is_judge = mAppraiseJson
																.getIs_judge();
														goods_badNum
																.setText(mAppraiseJson
																		.getBad());
														goods_generalNum
																.setText(mAppraiseJson
																		.getMid());
														goods_goodNum
																.setText(mAppraiseJson
																		.getGood());
													}

												}
											}

										});
									}

									Toast.makeText(mActivity, mJson.getMsg(),
											Toast.LENGTH_SHORT).show();
								}

							}
						}

					});

				} else {
					Toast.makeText(mActivity, "你已评论过", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	// The host activity, cast in onAttach; onResume and onPause call it, so it must be attached
	// first.
	OnArticleSelectedListener mListener;

	// Callback to the host; this fragment passes "0" on resume and "1" on pause.
	public interface OnArticleSelectedListener {
		public void onArticleSelected(Object article);
	}

	@Override
	public void onResume() {
		Log.i("GoodsFragment", "-------onResume------");
		// mListener is already set here, because onAttach runs before any resume.
		mListener.onArticleSelected("0");
		super.onResume();
	}

	public void onPause() {
		Log.i("GoodsFragment", "-------onPause------");
		mListener.onArticleSelected("1");

		super.onPause();
	}

	@Override
	public void onAttach(Activity activity) {
		try {
			// A host that does not implement the interface fails fast, with its own description in
			// the exception message.
			mListener = (OnArticleSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implementOnArticleSelectedListener");
		}
		super.onAttach(activity);
	}

}
