/*
 * Shows the details of a prize or event won by the user, with the seller's good, mid and bad
 * appraisal counts, and lets the user submit one appraisal. onCreate wires the views, sets the
 * header from intent extras, then runs one background task that fetches the appraisal summary for
 * "sid" and the prize detail for "gid" and "is_coupon"; its onPostExecute fills the counts and
 * shows one of three panels. The field is_judge, taken from the summary, gates the three appraise
 * buttons. Each accepted appraisal triggers a second task that refetches the summary and refreshes
 * the counts and is_judge.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.AppraiseJson;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.PrizedetailJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CircleImageView;

public class EventPrizeDetailsActivity extends BaseActivity implements View.OnClickListener{
	private TextView topTitle;
	private TextView topOther;
	private ImageView topOtherIv;
	private LinearLayout good_appraise, general_appraise, bad_appraise, eventLinear;
	private TextView good, general, bad;
	private CircleImageView seller_logo;
	private TextView seller_name, money, time1, time2, msg, content, event_tv,event_msg;
	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask runs onPostExecute after
	 * doInBackground finishes, so the UI thread sees the parsed value.
	 */
	private AppraiseJson mAppraiseJson;
	/**
	 * Stays null until the first summary load returns a value, so appraise clicks before then do
	 * nothing.
	 */
	private String is_judge;
	/**
	 * eventLinearLayout wraps the whole content; the three numbered layouts are alternative
	 * panels, of which at most one is shown.
	 */
	private LinearLayout eventLinearLayout,LinearLayout0,LinearLayout1,LinearLayout2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_event_details);
		initViews();
		initEvents();
		init();
		// The task returns only the detail response; the summary is parsed in the background and
		// handed over through mAppraiseJson.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				String uid = CommAPI.getInstance().getUserId(
						EventPrizeDetailsActivity.this);
				// A stored user id equal to the text "null" is sent to the server as "0".
				if(uid.compareTo("null")==0){
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doAppraise(uid, getIntent()
						.getStringExtra("sid"));	
				Log.i("EventPrizeDetailsActivity", "-----doAppraise------"	+ result);
				// A null response leaves mAppraiseJson unchanged, so onPostExecute skips updating
				// the counts.
				if (result != null) {
					mAppraiseJson = AppraiseJson.readJsonToAppraiseJson(result.toString());
				}
				Log.i("EventPrizeDetailsActivity", "-----is_coupon------"	+ getIntent().getStringExtra("is_coupon"));
				// Same uid as the summary request; this raw string becomes the task's result and
				// is parsed on the UI thread.
				result = mHttpService.doPrizedetail(uid, getIntent()
						.getStringExtra("gid"), getIntent()
						.getStringExtra("is_coupon"));
				Log.i("EventPrizeDetailsActivity", "-----doPrizedetail------"	+ result);				
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);

				// Each missing count is shown as "0", while is_judge is only replaced when the
				// server sends one.
				if (mAppraiseJson != null) {
					if (mAppraiseJson.getIs_judge() != null) {
						is_judge = mAppraiseJson.getIs_judge();
					}
					if (mAppraiseJson.getGood() != null) {
						good.setText(mAppraiseJson.getGood());
					}else{
						good.setText("0");
					}
					if (mAppraiseJson.getMid() != null) {
						general.setText(mAppraiseJson.getMid());
					}else{
						general.setText("0");
					}
					if (mAppraiseJson.getBad() != null) {
						bad.setText(mAppraiseJson.getBad());
					}else{
						bad.setText("0");
					}
				}

				// Only a null response shows the failure toast; a parse failure, missing detail or
				// unknown is_coupon leaves all three panels hidden with no message.
				if (result != null) {
					PrizedetailJson mPrizedetailJson = PrizedetailJson.readJsonToPrizedetailJson(result.toString());
					if (mPrizedetailJson != null) {
						if(mPrizedetailJson.getDetail()!=null){
							if(mPrizedetailJson.getDetail().is_coupon!=null){
								// is_coupon picks the panel: "1" shows LinearLayout1 and fills
								// money with pprice, "0" shows LinearLayout0 and fills msg, "2"
								// shows LinearLayout2 and fills event_msg. For example, is_coupon
								// "2" with pdetail "X" sets event_msg to "X" plus the fixed
								// suffix.
								if (mPrizedetailJson.getDetail().is_coupon.compareTo("1") == 0) {
									// The logo address is the fixed upload base path followed by
									// simg.
									ImageUtils.loadImage(EventPrizeDetailsActivity.this,	
											"http://images.example/uploads/"
											+ mPrizedetailJson.getDetail().simg,
											seller_logo, AppConfig.ImageUtils_iswifidown);
									money.setText(mPrizedetailJson.getDetail().pprice);
									// Content is two lines, name then detail, each indented by
									// four spaces.
									content.setText("    "
											+ mPrizedetailJson.getDetail().pname
											+ "\n    "
											+ mPrizedetailJson.getDetail().pdetail);
									time1.setText(mPrizedetailJson.getDetail().pstart_time);
									time2.setText(mPrizedetailJson.getDetail().pend_time);
									seller_name.setText(mPrizedetailJson.getDetail().sname);
									// The other two panels are hidden explicitly so exactly one is
									// visible after this branch.
									LinearLayout1.setVisibility(View.VISIBLE);
									LinearLayout0.setVisibility(View.GONE);
									LinearLayout2.setVisibility(View.GONE);
								} else if (mPrizedetailJson.getDetail().is_coupon.compareTo("0") == 0) {
									ImageUtils.loadImage(EventPrizeDetailsActivity.this,	
											"http://images.example/uploads/"
											+ mPrizedetailJson.getDetail().simg,
											seller_logo, AppConfig.ImageUtils_iswifidown);
									
									// msg gets pdetail followed by a fixed suffix; money is not
									// set in this branch.
									msg.setText(mPrizedetailJson.getDetail().pdetail+"奖品");
									
									content.setText("    "
											+ mPrizedetailJson.getDetail().pname
											+ "\n    "
											+ mPrizedetailJson.getDetail().pdetail);
									time1.setText(mPrizedetailJson.getDetail().pstart_time);
									time2.setText(mPrizedetailJson.getDetail().pend_time);
									seller_name.setText(mPrizedetailJson.getDetail().sname);
									LinearLayout0.setVisibility(View.VISIBLE);
									LinearLayout1.setVisibility(View.GONE);
									LinearLayout2.setVisibility(View.GONE);
								}else if(mPrizedetailJson.getDetail().is_coupon.compareTo("2") == 0){
									ImageUtils.loadImage(EventPrizeDetailsActivity.this,	
											"http://images.example/uploads/"
											+ mPrizedetailJson.getDetail().simg,
											seller_logo, AppConfig.ImageUtils_iswifidown);
									
									event_msg.setText(mPrizedetailJson.getDetail().pdetail+"的活动");
									
									content.setText("    "
											+ mPrizedetailJson.getDetail().pname
											+ "\n    "
											+ mPrizedetailJson.getDetail().pdetail);
									time1.setText(mPrizedetailJson.getDetail().pstart_time);
									time2.setText(mPrizedetailJson.getDetail().pend_time);
									seller_name.setText(mPrizedetailJson.getDetail().sname);
									LinearLayout2.setVisibility(View.VISIBLE);
									LinearLayout0.setVisibility(View.GONE);
									LinearLayout1.setVisibility(View.GONE);
								}
							}
						}
					}
				} else {
					showShortToast("数据加载失败...");
				}
				// Revealed whatever the outcome, undoing the hide done in initViews.
				eventLinearLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	protected void initViews() {
		eventLinearLayout = (LinearLayout) findViewById(R.id.eventLinearLayout);
		// Hidden until the first load finishes so empty fields are not shown.
		eventLinearLayout.setVisibility(View.GONE);
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		eventLinear = (LinearLayout) findViewById(R.id.eventLinear);
		good_appraise = (LinearLayout) findViewById(R.id.good_appraise);
		general_appraise = (LinearLayout) findViewById(R.id.general_appraise);
		bad_appraise = (LinearLayout) findViewById(R.id.bad_appraise);

		good = (TextView) findViewById(R.id.good);
		general = (TextView) findViewById(R.id.general);
		bad = (TextView) findViewById(R.id.bad);
		seller_logo = (CircleImageView) findViewById(R.id.seller_logo);
		seller_name = (TextView) findViewById(R.id.seller_name);
		money = (TextView) findViewById(R.id.money);
		time1 = (TextView) findViewById(R.id.time1);
		time2 = (TextView) findViewById(R.id.time2);
		event_tv = (TextView) findViewById(R.id.event_tv);
		content = (TextView) findViewById(R.id.content);
		LinearLayout0 = (LinearLayout) findViewById(R.id.LinearLayout0);
		LinearLayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);
		LinearLayout2 = (LinearLayout) findViewById(R.id.LinearLayout2);
		// All panels start hidden; onPostExecute makes the matching one visible.
		LinearLayout1.setVisibility(View.GONE);
		LinearLayout2.setVisibility(View.GONE);
		LinearLayout0.setVisibility(View.GONE);
		msg = (TextView) findViewById(R.id.msg);
		event_msg = (TextView) findViewById(R.id.event_msg);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		good_appraise.setOnClickListener(this);
		general_appraise.setOnClickListener(this);
		bad_appraise.setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("我的活动");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		
		// The "check" extra picks the footer text and background: "1" uses the unused style, "0"
		// the failure style; any other value or no extra keeps the layout's defaults.
		if(getIntent().getStringExtra("check")!=null){
			if(getIntent().getStringExtra("check").compareTo("1")==0){
				event_tv.setText("立即使用");
				eventLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.mine_event_unused));
			}else if(getIntent().getStringExtra("check").compareTo("0")==0){
				event_tv.setText("已失效");
				eventLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.mine_events_failure));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sencond_top_other_iv:
			// Leaves this screen and opens MainTabActivity.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.good_appraise:
			// A null is_judge makes the click do nothing; "1" lets the appraisal be posted; any
			// other value shows a toast instead of posting.
			if (is_judge != null) {
				if (is_judge.compareTo("1") == 0) {

					// Each of the three buttons runs the same post-then-refresh flow and differs
					// only in the rating word sent.
					putAsyncTask(new AsyncTask<Void, Void, Object>() {

						@Override
						protected Object doInBackground(Void... params) {
							String uid = CommAPI.getInstance().getUserId(
									EventPrizeDetailsActivity.this);
							if(uid.compareTo("null")==0){
								uid = "0";
							}
							HttpService mHttpService = new HttpService();
							Log.i("EventPrizeDetailsActivity", "-----gid------"
									+ getIntent().getStringExtra("sid"));
							// Argument order differs from doAppraise: sid comes first and uid
							// second, with the rating word last.
							String result = mHttpService.doAdd_appraise(getIntent()
									.getStringExtra("sid"), uid, "good");
							Log.i("GoodsActivity", "-----result------" + result);
							return result;
						}

						@Override
						protected void onPostExecute(Object result) {
							super.onPostExecute(result);
							// A null response here ends the flow with no toast, unlike the general
							// and bad buttons.
							if (result != null) {
								Edit_defaultJson mJson = Edit_defaultJson
										.readJsonToEdit_defaultJson(result
												.toString());
								if (mJson != null) {
									if (mJson.getStatus() != null) {
										// Only status "1" starts the refresh, but the server's msg
										// is toasted for any non-null status, success or not.
										if (mJson.getStatus().compareTo("1") == 0) {
											// Refetches the summary so the counts and is_judge
											// reflect the new appraisal.
											putAsyncTask(new AsyncTask<Void, Void, Object>() {

												@Override
												protected Object doInBackground(
														Void... params) {
													String uid = CommAPI
															.getInstance()
															.getUserId(
																	EventPrizeDetailsActivity.this);
													if(uid.compareTo("null")==0){
														uid = "0";
													}
													HttpService mHttpService = new HttpService();
													String result = mHttpService
															.doAppraise(
																	uid,
																	getIntent()
																			.getStringExtra(
																					"sid"));
													Log.i("EventPrizeDetailsActivity",
															"-----doAppraise---11---" + result);
													return result;
												}

												@Override
												protected void onPostExecute(
														Object result) {
													super.onPostExecute(result);
													if (result != null) {
														AppraiseJson mAppraiseJson = AppraiseJson
																.readJsonToAppraiseJson(result
																		.toString());
														if (mAppraiseJson != null) {
															// is_judge is replaced even when the server omits
															// it; a null value then makes later clicks do
															// nothing.
															is_judge = mAppraiseJson
																	.getIs_judge();

															// Getter values go to setText directly, without the
															// "0" fallback used in onCreate.
															bad.setText(mAppraiseJson
																	.getBad());
															general
																	.setText(mAppraiseJson
																			.getMid());
															good.setText(mAppraiseJson
																	.getGood());
														}
													} else {
														showShortToast("数据加载失败...");
													}
												}
											});
										}
										// Shown at once, before the nested refresh finishes,
										// because that task runs asynchronously.
										Toast.makeText(
												EventPrizeDetailsActivity.this,
												mJson.getMsg(),
												Toast.LENGTH_SHORT).show();
									}
								}
							}
						}
					});
				} else {
					Toast.makeText(EventPrizeDetailsActivity.this, "你已评论过",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.general_appraise:
			if (is_judge != null) {
				if (is_judge.compareTo("1") == 0) {
					// Same flow as the good button, posting the rating word "mid".
					putAsyncTask(new AsyncTask<Void, Void, Object>() {

						@Override
						protected Object doInBackground(Void... params) {
							String uid = CommAPI.getInstance().getUserId(
									EventPrizeDetailsActivity.this);
							if(uid.compareTo("null")==0){
								uid = "0";
							}
							HttpService mHttpService = new HttpService();
							// The raw response is returned directly, with no logging.
							return mHttpService.doAdd_appraise(getIntent()
									.getStringExtra("sid"), uid, "mid");
						}

						@Override
						protected void onPostExecute(Object result) {
							super.onPostExecute(result);
							if (result != null) {
								Edit_defaultJson mJson = Edit_defaultJson
										.readJsonToEdit_defaultJson(result
												.toString());
								if (mJson != null) {
									if (mJson.getStatus() != null) {
										// Status "1" means the appraisal was accepted and triggers
										// the same summary refresh as the good button.
										if (mJson.getStatus().compareTo("1") == 0) {
											putAsyncTask(new AsyncTask<Void, Void, Object>() {

												@Override
												protected Object doInBackground(
														Void... params) {
													String uid = CommAPI
															.getInstance()
															.getUserId(
																	EventPrizeDetailsActivity.this);
													if(uid.compareTo("null")==0){
														uid = "0";
													}
													HttpService mHttpService = new HttpService();
													return mHttpService
															.doAppraise(
																	uid,
																	getIntent()
																			.getStringExtra(
																					"sid"));
												}

												@Override
												protected void onPostExecute(
														Object result) {
													super.onPostExecute(result);
													if (result != null) {
														AppraiseJson mAppraiseJson = AppraiseJson
																.readJsonToAppraiseJson(result
																		.toString());
														if (mAppraiseJson != null) {
															// The refreshed is_judge decides whether further
															// appraise clicks are accepted.
															is_judge = mAppraiseJson
																	.getIs_judge();

															bad.setText(mAppraiseJson.getBad());
															general
																	.setText(mAppraiseJson.getMid());
															good.setText(mAppraiseJson.getGood());
														}
													} else {
														showShortToast("数据加载失败...");
													}
												}
											});
										}
										Toast.makeText(
												EventPrizeDetailsActivity.this,
												mJson.getMsg(),
												Toast.LENGTH_SHORT).show();
									}
								}
							} else {
								// A null post response shows the failure toast and skips the
								// refresh.
								showShortToast("数据加载失败...");
							}
						}
					});
				} else {
					Toast.makeText(EventPrizeDetailsActivity.this, "你已评论过",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.bad_appraise:
			if (is_judge != null) {
				if (is_judge.compareTo("1") == 0) {
					// Same flow as the good button, posting the rating word "bad".
					putAsyncTask(new AsyncTask<Void, Void, Object>() {

						@Override
						protected Object doInBackground(Void... params) {
							String uid = CommAPI.getInstance().getUserId(
									EventPrizeDetailsActivity.this);
							if(uid.compareTo("null")==0){
								uid = "0";
							}
							HttpService mHttpService = new HttpService();
							// sid first, uid second, matching the other two appraise requests.
							return mHttpService.doAdd_appraise(getIntent()
									.getStringExtra("sid"), uid, "bad");
						}

						@Override
						protected void onPostExecute(Object result) {
							super.onPostExecute(result);
							if (result != null) {
								Edit_defaultJson mJson = Edit_defaultJson
										.readJsonToEdit_defaultJson(result
												.toString());
								if (mJson != null) {
									if (mJson.getStatus() != null) {
										// A status other than "1" skips the refresh and leaves the
										// counts as they were.
										if (mJson.getStatus().compareTo("1") == 0) {
											putAsyncTask(new AsyncTask<Void, Void, Object>() {

												@Override
												protected Object doInBackground(
														Void... params) {
													String uid = CommAPI
															.getInstance()
															.getUserId(
																	EventPrizeDetailsActivity.this);
													if(uid.compareTo("null")==0){
														uid = "0";
													}
													HttpService mHttpService = new HttpService();
													return mHttpService
															.doAppraise(
																	uid,
																	getIntent()
																			.getStringExtra(
																					"sid"));
												}

												@Override
												protected void onPostExecute(
														Object result) {
													super.onPostExecute(result);
													if (result != null) {
														AppraiseJson mAppraiseJson = AppraiseJson
																.readJsonToAppraiseJson(result
																		.toString());
														if (mAppraiseJson != null) {
															// Updating is_judge here lets the server stop
															// further appraisals after this one.
															is_judge = mAppraiseJson
																	.getIs_judge();

															bad.setText(mAppraiseJson.getBad());
															general
																	.setText(mAppraiseJson.getMid());
															good.setText(mAppraiseJson.getGood());
														}
													} else {
														showShortToast("数据加载失败...");
													}
												}
											});
										}
										Toast.makeText(
												EventPrizeDetailsActivity.this,
												mJson.getMsg(),
												Toast.LENGTH_SHORT).show();
									}
								}
							} else {
								// The failure toast appears only when the post itself returns
								// null.
								showShortToast("数据加载失败...");
							}
						}
					});
				} else {
					Toast.makeText(EventPrizeDetailsActivity.this, "你已评论过",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}
}
