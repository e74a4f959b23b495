/*
 * Drives the "mine" tab screen: it loads the logged-in user's name, money, avatar and three counts
 * from the server and sends taps on to the login, settings, profile, collection and order screens.
 * A user counts as logged in when the stored phone, password and user id are all different from
 * the literal string "null". If any of them equals it, the screen opens the login activity instead
 * of loading. Each load is an AsyncTask: the fetch is in doInBackground, and onPostExecute fills
 * the views and shows the main layout, which initViews hides at first. Two flags decide what
 * onResume does: in is set by every launch from this screen and onStop is set by onPause, and
 * together they choose between only showing the layout and reloading the data.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;
import com.torvevia.android.json.UserCenterJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.util.NetWorkUtils;
import com.torvevia.android.view.CircleImageView;

/**
 * 
 * @ClassName: MineActivity 
 * @Description:首页界面底部栏“我的”界面(跳转到完善信息界面修改头像,昵称,钱包等)
 */
public class MineActivity extends BaseActivity implements View.OnClickListener {

	private TextView mTopTitle,mUserName,mine_money;
	private CircleImageView imageView_pic;
	private TextView eventsNum,goodsNum,sellerNum;
	private LinearLayout mineLinearLayout;
	/**
	 * Read in onCreate. onResume only moves it from NONE to a connected state and never back, so
	 * later offline checks use the last connected value it saw.
	 */
	private NetWorkUtils.NetWorkState state;//网络连接状态
	/**
	 * Set by onPause and read by onResume. It tells a real return to this screen apart from the
	 * first resume right after onCreate.
	 */
	private boolean onStop=false;
	/**
	 * Set each time this screen launches another activity. The "in && onStop" branch of onResume
	 * clears it once that return has been handled.
	 */
	private boolean in=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine);
		// Captured before any request so the failure toasts can tell "no network" apart from a
		// failed server call.
		state = mNetWorkUtils.getConnectState();
		
		// initViews must run first, because initEvents and init use the views it looks up.
		initViews();
		initEvents();
		init();
		
		// compareTo(...) != 0 works as a string inequality test here. All three stored values must
		// differ from "null" for the profile to be fetched.
		if((CommAPI.getInstance().getUserPhone(this)).compareTo("null")!=0&&(CommAPI.getInstance().getPwd(this)).compareTo("null")!=0&&(CommAPI.getInstance().getUserId(this)).compareTo("null")!=0){
		// doInBackground does the blocking HTTP call; onPostExecute gets its string and updates
		// the views.
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@SuppressWarnings("static-access")
			@Override
			protected String doInBackground(Void... params) {
		String uid=CommAPI.getInstance().getUserId(MineActivity.this);
		// A missing id is sent as "0". The guard above has already ruled that out for this load,
		// but the same step appears in every copy of this task.
		if(uid.compareTo("null")==0){
			uid="0";
		}
		HttpService mHttpService = new HttpService();
		// A null response is treated below as a failed load.
		String result = mHttpService.doUser_center(uid);
		MineActivity.this.showLog("MineActivity", "---result---"+result);
		return result;
	}
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (result != null) {
			// If parsing gives null, no view changes, but the layout is still shown.
			UserCenterJson mUserCenterJson=UserCenterJson.readJsonToUserCenterJson(result.toString());
			if(mUserCenterJson!=null){
				// The name is cached through CommAPI so that a later failed first load can still
				// show it.
				CommAPI.getInstance().setUserName(MineActivity.this,mUserCenterJson.getName());
				mUserName.setText(mUserCenterJson.getName());
				mine_money.setText(mUserCenterJson.getMoney());
				eventsNum.setText(mUserCenterJson.getEventcount());
				goodsNum.setText(mUserCenterJson.getGoodcount());
				sellerNum.setText(mUserCenterJson.getSellcount());
				// A non-null avatar path is appended to the uploads base address. Otherwise the
				// default drawable is shown.
				if(mUserCenterJson.getImg()!=null){
					ImageUtils.loadImage(MineActivity.this,"http://uploads.example/uploads/"+mUserCenterJson.getImg(),imageView_pic, AppConfig.ImageUtils_iswifidown);
				}else{
					imageView_pic.setImageDrawable(getResources().getDrawable(R.drawable.pic));
				}
			}
		}else{
   		    // Only this first load falls back to the cached name when it fails. The reloads in
   		    // onResume and onActivityResult leave the name as it was.
   		    mUserName.setText(CommAPI.getInstance().getUserName(MineActivity.this));
		    showShortToast("数据加载失败...");
			// The second toast appears only while state is NONE. A failure on a connected device
			// shows only the generic message.
			if(state.equals(NetWorkUtils.NetWorkState.NONE)){
	    		showShortToast("网络异常，检查您的手机是否联网...");
			}
		}
		// The layout is shown whether the load succeeded or failed, so the screen never stays
		// blank after a load finishes.
		mineLinearLayout.setVisibility(View.VISIBLE);
	}
	});
		}else{
		// The outcome comes back to onActivityResult with REQUESTCODE_LoginActivity, and a
		// RESULT_OK there starts the full load.
		startActivityForResult(LoginActivity.class,null,AppConfig.REQUESTCODE_LoginActivity);
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);	
		// With in set, the onPause/onResume pair around the login screen only shows the layout and
		// does not fetch a second time.
		in=true;	
		}
	}
	
	@Override
	protected void initViews() {
		mineLinearLayout=(LinearLayout)findViewById(R.id.mineLinearLayout);
		// Kept hidden until a load finishes or onResume shows it, so the layout's default values
		// never appear.
		mineLinearLayout.setVisibility(View.GONE);
		mTopTitle=(TextView)findViewById(R.id.top_title);
		mUserName=(TextView)findViewById(R.id.tv_userName);
		imageView_pic=(CircleImageView)findViewById(R.id.imageView_pic);
		mine_money=(TextView)findViewById(R.id.mine_money);
		
		eventsNum=(TextView)findViewById(R.id.eventsNum);
		goodsNum=(TextView)findViewById(R.id.goodsNum);
		sellerNum=(TextView)findViewById(R.id.sellerNum);
		
		// Every row below is handled by the single onClick switch.
		findViewById(R.id.mine_seting).setOnClickListener(this);
		findViewById(R.id.mine_msg).setOnClickListener(this);

		findViewById(R.id.mine_moneyLinearLayout).setOnClickListener(this);
		
		findViewById(R.id.eventsLayout).setOnClickListener(this);
		findViewById(R.id.goodsLayout).setOnClickListener(this);
		findViewById(R.id.sellerLayout).setOnClickListener(this);
		
		findViewById(R.id.daifukuanLayout).setOnClickListener(this);
		findViewById(R.id.yifukuanLayout).setOnClickListener(this);
		findViewById(R.id.deliveryLayout).setOnClickListener(this);
		findViewById(R.id.tuikuanLayout).setOnClickListener(this);
		
		findViewById(R.id.mine_order).setOnClickListener(this);
		findViewById(R.id.mine_game).setOnClickListener(this);
		findViewById(R.id.mine_events).setOnClickListener(this);
		findViewById(R.id.mine_help).setOnClickListener(this);
	}
	
	@Override
	protected void initEvents() {
		// The name and the avatar also open the profile editor, as the money row does.
		mUserName.setOnClickListener(this);
		imageView_pic.setOnClickListener(this);
	}

	@Override
	protected void init() {
		mTopTitle.setText("我   的");
	}
	
	@Override
	protected void onPause() {
		this.showLog("mineActivity", "------onPause------");
		// Marks that the screen was left, whether for a screen it launched or for something else.
		onStop=true;
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// Example: onCreate saw NONE, then the user connects and comes back. A non-NONE reading
		// replaces state, which unblocks the profile taps in onClick.
		if(this.state.equals(NetWorkUtils.NetWorkState.NONE)){
			NetWorkUtils.NetWorkState states = mNetWorkUtils.getConnectState();
			if(!states.equals(NetWorkUtils.NetWorkState.NONE)){
				this.state=states;
			}
		}
		
		// Returning from an activity this screen launched: show the layout and clear both flags.
		// Any reload for that return is done in onActivityResult, which runs before onResume.
		if(in&&onStop){
			this.showLog("mineActivity", "------123------");
			mineLinearLayout.setVisibility(View.VISIBLE);
			in=false;
			onStop=false;
		}else if(onStop){
			// The screen was paused without a launch from here, for example by switching tabs or
			// apps, so it reloads the profile if the user is still logged in.
			this.showLog("mineActivity", "------456------");
			// This if has no braces and guards only the putAsyncTask call. onStop is not cleared
			// on this path, so each later resume that does not follow a launch reloads again.
			if((CommAPI.getInstance().getUserPhone(this)).compareTo("null")!=0&&(CommAPI.getInstance().getPwd(this)).compareTo("null")!=0&&(CommAPI.getInstance().getUserId(this)).compareTo("null")!=0)	
			putAsyncTask(new AsyncTask<Void, Void, Object>() {
				@SuppressWarnings("static-access")
				@Override
				protected String doInBackground(Void... params) {
			// Same fetch as the first load; a "null" id becomes "0".
			String uid=CommAPI.getInstance().getUserId(MineActivity.this);
			if(uid.compareTo("null")==0){
				uid="0";
			}
			HttpService mHttpService = new HttpService();
			String result = mHttpService.doUser_center(uid);
			MineActivity.this.showLog("MineActivity", "---result-1234--"+result);
			return result;
		}
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			if (result != null) {
				// If parsing gives null, no view changes, but the layout below is still shown.
				UserCenterJson mUserCenterJson=UserCenterJson.readJsonToUserCenterJson(result.toString());
				if(mUserCenterJson!=null){
					CommAPI.getInstance().setUserName(MineActivity.this, mUserCenterJson.getName());
					mine_money.setText(mUserCenterJson.getMoney());
					mUserName.setText(mUserCenterJson.getName());
					eventsNum.setText(mUserCenterJson.getEventcount());
					goodsNum.setText(mUserCenterJson.getGoodcount());
					sellerNum.setText(mUserCenterJson.getSellcount());
					if(mUserCenterJson.getImg()!=null){
						ImageUtils.loadImage(MineActivity.this,"http://uploads.example/uploads/"+mUserCenterJson.getImg(),imageView_pic, AppConfig.ImageUtils_iswifidown);
					}else{
						imageView_pic.setImageDrawable(getResources().getDrawable(R.drawable.pic));
					}
				}			
			}else{
				// This failure path does not restore the cached name, unlike the first load.
				showShortToast("数据加载失败...");
				if(state.equals(NetWorkUtils.NetWorkState.NONE)){
		    		showShortToast("网络异常，检查您的手机是否联网...");
				}
			}
			// Shown even when the reload failed.
			mineLinearLayout.setVisibility(View.VISIBLE);
		}
	});
		}else if(in){
		   this.showLog("mineActivity", "------789------");
		}else{
		   this.showLog("mineActivity", "------000------");	
		}
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode==AppConfig.REQUESTCODE_LoginActivity&&resultCode==RESULT_OK){
			// After a successful login it runs the full reload: name, money, counts and avatar,
			// then shows the layout.
			putAsyncTask(new AsyncTask<Void, Void, Object>() {
				@SuppressWarnings("static-access")
				@Override
				protected String doInBackground(Void... params) {
					String uid=CommAPI.getInstance().getUserId(MineActivity.this);
					if(uid.compareTo("null")==0){
						uid="0";
					}
					HttpService mHttpService = new HttpService();
					String result = mHttpService.doUser_center(uid);
					MineActivity.this.showLog("MineActivity", "---result-1234--" + result);
					return result;
				}
				@Override
				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result != null) {
						UserCenterJson mUserCenterJson = UserCenterJson.readJsonToUserCenterJson(result.toString());
						if (mUserCenterJson != null) {
							CommAPI.getInstance().setUserName(MineActivity.this, mUserCenterJson.getName());
							mine_money.setText(mUserCenterJson.getMoney());
							mUserName.setText(mUserCenterJson.getName());
							
							eventsNum.setText(mUserCenterJson.getEventcount());
							goodsNum.setText(mUserCenterJson.getGoodcount());
							sellerNum.setText(mUserCenterJson.getSellcount());
							
							if (mUserCenterJson.getImg() != null) {
								ImageUtils.loadImage(MineActivity.this, "http://uploads.example/uploads/" + mUserCenterJson.getImg(), imageView_pic,
										AppConfig.ImageUtils_iswifidown);
							} else {
								imageView_pic.setImageDrawable(getResources().getDrawable(R.drawable.pic));
							}
						}					
					} else {
						showShortToast("数据加载失败...");
						if (state.equals(NetWorkUtils.NetWorkState.NONE)) {
							showShortToast("网络异常，检查您的手机是否联网...");
						}
					}			
					mineLinearLayout.setVisibility(View.VISIBLE);
				}
			});
			}else if(requestCode==AppConfig.REQUESTCODE_SetingActivity&&resultCode==RESULT_OK){
				// After settings, the display is reset to logged-out placeholders only when the
				// stored id is "null" and the stored name is null. Otherwise the views are left as
				// they were.
				if(CommAPI.getInstance().getUserId(this).equals("null")&&CommAPI.getInstance().getUserName(this)==null){
					mUserName.setText("未登录~");
					mine_money.setText("0.00");
					
					eventsNum.setText("0");
					goodsNum.setText("0");
					sellerNum.setText("0");
					
					imageView_pic.setImageDrawable(getResources().getDrawable(R.drawable.pic));
				}
			}else if(requestCode==AppConfig.REQUESTCODE_MineBasicInformationActivity&&resultCode==RESULT_OK){
				// Returning from the profile editor refreshes only the name, money and avatar. The
				// counts stay as they were, and the layout's visibility is not touched here.
				putAsyncTask(new AsyncTask<Void, Void, Object>() {
				@SuppressWarnings("static-access")
				@Override
				protected String doInBackground(Void... params) {
				String uid=CommAPI.getInstance().getUserId(MineActivity.this);
				if(uid.compareTo("null")==0){
					uid="0";
				}
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doUser_center(uid);
				MineActivity.this.showLog("MineActivity", "---result---"+result);
				return result;
				}
				@Override
				protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					UserCenterJson mUserCenterJson=UserCenterJson.readJsonToUserCenterJson(result.toString());
					if(mUserCenterJson!=null){
						CommAPI.getInstance().setUserName(MineActivity.this, mUserCenterJson.getName());
						mine_money.setText(mUserCenterJson.getMoney());
						mUserName.setText(mUserCenterJson.getName());
						if(mUserCenterJson.getImg()!=null){
							ImageUtils.loadImage(MineActivity.this,"http://uploads.example/uploads/"+mUserCenterJson.getImg(),imageView_pic, AppConfig.ImageUtils_iswifidown);
						}else{
							imageView_pic.setImageDrawable(getResources().getDrawable(R.drawable.pic));
						}
					}				
				} else {
					showShortToast("数据加载失败...");
					if (state.equals(NetWorkUtils.NetWorkState.NONE)) {
						showShortToast("网络异常，检查您的手机是否联网...");
					}
				}			
			}
		});
			}else if(requestCode==AppConfig.REQUESTCODE_MineCollectActivity&&resultCode==RESULT_OK){
				// Returning from the collection screen refreshes only the three counts and the
				// cached name.
				putAsyncTask(new AsyncTask<Void, Void, Object>() {
					@SuppressWarnings("static-access")
					@Override
					protected String doInBackground(Void... params) {
				String uid=CommAPI.getInstance().getUserId(MineActivity.this);
				if(uid.compareTo("null")==0){
					uid="0";
				}
				
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doUser_center(uid);
				MineActivity.this.showLog("MineActivity", "---result---"+result);
				return result;
			}
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					UserCenterJson mUserCenterJson=UserCenterJson.readJsonToUserCenterJson(result.toString());
					if(mUserCenterJson!=null){
						CommAPI.getInstance().setUserName(MineActivity.this, mUserCenterJson.getName());

						eventsNum.setText(mUserCenterJson.getEventcount());
						goodsNum.setText(mUserCenterJson.getGoodcount());
						sellerNum.setText(mUserCenterJson.getSellcount());
					}				
				} else {
					showShortToast("数据加载失败...");
					if (state.equals(NetWorkUtils.NetWorkState.NONE)) {
						showShortToast("网络异常，检查您的手机是否联网...");
					}
				}			
	
}
});
			}
		// Request codes 1 and 8, used in onClick, match no branch above, so returning from those
		// screens refreshes nothing here.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_seting:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				startActivityForResult(SetingActivity.class, null, AppConfig.REQUESTCODE_SetingActivity);
			}
			break;
		case R.id.mine_msg:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				startActivityForResult(MessageNotificationActivity.class, null, 8);
			}
			break;
		case R.id.imageView_pic:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				// Profile editing is blocked while the cached state is NONE, which onResume can
				// only clear after a later connection.
				if(state.equals(NetWorkUtils.NetWorkState.NONE)){
					showShortToast("网络异常，请确保您的手机联网后操作...");
				}else{
					// RESULT_OK from this screen makes onActivityResult refresh the name, money
					// and avatar.
					startActivityForResult(MineBasicInformationActivity.class, null, AppConfig.REQUESTCODE_MineBasicInformationActivity);
				}
			}
			break;
		case R.id.tv_userName:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				if(state.equals(NetWorkUtils.NetWorkState.NONE)){
					showShortToast("网络异常，请确保您的手机联网后操作...");
				}else{
					startActivityForResult(MineBasicInformationActivity.class, null, AppConfig.REQUESTCODE_MineBasicInformationActivity);
				}
			}
			break;
		case R.id.mine_moneyLinearLayout:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				if(state.equals(NetWorkUtils.NetWorkState.NONE)){
					showShortToast("网络异常，请确保您的手机联网后操作...");
				}else{
					startActivityForResult(MineBasicInformationActivity.class, null, AppConfig.REQUESTCODE_MineBasicInformationActivity);
				}
			}
			break;
		case R.id.eventsLayout:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				// The three collection rows open the same activity with currIndex 0, 1 and 2. For
				// example, a tap on goodsLayout passes 1.
				Bundle bundle = new Bundle();
				bundle.putInt("currIndex", 0);
				// RESULT_OK from here makes onActivityResult refresh the three counts.
				startActivityForResult(MineCollectActivity.class,bundle,AppConfig.REQUESTCODE_MineCollectActivity);
			}
			break;
		case R.id.goodsLayout:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				Bundle bundle = new Bundle();
				bundle.putInt("currIndex", 1);
				startActivityForResult(MineCollectActivity.class,bundle,AppConfig.REQUESTCODE_MineCollectActivity);
			}
			break;
		case R.id.sellerLayout:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				Bundle bundle = new Bundle();
				bundle.putInt("currIndex", 2);
				startActivityForResult(MineCollectActivity.class,bundle,AppConfig.REQUESTCODE_MineCollectActivity);
			}
			break;
		case R.id.daifukuanLayout:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				// The order rows share MineOrderActivity and request code 1, differing only in
				// currIndex: mine_order passes 0, then these pass 1, 2 and 3.
				Bundle bundle = new Bundle();
				bundle.putInt("currIndex", 1);
				startActivityForResult(MineOrderActivity.class,bundle,1);
			}
			break;
		case R.id.yifukuanLayout:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				Bundle bundle = new Bundle();
				bundle.putInt("currIndex", 2);
				startActivityForResult(MineOrderActivity.class,bundle,1);
			}
			break;
		case R.id.deliveryLayout:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				Bundle bundle = new Bundle();
				bundle.putInt("currIndex", 3);
				startActivityForResult(MineOrderActivity.class,bundle,1);
			}
			break;
		case R.id.tuikuanLayout:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				// The refund row opens its own activity with no bundle.
				startActivityForResult(RefundCustomerServiceActivity.class, null, 1);
			}
			break;
		case R.id.mine_order:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				Bundle bundle = new Bundle();
				bundle.putInt("currIndex", 0);
				startActivityForResult(MineOrderActivity.class,bundle,1);
			}
			break;
		case R.id.mine_events:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				// Request code 1 is not handled in onActivityResult, so returning from here
				// changes nothing beyond the flags.
				startActivityForResult(MineEventActivity.class, null, 1);
			}
			break;
		case R.id.mine_game:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				startActivityForResult(MineGameActivity.class, null, 1);
			}
			break;
		case R.id.mine_help:
			in=true;
			if(CommAPI.getInstance().getUserId(this).equals("null")){
				startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}else{
				startActivityForResult(MineHelpActivity.class, null, 1);
			}
			break;
		}
	}
}
