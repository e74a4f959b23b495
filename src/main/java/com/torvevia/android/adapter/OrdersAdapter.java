/*
 * Binds each Orders entity to a recycled order-list row, filling in the seller, goods and status
 * views. It then wires the row's action buttons from the order's status string and the adapter's
 * index. Button actions run HttpService calls on AsyncTask background threads. When the server
 * answers with status "1", a second task fetches the order list again through doUo_myorder and
 * replaces the adapter's data with setmDatas followed by notifyDataSetChanged. The index given to
 * the constructor picks which list is fetched again and is passed on as "indexs" to the payment
 * and details screens. Those screens are started by casting the context to BaseActivity, so the
 * context must be one.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.activity.MinePaymentActivity;
import com.torvevia.android.activity.OrderDetailsActivity;
import com.torvevia.android.dialog.ExitDialog;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.entity.Orders;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.Uo_myorderJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for order rows; every action handler it installs ends by replacing the adapter's
 * own data, so the list it shows can change without the caller supplying new data.
 */
public class OrdersAdapter extends BaseObjectListAdapter{
	/**
	 * Kept only for ImageUtils.loadImage; the click handlers use the inherited mContext instead.
	 */
	private Context context;
	/**
	 * Mode number that picks which list is fetched again after an action (1 gives "all", 2 gives
	 * "nopay", 3 gives "nodeliver" or "noreceive") and which pay and remind handlers get attached
	 * at all.
	 */
	private int index;
	public OrdersAdapter(BaseApplication baseApplication, Context context,
			List<? extends Entity> datas,int index) {
		// The base class receives the data list; rows are later read back through getItem and
		// replaced through setmDatas.
		super(baseApplication, context, datas);
		this.context=context;
		this.index = index;
	}
	/**
	 * Holds the row's child views so findViewById runs only once per inflated row, not on every
	 * bind.
	 */
	class ViewHolder {
		ViewHolder() {
		}

		ImageView selector;
		CircleImageView seller_logo;
		TextView seller_name;
		TextView state;
		ImageView goods_iv;
		TextView goods_content;
		TextView goodsDescription;
		TextView goodsPrice;
		TextView goods_buyNumber;
		TextView goodsNumber;
		TextView goodsPayment;
		
		LinearLayout orderLinearLayout;
		/**
		 * Slot 2 carries the cancel action and slot 3 the primary action (pay, remind or confirm);
		 * slot 1 is only looked up here.
		 */
		RelativeLayout btnRelative1,btnRelative2,btnRelative3;
		TextView btnTextView1,btnTextView2,btnTextView3;
		
		View orderLine;
		RelativeLayout orderDetailRelative;
		
	}

	/**
	 * Reuses convertView when one is given, binds the order at position, and installs fresh click
	 * listeners on every call, so a recycled row never keeps a listener set for an earlier order
	 * unless this bind does not overwrite it.
	 */
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			// Inflated without a parent, so the row's layout is not measured against the ListView
			// when it is created.
			convertView = mInflater.inflate(R.layout.listitem_order, null);
			mHolder = new ViewHolder();
			mHolder.selector = (ImageView) convertView.findViewById(R.id.selector);
			mHolder.seller_logo = (CircleImageView) convertView
					.findViewById(R.id.seller_logo);
			mHolder.seller_name = (TextView) convertView
					.findViewById(R.id.seller_name);
			mHolder.state = (TextView) convertView
					.findViewById(R.id.state);
			
			mHolder.goods_iv = (ImageView) convertView.findViewById(R.id.goods_iv);
			mHolder.goods_content = (TextView) convertView.findViewById(R.id.goods_content);
			mHolder.goodsDescription = (TextView) convertView.findViewById(R.id.goodsDescription);
			mHolder.goodsPrice = (TextView) convertView.findViewById(R.id.goodsPrice);
			mHolder.goods_buyNumber = (TextView) convertView.findViewById(R.id.goods_buyNumber);
			mHolder.goodsNumber = (TextView) convertView.findViewById(R.id.goodsNumber);
			mHolder.goodsPayment = (TextView) convertView.findViewById(R.id.goodsPayment);
			mHolder.orderLinearLayout = (LinearLayout) convertView.findViewById(R.id.orderLinearLayout);
			
			mHolder.btnRelative1 = (RelativeLayout) convertView.findViewById(R.id.btnRelative1);
			mHolder.btnTextView1 = (TextView) convertView.findViewById(R.id.btnTextView1);
			mHolder.btnRelative2 = (RelativeLayout) convertView.findViewById(R.id.btnRelative2);
			mHolder.btnTextView2 = (TextView) convertView.findViewById(R.id.btnTextView2);
			mHolder.btnRelative3 = (RelativeLayout) convertView.findViewById(R.id.btnRelative3);
			mHolder.btnTextView3 = (TextView) convertView.findViewById(R.id.btnTextView3);
			
			mHolder.orderLine = convertView.findViewById(R.id.orderLine);
			mHolder.orderDetailRelative = (RelativeLayout) convertView.findViewById(R.id.orderDetailRelative);
			// Storing the holder as the tag is what lets the else branch below recover it when the
			// row is recycled.
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the anonymous listeners and tasks below can capture this order and use
		// it when a button is tapped.
		final Orders mOrder =(Orders) getItem(position);
		// Seller name and logo are skipped when the order has no seller; the logo URL is a fixed
		// uploads prefix followed by the seller's img value.
		if(mOrder.getSell()!=null){
		mHolder.seller_name.setText(mOrder.getSell().name);
		ImageUtils.loadImage(context,"http://images.example/uploads/"+mOrder.getSell().img,mHolder.seller_logo,AppConfig.ImageUtils_iswifidown);
		}
		if(mOrder.getGood()!=null){
			mHolder.goodsPrice.setText(mOrder.getGood().price);
			mHolder.goodsDescription.setText(mOrder.getGood().detail);
			mHolder.goods_content.setText(mOrder.getGood().name);
			mHolder.goods_buyNumber.setText(mOrder.getGood().count);
			// The same count value feeds both goods_buyNumber and goodsNumber.
			mHolder.goodsNumber.setText(mOrder.getGood().count);
			mHolder.goodsPayment.setText(mOrder.getGood().total_pay);
			if(mOrder.getGood().img!=null){
				// only the first of the comma-separated images is shown
				String[] imgUrl=mOrder.getGood().img.split(",");
				// For img "a.jpg,b.jpg", imgUrl[0] is "a.jpg"; a value without a comma splits into
				// one element, which is the whole string.
				ImageUtils.loadImage(context,"http://images.example/uploads/"+imgUrl[0],mHolder.goods_iv,AppConfig.ImageUtils_iswifidown);
			}
		}
		// Status is matched with compareTo(...)==0, an exact, case-sensitive string match against
		// the five known values.
		if(mOrder.getOrder()!=null&&mOrder.getOrder().status!=null){
//			待付款-提醒发货-确认收货-交易成功-交易关闭
			if(mOrder.getOrder().status.compareTo("nopay")==0){
				mHolder.state.setText("待付款");
				mHolder.btnTextView3.setText("立即支付");
				mHolder.btnTextView2.setText("取消订单");
				mHolder.btnRelative2.setVisibility(View.VISIBLE);
				mHolder.btnRelative3.setVisibility(View.VISIBLE);
				// With index 2, a successful cancel fetches the "nopay" list again.
				if(index==2){
					mHolder.btnRelative2.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The anonymous ExitDialog's doEvents override holds the cancel
							// request; the prompt text is set just below, before show.
							ExitDialog mDialog=new ExitDialog(mContext) {
								
								@Override
								protected void doEvents() {
									// doInBackground runs the network call off the UI thread, and
									// onPostExecute returns to the UI thread, where views, toasts
									// and adapter data can be touched.
									new AsyncTask<Void, Void, Object>() {

										@Override
										protected Object doInBackground(Void... params) {
											// A user id that comes back as the literal string
											// "null" is sent to the server as "0".
											String uid=CommAPI.getInstance().getUserId(OrdersAdapter.this.mContext);
											if(uid.compareTo("null")==0){
												uid="0";
											}
											HttpService mHttpService=new HttpService();
											// Asks the server to delete the order identified by
											// its oid and returns the raw response text, which is
											// logged and passed to onPostExecute.
											String result=mHttpService.doUo_delorder(uid, mOrder.getOrder().oid);
											Log.i("OrdersAdapter", "-----result-Uo_delorder-----"+result);
											return result;
										}

										@Override
										protected void onPostExecute(Object result) {
											super.onPostExecute(result);
											// A null response ends the action silently: no toast
											// and no reload.
											if(result!=null){
												Edit_defaultJson mJson=Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
												if(mJson!=null){
													// Only a parsed status of exactly "1" starts the
													// reload; any other status still reaches the toast
													// below.
													if(mJson.getStatus()!=null&&mJson.getStatus().compareTo("1")==0){
														// This reload task starts only from the first task's
														// onPostExecute, so the list is fetched again only
														// after the server has answered the cancel.
														new AsyncTask<Void, Void, Object>() {

															@Override
															protected Object doInBackground(Void... params) {
																String uid=CommAPI.getInstance().getUserId(OrdersAdapter.this.mContext);
																if(uid.compareTo("null")==0){
																	uid="0";
																}
																HttpService mHttpService=new HttpService();
																String result=mHttpService.doUo_myorder("nopay",uid);
																Log.i("OrdersAdapter", "-----result--NoPay----"+result);
																return result;
															}

															@Override
															protected void onPostExecute(Object result) {
																super.onPostExecute(result);
																// Starts empty, so a null or unparsable response
																// replaces the list with an empty one instead of
																// leaving the old rows.
																List<Orders> mOrders=new ArrayList<Orders>();
																if(result!=null){
																	Uo_myorderJson mJsom=Uo_myorderJson.readJsonToUo_myorderJson(result.toString());
																	if(mJsom!=null&&mJsom.getMyorder()!=null){
																		mOrders=mJsom.getMyorder();
																	}
																}
																// The data is swapped first and notifyDataSetChanged
																// comes second, so the ListView redraws from the new
																// list.
																setmDatas(mOrders);
																notifyDataSetChanged();
															}
														}.execute();
													}
													// The server's message is shown for any parsed
													// reply, success or not.
													Toast.makeText(OrdersAdapter.this.mContext, mJson.getMsg(), Toast.LENGTH_SHORT).show();
												}
											}
										}
									}.execute();
								}
							};
							mDialog.setText("您确定要取消该订单吗？");
							mDialog.show();
						}
					});
					// Opens MinePaymentActivity with the amount, order ids, goods name and detail,
					// plus index under "indexs".
					mHolder.btnRelative3.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// The cast needs mContext to be a BaseActivity; its
							// startActivityForResult takes a class, a Bundle and a request code.
							BaseActivity mActivity = (BaseActivity) mContext;
							Bundle mBundle= new Bundle();
				    		mBundle.putInt("indexs", index);
							mBundle.putString("money", mOrder.getGood().total_pay);
							mBundle.putString("oid", mOrder.getOrder().oid);
							mBundle.putString("order_id", mOrder.getOrder().order_id);
							Log.i("OrderAdpater", "order_id:"+mOrder.getOrder().order_id);
							mBundle.putString("detail", mOrder.getGood().detail);
							mBundle.putString("name", mOrder.getGood().name);
							// AppConfig.REQUESTCODE_MinePaymentActivity marks this request when
							// the result comes back to the activity.
							mActivity.startActivityForResult(MinePaymentActivity.class, mBundle, AppConfig.REQUESTCODE_MinePaymentActivity);
						}
					});
				}
				else if(index==1){
					mHolder.btnRelative2.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							ExitDialog mDialog=new ExitDialog(mContext) {
								
								@Override
								protected void doEvents() {
									new AsyncTask<Void, Void, Object>() {

										@Override
										protected Object doInBackground(Void... params) {
											String uid=CommAPI.getInstance().getUserId(OrdersAdapter.this.mContext);
											if(uid.compareTo("null")==0){
												uid="0";
											}
											HttpService mHttpService=new HttpService();
											String result=mHttpService.doUo_delorder(uid, mOrder.getOrder().oid);
											Log.i("OrdersAdapter", "-----result-Uo_delorder-----"+result);
											return result;
										}

										@Override
										protected void onPostExecute(Object result) {
											super.onPostExecute(result);
											if(result!=null){
												Edit_defaultJson mJson=Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
												if(mJson!=null){
													if(mJson.getStatus()!=null&&mJson.getStatus().compareTo("1")==0){
														new AsyncTask<Void, Void, Object>() {

															@Override
															protected Object doInBackground(Void... params) {
																String uid=CommAPI.getInstance().getUserId(OrdersAdapter.this.mContext);
																if(uid.compareTo("null")==0){
																	uid="0";
																}
																HttpService mHttpService=new HttpService();
																// "all" here keeps the reloaded list the same kind
																// as the one this adapter was built for when index
																// is 1.
																String result=mHttpService.doUo_myorder("all",uid);
																Log.i("OrdersAdapter", "-----result--All----"+result);
																return result;
															}

															@Override
															protected void onPostExecute(Object result) {
																super.onPostExecute(result);
																List<Orders> mOrders=new ArrayList<Orders>();
																if(result!=null){
																	Uo_myorderJson mJsom=Uo_myorderJson.readJsonToUo_myorderJson(result.toString());
																	if(mJsom!=null&&mJsom.getMyorder()!=null){
																		mOrders=mJsom.getMyorder();
																	}
																}
																setmDatas(mOrders);
																notifyDataSetChanged();
															}
														}.execute();
													}
													Toast.makeText(OrdersAdapter.this.mContext, mJson.getMsg(), Toast.LENGTH_SHORT).show();
												}
											}
										}
									}.execute();
								}
							};
							mDialog.setText("您确定要取消该订单吗？");
							mDialog.show();
						}
					});
					mHolder.btnRelative3.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							BaseActivity mActivity = (BaseActivity) mContext;
							Bundle mBundle= new Bundle();
				    		mBundle.putInt("indexs", index);
							mBundle.putString("money", mOrder.getGood().total_pay);
							mBundle.putString("order_id", mOrder.getOrder().order_id);
							Log.i("OrderAdpater", "order_id:"+mOrder.getOrder().order_id);
							mBundle.putString("oid", mOrder.getOrder().oid);
							mBundle.putString("detail", mOrder.getGood().detail);
							mBundle.putString("name", mOrder.getGood().name);
							mActivity.startActivityForResult(MinePaymentActivity.class, mBundle, AppConfig.REQUESTCODE_MinePaymentActivity);
						}
					});
				}
				
			}else if(mOrder.getOrder().status.compareTo("nodeliver")==0){
				mHolder.state.setText("买家已付款");
				// A remind value of "0" means the seller has not been reminded yet. Any other
				// value shows the reminded label, and tapping then only shows a toast. When remind
				// is null, the button is hidden, since its label and listener are not set here.
				mHolder.btnRelative3.setVisibility(mOrder.getOrder().remind!=null?View.VISIBLE:View.GONE);
				if(mOrder.getOrder().remind!=null){
					if(mOrder.getOrder().remind.compareTo("0")==0){
						mHolder.btnTextView3.setText("提醒卖家发货");
					}else{
						mHolder.btnTextView3.setText("已提醒卖家");
					}
					
					if(mOrder.getOrder().remind.compareTo("0")==0){
						// With index 3, a successful reminder fetches the "nodeliver" list again;
						// with index 1 it fetches "all"; any other index leaves the button without
						// a new listener.
						if(index==3){
							mHolder.btnRelative3.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									new AsyncTask<Void, Void, Object>() {

										@Override
										protected Object doInBackground(Void... params) {
											String uid=CommAPI.getInstance().getUserId(mContext);
											if(uid.compareTo("null")==0){
												uid="0";
											}
											HttpService mHttpService=new HttpService();
											// The reminder needs the seller's sid and name as well
											// as the order's oid and order_id, so this handler
											// reads getSell() when tapped.
											String result=mHttpService.doUo_remind(uid,mOrder.getSell().sid,mOrder.getOrder().oid,mOrder.getSell().name,mOrder.getOrder().order_id);
											Log.i("OrdersAdapter", "-----result------"+result);
											return result;
										}

										@Override
										protected void onPostExecute(Object result) {
											super.onPostExecute(result);
											if(result!=null){
												Edit_defaultJson mJson=Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
												if(mJson!=null){
													if(mJson.getStatus()!=null&&mJson.getStatus().compareTo("1")==0){
														new AsyncTask<Void, Void, Object>() {

															@Override
															protected Object doInBackground(Void... params) {
																String uid=CommAPI.getInstance().getUserId(mContext);
																if(uid.compareTo("null")==0){
																	uid="0";
																}
																HttpService mHttpService=new HttpService();
																String result=mHttpService.doUo_myorder("nodeliver",uid);
																Log.i("OrdersAdapter", "-----result--NoDeliver----"+result);
																return result;
															}

															@Override
															protected void onPostExecute(Object result) {
																super.onPostExecute(result);
																List<Orders> mOrders=new ArrayList<Orders>();
																if(result!=null){
																	Uo_myorderJson mJsom=Uo_myorderJson.readJsonToUo_myorderJson(result.toString());
																	if(mJsom!=null&&mJsom.getMyorder()!=null){
																		mOrders=mJsom.getMyorder();
																	}
																}
																setmDatas(mOrders);
																notifyDataSetChanged();
															}
														}.execute();
													}
													Toast.makeText(mContext, mJson.getMsg(), Toast.LENGTH_SHORT).show();
												}
											}
										}
									}.execute();
								}
							});
						}
						else if(index==1){
							mHolder.btnRelative3.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									new AsyncTask<Void, Void, Object>() {

										@Override
										protected Object doInBackground(Void... params) {
											String uid=CommAPI.getInstance().getUserId(mContext);
											if(uid.compareTo("null")==0){
												uid="0";
											}
											HttpService mHttpService=new HttpService();
											String result=mHttpService.doUo_remind(uid,mOrder.getSell().sid,mOrder.getOrder().oid,mOrder.getSell().name,mOrder.getOrder().order_id);
											Log.i("OrdersAdapter", "-----result------"+result);
											return result;
										}

										@Override
										protected void onPostExecute(Object result) {
											super.onPostExecute(result);
											if(result!=null){
												Edit_defaultJson mJson=Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
												if(mJson!=null){
													if(mJson.getStatus()!=null&&mJson.getStatus().compareTo("1")==0){
														// The reload mirrors the one in the index 3 branch
														// above, with only the list kind changed to "all".
														new AsyncTask<Void, Void, Object>() {

															@Override
															protected Object doInBackground(Void... params) {
																String uid=CommAPI.getInstance().getUserId(mContext);
																if(uid.compareTo("null")==0){
																	uid="0";
																}
																HttpService mHttpService=new HttpService();
																String result=mHttpService.doUo_myorder("all",uid);
																Log.i("OrdersAdapter", "-----result--All----"+result);
																return result;
															}

															@Override
															protected void onPostExecute(Object result) {
																super.onPostExecute(result);
																List<Orders> mOrders=new ArrayList<Orders>();
																if(result!=null){
																	Uo_myorderJson mJsom=Uo_myorderJson.readJsonToUo_myorderJson(result.toString());
																	if(mJsom!=null&&mJsom.getMyorder()!=null){
																		mOrders=mJsom.getMyorder();
																	}
																}
																setmDatas(mOrders);
																notifyDataSetChanged();
															}
														}.execute();
													}
													Toast.makeText(mContext, mJson.getMsg(), Toast.LENGTH_SHORT).show();
												}
											}
										}
									}.execute();
								}
							});
						}
					}else{
						mHolder.btnRelative3.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Toast.makeText(mContext, "已提醒卖家发货，无需再提醒", Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
				// Paid orders have no cancel button.
				mHolder.btnRelative2.setVisibility(View.GONE);
			}else if(mOrder.getOrder().status.compareTo("noreceive")==0){
				// Shipped order: the cancel button is hidden and the primary button confirms
				// receipt.
				mHolder.state.setText("卖家已发货");
				mHolder.btnRelative2.setVisibility(View.GONE);
				mHolder.btnRelative3.setVisibility(View.VISIBLE);
				mHolder.btnTextView3.setText("确认收货");
				// Confirming receipt reloads the "all" list on the all tab (index 1), else the
				// "noreceive" list.
				mHolder.btnRelative3.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The listener is attached for every index here, unlike the pay and remind
						// buttons.
						new AsyncTask<Void, Void, Object>() {

							@Override
							protected Object doInBackground(Void... params) {
								String uid=CommAPI.getInstance().getUserId(mContext);
								if(uid.compareTo("null")==0){
									uid="0";
								}
								HttpService mHttpService=new HttpService();
								Log.i("OrdersAdapter", "-----uid-----"+uid);
								Log.i("OrdersAdapter", "-----oid-----"+mOrder.getOrder().oid);
								// Sends the user id and the order's oid to confirm receipt; the
								// uid and oid are logged first.
								String result=mHttpService.doUo_confirm(uid,mOrder.getOrder().oid);
								Log.i("OrdersAdapter", "-----doUo_confirm-----"+result);
								return result;
							}

							@Override
							protected void onPostExecute(Object result) {
								super.onPostExecute(result);
								if(result!=null){
									Edit_defaultJson mJson=Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
									if(mJson!=null){
										if(mJson.getStatus()!=null&&mJson.getStatus().compareTo("1")==0){
											new AsyncTask<Void, Void, Object>() {

												@Override
												protected Object doInBackground(Void... params) {
													String uid=CommAPI.getInstance().getUserId(mContext);
													if(uid.compareTo("null")==0){
														uid="0";
													}
													HttpService mHttpService=new HttpService();
													// For example, index 1 fetches "all" and index 3
													// fetches "noreceive"; the log tag says NoReceive in
													// both cases.
													String result=mHttpService.doUo_myorder(index==1?"all":"noreceive",uid);
													Log.i("OrdersAdapter", "-----result--NoReceive----"+result);
													return result;
												}

												@Override
												protected void onPostExecute(Object result) {
													super.onPostExecute(result);
													List<Orders> mOrders=new ArrayList<Orders>();
													if(result!=null){
														Uo_myorderJson mJsom=Uo_myorderJson.readJsonToUo_myorderJson(result.toString());
														if(mJsom!=null&&mJsom.getMyorder()!=null){
															mOrders=mJsom.getMyorder();
														}
													}
													setmDatas(mOrders);
													notifyDataSetChanged();
												}
											}.execute();
										}
										// As in the other handlers, the server message is shown
										// whenever the reply parses, and the reload above only
										// runs on status "1".
										Toast.makeText(mContext, mJson.getMsg(), Toast.LENGTH_SHORT).show();
									}
								}
							}
						}.execute();
					}
				});
			}else if(mOrder.getOrder().status.compareTo("receive")==0){
				// Completed orders show no action buttons.
				mHolder.state.setText("交易成功");
				mHolder.btnRelative2.setVisibility(View.GONE);
				mHolder.btnRelative3.setVisibility(View.GONE);
			}else if(mOrder.getOrder().status.compareTo("back")==0){
				// A closed order likewise hides both buttons.
				mHolder.state.setText("交易关闭");
				mHolder.btnRelative2.setVisibility(View.GONE);
				mHolder.btnRelative3.setVisibility(View.GONE);
			}
			
			
		}
		
		// Set on every bind whatever the status, so the details screen opens even for orders whose
		// status matched no branch.
		mHolder.orderDetailRelative.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Defaults used when the order has no order part: oid "0" and a null order_id are
				// sent.
				String oid="0";
				String orderId=null;
				if(mOrder.getOrder()!=null){
					oid=mOrder.getOrder().oid;
					orderId=mOrder.getOrder().order_id;
				}
				BaseActivity mActivity = (BaseActivity) mContext;
				Bundle mBundle= new Bundle();
				mBundle.putString("oid", oid);
				mBundle.putInt("indexs", index);
				mBundle.putString("order_id", orderId);
				// AppConfig.REQUESTCODE_OrderDetailsActivity marks this request when
				// OrderDetailsActivity returns its result.
				mActivity.startActivityForResult(OrderDetailsActivity.class, mBundle, AppConfig.REQUESTCODE_OrderDetailsActivity);
			}
		});
		// Returns the inflated or recycled row, with its holder attached as the tag.
		return convertView;
	}
}
