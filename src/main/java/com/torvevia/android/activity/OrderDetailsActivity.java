/*
 * Shows one order's details, fetched by the "oid" extra of the launching intent, and offers only
 * the actions its server status allows: cancel or pay while unpaid, a refund request while paid or
 * received, confirm receipt while shipped, and a delete label once closed. Every load runs as an
 * AsyncTask handed to putAsyncTask. doMy_orderdetail runs off the UI thread, then onPostExecute
 * parses the reply, fills the shared view fields and stores order_id, goodname and goodcontent for
 * a later payment. The same load-and-render steps run in onCreate and again when the payment,
 * refund application or refund details screen returns RESULT_OK. Cancel, confirm and a Pay result
 * of 0 finish the screen with RESULT_OK and echo the caller's "indexs" extra. After a payment
 * through OrderPayTorveViaActivity, the ok flag makes the back icon and back key report RESULT_OK.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.Pay;
import com.alipay.sdk.pay.demo.PayListener;
import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.dialog.ExitDialog;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.My_orderdetailJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CircleImageView;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements OnClickListener {

	/**
	 * Title text of the shared title bar; init sets it to the order-details heading and nothing
	 * here changes it afterwards.
	 */
	private TextView topTitle;
	/**
	 * Title-bar icon that init makes visible; tapping it goes through onClick to
	 * BaseApplication.finishActivity() and then MainTabActivity.
	 */
	private ImageView topOtherIv;
	/**
	 * Title-bar text slot that init hides while showing the icon beside it.
	 */
	private TextView topOther;
	/**
	 * Root of the content area. It is gone from initViews until a load returns a non-null reply,
	 * and it is hidden again whenever a load gets null back.
	 */
	private RelativeLayout mianRelative;

	/**
	 * Written by the status branch of each load; nopay, nodeliver, noreceive, receive and back
	 * each set their own label, and an unknown status leaves it as it was.
	 */
	private TextView state; // "待付款"

	/**
	 * Receiver name and phone come from the address section and are written only when the reply
	 * has that section.
	 */
	private TextView name;
	private TextView tel;
	/**
	 * Receives the detailed address behind a fixed label prefix.
	 */
	private TextView address;

	private TextView seller_name; // 商家名称
	private TextView goods_content; // 商品名称
	/**
	 * Shows good_detail, which is also kept in goodcontent for a later payment.
	 */
	private TextView goodsDescription;
	/**
	 * Price text exactly as the server sends good_price, with no formatting.
	 */
	private TextView goodsPrice;
	/**
	 * Quantity from the good's count field.
	 */
	private TextView goods_buyNumber;

	/**
	 * The label is chosen from the refund and rfcount codes only for the nodeliver and receive
	 * statuses; back writes the success label, and nopay and noreceive hide the container instead.
	 */
	private TextView btnTextView; // 退款/申请售后/退款成功/退款失败/退款失败->再次申请;
	/**
	 * Falls back to "0" when freight is null or empty.
	 */
	private TextView goodsPayment; // 运费
	/**
	 * Holds total_pay as sent; refund requests and both payment paths read the amount back from
	 * this view's text at click time rather than from a field.
	 */
	private TextView totalPayment;

	private TextView orderSequenceNumber; // 订单编号
	private TextView createTime; // 提交时间
	private TextView paymentTime; // 付款时间
	private TextView deliveryTime; // 发货时间
	private TextView receiptTime; // 收货时间

	/**
	 * Round seller logo loaded from the seller section's img name.
	 */
	private CircleImageView seller_logo;
	private ImageView goods_iv; // 商品图片

	/**
	 * A load hides each of the four timestamp layouts when its value is null or empty; only the
	 * reload after a payment ever sets one visible again, and only the payment row.
	 */
	private LinearLayout createtimeLayout; // 提交时间布局
	private LinearLayout paymentTimeLayout; // 付款时间布局
	private LinearLayout deliveryTimeLayout; // 发货时间布局
	private LinearLayout receiptTimeLinearLayout; // 收货时间布局

	/**
	 * The status branches hide or disable it; each reload from onActivityResult first makes it
	 * visible and enabled again before the branches run.
	 */
	private RelativeLayout refundbtnRelative; // 右边的退款层

	private RelativeLayout btnRelative2; // 取消订单
	private RelativeLayout btnRelative3; // 立即付款/确认收货/删除订单

	/**
	 * btnTextView3 is the label inside btnRelative3; it is set to confirm-receipt for noreceive
	 * and to delete-order for back, and the other statuses leave its text unchanged.
	 */
	private TextView btnTextView2, btnTextView3;
	/**
	 * Null until OrderPayTorveViaActivity returns RESULT_OK; once set, leaving through the back
	 * icon or the back key returns RESULT_OK with the caller's "indexs".
	 */
	String ok;

	/**
	 * Overwritten by every load from the order section and passed to Pay.pay; the other payment
	 * path reads "order_id" from the launching intent instead.
	 */
	private String order_id; // 订单编号
	/**
	 * good_detail and name of the last loaded good, passed as the first two arguments of Pay.pay;
	 * both stay null until a load with a good section finishes.
	 */
	private String goodcontent;
	private String goodname;

	/**
	 * Runs setup in a fixed order: initViews binds every field, initEvents and init then use the
	 * bound title-bar views, and only then is the first load queued. This way its onPostExecute
	 * finds all the views bound.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_details);
		initViews();
		initEvents();
		init();

		// Initial load. The worker thread makes the request, and onPostExecute renders on the UI
		// thread. The three reloads in onActivityResult run the same steps but first reset the
		// action containers.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				// When getUserId returns the literal text "null", the request goes out with uid
				// "0"; every request on this screen does the same substitution.
				String uid = CommAPI.getInstance().getUserId(
						OrderDetailsActivity.this);
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				Log.i("OrderDetailsActivity",
						"-----oid------"
								+ getIntent().getStringExtra("oid"));
				// The order comes from the "oid" extra. The raw reply string is returned unparsed,
				// so parsing happens in onPostExecute on the UI thread next to the view updates.
				String result = mHttpService.doMy_orderdetail(uid, getIntent()
						.getStringExtra("oid"));
				Log.i("OrderDetailsActivity", "-----result------" + result);
				return result;
			}

			// A null reply shows a failure toast and keeps the content hidden. Any non-null reply
			// makes the content visible, even when it does not parse or has no detail. Each
			// section (order, address, seller, good) is written only when present, so a missing
			// section leaves its views as they were.
			@SuppressWarnings("deprecation")
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					// The checks below go down one level at a time, from reply to detail to order,
					// and an absent level just skips its views.
					My_orderdetailJson mJson = My_orderdetailJson
							.readJsonToJson(result.toString());
					if (mJson != null) {
						if (mJson.getDetail() != null) {

							if (mJson.getDetail().getOrder() != null) {
								// Empty or absent freight shows "0" instead of a blank, for
								// example freight "" gives "0" and freight "8" gives "8".
								if (mJson.getDetail().getOrder().freight != null
										&& !mJson.getDetail().getOrder().freight
												.equals("")) {
									goodsPayment.setText(mJson.getDetail()
											.getOrder().freight);
								} else {
									goodsPayment.setText("0");
								}
								// total_pay is shown as sent; the refund request reads exactly
								// this text as refund_money, and Pay and OrderPayTorveViaActivity
								// read it as the amount.
								totalPayment.setText(mJson.getDetail()
										.getOrder().total_pay);
								// Kept in the field because Pay.pay needs it after the payment
								// method screen returns, long after this reply is gone.
								order_id = mJson.getDetail().getOrder().order_id;
								orderSequenceNumber.setText(mJson.getDetail()
										.getOrder().order_id); // 订单编号

								// Each timestamp row is hidden when its value is null or empty;
								// for example, ctime set with pay_time empty shows the submit row
								// and hides the payment row.
								if (mJson.getDetail().getOrder().ctime != null
										&& !mJson.getDetail().getOrder().ctime
												.equals("")) {
									createTime.setText(mJson.getDetail()
											.getOrder().ctime);
								} else {
									createtimeLayout.setVisibility(View.GONE);
								}

								if (mJson.getDetail().getOrder().pay_time != null
										&& !mJson.getDetail().getOrder().pay_time
												.equals("")) {
									paymentTime.setText(mJson.getDetail()
											.getOrder().pay_time);
								} else {
									paymentTimeLayout.setVisibility(View.GONE);
								}

								if (mJson.getDetail().getOrder().delieve_time != null
										&& !mJson.getDetail().getOrder().delieve_time
												.equals("")) {
									deliveryTime.setText(mJson.getDetail()
											.getOrder().delieve_time);
								} else {
									deliveryTimeLayout
											.setVisibility(View.GONE);
								}

								if (mJson.getDetail().getOrder().receive_time != null
										&& !mJson.getDetail().getOrder().receive_time
												.equals("")) {
									receiptTime.setText(mJson.getDetail()
											.getOrder().receive_time);
								} else {
									receiptTimeLinearLayout
											.setVisibility(View.GONE);
								}

								// status selects one of five branches by exact string match; a
								// null or unknown status touches neither the label nor the
								// buttons.
								if (mJson.getDetail().getOrder().status != null) {

									// (nopay:待付款 1 取消订单 2 立即付款)
									if (mJson.getDetail().getOrder().status
											.compareTo("nopay") == 0) {
										// Unpaid: the refund area is hidden, btnRelative2 cancels
										// the order after a confirmation dialog, and btnRelative3
										// starts payment.
										state.setText("待付款");
										refundbtnRelative
												.setVisibility(View.GONE);
										// setOnClickListener replaces any earlier listener, so a
										// reload that lands in the same branch rebinds instead of
										// stacking listeners.
										btnRelative2
												.setOnClickListener(new OnClickListener() {

													@Override
													public void onClick(View v) {
														// The cancel request lives in the doEvents hook of
														// an anonymous ExitDialog subclass; the dialog
														// decides when that hook runs, and setText supplies
														// the confirmation question.
														ExitDialog mDialog = new ExitDialog(
																OrderDetailsActivity.this) {

															@Override
															protected void doEvents() {
																// The delete request runs as its own AsyncTask, with
																// the same uid substitution and "oid" extra as the
																// detail load.
																putAsyncTask(new AsyncTask<Void, Void, Object>() {

																	@Override
																	protected Object doInBackground(
																			Void... params) {
																		String uid = CommAPI
																				.getInstance()
																				.getUserId(
																						OrderDetailsActivity.this);
																		if (uid.compareTo("null") == 0) {
																			uid = "0";
																		}
																		HttpService mHttpService = new HttpService();
																		String result = mHttpService
																				.doUo_delorder(
																						uid,
																						getIntent()
																								.getStringExtra(
																										"oid"));
																		Log.i("OrderDetailsActivity",
																				"-----result-Uo_delorder-----"
																						+ result);
																		return result;
																	}

																	@Override
																	protected void onPostExecute(
																			Object result) {
																		super.onPostExecute(result);
																		if (result != null) {
																			// When the reply does not parse to an
																			// Edit_defaultJson, nothing happens on screen and
																			// the activity stays open.
																			Edit_defaultJson mJson = Edit_defaultJson
																					.readJsonToEdit_defaultJson(result
																							.toString());
																			if (mJson != null) {

																				// Only status "1" counts as success: the screen
																				// returns RESULT_OK with the "indexs" extra it was
																				// opened with (0 if absent) and then finishes.
																				if (mJson.getStatus() != null) {
																					if (mJson
																							.getStatus()
																							.compareTo(
																									"1") == 0) {
																						Intent data = new Intent();
																						data.putExtra(
																								"indexs",
																								getIntent()
																										.getIntExtra(
																												"indexs",
																												0));
																						setResult(
																								RESULT_OK,
																								data);
																						finish();
																					}
																				}

																				// The server's msg is toasted for every parsed
																				// reply, after finish() on success and alone on
																				// failure.
																				Toast.makeText(
																						OrderDetailsActivity.this,
																						mJson.getMsg(),
																						Toast.LENGTH_SHORT)
																						.show();
																			}
																		}
																	}

																});
															}
														};
														mDialog.setText("您确定要取消该订单吗？");
														mDialog.show();
													}
												});

										// Pay now opens MinePaymentActivity with no extras; the
										// chosen method comes back in onActivityResult under
										// REQUESTCODE_MinePaymentActivity.
										btnRelative3
												.setOnClickListener(new OnClickListener() {

													@Override
													public void onClick(
															View v) {
														startActivityForResult(
																MinePaymentActivity.class,
																null, AppConfig.REQUESTCODE_MinePaymentActivity);

													}

												});

									}

									// (nodeliver:待发货
									// 1 申请退款 无 无)
									else if (mJson.getDetail().getOrder().status
											.compareTo("nodeliver") == 0) {
										// Paid but not shipped. btnTextView starts at the
										// apply-for-refund label and the refund codes below may
										// replace it; both bottom buttons are hidden after the
										// refund handling.
										state.setText("已付款");
										btnTextView.setText("申请退款");

										// refund and rfcount are strings. For refund "0", rfcount
										// "1" gives the failed-retry label and binds a new
										// request, rfcount "2" gives the second-failure label, and
										// any other or null rfcount gives the failed label. refund
										// "1" (success) and "2" (pending) disable the area, and
										// "-1" keeps the apply label and binds the request.
										if (mJson.getDetail().getRefund().refund != null) {
											if (mJson.getDetail().getRefund().refund
													.compareTo("0") == 0) {
												if (mJson.getDetail()
														.getRefund().rfcount != null) {
													if (mJson
															.getDetail()
															.getRefund().rfcount
															.compareTo("1") == 0) {
														btnTextView
																.setText("退款失败->再次申请");
														// On click the bundle carries the "oid" extra and
														// totalPayment's current text as refund_money, and
														// "state" carries "nodeliver".
														refundbtnRelative
																.setOnClickListener(new OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		Bundle mBundle = new Bundle();
																		mBundle.putString(
																				"oid",
																				getIntent()
																						.getStringExtra(
																								"oid"));
																		mBundle.putString(
																				"refund_money",
																				totalPayment
																						.getText()
																						.toString());
																		mBundle.putString(
																				"state",
																				"nodeliver");
																		// The refund screen's answer arrives in
																		// onActivityResult: index 0 reloads this order and
																		// index 1 opens refund details.
																		startActivityForResult(
																				MineApplicationRefundActivity.class,
																				mBundle,
																				AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																	}
																});
													} else if (mJson
															.getDetail()
															.getRefund().rfcount
															.compareTo("2") == 0) {
														btnTextView
																.setText("再次申请退款失败");
													} else {
														btnTextView
																.setText("退款失败");
													}
												} else {
													btnTextView.setText("退款失败");
												}

											} else if (mJson.getDetail()
													.getRefund().refund
													.compareTo("1") == 0) {
												// A disabled view still takes touches but does not
												// run its click listener, so a listener bound by an
												// earlier load has no effect while the refund is
												// done.
												btnTextView.setText("退款成功");
												refundbtnRelative
														.setEnabled(false);

											} else if (mJson.getDetail()
													.getRefund().refund
													.compareTo("2") == 0) {
												// Worked case: refund "2" with rfcount "2" shows the
												// second pending label, while rfcount "1", null or
												// any other value shows the first pending label; the
												// area is disabled in every case.
												if (mJson.getDetail()
														.getRefund().rfcount != null) {
													if (mJson
															.getDetail()
															.getRefund().rfcount
															.compareTo("1") == 0) {
														btnTextView
																.setText("退款申请中");
													} else if (mJson
															.getDetail()
															.getRefund().rfcount
															.compareTo("2") == 0) {
														btnTextView
																.setText("再次退款申请中");
													} else {
														btnTextView
																.setText("退款申请中");
													}
												} else {
													btnTextView.setText("退款申请中");
												}

												refundbtnRelative
														.setEnabled(false);

											} else if (mJson.getDetail()
													.getRefund().refund
													.compareTo("-1") == 0) {
												// refund "-1" leaves the apply label set above and
												// binds a fresh request with the same bundle as the
												// retry case.
												refundbtnRelative
														.setOnClickListener(new OnClickListener() {

															@Override
															public void onClick(
																	View v) {
																Bundle mBundle = new Bundle();
																mBundle.putString(
																		"oid",
																		getIntent()
																				.getStringExtra(
																						"oid"));
																mBundle.putString(
																		"refund_money",
																		totalPayment
																				.getText()
																				.toString());
																mBundle.putString(
																		"state",
																		"nodeliver");
																startActivityForResult(
																		MineApplicationRefundActivity.class,
																		mBundle,
																		AppConfig.REQUESTCODE_MineApplicationRefundActivity);
															}
														});
											}
										}

										// In this status neither cancel nor pay applies, so both
										// bottom containers are hidden whatever the refund code.
										btnRelative2
												.setVisibility(View.GONE);
										btnRelative3
												.setVisibility(View.GONE);

									}

									// (noreceive:待收货 确认收货)
									else if (mJson.getDetail().getOrder().status
											.compareTo("noreceive") == 0) {
										// Shipped: cancel and refund are hidden, and btnRelative3
										// becomes confirm-receipt.
										state.setText("已发货");
										btnRelative2.setVisibility(View.GONE);
										btnTextView3.setText("确认收货");
										refundbtnRelative
												.setVisibility(View.GONE);
										btnRelative3
												.setOnClickListener(new OnClickListener() {

													@Override
													public void onClick(
															View v) {
														// Confirming receipt sends doUo_confirm at once,
														// with no dialog, as its own AsyncTask.
														putAsyncTask(new AsyncTask<Void, Void, Object>() {

															@Override
															protected Object doInBackground(
																	Void... params) {
																String uid = CommAPI
																		.getInstance()
																		.getUserId(
																				OrderDetailsActivity.this);
																if (uid.compareTo("null") == 0) {
																	uid = "0";
																}
																HttpService mHttpService = new HttpService();
																String result = mHttpService
																		.doUo_confirm(
																				uid,
																				getIntent()
																						.getStringExtra(
																								"oid"));
																Log.i("OrderDetailsActivity",
																		"-----doUo_confirm-----"
																				+ result);
																return result;
															}

															@Override
															protected void onPostExecute(
																	Object result) {
																super.onPostExecute(result);
																if (result != null) {
																	// The reply is handled like the cancel request:
																	// status "1" returns RESULT_OK with "indexs" and
																	// finishes, and msg is toasted for every parsed
																	// reply.
																	Edit_defaultJson mJson = Edit_defaultJson
																			.readJsonToEdit_defaultJson(result
																					.toString());
																	if (mJson != null) {

																		if (mJson.getStatus() != null) {
																			if (mJson
																					.getStatus()
																					.compareTo(
																							"1") == 0) {

																				Intent data = new Intent();
																				data.putExtra(
																						"indexs",
																						getIntent()
																								.getIntExtra(
																										"indexs",
																										0));
																				setResult(
																						RESULT_OK,
																						data);
																				finish();

																			}
																		}

																		Toast.makeText(
																				OrderDetailsActivity.this,
																				mJson.getMsg(),
																				Toast.LENGTH_SHORT)
																				.show();
																	}
																}
															}
														});
													}
												});
									}

									// (receive:交易成功 申请售后)
									else if (mJson.getDetail().getOrder().status
											.compareTo("receive") == 0) {
										// Received: both bottom buttons are hidden and only the
										// refund area can act, as an after-sale request.
										state.setText("交易成功");
										btnRelative2.setVisibility(View.GONE);
										btnRelative3.setVisibility(View.GONE);

										// Same code table as nodeliver with three differences:
										// refund "0" with rfcount "2" also disables the area, "-1"
										// relabels to the after-sale label, and a null rfcount
										// under "0" or "2" sets no label, so btnTextView keeps its
										// earlier text.
										if (mJson.getDetail().getRefund().refund != null) {
											if (mJson.getDetail().getRefund().refund
													.compareTo("0") == 0) {
												if (mJson.getDetail()
														.getRefund().rfcount != null) {
													if (mJson
															.getDetail()
															.getRefund().rfcount
															.compareTo("1") == 0) {
														btnTextView
																.setText("退款失败->再次申请");
														refundbtnRelative
																.setOnClickListener(new OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		Bundle mBundle = new Bundle();
																		mBundle.putString(
																				"oid",
																				getIntent()
																						.getStringExtra(
																								"oid"));
																		mBundle.putString(
																				"refund_money",
																				totalPayment
																						.getText()
																						.toString());
																		mBundle.putString(
																				"state",
																				"receive");
																		// The request sends "receive" as state, where the
																		// nodeliver branch sends "nodeliver"; oid and
																		// refund_money are built the same way.
																		startActivityForResult(
																				MineApplicationRefundActivity.class,
																				mBundle,
																				AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																	}
																});
													} else if (mJson
															.getDetail()
															.getRefund().rfcount
															.compareTo("2") == 0) {
														btnTextView
																.setText("再次退款申请失败");
														refundbtnRelative
																.setEnabled(false);
													} else {
														btnTextView
																.setText("退款失败");
													}
												}
											} else if (mJson.getDetail()
													.getRefund().refund
													.compareTo("1") == 0) {
												btnTextView.setText("退款成功");
												refundbtnRelative
														.setEnabled(false);
											} else if (mJson.getDetail()
													.getRefund().refund
													.compareTo("2") == 0) {
												if (mJson.getDetail()
														.getRefund().rfcount != null) {
													if (mJson
															.getDetail()
															.getRefund().rfcount
															.compareTo("1") == 0) {
														btnTextView
																.setText("退款申请中");
														refundbtnRelative
																.setEnabled(false);
													} else if (mJson
															.getDetail()
															.getRefund().rfcount
															.compareTo("2") == 0) {
														btnTextView
																.setText("退款再次申请中");
														refundbtnRelative
																.setEnabled(false);
													} else {
														btnTextView
																.setText("退款申请中");
														refundbtnRelative
																.setEnabled(false);
													}
												}
											} else if (mJson.getDetail()
													.getRefund().refund
													.compareTo("-1") == 0) {
												// No refund yet: the after-sale label replaces the
												// default and a fresh request is bound.
												btnTextView.setText("申请售后");
												refundbtnRelative
														.setOnClickListener(new OnClickListener() {

															@Override
															public void onClick(
																	View v) {
																Bundle mBundle = new Bundle();
																mBundle.putString(
																		"oid",
																		getIntent()
																				.getStringExtra(
																						"oid"));
																mBundle.putString(
																		"refund_money",
																		totalPayment
																				.getText()
																				.toString());
																mBundle.putString(
																		"state",
																		"receive");
																startActivityForResult(
																		MineApplicationRefundActivity.class,
																		mBundle,
																		AppConfig.REQUESTCODE_MineApplicationRefundActivity);
															}
														});
											}
										}
									}

									// (back:交易关闭 退款成功 删除订单)
									else if (mJson.getDetail().getOrder().status
											.compareTo("back") == 0) {
										// Closed: the status and refund labels are set,
										// btnRelative2 is hidden and btnTextView3 reads
										// delete-order, while btnRelative3 and the refund area
										// stay as they were.
										state.setText("交易关闭");
										btnTextView.setText("退款成功");
										btnRelative2.setVisibility(View.GONE);
										btnTextView3.setText("删除订单");
									}
								}

							} // order中

							// The address view gets a fixed label prefix ahead of addressdetail;
							// name and tel are shown as sent.
							if (mJson.getDetail().getAddress() != null) {
								name.setText(mJson.getDetail().getAddress().rname);
								tel.setText(mJson.getDetail().getAddress().rtel);
								address.setText("收货地址：   "
										+ mJson.getDetail().getAddress().addressdetail);
							}

							if (mJson.getDetail().getSell() != null) {
								// The seller logo URL is the fixed upload base path followed by
								// img; AppConfig.ImageUtils_iswifidown is passed to
								// ImageUtils.loadImage unchanged.
								ImageUtils.loadImage(OrderDetailsActivity.this,
										"http://images.example/uploads/"
												+ mJson.getDetail().getSell().img,
										seller_logo,
										AppConfig.ImageUtils_iswifidown);
								seller_name
										.setText(mJson.getDetail().getSell().name);
							}

							if (mJson.getDetail().getGood() != null) {

								if (mJson.getDetail().getGood().img != null) {
									// img may list several comma-separated names and only the
									// first is loaded: "a.jpg,b.jpg" loads "a.jpg", and a name
									// without commas is used whole.
									String[] imgUlr = mJson.getDetail().getGood().img
											.split(",");
									ImageUtils.loadImage(
											OrderDetailsActivity.this,
											"http://images.example/uploads/" + imgUlr[0],
											goods_iv,
											AppConfig.ImageUtils_iswifidown);
								}

								goods_content.setText(mJson.getDetail().getGood().name);
								// goodname and goodcontent are copied from the same fields the
								// views show, so Pay.pay gets the texts of the latest load.
								goodname = mJson.getDetail().getGood().name;

								goodsDescription.setText(mJson.getDetail()
										.getGood().good_detail);
								goodcontent = mJson.getDetail().getGood().good_detail;

								goodsPrice.setText(mJson.getDetail().getGood().good_price);
								goods_buyNumber.setText(mJson.getDetail()
										.getGood().count);
							}
						}
					}
					// Reached for every non-null reply, including one that did not parse, so the
					// content shows with whatever the views held before.
					mianRelative.setVisibility(View.VISIBLE);

				} else {
					// A null reply keeps or puts the content out of sight and shows a short
					// failure toast.
					showShortToast("数据加载失败...");
					mianRelative.setVisibility(View.GONE);
				}

			}
		});
	}

	/**
	 * Binds every view field. It must run before init and before any load writes to a view, since
	 * all of them go through these fields.
	 */
	@Override
	protected void initViews() {
		mianRelative = (RelativeLayout) findViewById(R.id.mianRelative);
		// Starting hidden keeps the layout's placeholder content out of sight until the first
		// reply arrives.
		mianRelative.setVisibility(View.GONE);
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);

		state = (TextView) findViewById(R.id.state);

		name = (TextView) findViewById(R.id.name);
		tel = (TextView) findViewById(R.id.tel);
		address = (TextView) findViewById(R.id.address);

		seller_name = (TextView) findViewById(R.id.seller_name);
		goods_content = (TextView) findViewById(R.id.goods_content);
		goodsDescription = (TextView) findViewById(R.id.goodsDescription);
		goodsPrice = (TextView) findViewById(R.id.goodsPrice);
		goods_buyNumber = (TextView) findViewById(R.id.goods_buyNumber);

		btnTextView = (TextView) findViewById(R.id.btnTextView);
		goodsPayment = (TextView) findViewById(R.id.goodsPayment);
		totalPayment = (TextView) findViewById(R.id.totalPayment);

		orderSequenceNumber = (TextView) findViewById(R.id.orderSequenceNumber);
		createTime = (TextView) findViewById(R.id.createTime);
		paymentTime = (TextView) findViewById(R.id.paymentTime);
		deliveryTime = (TextView) findViewById(R.id.deliveryTime);
		receiptTime = (TextView) findViewById(R.id.receiptTime);

		seller_logo = (CircleImageView) findViewById(R.id.seller_logo);
		goods_iv = (ImageView) findViewById(R.id.goods_iv);

		refundbtnRelative = (RelativeLayout) findViewById(R.id.refundbtnRelative);

		createtimeLayout = (LinearLayout) findViewById(R.id.createtimeLayout);
		paymentTimeLayout = (LinearLayout) findViewById(R.id.paymentTimeLayout);
		deliveryTimeLayout = (LinearLayout) findViewById(R.id.deliveryTimeLayout);
		receiptTimeLinearLayout = (LinearLayout) findViewById(R.id.receiptTimeLinearLayout);
		btnRelative2 = (RelativeLayout) findViewById(R.id.btnRelative2);
		btnRelative3 = (RelativeLayout) findViewById(R.id.btnRelative3);

		btnTextView2 = (TextView) findViewById(R.id.btnTextView2);
		btnTextView3 = (TextView) findViewById(R.id.btnTextView3);

	}

	/**
	 * Only the two title-bar controls route to this class's onClick; the action containers get
	 * their listeners from the status branches of each load.
	 */
	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
	}

	/**
	 * Sets the fixed title and swaps the title-bar text slot for the icon; it depends on initViews
	 * having bound both.
	 */
	@Override
	protected void init() {
		topTitle.setText("订单详情");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);

	}

	/**
	 * Handles the two title-bar controls bound in initEvents.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sencond_top_other_iv:
			// BaseApplication.finishActivity() is called before MainTabActivity starts, and no
			// result is set on this path.
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.back_ImageView:

			// A result is set only when ok is non-null, that is after a payment through
			// OrderPayTorveViaActivity returned RESULT_OK; otherwise the caller gets the default
			// cancelled result.
			if (ok != null) {
				Intent mIntent = new Intent();
				mIntent.putExtra("indexs", getIntent().getIntExtra("indexs", 0));
				setResult(RESULT_OK, mIntent);
			}
			finish();
			break;
		}

	}

	/**
	 * Receives Pay's outcome after the payment started in onActivityResult. Code 0 returns
	 * RESULT_OK with "indexs" and finishes; any other code is ignored and the screen stays open
	 * with its current data.
	 */
	PayListener listener = new PayListener() {

		@Override
		public void payResult(int i) {
			switch (i) {
			case 0:
				Intent mIntent = new Intent();
				mIntent.putExtra("indexs", getIntent().getIntExtra("indexs", 0));
				setResult(RESULT_OK, mIntent);
				finish();
				break;

			}
		}
	};

	/**
	 * Routes returning screens by request code: the payment method choice,
	 * OrderPayTorveViaActivity, the refund application and refund details. super.onActivityResult
	 * runs last for every code, handled or not.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == AppConfig.REQUESTCODE_MinePaymentActivity) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					// index picks the payment method: 1 starts Pay, 2 and 3 do nothing, and 4
					// opens OrderPayTorveViaActivity. A missing extra gives 0, which matches no
					// branch.
					int index = data.getIntExtra("index", 0);
					if (index == 1) { // 支付宝
						// Pay gets goodname and goodcontent from the last load, the amount as
						// totalPayment's text, the order_id field and the fixed notify name; its
						// result comes back through listener.
						new Pay(this, listener).pay(goodname, goodcontent,
								totalPayment.getText().toString(), order_id,
								"notify_url.php");

					} else if (index == 2) {

					} else if (index == 3) {

					} else if (index == 4) { // 易赚钱
						// money is totalPayment's current text and oid comes from the launching
						// intent; "OrderDetails" "1" goes along with them.
						Bundle mBundle = new Bundle();
						mBundle.putString("money", totalPayment.getText()
								.toString());
						mBundle.putString("oid",
								getIntent().getStringExtra("oid"));
						// This order_id is read from the launching intent's "order_id" extra, not
						// from the order_id field filled by the loads.
						mBundle.putString("order_id",
								getIntent().getStringExtra("order_id"));
						mBundle.putString("OrderDetails", "1");
						// Its RESULT_OK comes back under REQUESTCODE_OrderPayTorveViaActivity, the
						// next branch.
						startActivityForResult(
								OrderPayTorveViaActivity.class, mBundle, AppConfig.REQUESTCODE_OrderPayTorveViaActivity);
					}
				}
			}
		} else if (requestCode == AppConfig.REQUESTCODE_OrderPayTorveViaActivity) {
			if (resultCode == RESULT_OK) {
				// ok is set before the reload starts, so back navigation reports RESULT_OK even if
				// the reload itself gets a null reply.
				ok="1";
				// The status branches below hide these three containers, and disable the refund
				// one, but never undo it. Showing them again before the reload lets the new status
				// start from all three visible and enabled and hide only what it needs.
				refundbtnRelative.setVisibility(View.VISIBLE);
				refundbtnRelative.setEnabled(true);
				btnRelative2.setVisibility(View.VISIBLE);
				btnRelative3.setVisibility(View.VISIBLE);
				// Reload after payment, rendered like the load in onCreate. The one difference is
				// that the payment time row is made visible again when pay_time is present.
				putAsyncTask(new AsyncTask<Void, Void, Object>() {

					@Override
					protected Object doInBackground(Void... params) {
						String uid = CommAPI.getInstance().getUserId(
								OrderDetailsActivity.this);
						if (uid.compareTo("null") == 0) {
							uid = "0";
						}
						HttpService mHttpService = new HttpService();
						Log.i("OrderDetailsActivity",
								"-----oid------"
										+ getIntent().getStringExtra("oid"));
						String result = mHttpService.doMy_orderdetail(uid,
								getIntent().getStringExtra("oid"));
						Log.i("OrderDetailsActivity", "-----result------"
								+ result);
						return result;
					}

					@SuppressWarnings("deprecation")
					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						// A null reply hides the whole content area, even though the previous
						// successful load had shown it.
						if (result != null) {
							My_orderdetailJson mJson = My_orderdetailJson
									.readJsonToJson(result.toString());
							if (mJson != null) {
								if (mJson.getDetail() != null) {

									if (mJson.getDetail().getOrder() != null) {
										// Freight, total, order number and the order_id field are
										// refreshed the same way as in the first load.
										if (mJson.getDetail().getOrder().freight != null
												&& !mJson
														.getDetail()
														.getOrder().freight
														.equals("")) {
											goodsPayment.setText(mJson
													.getDetail().getOrder().freight);
										} else {
											goodsPayment.setText("0");
										}
										totalPayment.setText(mJson.getDetail()
												.getOrder().total_pay);
										// The field is updated here too, so a later Pay.pay call
										// uses the order_id of this newest reply.
										order_id = mJson.getDetail().getOrder().order_id;
										orderSequenceNumber.setText(mJson
												.getDetail().getOrder().order_id); // 订单编号

										// The submit, delivery and receipt rows are hidden when
										// empty and otherwise left as they were.
										if (mJson.getDetail().getOrder().ctime != null
												&& !mJson
														.getDetail()
														.getOrder().ctime
														.equals("")) {
											createTime.setText(mJson
													.getDetail().getOrder().ctime);
										} else {
											createtimeLayout
													.setVisibility(View.GONE);
										}

										if (mJson.getDetail().getOrder().pay_time != null
												&& !mJson
														.getDetail()
														.getOrder().pay_time
														.equals("")) {
											paymentTime.setText(mJson
													.getDetail().getOrder().pay_time);
											// Payment can fill pay_time since the last load, and
											// this call brings back a payment row that an earlier
											// load hid; no other load does this.
											paymentTimeLayout
													.setVisibility(View.VISIBLE);
										} else {
											paymentTimeLayout
													.setVisibility(View.GONE);
										}

										if (mJson.getDetail().getOrder().delieve_time != null
												&& !mJson
														.getDetail()
														.getOrder().delieve_time
														.equals("")) {
											deliveryTime.setText(mJson
													.getDetail()
													.getOrder().delieve_time);
										} else {
											deliveryTimeLayout
													.setVisibility(View.GONE);
										}

										if (mJson.getDetail().getOrder().receive_time != null
												&& !mJson
														.getDetail()
														.getOrder().receive_time
														.equals("")) {
											receiptTime.setText(mJson
													.getDetail()
													.getOrder().receive_time);
										} else {
											receiptTimeLinearLayout
													.setVisibility(View.GONE);
										}

										// The status branches below match the first load's set, so
										// a payment that moves the order from nopay to nodeliver
										// shows the paid label and the refund area.
										if (mJson.getDetail().getOrder().status != null) {

											// (nopay:待付款 1 取消订单 2 立即付款)
											if (mJson.getDetail().getOrder().status
													.compareTo("nopay") == 0) {
												state.setText("待付款");
												refundbtnRelative
														.setVisibility(View.GONE);
												// Rebinds cancel for an order still unpaid after the
												// payment screen returned; the earlier listener is
												// replaced, not added to.
												btnRelative2
														.setOnClickListener(new OnClickListener() {

															@Override
															public void onClick(
																	View v) {
																ExitDialog mDialog = new ExitDialog(
																		OrderDetailsActivity.this) {

																	@Override
																	protected void doEvents() {
																		putAsyncTask(new AsyncTask<Void, Void, Object>() {

																			@Override
																			protected Object doInBackground(
																					Void... params) {
																				String uid = CommAPI
																						.getInstance()
																						.getUserId(
																								OrderDetailsActivity.this);
																				if (uid.compareTo("null") == 0) {
																					uid = "0";
																				}
																				HttpService mHttpService = new HttpService();
																				String result = mHttpService
																						.doUo_delorder(
																								uid,
																								getIntent()
																										.getStringExtra(
																												"oid"));
																				Log.i("OrderDetailsActivity",
																						"-----result-Uo_delorder-----"
																								+ result);
																				return result;
																			}

																			@Override
																			protected void onPostExecute(
																					Object result) {
																				super.onPostExecute(result);
																				if (result != null) {
																					Edit_defaultJson mJson = Edit_defaultJson
																							.readJsonToEdit_defaultJson(result
																									.toString());
																					if (mJson != null) {

																						if (mJson.getStatus() != null) {
																							if (mJson
																									.getStatus()
																									.compareTo(
																											"1") == 0) {
																								Intent data = new Intent();
																								data.putExtra(
																										"indexs",
																										getIntent()
																												.getIntExtra(
																														"indexs",
																														0));
																								setResult(
																										RESULT_OK,
																										data);
																								finish();
																							}
																						}

																						Toast.makeText(
																								OrderDetailsActivity.this,
																								mJson.getMsg(),
																								Toast.LENGTH_SHORT)
																								.show();
																					}
																				}
																			}

																		});
																	}
																};
																mDialog.setText("您确定要取消该订单吗？");
																mDialog.show();
															}
														});

												// Pay now again opens the method chooser, so a
												// second attempt comes back through the
												// REQUESTCODE_MinePaymentActivity branch above.
												btnRelative3
														.setOnClickListener(new OnClickListener() {

															@Override
															public void onClick(
																	View v) {
																startActivityForResult(
																		MinePaymentActivity.class,
																		null,
																		AppConfig.REQUESTCODE_MinePaymentActivity);

															}

														});

											}

											// (nodeliver:待发货
											// 1 申请退款 无 无)
											else if (mJson.getDetail()
													.getOrder().status
													.compareTo("nodeliver") == 0) {
												state.setText("已付款");
												btnTextView.setText("申请退款");

												// Refund codes map to labels and listeners exactly
												// as in the first load's nodeliver branch.
												if (mJson.getDetail()
														.getRefund().refund != null) {
													if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("0") == 0) {
														if (mJson
																.getDetail()
																.getRefund().rfcount != null) {
															if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("1") == 0) {
																btnTextView
																		.setText("退款失败->再次申请");
																// The retry request reads totalPayment when tapped,
																// so it sends the total shown by this reload.
																refundbtnRelative
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				Bundle mBundle = new Bundle();
																				mBundle.putString(
																						"oid",
																						getIntent()
																								.getStringExtra(
																										"oid"));
																				mBundle.putString(
																						"refund_money",
																						totalPayment
																								.getText()
																								.toString());
																				mBundle.putString(
																						"state",
																						"nodeliver");
																				startActivityForResult(
																						MineApplicationRefundActivity.class,
																						mBundle,
																						AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																			}
																		});
															} else if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("2") == 0) {
																btnTextView
																		.setText("再次申请退款失败");
															} else {
																btnTextView
																		.setText("退款失败");
															}
														} else {
															btnTextView
																	.setText("退款失败");
														}

													} else if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("1") == 0) {
														// A finished refund disables the area so its
														// listener cannot start another request.
														btnTextView
																.setText("退款成功");
														refundbtnRelative
																.setEnabled(false);

													} else if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("2") == 0) {
														if (mJson
																.getDetail()
																.getRefund().rfcount != null) {
															if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("1") == 0) {
																btnTextView
																		.setText("退款申请中");
															} else if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("2") == 0) {
																btnTextView
																		.setText("再次退款申请中");
															} else {
																btnTextView
																		.setText("退款申请中");
															}
														} else {
															btnTextView
																	.setText("退款申请中");
														}

														// Every pending case ends here with the area
														// disabled, whatever rfcount held.
														refundbtnRelative
																.setEnabled(false);

													} else if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("-1") == 0) {
														refundbtnRelative
																.setOnClickListener(new OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		Bundle mBundle = new Bundle();
																		mBundle.putString(
																				"oid",
																				getIntent()
																						.getStringExtra(
																								"oid"));
																		mBundle.putString(
																				"refund_money",
																				totalPayment
																						.getText()
																						.toString());
																		mBundle.putString(
																				"state",
																				"nodeliver");
																		startActivityForResult(
																				MineApplicationRefundActivity.class,
																				mBundle,
																				AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																	}
																});
													}
												}

												// With the order paid, both bottom containers made
												// visible by the reset are hidden again.
												btnRelative2
														.setVisibility(View.GONE);
												btnRelative3
														.setVisibility(View.GONE);

											}

											// (noreceive:待收货 确认收货)
											else if (mJson.getDetail()
													.getOrder().status
													.compareTo("noreceive") == 0) {
												state.setText("已发货");
												btnRelative2
														.setVisibility(View.GONE);
												btnTextView3.setText("确认收货");
												refundbtnRelative
														.setVisibility(View.GONE);
												// Confirm receipt is rebound for a shipped order;
												// the request and reply handling match the first
												// load.
												btnRelative3
														.setOnClickListener(new OnClickListener() {

															@Override
															public void onClick(
																	View v) {
																putAsyncTask(new AsyncTask<Void, Void, Object>() {

																	@Override
																	protected Object doInBackground(
																			Void... params) {
																		String uid = CommAPI
																				.getInstance()
																				.getUserId(
																						OrderDetailsActivity.this);
																		if (uid.compareTo("null") == 0) {
																			uid = "0";
																		}
																		HttpService mHttpService = new HttpService();
																		String result = mHttpService
																				.doUo_confirm(
																						uid,
																						getIntent()
																								.getStringExtra(
																										"oid"));
																		Log.i("OrderDetailsActivity",
																				"-----doUo_confirm-----"
																						+ result);
																		return result;
																	}

																	@Override
																	protected void onPostExecute(
																			Object result) {
																		super.onPostExecute(result);
																		if (result != null) {
																			Edit_defaultJson mJson = Edit_defaultJson
																					.readJsonToEdit_defaultJson(result
																							.toString());
																			if (mJson != null) {

																				if (mJson.getStatus() != null) {
																					if (mJson
																							.getStatus()
																							.compareTo(
																									"1") == 0) {

																						Intent data = new Intent();
																						data.putExtra(
																								"indexs",
																								getIntent()
																										.getIntExtra(
																												"indexs",
																												0));
																						setResult(
																								RESULT_OK,
																								data);
																						finish();

																					}
																				}

																				Toast.makeText(
																						OrderDetailsActivity.this,
																						mJson.getMsg(),
																						Toast.LENGTH_SHORT)
																						.show();
																			}
																		}
																	}
																});
															}
														});
											}

											// (receive:交易成功 申请售后)
											else if (mJson.getDetail()
													.getOrder().status
													.compareTo("receive") == 0) {
												state.setText("交易成功");
												btnRelative2
														.setVisibility(View.GONE);
												btnRelative3
														.setVisibility(View.GONE);

												// Same receive-status refund table as the first
												// load, including the null-rfcount cases that leave
												// btnTextView unchanged.
												if (mJson.getDetail()
														.getRefund().refund != null) {
													if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("0") == 0) {
														if (mJson
																.getDetail()
																.getRefund().rfcount != null) {
															if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("1") == 0) {
																btnTextView
																		.setText("退款失败->再次申请");
																refundbtnRelative
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				Bundle mBundle = new Bundle();
																				mBundle.putString(
																						"oid",
																						getIntent()
																								.getStringExtra(
																										"oid"));
																				mBundle.putString(
																						"refund_money",
																						totalPayment
																								.getText()
																								.toString());
																				mBundle.putString(
																						"state",
																						"receive");
																				startActivityForResult(
																						MineApplicationRefundActivity.class,
																						mBundle,
																						AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																			}
																		});
															} else if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("2") == 0) {
																// Second failure after receipt: the label changes
																// and the area is disabled.
																btnTextView
																		.setText("再次退款申请失败");
																refundbtnRelative
																		.setEnabled(false);
															} else {
																btnTextView
																		.setText("退款失败");
															}
														}
													} else if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("1") == 0) {
														btnTextView
																.setText("退款成功");
														refundbtnRelative
																.setEnabled(false);
													} else if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("2") == 0) {
														if (mJson
																.getDetail()
																.getRefund().rfcount != null) {
															if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("1") == 0) {
																btnTextView
																		.setText("退款申请中");
																refundbtnRelative
																		.setEnabled(false);
															} else if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("2") == 0) {
																btnTextView
																		.setText("退款再次申请中");
																refundbtnRelative
																		.setEnabled(false);
															} else {
																btnTextView
																		.setText("退款申请中");
																refundbtnRelative
																		.setEnabled(false);
															}
														}
													} else if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("-1") == 0) {
														// No refund yet after receipt, so the after-sale
														// label and request are set.
														btnTextView
																.setText("申请售后");
														refundbtnRelative
																.setOnClickListener(new OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		Bundle mBundle = new Bundle();
																		mBundle.putString(
																				"oid",
																				getIntent()
																						.getStringExtra(
																								"oid"));
																		mBundle.putString(
																				"refund_money",
																				totalPayment
																						.getText()
																						.toString());
																		mBundle.putString(
																				"state",
																				"receive");
																		startActivityForResult(
																				MineApplicationRefundActivity.class,
																				mBundle,
																				AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																	}
																});
													}
												}
											}

											// (back:交易关闭 退款成功 删除订单)
											else if (mJson.getDetail()
													.getOrder().status
													.compareTo("back") == 0) {
												// Closed order: labels only; btnRelative3 stays
												// visible from the reset with the delete label.
												state.setText("交易关闭");
												btnTextView.setText("退款成功");
												btnRelative2
														.setVisibility(View.GONE);
												btnTextView3.setText("删除订单");
											}
										}

									} // order中

									if (mJson.getDetail().getAddress() != null) {
										name.setText(mJson.getDetail().getAddress().rname);
										tel.setText(mJson.getDetail().getAddress().rtel);
										address.setText("收货地址：   "
												+ mJson.getDetail().getAddress().addressdetail);
									}

									// Seller logo and name are reloaded whenever the reply has a
									// seller section.
									if (mJson.getDetail().getSell() != null) {
										ImageUtils
												.loadImage(
														OrderDetailsActivity.this,
														"http://images.example/uploads/"
																+ mJson.getDetail()
																		.getSell().img,
														seller_logo,
														AppConfig.ImageUtils_iswifidown);
										seller_name.setText(mJson.getDetail()
												.getSell().name);
									}

									if (mJson.getDetail().getGood() != null) {

										if (mJson.getDetail().getGood().img != null) {
											// As in the first load, only the first comma-separated
											// image name is shown.
											String[] imgUlr = mJson.getDetail()
													.getGood().img.split(",");
											ImageUtils.loadImage(
													OrderDetailsActivity.this,
													"http://images.example/uploads/" + imgUlr[0],
													goods_iv,
													AppConfig.ImageUtils_iswifidown);
										}

										goods_content.setText(mJson.getDetail()
												.getGood().name);
										goodname = mJson.getDetail().getGood().name;

										goodsDescription.setText(mJson
												.getDetail().getGood().good_detail);
										goodcontent = mJson.getDetail().getGood().good_detail;

										goodsPrice.setText(mJson.getDetail()
												.getGood().good_price);
										goods_buyNumber.setText(mJson
												.getDetail().getGood().count);
									}
								}
							}
							// A non-null reply shows the content again, including one that did not
							// parse.
							mianRelative.setVisibility(View.VISIBLE);

						} else {
							// The failure toast matches the other loads.
							showShortToast("数据加载失败...");
							mianRelative.setVisibility(View.GONE);
						}

					}
				});
			}
		} else if (requestCode == AppConfig.REQUESTCODE_MineApplicationRefundActivity) {
			// Only RESULT_OK with data is acted on; a cancelled refund screen leaves this screen
			// untouched.
			if (resultCode == RESULT_OK) {
				if (data != null) {
					// index defaults to 0 when the refund screen sets none, so a missing extra
					// reloads the order rather than opening refund details.
					int index = data.getIntExtra("index", 0);
					if (index == 0) {
						// A refund request can re-enable an area a previous load disabled: for
						// example, after a pending refund ("2") the server can move to a first
						// failure ("0" with rfcount "1"). Without setEnabled(true), the newly
						// bound retry listener would never run.
						refundbtnRelative.setVisibility(View.VISIBLE);
						refundbtnRelative.setEnabled(true);
						btnRelative2.setVisibility(View.VISIBLE);
						btnRelative3.setVisibility(View.VISIBLE);
						// Reload after a refund application, with the same request and rendering
						// as the load in onCreate.
						putAsyncTask(new AsyncTask<Void, Void, Object>() {

							@Override
							protected Object doInBackground(Void... params) {
								String uid = CommAPI.getInstance().getUserId(
										OrderDetailsActivity.this);
								if (uid.compareTo("null") == 0) {
									uid = "0";
								}
								HttpService mHttpService = new HttpService();
								Log.i("OrderDetailsActivity",
										"-----oid------"
												+ getIntent().getStringExtra(
														"oid"));
								String result = mHttpService.doMy_orderdetail(
										uid, getIntent()
												.getStringExtra("oid"));
								Log.i("OrderDetailsActivity", "-----result------"
										+ result);
								return result;
							}

							@SuppressWarnings("deprecation")
							@Override
							protected void onPostExecute(Object result) {
								super.onPostExecute(result);
								// A null reply here hides the content and toasts, as in the other
								// loads.
								if (result != null) {
									My_orderdetailJson mJson = My_orderdetailJson
											.readJsonToJson(result.toString());
									if (mJson != null) {
										if (mJson.getDetail() != null) {

											if (mJson.getDetail().getOrder() != null) {
												if (mJson.getDetail().getOrder().freight != null
														&& !mJson
																.getDetail()
																.getOrder().freight
																.equals("")) {
													goodsPayment.setText(mJson
															.getDetail().getOrder().freight);
												} else {
													goodsPayment.setText("0");
												}
												totalPayment.setText(mJson
														.getDetail().getOrder().total_pay);
												order_id = mJson.getDetail()
														.getOrder().order_id;
												orderSequenceNumber.setText(mJson
														.getDetail().getOrder().order_id); // 订单编号

												if (mJson.getDetail().getOrder().ctime != null
														&& !mJson
																.getDetail()
																.getOrder().ctime
																.equals("")) {
													createTime.setText(mJson
															.getDetail().getOrder().ctime);
												} else {
													createtimeLayout
															.setVisibility(View.GONE);
												}

												// Unlike the reload after payment, this load only
												// hides the payment row and never shows it again.
												if (mJson.getDetail().getOrder().pay_time != null
														&& !mJson
																.getDetail()
																.getOrder().pay_time
																.equals("")) {
													paymentTime.setText(mJson
															.getDetail().getOrder().pay_time);
												} else {
													paymentTimeLayout
															.setVisibility(View.GONE);
												}

												if (mJson.getDetail().getOrder().delieve_time != null
														&& !mJson
																.getDetail()
																.getOrder().delieve_time
																.equals("")) {
													deliveryTime.setText(mJson
															.getDetail()
															.getOrder().delieve_time);
												} else {
													deliveryTimeLayout
															.setVisibility(View.GONE);
												}

												if (mJson.getDetail().getOrder().receive_time != null
														&& !mJson
																.getDetail()
																.getOrder().receive_time
																.equals("")) {
													receiptTime.setText(mJson
															.getDetail()
															.getOrder().receive_time);
												} else {
													receiptTimeLinearLayout
															.setVisibility(View.GONE);
												}

												// Status dispatch as in the first load; a status the
												// server changed after the refund request picks its
												// own branch here.
												if (mJson.getDetail().getOrder().status != null) {

													// (nopay:待付款 1 取消订单 2 立即付款)
													if (mJson.getDetail()
															.getOrder().status
															.compareTo("nopay") == 0) {
														state.setText("待付款");
														refundbtnRelative
																.setVisibility(View.GONE);
														btnRelative2
																.setOnClickListener(new OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		// Cancel still goes through the confirmation dialog
																		// and the doUo_delorder request.
																		ExitDialog mDialog = new ExitDialog(
																				OrderDetailsActivity.this) {

																			@Override
																			protected void doEvents() {
																				putAsyncTask(new AsyncTask<Void, Void, Object>() {

																					@Override
																					protected Object doInBackground(
																							Void... params) {
																						String uid = CommAPI
																								.getInstance()
																								.getUserId(
																										OrderDetailsActivity.this);
																						if (uid.compareTo("null") == 0) {
																							uid = "0";
																						}
																						HttpService mHttpService = new HttpService();
																						String result = mHttpService
																								.doUo_delorder(
																										uid,
																										getIntent()
																												.getStringExtra(
																														"oid"));
																						Log.i("OrderDetailsActivity",
																								"-----result-Uo_delorder-----"
																										+ result);
																						return result;
																					}

																					@Override
																					protected void onPostExecute(
																							Object result) {
																						super.onPostExecute(result);
																						if (result != null) {
																							Edit_defaultJson mJson = Edit_defaultJson
																									.readJsonToEdit_defaultJson(result
																											.toString());
																							if (mJson != null) {

																								if (mJson
																										.getStatus() != null) {
																									if (mJson
																											.getStatus()
																											.compareTo(
																													"1") == 0) {
																										Intent data = new Intent();
																										data.putExtra(
																												"indexs",
																												getIntent()
																														.getIntExtra(
																																"indexs",
																																0));
																										setResult(
																												RESULT_OK,
																												data);
																										finish();
																									}
																								}

																								Toast.makeText(
																										OrderDetailsActivity.this,
																										mJson.getMsg(),
																										Toast.LENGTH_SHORT)
																										.show();
																							}
																						}
																					}

																				});
																			}
																		};
																		mDialog.setText("您确定要取消该订单吗？");
																		mDialog.show();
																	}
																});

														// Pay now opens the method chooser again.
														btnRelative3
																.setOnClickListener(new OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		startActivityForResult(
																				MinePaymentActivity.class,
																				null,
																				AppConfig.REQUESTCODE_MinePaymentActivity);

																	}

																});

													}

													// (nodeliver:待发货
													// 1 申请退款 无 无)
													else if (mJson.getDetail()
															.getOrder().status
															.compareTo("nodeliver") == 0) {
														state.setText("已付款");
														btnTextView.setText("申请退款");

														// For a paid order the refund codes decide the
														// label, for example refund "2" after a new
														// application gives a pending label and disables the
														// area.
														if (mJson.getDetail()
																.getRefund().refund != null) {
															if (mJson
																	.getDetail()
																	.getRefund().refund
																	.compareTo("0") == 0) {
																if (mJson
																		.getDetail()
																		.getRefund().rfcount != null) {
																	if (mJson
																			.getDetail()
																			.getRefund().rfcount
																			.compareTo("1") == 0) {
																		btnTextView
																				.setText("退款失败->再次申请");
																		// The bound request again sends "nodeliver" as state
																		// along with the current total.
																		refundbtnRelative
																				.setOnClickListener(new OnClickListener() {

																					@Override
																					public void onClick(
																							View v) {
																						Bundle mBundle = new Bundle();
																						mBundle.putString(
																								"oid",
																								getIntent()
																										.getStringExtra(
																												"oid"));
																						mBundle.putString(
																								"refund_money",
																								totalPayment
																										.getText()
																										.toString());
																						mBundle.putString(
																								"state",
																								"nodeliver");
																						startActivityForResult(
																								MineApplicationRefundActivity.class,
																								mBundle,
																								AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																					}
																				});
																	} else if (mJson
																			.getDetail()
																			.getRefund().rfcount
																			.compareTo("2") == 0) {
																		btnTextView
																				.setText("再次申请退款失败");
																	} else {
																		btnTextView
																				.setText("退款失败");
																	}
																} else {
																	btnTextView
																			.setText("退款失败");
																}

															} else if (mJson
																	.getDetail()
																	.getRefund().refund
																	.compareTo("1") == 0) {
																btnTextView
																		.setText("退款成功");
																refundbtnRelative
																		.setEnabled(false);

															} else if (mJson
																	.getDetail()
																	.getRefund().refund
																	.compareTo("2") == 0) {
																if (mJson
																		.getDetail()
																		.getRefund().rfcount != null) {
																	if (mJson
																			.getDetail()
																			.getRefund().rfcount
																			.compareTo("1") == 0) {
																		btnTextView
																				.setText("退款申请中");
																	} else if (mJson
																			.getDetail()
																			.getRefund().rfcount
																			.compareTo("2") == 0) {
																		btnTextView
																				.setText("再次退款申请中");
																	} else {
																		btnTextView
																				.setText("退款申请中");
																	}
																} else {
																	btnTextView
																			.setText("退款申请中");
																}

																// The pending cases disable the area that the reset
																// had just enabled.
																refundbtnRelative
																		.setEnabled(false);

															} else if (mJson
																	.getDetail()
																	.getRefund().refund
																	.compareTo("-1") == 0) {
																refundbtnRelative
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				Bundle mBundle = new Bundle();
																				mBundle.putString(
																						"oid",
																						getIntent()
																								.getStringExtra(
																										"oid"));
																				mBundle.putString(
																						"refund_money",
																						totalPayment
																								.getText()
																								.toString());
																				mBundle.putString(
																						"state",
																						"nodeliver");
																				startActivityForResult(
																						MineApplicationRefundActivity.class,
																						mBundle,
																						AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																			}
																		});
															}
														}

														btnRelative2
																.setVisibility(View.GONE);
														btnRelative3
																.setVisibility(View.GONE);

													}

													// (noreceive:待收货 确认收货)
													else if (mJson.getDetail()
															.getOrder().status
															.compareTo("noreceive") == 0) {
														state.setText("已发货");
														btnRelative2
																.setVisibility(View.GONE);
														btnTextView3.setText("确认收货");
														refundbtnRelative
																.setVisibility(View.GONE);
														// Confirm receipt rebound for a shipped order.
														btnRelative3
																.setOnClickListener(new OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		putAsyncTask(new AsyncTask<Void, Void, Object>() {

																			@Override
																			protected Object doInBackground(
																					Void... params) {
																				String uid = CommAPI
																						.getInstance()
																						.getUserId(
																								OrderDetailsActivity.this);
																				if (uid.compareTo("null") == 0) {
																					uid = "0";
																				}
																				HttpService mHttpService = new HttpService();
																				String result = mHttpService
																						.doUo_confirm(
																								uid,
																								getIntent()
																										.getStringExtra(
																												"oid"));
																				Log.i("OrderDetailsActivity",
																						"-----doUo_confirm-----"
																								+ result);
																				return result;
																			}

																			@Override
																			protected void onPostExecute(
																					Object result) {
																				super.onPostExecute(result);
																				if (result != null) {
																					Edit_defaultJson mJson = Edit_defaultJson
																							.readJsonToEdit_defaultJson(result
																									.toString());
																					if (mJson != null) {

																						if (mJson.getStatus() != null) {
																							if (mJson
																									.getStatus()
																									.compareTo(
																											"1") == 0) {

																								Intent data = new Intent();
																								data.putExtra(
																										"indexs",
																										getIntent()
																												.getIntExtra(
																														"indexs",
																														0));
																								setResult(
																										RESULT_OK,
																										data);
																								finish();

																							}
																						}

																						Toast.makeText(
																								OrderDetailsActivity.this,
																								mJson.getMsg(),
																								Toast.LENGTH_SHORT)
																								.show();
																					}
																				}
																			}
																		});
																	}
																});
													}

													// (receive:交易成功 申请售后)
													else if (mJson.getDetail()
															.getOrder().status
															.compareTo("receive") == 0) {
														state.setText("交易成功");
														btnRelative2
																.setVisibility(View.GONE);
														btnRelative3
																.setVisibility(View.GONE);

														// Receive-status refund handling as in the first
														// load.
														if (mJson.getDetail()
																.getRefund().refund != null) {
															if (mJson
																	.getDetail()
																	.getRefund().refund
																	.compareTo("0") == 0) {
																if (mJson
																		.getDetail()
																		.getRefund().rfcount != null) {
																	if (mJson
																			.getDetail()
																			.getRefund().rfcount
																			.compareTo("1") == 0) {
																		btnTextView
																				.setText("退款失败->再次申请");
																		refundbtnRelative
																				.setOnClickListener(new OnClickListener() {

																					@Override
																					public void onClick(
																							View v) {
																						Bundle mBundle = new Bundle();
																						mBundle.putString(
																								"oid",
																								getIntent()
																										.getStringExtra(
																												"oid"));
																						mBundle.putString(
																								"refund_money",
																								totalPayment
																										.getText()
																										.toString());
																						mBundle.putString(
																								"state",
																								"receive");
																						startActivityForResult(
																								MineApplicationRefundActivity.class,
																								mBundle,
																								AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																					}
																				});
																	} else if (mJson
																			.getDetail()
																			.getRefund().rfcount
																			.compareTo("2") == 0) {
																		// Second failure after receipt disables the area and
																		// shows the matching label.
																		btnTextView
																				.setText("再次退款申请失败");
																		refundbtnRelative
																				.setEnabled(false);
																	} else {
																		btnTextView
																				.setText("退款失败");
																	}
																}
															} else if (mJson
																	.getDetail()
																	.getRefund().refund
																	.compareTo("1") == 0) {
																btnTextView
																		.setText("退款成功");
																refundbtnRelative
																		.setEnabled(false);
															} else if (mJson
																	.getDetail()
																	.getRefund().refund
																	.compareTo("2") == 0) {
																if (mJson
																		.getDetail()
																		.getRefund().rfcount != null) {
																	if (mJson
																			.getDetail()
																			.getRefund().rfcount
																			.compareTo("1") == 0) {
																		btnTextView
																				.setText("退款申请中");
																		refundbtnRelative
																				.setEnabled(false);
																	} else if (mJson
																			.getDetail()
																			.getRefund().rfcount
																			.compareTo("2") == 0) {
																		btnTextView
																				.setText("退款再次申请中");
																		refundbtnRelative
																				.setEnabled(false);
																	} else {
																		btnTextView
																				.setText("退款申请中");
																		refundbtnRelative
																				.setEnabled(false);
																	}
																}
															} else if (mJson
																	.getDetail()
																	.getRefund().refund
																	.compareTo("-1") == 0) {
																// The after-sale request is bound for refund "-1".
																btnTextView
																		.setText("申请售后");
																refundbtnRelative
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				Bundle mBundle = new Bundle();
																				mBundle.putString(
																						"oid",
																						getIntent()
																								.getStringExtra(
																										"oid"));
																				mBundle.putString(
																						"refund_money",
																						totalPayment
																								.getText()
																								.toString());
																				mBundle.putString(
																						"state",
																						"receive");
																				startActivityForResult(
																						MineApplicationRefundActivity.class,
																						mBundle,
																						AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																			}
																		});
															}
														}
													}

													// (back:交易关闭 退款成功 删除订单)
													else if (mJson.getDetail()
															.getOrder().status
															.compareTo("back") == 0) {
														// Closed order: the refund label is set and cancel
														// is hidden.
														state.setText("交易关闭");
														btnTextView.setText("退款成功");
														btnRelative2
																.setVisibility(View.GONE);
														btnTextView3.setText("删除订单");
													}
												}

											} // order中

											if (mJson.getDetail().getAddress() != null) {
												name.setText(mJson.getDetail().getAddress().rname);
												tel.setText(mJson.getDetail().getAddress().rtel);
												address.setText("收货地址：   "
														+ mJson.getDetail().getAddress().addressdetail);
											}

											if (mJson.getDetail().getSell() != null) {
												ImageUtils
														.loadImage(
																OrderDetailsActivity.this,
																"http://images.example/uploads/"
																		+ mJson.getDetail()
																				.getSell().img,
																seller_logo,
																AppConfig.ImageUtils_iswifidown);
												seller_name.setText(mJson
														.getDetail().getSell().name);
											}

											if (mJson.getDetail().getGood() != null) {

												if (mJson.getDetail().getGood().img != null) {
													// Only the first comma-separated image name is
													// loaded.
													String[] imgUlr = mJson.getDetail()
															.getGood().img.split(",");
													ImageUtils.loadImage(
															OrderDetailsActivity.this,
															"http://images.example/uploads/"
																	+ imgUlr[0],
															goods_iv,
															AppConfig.ImageUtils_iswifidown);
												}

												goods_content.setText(mJson.getDetail()
														.getGood().name);
												goodname = mJson.getDetail().getGood().name;

												goodsDescription.setText(mJson
														.getDetail().getGood().good_detail);
												goodcontent = mJson.getDetail()
														.getGood().good_detail;

												goodsPrice.setText(mJson.getDetail()
														.getGood().good_price);
												goods_buyNumber.setText(mJson
														.getDetail().getGood().count);
											}
										}
									}
									// The content is shown for any non-null reply.
									mianRelative.setVisibility(View.VISIBLE);

								} else {
									showShortToast("数据加载失败...");
									mianRelative.setVisibility(View.GONE);
								}

							}
						});
					} else if (index == 1) { // 查看退款详情
						// index 1 opens refund details instead of reloading.
						Bundle mBundle = new Bundle();
						mBundle.putString("form_oredrdetails", "1");
						// rfid comes from the refund screen's reply and "form_oredrdetails" "1"
						// goes along with it; that screen's RESULT_OK lands in the last branch and
						// reloads this order.
						mBundle.putString("rfid", data.getStringExtra("rfid"));
						startActivityForResult(MineRefundDetailsActivity.class,
								mBundle, AppConfig.REQUESTCODE_MineRefundDetailsActivity);

					}
				}
			}
		} else if (requestCode == AppConfig.REQUESTCODE_MineRefundDetailsActivity) { // 从退款详情页面返回
			// Returning from refund details with RESULT_OK reloads the order after the same reset
			// as the other reloads; any other result code changes nothing.
			if (resultCode == RESULT_OK) {
				// The refund state may have changed on the details screen, for example from
				// pending to success. The reset lets the branches below hide or disable the areas
				// again from a visible, enabled start.
				refundbtnRelative.setVisibility(View.VISIBLE);
				refundbtnRelative.setEnabled(true);
				btnRelative2.setVisibility(View.VISIBLE);
				btnRelative3.setVisibility(View.VISIBLE);
				// Reload with the same request as the load in onCreate, keyed by the launching
				// intent's "oid".
				putAsyncTask(new AsyncTask<Void, Void, Object>() {

					@Override
					protected Object doInBackground(Void... params) {
						String uid = CommAPI.getInstance().getUserId(
								OrderDetailsActivity.this);
						if (uid.compareTo("null") == 0) {
							uid = "0";
						}
						HttpService mHttpService = new HttpService();
						Log.i("OrderDetailsActivity",
								"-----oid------"
										+ getIntent().getStringExtra("oid"));
						String result = mHttpService.doMy_orderdetail(uid,
								getIntent().getStringExtra("oid"));
						Log.i("OrderDetailsActivity", "-----result------"
								+ result);
						return result;
					}

					@SuppressWarnings("deprecation")
					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						// A null reply toasts and hides the content; a non-null reply always shows
						// it.
						if (result != null) {
							My_orderdetailJson mJson = My_orderdetailJson
									.readJsonToJson(result.toString());
							if (mJson != null) {
								if (mJson.getDetail() != null) {

									if (mJson.getDetail().getOrder() != null) {
										if (mJson.getDetail().getOrder().freight != null
												&& !mJson
														.getDetail()
														.getOrder().freight
														.equals("")) {
											goodsPayment.setText(mJson
													.getDetail().getOrder().freight);
										} else {
											goodsPayment.setText("0");
										}
										totalPayment.setText(mJson.getDetail()
												.getOrder().total_pay);
										order_id = mJson.getDetail().getOrder().order_id;
										orderSequenceNumber.setText(mJson
												.getDetail().getOrder().order_id); // 订单编号

										if (mJson.getDetail().getOrder().ctime != null
												&& !mJson
														.getDetail()
														.getOrder().ctime
														.equals("")) {
											createTime.setText(mJson
													.getDetail().getOrder().ctime);
										} else {
											createtimeLayout
													.setVisibility(View.GONE);
										}

										// The payment row is only hidden here when pay_time is
										// empty; it is not made visible again.
										if (mJson.getDetail().getOrder().pay_time != null
												&& !mJson
														.getDetail()
														.getOrder().pay_time
														.equals("")) {
											paymentTime.setText(mJson
													.getDetail().getOrder().pay_time);
										} else {
											paymentTimeLayout
													.setVisibility(View.GONE);
										}

										if (mJson.getDetail().getOrder().delieve_time != null
												&& !mJson
														.getDetail()
														.getOrder().delieve_time
														.equals("")) {
											deliveryTime.setText(mJson
													.getDetail()
													.getOrder().delieve_time);
										} else {
											deliveryTimeLayout
													.setVisibility(View.GONE);
										}

										if (mJson.getDetail().getOrder().receive_time != null
												&& !mJson
														.getDetail()
														.getOrder().receive_time
														.equals("")) {
											receiptTime.setText(mJson
													.getDetail()
													.getOrder().receive_time);
										} else {
											receiptTimeLinearLayout
													.setVisibility(View.GONE);
										}

										// The status branches below rebind listeners and relabel
										// views for whatever status the server now reports.
										if (mJson.getDetail().getOrder().status != null) {

											// (nopay:待付款 1 取消订单 2 立即付款)
											if (mJson.getDetail().getOrder().status
													.compareTo("nopay") == 0) {
												state.setText("待付款");
												refundbtnRelative
														.setVisibility(View.GONE);
												// Cancel for a still-unpaid order again asks for
												// confirmation before doUo_delorder.
												btnRelative2
														.setOnClickListener(new OnClickListener() {

															@Override
															public void onClick(
																	View v) {
																ExitDialog mDialog = new ExitDialog(
																		OrderDetailsActivity.this) {

																	@Override
																	protected void doEvents() {
																		putAsyncTask(new AsyncTask<Void, Void, Object>() {

																			@Override
																			protected Object doInBackground(
																					Void... params) {
																				String uid = CommAPI
																						.getInstance()
																						.getUserId(
																								OrderDetailsActivity.this);
																				if (uid.compareTo("null") == 0) {
																					uid = "0";
																				}
																				HttpService mHttpService = new HttpService();
																				String result = mHttpService
																						.doUo_delorder(
																								uid,
																								getIntent()
																										.getStringExtra(
																												"oid"));
																				Log.i("OrderDetailsActivity",
																						"-----result-Uo_delorder-----"
																								+ result);
																				return result;
																			}

																			@Override
																			protected void onPostExecute(
																					Object result) {
																				super.onPostExecute(result);
																				if (result != null) {
																					Edit_defaultJson mJson = Edit_defaultJson
																							.readJsonToEdit_defaultJson(result
																									.toString());
																					if (mJson != null) {

																						if (mJson.getStatus() != null) {
																							if (mJson
																									.getStatus()
																									.compareTo(
																											"1") == 0) {
																								Intent data = new Intent();
																								data.putExtra(
																										"indexs",
																										getIntent()
																												.getIntExtra(
																														"indexs",
																														0));
																								setResult(
																										RESULT_OK,
																										data);
																								finish();
																							}
																						}

																						Toast.makeText(
																								OrderDetailsActivity.this,
																								mJson.getMsg(),
																								Toast.LENGTH_SHORT)
																								.show();
																					}
																				}
																			}

																		});
																	}
																};
																mDialog.setText("您确定要取消该订单吗？");
																mDialog.show();
															}
														});

												// Pay now again opens the method chooser.
												btnRelative3
														.setOnClickListener(new OnClickListener() {

															@Override
															public void onClick(
																	View v) {
																startActivityForResult(
																		MinePaymentActivity.class,
																		null,
																		AppConfig.REQUESTCODE_MinePaymentActivity);

															}

														});

											}

											// (nodeliver:待发货
											// 1 申请退款 无 无)
											else if (mJson.getDetail().getOrder().status
													.compareTo("nodeliver") == 0) {
												state.setText("已付款");
												btnTextView.setText("申请退款");

												// Refund codes for a paid order: "0" failure
												// variants, "1" success, "2" pending and "-1" none
												// yet, mapped as in the first load.
												if (mJson.getDetail().getRefund().refund != null) {
													if (mJson.getDetail().getRefund().refund
															.compareTo("0") == 0) {
														if (mJson.getDetail().getRefund().rfcount != null) {
															if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("1") == 0) {
																btnTextView
																		.setText("退款失败->再次申请");
																// The retry request carries oid, the current total
																// and "nodeliver".
																refundbtnRelative
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				Bundle mBundle = new Bundle();
																				mBundle.putString(
																						"oid",
																						getIntent()
																								.getStringExtra(
																										"oid"));
																				mBundle.putString(
																						"refund_money",
																						totalPayment
																								.getText()
																								.toString());
																				mBundle.putString(
																						"state",
																						"nodeliver");
																				startActivityForResult(
																						MineApplicationRefundActivity.class,
																						mBundle,
																						AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																			}
																		});
															} else if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("2") == 0) {
																btnTextView
																		.setText("再次申请退款失败");
															} else {
																btnTextView
																		.setText("退款失败");
															}
														} else {
															btnTextView
																	.setText("退款失败");
														}

													} else if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("1") == 0) {
														btnTextView
																.setText("退款成功");
														refundbtnRelative
																.setEnabled(false);

													} else if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("2") == 0) {
														if (mJson.getDetail()
																.getRefund().rfcount != null) {
															if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("1") == 0) {
																btnTextView
																		.setText("退款申请中");
															} else if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("2") == 0) {
																btnTextView
																		.setText("再次退款申请中");
															} else {
																btnTextView
																		.setText("退款申请中");
															}
														} else {
															btnTextView
																	.setText("退款申请中");
														}

														// All pending cases leave the area disabled.
														refundbtnRelative
																.setEnabled(false);

													} else if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("-1") == 0) {
														refundbtnRelative
																.setOnClickListener(new OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		Bundle mBundle = new Bundle();
																		mBundle.putString(
																				"oid",
																				getIntent()
																						.getStringExtra(
																								"oid"));
																		mBundle.putString(
																				"refund_money",
																				totalPayment
																						.getText()
																						.toString());
																		mBundle.putString(
																				"state",
																				"nodeliver");
																		startActivityForResult(
																				MineApplicationRefundActivity.class,
																				mBundle,
																				AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																	}
																});
													}
												}

												btnRelative2
														.setVisibility(View.GONE);
												btnRelative3
														.setVisibility(View.GONE);

											}

											// (noreceive:待收货 确认收货)
											else if (mJson.getDetail().getOrder().status
													.compareTo("noreceive") == 0) {
												state.setText("已发货");
												btnRelative2
														.setVisibility(View.GONE);
												btnTextView3.setText("确认收货");
												refundbtnRelative
														.setVisibility(View.GONE);
												// Confirm receipt is sent without a dialog, as in
												// the other loads.
												btnRelative3
														.setOnClickListener(new OnClickListener() {

															@Override
															public void onClick(
																	View v) {
																putAsyncTask(new AsyncTask<Void, Void, Object>() {

																	@Override
																	protected Object doInBackground(
																			Void... params) {
																		String uid = CommAPI
																				.getInstance()
																				.getUserId(
																						OrderDetailsActivity.this);
																		if (uid.compareTo("null") == 0) {
																			uid = "0";
																		}
																		HttpService mHttpService = new HttpService();
																		String result = mHttpService
																				.doUo_confirm(
																						uid,
																						getIntent()
																								.getStringExtra(
																										"oid"));
																		Log.i("OrderDetailsActivity",
																				"-----doUo_confirm-----"
																						+ result);
																		return result;
																	}

																	@Override
																	protected void onPostExecute(
																			Object result) {
																		super.onPostExecute(result);
																		if (result != null) {
																			Edit_defaultJson mJson = Edit_defaultJson
																					.readJsonToEdit_defaultJson(result
																							.toString());
																			if (mJson != null) {

																				if (mJson.getStatus() != null) {
																					if (mJson
																							.getStatus()
																							.compareTo(
																									"1") == 0) {

																						Intent data = new Intent();
																						data.putExtra(
																								"indexs",
																								getIntent()
																										.getIntExtra(
																												"indexs",
																												0));
																						setResult(
																								RESULT_OK,
																								data);
																						finish();

																					}
																				}

																				Toast.makeText(
																						OrderDetailsActivity.this,
																						mJson.getMsg(),
																						Toast.LENGTH_SHORT)
																						.show();
																			}
																		}
																	}
																});
															}
														});
											}

											// (receive:交易成功 申请售后)
											else if (mJson.getDetail().getOrder().status
													.compareTo("receive") == 0) {
												state.setText("交易成功");
												btnRelative2
														.setVisibility(View.GONE);
												btnRelative3
														.setVisibility(View.GONE);

												// Receive-status refund codes, with the after-sale
												// label for "-1" and a disabled area for every
												// failure-twice, success or pending case.
												if (mJson.getDetail().getRefund().refund != null) {
													if (mJson.getDetail().getRefund().refund
															.compareTo("0") == 0) {
														if (mJson.getDetail().getRefund().rfcount != null) {
															if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("1") == 0) {
																btnTextView
																		.setText("退款失败->再次申请");
																refundbtnRelative
																		.setOnClickListener(new OnClickListener() {

																			@Override
																			public void onClick(
																					View v) {
																				Bundle mBundle = new Bundle();
																				mBundle.putString(
																						"oid",
																						getIntent()
																								.getStringExtra(
																										"oid"));
																				mBundle.putString(
																						"refund_money",
																						totalPayment
																								.getText()
																								.toString());
																				mBundle.putString(
																						"state",
																						"receive");
																				startActivityForResult(
																						MineApplicationRefundActivity.class,
																						mBundle,
																						AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																			}
																		});
															} else if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("2") == 0) {
																// A second failure after receipt disables the area.
																btnTextView
																		.setText("再次退款申请失败");
																refundbtnRelative
																		.setEnabled(false);
															} else {
																btnTextView
																		.setText("退款失败");
															}
														}
													} else if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("1") == 0) {
														btnTextView
																.setText("退款成功");
														refundbtnRelative
																.setEnabled(false);
													} else if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("2") == 0) {
														if (mJson.getDetail()
																.getRefund().rfcount != null) {
															if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("1") == 0) {
																btnTextView
																		.setText("退款申请中");
																refundbtnRelative
																		.setEnabled(false);
															} else if (mJson
																	.getDetail()
																	.getRefund().rfcount
																	.compareTo("2") == 0) {
																btnTextView
																		.setText("退款再次申请中");
																refundbtnRelative
																		.setEnabled(false);
															} else {
																btnTextView
																		.setText("退款申请中");
																refundbtnRelative
																		.setEnabled(false);
															}
														}
													} else if (mJson
															.getDetail()
															.getRefund().refund
															.compareTo("-1") == 0) {
														btnTextView
																.setText("申请售后");
														// After-sale request bound for refund "-1", with
														// "receive" as state.
														refundbtnRelative
																.setOnClickListener(new OnClickListener() {

																	@Override
																	public void onClick(
																			View v) {
																		Bundle mBundle = new Bundle();
																		mBundle.putString(
																				"oid",
																				getIntent()
																						.getStringExtra(
																								"oid"));
																		mBundle.putString(
																				"refund_money",
																				totalPayment
																						.getText()
																						.toString());
																		mBundle.putString(
																				"state",
																				"receive");
																		startActivityForResult(
																				MineApplicationRefundActivity.class,
																				mBundle,
																				AppConfig.REQUESTCODE_MineApplicationRefundActivity);
																	}
																});
													}
												}
											}

											// (back:交易关闭 退款成功 删除订单)
											else if (mJson.getDetail().getOrder().status
													.compareTo("back") == 0) {
												// Closed order labels; cancel hidden.
												state.setText("交易关闭");
												btnTextView.setText("退款成功");
												btnRelative2
														.setVisibility(View.GONE);
												btnTextView3.setText("删除订单");
											}
										}

									} // order中

									if (mJson.getDetail().getAddress() != null) {
										name.setText(mJson.getDetail().getAddress().rname);
										tel.setText(mJson.getDetail().getAddress().rtel);
										address.setText("收货地址：   "
												+ mJson.getDetail().getAddress().addressdetail);
									}

									if (mJson.getDetail().getSell() != null) {
										ImageUtils
												.loadImage(
														OrderDetailsActivity.this,
														"http://images.example/uploads/"
																+ mJson.getDetail()
																		.getSell().img,
														seller_logo,
														AppConfig.ImageUtils_iswifidown);
										seller_name.setText(mJson.getDetail()
												.getSell().name);
									}

									if (mJson.getDetail().getGood() != null) {

										if (mJson.getDetail().getGood().img != null) {
											// Only the first comma-separated image name is loaded.
											String[] imgUlr = mJson.getDetail()
													.getGood().img.split(",");
											ImageUtils.loadImage(
													OrderDetailsActivity.this,
													"http://images.example/uploads/" + imgUlr[0],
													goods_iv,
													AppConfig.ImageUtils_iswifidown);
										}

										goods_content.setText(mJson.getDetail()
												.getGood().name);
										goodname = mJson.getDetail().getGood().name;

										goodsDescription.setText(mJson.getDetail()
												.getGood().good_detail);
										goodcontent = mJson.getDetail()
												.getGood().good_detail;

										goodsPrice.setText(mJson.getDetail()
												.getGood().good_price);
										goods_buyNumber.setText(mJson.getDetail()
												.getGood().count);
									}
								}
							}
							// The content becomes visible for any non-null reply.
							mianRelative.setVisibility(View.VISIBLE);

						} else {
							showShortToast("数据加载失败...");
							mianRelative.setVisibility(View.GONE);
						}

					}
				});

			}
		}
		// Called after every branch, so request codes not handled here still reach the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Mirrors the back icon: RESULT_OK with "indexs" only when ok is set, then finish().
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The single & gives the same truth value as && for these two booleans, so only the first
		// back event of a key press, with repeat count 0, takes this path.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				& (event.getRepeatCount() == 0)) {
			// ok is set only after a successful OrderPayTorveViaActivity return; without it the
			// caller gets the default cancelled result.
			if (ok != null) {
				Intent mIntent = new Intent();
				mIntent.putExtra("indexs", getIntent().getIntExtra("indexs", 0));
				setResult(RESULT_OK, mIntent);
			}
			finish();
		}
		// After finish() the key event still goes to the base implementation, and its return value
		// is what this method reports.
		return super.onKeyDown(keyCode, event);
	}

}
