/*
 * Loads one prize's details from the server in the background and fills one of two sets of fields,
 * depending on the returned is_coupon value. A value of "0" fills the goods fields with a product
 * image, and "1" fills the coupon fields with validity times and a seller logo. The content layout
 * is hidden in initViews and made visible in onPostExecute even when the request or parsing fails,
 * in which case the fields stay empty. The "index" extra then picks which of goodsdetails1 and
 * goodsdetails2 is visible.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;
import com.torvevia.android.json.PrizedetailJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CircleImageView;

public class PrizeDetailsActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout mLinearLayout;
	private RelativeLayout goodsdetails1, goodsdetails2;
	private LinearLayout goodsdetails3;
	private ImageView imageView1;
	private TextView textView1, textView6, textView3, textView8, textView11,
			textView17, textView19, textView14, textView15;
	private CircleImageView seller_logo;
	private TextView seller_name;
	/**
	 * Assigned from the intent in onPostExecute rather than in onCreate, so it stays null until
	 * the request finishes.
	 */
	private String index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prize_details);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
		// Hidden so that half-filled fields are not seen while the request runs; onPostExecute
		// reveals it.
		mLinearLayout.setVisibility(View.GONE);
		((TextView) findViewById(R.id.totop_title)).setText("奖品详情");
		goodsdetails1 = (RelativeLayout) findViewById(R.id.goodsdetails1);
		goodsdetails2 = (RelativeLayout) findViewById(R.id.goodsdetails2);
		goodsdetails3 = (LinearLayout) findViewById(R.id.goodsdetails3);
		imageView1 = (ImageView) findViewById(R.id.imageView1);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView6 = (TextView) findViewById(R.id.textView6);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView8 = (TextView) findViewById(R.id.textView8);
		textView11 = (TextView) findViewById(R.id.textView11);
		textView17 = (TextView) findViewById(R.id.textView17);
		textView19 = (TextView) findViewById(R.id.textView19);
		textView14 = (TextView) findViewById(R.id.textView14);
		textView15 = (TextView) findViewById(R.id.textView15);
		seller_logo = (CircleImageView) findViewById(R.id.seller_logo);
		seller_name = (TextView) findViewById(R.id.seller_name);
	}

	@Override
	protected void initEvents() {
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.returnhome_ImageView).setOnClickListener(this);
	}

	@Override
	protected void init() {
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				String result = null;
				String uid = CommAPI.getInstance().getUserId(PrizeDetailsActivity.this);
				// A stored user id holding the literal text "null" is sent as "0".
				if (uid.compareTo("null")==0) {
					uid = "0";
				}
				HttpService mHttpService = new HttpService();
				showLog("PrizeDetailsActivity", "---gid---" + PrizeDetailsActivity.this.getIntent().getStringExtra("gid"));
				// The "gid" and "is_coupon" extras are forwarded unchanged; a missing extra is
				// passed as null by getStringExtra.
				result = mHttpService.doPrizedetail(uid, PrizeDetailsActivity.this.getIntent().getStringExtra("gid"), PrizeDetailsActivity.this.getIntent().getStringExtra("is_coupon"));
				showLog("PrizeDetailsActivity", "---result---" + result);
				return result;
			}
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result!=null) {
					PrizedetailJson mPrizedetailJson = PrizedetailJson.readJsonToPrizedetailJson(result.toString());
					if (mPrizedetailJson!=null) {
						if (mPrizedetailJson.getDetail()!=null) {
							// is_coupon decides which fields are filled; any value other than "0"
							// or "1" leaves every field blank. The pimg and simg paths are
							// appended to a fixed uploads base URL.
							if (mPrizedetailJson.getDetail().is_coupon.compareTo("0")==0) {
								ImageUtils.loadImage(PrizeDetailsActivity.this, "http://server.example/uploads/" + mPrizedetailJson.getDetail().pimg, imageView1, AppConfig.ImageUtils_iswifidown);
								textView1.setText(mPrizedetailJson.getDetail().pname);
								textView3.setText(mPrizedetailJson.getDetail().pprice);
								textView6.setText(mPrizedetailJson.getDetail().pdetail);
								textView8.setText(mPrizedetailJson.getDetail().sname);
							} else if (mPrizedetailJson.getDetail().is_coupon.compareTo("1")==0) {
								textView11.setText(mPrizedetailJson.getDetail().pprice);
								// Name and detail share one field, on two lines each indented by
								// four spaces, e.g. pname "Cup" and pdetail "Blue mug" give "
								// Cup\n    Blue mug".
								textView17.setText("    " + mPrizedetailJson.getDetail().pname + "\n    " + mPrizedetailJson.getDetail().pdetail);
								textView19.setText(mPrizedetailJson.getDetail().sname);
								textView14.setText(mPrizedetailJson.getDetail().pstart_time);
								textView15.setText(mPrizedetailJson.getDetail().pend_time);
								ImageUtils.loadImage(PrizeDetailsActivity.this, "http://server.example/uploads/" + mPrizedetailJson.getDetail().simg, seller_logo, AppConfig.ImageUtils_iswifidown);
								seller_name.setText(mPrizedetailJson.getDetail().sname);
							}
						}
					}
				}
				// An index of "1" shows goodsdetails1 and hides goodsdetails2, and "2" does the
				// reverse. Any other value, or no extra, keeps the layout defaults, and
				// goodsdetails3 is never changed here.
				index = PrizeDetailsActivity.this.getIntent().getStringExtra("index");
				if (index!=null) {
					if (index.compareTo("1")==0) {
						goodsdetails1.setVisibility(View.VISIBLE);
						goodsdetails2.setVisibility(View.GONE);
					} else if (index.compareTo("2")==0) {
						goodsdetails1.setVisibility(View.GONE);
						goodsdetails2.setVisibility(View.VISIBLE);
					}
				}
				mLinearLayout.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both toolbar buttons finish the activity without setting a result.
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.returnhome_ImageView:
			finish();
			break;
		}
	}
}
