/*
 * Shows the about-us page: a QR image, a version line, and entries for the license agreement, a
 * special notice and help. One background request, doAboutyz, fetches the page data. The UI half
 * parses it with AboutyzJson, stores the agreement and notice texts in fields, loads the image and
 * fills the version line. Those stored texts are what the agreement and notice entries later pass
 * to CaptionsActivity, so a tap before the response arrives passes null. Tapping the image opens
 * BaseShare with a fixed title, message and image link.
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

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseShare;
import com.torvevia.android.R;
import com.torvevia.android.json.AboutyzJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

public class MineAboutUsActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView topTitle;

	private TextView topOther;

	private ImageView topOtherIv;

	/**
	 * Agreement text from the response, sent under the key "about" when the agreement entry is
	 * tapped.
	 */
	private String protocol;

	/**
	 * Special-notice text from the response, sent under the same "about" key by the notice entry.
	 */
	private String aboutee;

	private ImageView image_share;

	/**
	 * Shows the version line built in onPostExecute.
	 */
	private TextView No;
	
	private LinearLayout mLinearLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_about_us);
		initViews();
		initEvents();
		init();
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			// doInBackground在后台线程中执行，其余均在UI线程中执行
			@Override
			protected Object doInBackground(Void... params) {
				// 准备需要提交到云服务器处理的数据
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doAboutyz();
				Log.i(MineAboutUsActivity.class.getSimpleName(), "-----doAboutyz------"+result);
				return result;
			}

			// 在doInBackground执行完成后，onPostExecute方法将被UI线程调用，后台的计算结果将通过该方法传递到UI线程
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// The container is revealed only when a response came back, including when it
				// fails to parse; a network failure leaves it hidden and shows a toast instead.
				if (result != null) {
					AboutyzJson mJson = AboutyzJson.readJsonToJson(result.toString());
					if (mJson != null) {
						aboutee = mJson.getAboutee();
						protocol = mJson.getProtocol();
						// The image file name from the response is appended to the uploads base
						// path.
						ImageUtils.loadImage(MineAboutUsActivity.this,"http://app-server.example/uploads/" + mJson.getAndroiderwei(), image_share,AppConfig.ImageUtils_iswifidown);
						// Joins the installed version name from CommAPI directly to the server's
						// version value, with no separator.
						No.setText(CommAPI.getInstance().getVersionName(MineAboutUsActivity.this)+mJson.getVersion());
					}
					mLinearLayout.setVisibility(View.VISIBLE);
				}else {
					showShortToast("数据加载失败...");
				}
			}

		});
	}

	@Override
	protected void initViews() {
		// Hidden until a response arrives; onPostExecute reveals it.
		mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
		mLinearLayout.setVisibility(View.GONE);
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		image_share = (ImageView) findViewById(R.id.image_share);
		No = (TextView) findViewById(R.id.No);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.rl_aboutus_agreement).setOnClickListener(this);
		findViewById(R.id.rl_aboutus_instructions).setOnClickListener(this);
		findViewById(R.id.rl_aboutus_help).setOnClickListener(this);
		findViewById(R.id.image_share).setOnClickListener(this);
	}

	@Override
	protected void init() {
		topTitle.setText("关于我们");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both text entries open CaptionsActivity and differ only in the "about" text and the
		// "titlename" heading.
		case R.id.rl_aboutus_agreement:
			Bundle protocolBundle = new Bundle();
			protocolBundle.putString("about", protocol);
			protocolBundle.putString("titlename", "软件许可使用协议");
			startActivityForResult(CaptionsActivity.class, protocolBundle, 1);
			break;
		case R.id.rl_aboutus_instructions:
			Bundle instructionsBundle = new Bundle();
			instructionsBundle.putString("about", aboutee);
			instructionsBundle.putString("titlename", "特别说明");
			startActivityForResult(CaptionsActivity.class, instructionsBundle, 1);
			break;
		case R.id.rl_aboutus_help:
			// Help opens with no extras.
			startActivityForResult(UseHelpActivity.class, null, 1);
			break;
		case R.id.image_share:
			//图片分享
			BaseShare mBaseShare = new BaseShare(MineAboutUsActivity.this);
			// The share uses a fixed title, message and image link, not the QR image loaded from
			// the response.
			mBaseShare.showShare("立码赚", "小伙伴们，快来围观！", "http://media-cdn.example/qrcode.png", null);
			break;
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		default:
			break;
		}
	}
}
