/*
 * Shows a seller's note page: a banner image, the seller's avatar and name, and a grid of that
 * note's goods, all filled from one background request. onCreate binds the views, wires the
 * listeners and reads the "index" extra, in that order. It then queues a task whose background
 * half fetches the note and whose UI half parses it with NoteJson and fills the views. The "index"
 * extra decides both whether the banner is shown and which request is sent. The seller id from the
 * response is kept so that tapping the avatar opens the shop, while tapping a grid cell opens that
 * good's detail page.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.adapter.MallGoodsAdapter;
import com.torvevia.android.json.NoteJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.view.CircleImageView;
import com.torvevia.android.view.GridForScrollView;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	private TextView topTitle;
	
	private TextView topOther;
	
	private ImageView topOtherIv;
	
	private GridForScrollView goodsGirdview;
	
	private MallGoodsAdapter mMallGoodsAdapter;
	
	private List<NoteJson.Good> mGood;
	
	private ImageView mall_goods_iv;
	
	/**
	 * Set in init from the "index" intent extra; only whether it is null is used, to choose the
	 * banner visibility and the request variant.
	 */
	private String index;
	
	private CircleImageView seller_logo;
	
	private TextView seller_name;
	
	/**
	 * Seller id from the parsed note; it stays null until the response arrives and is passed as-is
	 * to ShopActivity when the avatar is tapped.
	 */
	private String sid;
	
	private LinearLayout mLinearLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mall_goods);
		initViews();
		initEvents();
		init();
		// Queued after init because doInBackground reads index to pick the request.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			// doInBackground在后台线程中执行，其余均在UI线程中执行
			@Override
			protected Object doInBackground(Void... params) {
				// 准备需要提交到云服务器处理的数据
				HttpService mHttpService = new HttpService();
				String result;
				// With an index the request also sends the "gid" extra; without one only "nid" is
				// sent.
				if (index != null) {
					result = mHttpService.doNotedetail1(getIntent().getStringExtra("nid"),getIntent().getStringExtra("gid"));
					showLog(MallGoodsActivity.class.getSimpleName(), "---gid---"+getIntent().getStringExtra("gid"));
					showLog(MallGoodsActivity.class.getSimpleName(), "---nid---"+getIntent().getStringExtra("nid"));
				}else {
					result = mHttpService.doNotedetail2(getIntent().getStringExtra("nid"));
					showLog(MallGoodsActivity.class.getSimpleName(), "---nid---"+getIntent().getStringExtra("nid"));
				}
				showLog(MallGoodsActivity.class.getSimpleName(), "---result---"+result);
				return result;
			}
			
			// 在doInBackground执行完成后，onPostExecute方法将被UI线程调用，后台的计算结果将通过该方法传递到UI线程
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					// A null parse result skips all view updates, so the banner, seller and grid
					// stay empty.
					NoteJson mNoteJson = NoteJson.readJsonToNoteJson(result.toString());
					if (mNoteJson != null) {
						NoteJson.Lb_good lb_good = mNoteJson.getLb_good();
						NoteJson.Note note = mNoteJson.getNote();
						mGood = mNoteJson.getGood();
						// 轮播图
						if (lb_good != null) {
							String img = lb_good.lb_img;
							if (img != null) {
								// lb_img holds comma-separated file names and only the first is
								// loaded, e.g. "a.jpg,b.jpg" loads "a.jpg" under the uploads path;
								// a value without commas is used whole.
								String[] url = img.split(",");
								String imageURL = url[0];
								ImageUtils.loadImage(MallGoodsActivity.this,"http://app-server.example/uploads/" + imageURL, mall_goods_iv,AppConfig.ImageUtils_iswifidown);
							}
						}
						// 头像以及商家名称
						if (note != null) {
							sid = note.sid;
							ImageUtils.loadImage(MallGoodsActivity.this,"http://app-server.example/uploads/" + note.note_icon, seller_logo,AppConfig.ImageUtils_iswifidown);
						    seller_name.setText(note.note_name);
						}
						// A missing goods array becomes an empty list so the adapter always
						// receives a non-null list.
						if (mGood == null) {
							mGood = new ArrayList<NoteJson.Good>();
						}
						mMallGoodsAdapter = new MallGoodsAdapter(mApplication,MallGoodsActivity.this, mGood);
						goodsGirdview.setAdapter(mMallGoodsAdapter);
					}
				}else {
					showShortToast("数据加载失败...");
				}
				// Reached after success, parse failure and network failure alike, so the container
				// hidden in initViews is always revealed once the task ends.
				mLinearLayout.setVisibility(View.VISIBLE);
			}

		});
	}

	@Override
	protected void initViews() {
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
		// Hidden until the request completes; onPostExecute makes it visible again.
		mLinearLayout.setVisibility(View.GONE);
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		goodsGirdview = (GridForScrollView) findViewById(R.id.mall_goods_girdview);
		mall_goods_iv = (ImageView) findViewById(R.id.mall_goods_iv);
		seller_logo = (CircleImageView) findViewById(R.id.seller_logo);
		seller_name = (TextView) findViewById(R.id.seller_name);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		goodsGirdview.setOnItemClickListener(this);
		seller_logo.setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("商 品");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		// Must run before the background task, which branches on the same field.
		index = getIntent().getStringExtra("index");
		if (index != null) {
			mall_goods_iv.setVisibility(View.VISIBLE);
		}else {
			mall_goods_iv.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;
		// Unlike the back button, which only finishes this screen, the home icon calls
		// BaseApplication.finishActivity and then opens MainTabActivity.
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.seller_logo:
			Bundle bundle = new Bundle();
			bundle.putString("sid", sid);
			startActivityForResult(ShopActivity.class, bundle, 1);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// The good id comes from the adapter's item at the tapped position, cast to NoteJson.Good;
		// the adapter is the one built in onPostExecute.
		bundle.putString("gid", ((NoteJson.Good)mMallGoodsAdapter.getItem(position)).good_id);
		showLog(MallGoodsActivity.class.getSimpleName(), "-----gid---"+ ((NoteJson.Good)mMallGoodsAdapter.getItem(position)).good_id);
		startActivityForResult(GoodsActivity.class, bundle, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
