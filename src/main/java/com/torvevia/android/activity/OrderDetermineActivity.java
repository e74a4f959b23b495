/*
 * Shows an order confirmation screen for the product whose id arrives as the "gid" intent extra.
 * On creation it fetches the order data in the background, fills in the delivery address, seller,
 * product, freight and any coupon, and only then shows the order panel. The quantity field and the
 * plus and minus buttons keep goodsNum in step with three quantity labels and recompute the
 * subtotal and the total. Submitting needs a loaded address: it posts the order, keeps the
 * returned oid and order_id, and opens the payment-method screen. onActivityResult sends the
 * chosen method to order details, Pay or another pay screen, and reloads the order data when an
 * address screen returns RESULT_OK.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.torvevia.android.dialog.PromptAddressDialog;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.Make_orderJson;
import com.torvevia.android.json.Pay_initorderJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CircleImageView;

/**
 * 确定订单
 *
 */
public class OrderDetermineActivity extends BaseActivity implements View.OnClickListener {

	private TextView order_determine_address;
	private TextView goods_content;
	private TextView seller_name,name,tel;
	private EditText goods_num;
	private TextView goodsPrice;
	private TextView goodsPayment;
	private TextView goodsNumber;
	private TextView goods_buyNumber;
	private TextView express;
	private TextView couponsNum;
	private TextView couponsName;
	private TextView btnTextView2;
	private TextView goodsDescription;
	private CircleImageView seller_logo;
	private ImageView add,reduce;
	private ImageView goods_iv;
	private LinearLayout couponsLayout;
	private RelativeLayout orderRelativeLayout;
	private TextView topTitle,topOther;
	private ImageView topOtherIv; 
	/**
	 * Payment-method choice. It starts at 0, is passed to MinePaymentActivity as "index" and is
	 * replaced by the "index" extra that screen returns.
	 */
	private int index = 0;
	/**
	 * Current quantity, starting at 1; the minus button never takes it below 1. Every subtotal and
	 * total on the screen is the unit price multiplied by this value.
	 */
	private int goodsNum = 1;
	/**
	 * Stays null until an order-data response carries an address; the submit and address-click
	 * paths both branch on it.
	 */
	private Pay_initorderJson.Address address;
	/**
	 * Product from the latest order-data response. Its good_price is parsed as a float for the
	 * totals, and its gid, sid and good_freight are sent with the order.
	 */
	private Pay_initorderJson.Good good;
	/**
	 * Address status from the server. "0" makes the address line ask the user to set an address
	 * and "1" asks for a default address; a "0" with no address also makes the address click offer
	 * to create one.
	 */
	private String status;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_determine);
		initViews();
		initEvents();
		init();
		// Loads the order data off the UI thread; onPostExecute then fills the views on the UI
		// thread.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			
			@Override
			protected Object doInBackground(Void... params) {
				HttpService mHttpService = new HttpService();
				String uid=CommAPI.getInstance().getUserId(OrderDetermineActivity.this);
				// A stored user id of "null" counts as no user and is sent as "0".
				if (uid.compareTo("null") == 0) {
					uid = "0";
				}
				Log.i("OrderDetermineActivity", "-------uid----:"+uid);
				Log.i("OrderDetermineActivity", "-------gid----:"+getIntent().getStringExtra("gid"));
				String result = mHttpService.doPay_initorder(getIntent().getStringExtra("gid"),uid);
			
				Log.i("OrderDetermineActivity", "-------result----:"+result);
				return result;
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					String uid=CommAPI.getInstance().getUserId(OrderDetermineActivity.this);
					if (uid.compareTo("null") == 0) {
						uid = "0";
					}
					// With no user, the response is read only for its message, which is toasted,
					// and the order panel stays hidden.
					if(uid.compareTo("0") == 0){
						Edit_defaultJson mJson = Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
						if(mJson != null){
							Toast.makeText(OrderDetermineActivity.this, mJson.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}else{
						Pay_initorderJson mPay_initorderJson = Pay_initorderJson.readJsonToPay_initorderJson(result.toString());
						if (mPay_initorderJson != null && mPay_initorderJson.getValue() != null) {
							if (mPay_initorderJson.getValue().getAddress() != null) {
								address = mPay_initorderJson.getValue().getAddress().address;
								if (address != null) {
									order_determine_address.setText(address.address);
									name.setText(address.rname);
									tel.setText(address.rtel);
								}
								// The status is checked after the address fields are filled, so a
								// "1" or "0" status overwrites the address line with a prompt even
								// when address text was set.
								status = mPay_initorderJson.getValue().getAddress().status;
								if (mPay_initorderJson.getValue().getAddress().status != null) {
									if (mPay_initorderJson.getValue().getAddress().status.compareTo("1") == 0) {
										order_determine_address.setText("你还没有设置默认的收货地址，请点击设置");
									} else if(mPay_initorderJson.getValue().getAddress().status.compareTo("0") == 0){
										order_determine_address.setText("你还没有设置收货地址，请点击设置");
									}
								}
							}
							
							if (mPay_initorderJson.getValue().getGood() != null) {
								good = mPay_initorderJson.getValue().getGood();
								ImageUtils.loadImage(OrderDetermineActivity.this, "http://app.example/uploads/"+mPay_initorderJson.getValue().getGood().sell_img, seller_logo, AppConfig.ImageUtils_iswifidown);
								// The server freight replaces the "0" set in init() before it is
								// read back from express for the total below.
								express.setText(mPay_initorderJson.getValue().getGood().good_freight);
								seller_name.setText(mPay_initorderJson.getValue().getGood().sell_name);
								goodsDescription.setText(mPay_initorderJson.getValue().getGood().good_detail);
								goods_content.setText(mPay_initorderJson.getValue().getGood().good_name);
								goodsPrice.setText(mPay_initorderJson.getValue().getGood().good_price);
								ImageUtils.loadImage(OrderDetermineActivity.this, "http://app.example/uploads/"+mPay_initorderJson.getValue().getGood().good_img, goods_iv, AppConfig.ImageUtils_iswifidown);
								// Example: good_price "12.5", goodsNum 1 and freight "8" give a
								// subtotal of "12.5" and a total of "20.5", both built by
								// appending float values to an empty string.
								goodsPayment.setText((Float.valueOf(good.good_price) * goodsNum)+"");
								btnTextView2.setText(Float.valueOf(good.good_price) * goodsNum + Float.valueOf(express.getText().toString()) +"");
							}
							// The coupon row is shown only when the response includes a prize;
							// otherwise it is hidden.
							if (mPay_initorderJson.getValue().getPrize() != null) {
								couponsLayout.setVisibility(View.VISIBLE);
								couponsName.setText(mPay_initorderJson.getValue().getPrize().prize_name);
								couponsNum.setText(mPay_initorderJson.getValue().getPrize().pprice);
							}else{
								couponsLayout.setVisibility(View.GONE);
							}
						}
						// The panel is shown for any response received for a logged-in user, even
						// if it could not be parsed.
						orderRelativeLayout.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView)findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView)findViewById(R.id.sencond_top_other_iv);
		orderRelativeLayout = (RelativeLayout)findViewById(R.id.orderRelativeLayout);
		// The panel stays hidden until order data arrives.
		orderRelativeLayout.setVisibility(View.GONE);
		name = (TextView) findViewById(R.id.name);
		tel = (TextView) findViewById(R.id.tel);
		order_determine_address = (TextView) findViewById(R.id.order_determine_address);
		seller_logo = (CircleImageView) findViewById(R.id.seller_logo);
		seller_name = (TextView) findViewById(R.id.seller_name);
		goods_content = (TextView) findViewById(R.id.goods_content);
		goodsDescription = (TextView) findViewById(R.id.goodsDescription);
		goodsPrice = (TextView) findViewById(R.id.goodsPrice);
		goods_buyNumber = (TextView) findViewById(R.id.goods_buyNumber);
		goods_iv = (ImageView) findViewById(R.id.goods_iv);
		express = (TextView) findViewById(R.id.express);
		couponsNum = (TextView) findViewById(R.id.couponsNum);
		couponsName = (TextView) findViewById(R.id.couponsName);
		couponsLayout = (LinearLayout) findViewById(R.id.couponsLayout);

		goods_num = (EditText) findViewById(R.id.goods_num);
		reduce = (ImageView) findViewById(R.id.reduce);
		add = (ImageView) findViewById(R.id.add);
		goodsPayment = (TextView) findViewById(R.id.goodsPayment);
		btnTextView2 = (TextView) findViewById(R.id.btnTextView2);
		goodsNumber = (TextView) findViewById(R.id.goodsNumber);
		
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.determineRelative).setOnClickListener(this);
		findViewById(R.id.order_determine_address).setOnClickListener(this);
		findViewById(R.id.order_determine_right_iv).setOnClickListener(this);;
		reduce.setOnClickListener(this);
		add.setOnClickListener(this);
		// The watcher runs on typed input and also on the setText calls made by the plus and minus
		// buttons, so after each button press it fills the labels again with the same value.
		goods_num.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			public void beforeTextChanged(CharSequence s, int start,int count, int after) {
			}
			public void afterTextChanged(Editable s) {
				// an emptied field has no quantity to parse yet
				if (s.length() == 0) {
					return;
				}
				// The typed text becomes the new quantity, and the labels and totals are
				// recomputed the same way as after loading.
				goodsNum = Integer.valueOf(s.toString());
				goods_buyNumber.setText(goodsNum+"");
				goodsNumber.setText(goodsNum+"");
				goodsPayment.setText((Float.valueOf(good.good_price) * goodsNum)+"");
				btnTextView2.setText(Float.valueOf(good.good_price) * goodsNum + Float.valueOf(express.getText().toString()) +"");
			}
		});
	}

	@Override
	protected void init() {
		topTitle.setText("确认订单");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		// Freight starts at "0" so the total has a number to parse until the server freight
		// arrives.
		express.setText("0");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
			// The address line and its arrow share one handler.
			case R.id.order_determine_address:
			case R.id.order_determine_right_iv:
				// The create-address dialog opens only when no address is loaded and the status is
				// "0". In every other case, including an unknown status or "1", the address list
				// screen opens.
				if (address == null) {
					if (status != null) {
						if (status.compareTo("0") == 0) {// 0代表这个用户还没有设置收货地址
							PromptAddressDialog mDialog = new PromptAddressDialog(this){
								@Override
								protected void doEvents() {
									startActivityForResult(CreatShippingAddressActivity.class, null, AppConfig.REQUESTCODE_CreatShippingAddressActivity);
								}
							};
							mDialog.show();
							return;
						}
					}
				}
				startActivityForResult(ShippingAddressActivity.class, null,AppConfig.REQUESTCODE_ShippingAddressActivity);
				break;
			case R.id.reduce:
				// an emptied field keeps the last quantity
				if (goods_num.length() > 0) {
					// A non-empty field is read first, so a typed value becomes the base for the
					// change.
					goodsNum = Integer.valueOf(goods_num.getText().toString());
				}
				// The quantity never drops below 1: pressing minus at 1 leaves it at 1 and only
				// refreshes the views.
				if (goodsNum > 1) {
					goodsNum--;
				}
				goods_num.setText(goodsNum+"");
				goods_buyNumber.setText(goodsNum+"");
				goodsNumber.setText(goodsNum+"");
				goodsPayment.setText((Float.valueOf(good.good_price) * goodsNum)+"");
				btnTextView2.setText(Float.valueOf(good.good_price) * goodsNum + Float.valueOf(express.getText().toString()) +"");
				break;
			case R.id.add:
				// an emptied field keeps the last quantity
				if (goods_num.length() > 0) {
					goodsNum = Integer.valueOf(goods_num.getText().toString());
				}
				// Example: field "3" gives goodsNum 3, which becomes 4. The field and both labels
				// then show 4, and the subtotal is the price times 4.
				goodsNum++;
				goods_num.setText(goodsNum+"");
				goods_buyNumber.setText(goodsNum+"");
				goodsNumber.setText(goodsNum+"");
				goodsPayment.setText((Float.valueOf(good.good_price) * goodsNum)+"");
				btnTextView2.setText(Float.valueOf(good.good_price) * goodsNum + Float.valueOf(express.getText().toString()) +"");
				break;
			case R.id.determineRelative:
				if (address != null) {//当有收货地址时才能提交生成订单,否则给出提示
					putAsyncTask(new AsyncTask<Void, Void, Object>() {
						
						@Override
						protected Object doInBackground(Void... params) {
							HttpService mHttpService = new HttpService();
							String uid=CommAPI.getInstance().getUserId(OrderDetermineActivity.this);
							if (uid.compareTo("null") == 0) {
								uid = "0";
							}
							Log.i("OrderDetermineActivity", "-------getIntent().getStringExtra(gid)----:"+getIntent().getStringExtra("gid"));
							Log.i("OrderDetermineActivity", "-------good.gid----:"+good.gid);
							// The quantity comes from the goodsNumber label and the amount from
							// btnTextView2, so the order carries the values exactly as displayed.
							String result = mHttpService.doMake_order(uid,address.rid,good.sid,good.gid,goodsNumber.getText().toString(),btnTextView2.getText().toString(),good.good_freight);
							Log.i("OrderDetermineActivity", "-------result----:"+result);
							return result;
						}

						@Override
						protected void onPostExecute(Object result) {
							super.onPostExecute(result);
							if (result != null) {
								Make_orderJson mMake_orderJson = Make_orderJson.readJsonToMake_orderJson(result.toString());
								if (mMake_orderJson != null) {
									// oid and order_id are stored whatever the status, so the
									// later payment and order-details steps use the latest
									// response.
									oid = mMake_orderJson.getOid();
									order_id = mMake_orderJson.getOrder_id();
									if (mMake_orderJson.getStatus() != null) {
										if (mMake_orderJson.getStatus().compareTo("1") == 0) {
											showShortToast(mMake_orderJson.getMsg());
											// the payment screen opens only for an order made
											Bundle bundle = new Bundle();
											// The current index goes to the payment screen, whose
											// result in onActivityResult decides how payment
											// proceeds.
											bundle.putInt("index", index);
											startActivityForResult(MinePaymentActivity.class, bundle, AppConfig.REQUESTCODE_MinePaymentActivity);
										}else {
											showShortToast(mMake_orderJson.getMsg());
										}
									}
								}
							}
						}
					});
				}else {
					showShortToast("请先设置收货地址");
				}
				break;
			case R.id.back_ImageView:
				finish();
				break;
			case R.id.sencond_top_other_iv:
				// Closes activities through BaseApplication before opening the main tab screen.
				BaseApplication.finishActivity();
				startActivity(MainTabActivity.class);
				break;
		}
	}

	/**
	 * Filled from the make-order response and passed on to the order-details screen and to Pay.
	 */
	private String oid,order_id;
	/**
	 * Result callback for Pay. Codes 0 and 2 both open order details with oid and order_id and
	 * close this screen; only 0 also sets RESULT_OK for the caller. Any other code leaves the
	 * screen open.
	 */
	PayListener listener = new PayListener() {
		@Override
		public void payResult(int pays) {
			switch (pays) {
				case 0:
					Bundle bundle1 = new Bundle();
					bundle1.putString("oid", oid);
					bundle1.putString("order_id", order_id);
					startActivityForResult(OrderDetailsActivity.class, bundle1, 1);
					setResult(RESULT_OK);
					finish();
					break;
				case 2:
					Bundle bundle = new Bundle();
					bundle.putString("oid", oid);
					bundle.putString("order_id", order_id);
					startActivityForResult(OrderDetailsActivity.class, bundle, 1);
					finish();
					break;
				default:
					break;
			}
		}
	};
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // The payment-method screen reports the choice as "index": 0 opens order details and
		 // finishes, 1 starts Pay with the product name, description, total and order_id, and 4
		 // opens the other pay screen with the total as "money".
		 if (requestCode == AppConfig.REQUESTCODE_MinePaymentActivity && resultCode == RESULT_OK) {  
			 if (data != null) {
				 	index = data.getIntExtra("index", 0);
					if (index == 0) {
						Bundle bundle = new Bundle();
						bundle.putString("oid", oid);
						bundle.putString("order_id", order_id);
						startActivityForResult(OrderDetailsActivity.class, bundle, 1);
						finish();
					}else if (index == 1) {
						//支付宝支付 
						Log.i("OrderDetermineActivity", "-------order_id----:"+order_id);
						new Pay(this, listener).pay(goods_content.getText().toString(), goodsDescription.getText().toString(), btnTextView2.getText().toString(), order_id,"notify_url.php");
					}else if (index == 2) {
					}else if (index == 3) {
					}else if (index == 4) {
						Bundle bundle = new Bundle();
						bundle.putString("oid", oid);
						bundle.putString("order_id", order_id);
						bundle.putString("money", btnTextView2.getText().toString());
						// "OrderDetermine" set to "1" tells the pay screen the request came from
						// here.
						bundle.putString("OrderDetermine", "1");
						startActivityForResult(OrderPayTorveViaActivity.class, bundle,AppConfig.REQUESTCODE_OrderPayTorveViaActivity);
					}
					
			 }
		 }else if ((requestCode == AppConfig.REQUESTCODE_CreatShippingAddressActivity || requestCode == AppConfig.REQUESTCODE_ShippingAddressActivity) && resultCode == RESULT_OK) {
			 // Same request and parsing as in onCreate, with two differences: express is not set
			 // here, so the freight from the first load stays in the total, and good is assigned
			 // before its null check. The current goodsNum is kept when the totals are recomputed.
			 putAsyncTask(new AsyncTask<Void, Void, Object>() {
					
					@Override
					protected Object doInBackground(Void... params) {
						HttpService mHttpService = new HttpService();
						String uid=CommAPI.getInstance().getUserId(OrderDetermineActivity.this);
						if (uid.compareTo("null") == 0) {
							uid = "0";
						}
						Log.i("OrderDetermineActivity", "-------uid----:"+uid);
						Log.i("OrderDetermineActivity", "-------gid----:"+getIntent().getStringExtra("gid"));
						String result = mHttpService.doPay_initorder(getIntent().getStringExtra("gid"),uid);
					
						Log.i("OrderDetermineActivity", "-------result----:"+result);
						return result;
					}

					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						if (result != null) {
							String uid=CommAPI.getInstance().getUserId(OrderDetermineActivity.this);
							if (uid.compareTo("null") == 0) {
								uid = "0";
							}
							if(uid.compareTo("0") == 0){
								Edit_defaultJson mJson = Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
								if(mJson != null){
									Toast.makeText(OrderDetermineActivity.this, mJson.getMsg(), Toast.LENGTH_SHORT).show();
								}
							}else{
								Pay_initorderJson mPay_initorderJson = Pay_initorderJson.readJsonToPay_initorderJson(result.toString());
								if (mPay_initorderJson != null && mPay_initorderJson.getValue() != null) {
									if (mPay_initorderJson.getValue().getAddress() != null) {
										address = mPay_initorderJson.getValue().getAddress().address;
										if (address != null) {
											order_determine_address.setText(address.address);
											name.setText(address.rname);
											tel.setText(address.rtel);
										}
										status = mPay_initorderJson.getValue().getAddress().status;
										if (mPay_initorderJson.getValue().getAddress().status != null) {
											if (mPay_initorderJson.getValue().getAddress().status.compareTo("1") == 0) {
												order_determine_address.setText("你还没有设置默认的收货地址，请点击设置");
											} else if(mPay_initorderJson.getValue().getAddress().status.compareTo("0") == 0){
												order_determine_address.setText("你还没有设置收货地址，请点击设置");
											}
										}
									}
									
									good = mPay_initorderJson.getValue().getGood();
									if (mPay_initorderJson.getValue().getGood() != null) {
										ImageUtils.loadImage(OrderDetermineActivity.this, "http://app.example/uploads/"+mPay_initorderJson.getValue().getGood().sell_img, seller_logo, AppConfig.ImageUtils_iswifidown);
										seller_name.setText(mPay_initorderJson.getValue().getGood().sell_name);
										goods_content.setText(mPay_initorderJson.getValue().getGood().good_name);
										goodsPrice.setText(mPay_initorderJson.getValue().getGood().good_price);
										goodsDescription.setText(mPay_initorderJson.getValue().getGood().good_detail);
										ImageUtils.loadImage(OrderDetermineActivity.this, "http://app.example/uploads/"+mPay_initorderJson.getValue().getGood().good_img, goods_iv, AppConfig.ImageUtils_iswifidown);
										goodsPayment.setText((Float.valueOf(good.good_price) * goodsNum)+"");
										btnTextView2.setText(Float.valueOf(good.good_price) * goodsNum + Float.valueOf(express.getText().toString()) +"");
									}
									if (mPay_initorderJson.getValue().getPrize() != null) {
										couponsLayout.setVisibility(View.VISIBLE);
										couponsName.setText(mPay_initorderJson.getValue().getPrize().prize_name);
										couponsNum.setText(mPay_initorderJson.getValue().getPrize().pprice);
									}else{
										couponsLayout.setVisibility(View.GONE);
									}
								}
								// As on the first load, the panel is shown for any response
								// received for a logged-in user.
								orderRelativeLayout.setVisibility(View.VISIBLE);
							}
						}
					}
				});
		 }else if (requestCode == AppConfig.REQUESTCODE_OrderPayTorveViaActivity && resultCode == RESULT_OK) {
				if (data != null) {
					if (data.getStringExtra("status") != null) {
						if (data.getStringExtra("status").compareTo("1") == 0) {
							
						}
					}
				}
			}
	    // The superclass handler runs after every branch, whatever the request code.
	    super.onActivityResult(requestCode, resultCode, data);  
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		
	}
}
