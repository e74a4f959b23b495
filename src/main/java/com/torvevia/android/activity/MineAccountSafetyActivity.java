/*
 * Shows an account-safety screen with the user's name, bound payment method and masked phone
 * account. onCreate wires the views, then a background task fetches the user's data and fills the
 * labels. That task also stores the account string and a numeric payment code in fields that
 * onClick and onActivityResult read later. Picking a different payment method starts
 * SetDefaultAsyncTask to save it on the server. A successful password change clears the stored
 * credentials and closes this screen.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.Us_homeJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

public class MineAccountSafetyActivity extends BaseActivity implements View.OnClickListener{
	
	/*********************
	 * 标题栏
	 ***********************/
	private TextView topTitle, topOther;
	private ImageView topOtherIv;
	
	private TextView userName, payBinding, phoneAuthentication ;
	
	/**
	 * Filled only by the load in onCreate; stays null until then, and the phone row ignores taps
	 * while it is null.
	 */
	private String account;//账号
	/**
	 * Starts at 0, meaning no known method, and is set by the load and by a successful
	 * SetDefaultAsyncTask; the result handler compares against it to skip a save that would change
	 * nothing.
	 */
	private int index=0;//1为支付宝，2为微信，3为财付通，4为立码赚
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_account_safety);
		
		
		initViews();
		initEvents();
		init();
		
		putAsyncTask(new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... arg0) {

				String uid = CommAPI.getInstance().getUserId(MineAccountSafetyActivity.this);
				// A stored id of the literal text "null" marks a signed-out user (the logout
				// branch below writes it) and is sent to the server as "0".
				if(uid.compareTo("null")==0){
					uid="0";
				}
				
				HttpService mHttpService = new HttpService();
				String result = mHttpService.doUs_home(uid);
				Log.i("MineAccountSafetyActivity", "-----result------"+result);

				return result;
			}
			
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if (result != null) {
					//封装
					Us_homeJson mJson = Us_homeJson.readJsonToJson(result.toString());
					
					if(mJson!=null){
						userName.setText(mJson.getName());
						
						// Maps the server's pay code to label and index, e.g. "wxzf" gives index 2
						// and "微信支付"; an unknown code is shown as-is with index 0.
						if (mJson.getPay()!=null) {
							if (mJson.getPay().compareTo("zfb")==0) {
								index=1;
								payBinding.setText("支付宝支付");
							}else if (mJson.getPay().compareTo("wxzf")==0) {
								index=2;
								payBinding.setText("微信支付");
							}else if (mJson.getPay().compareTo("cft")==0) {
								index=3;
								payBinding.setText("财付通支付");
							}else if (mJson.getPay().compareTo("yzzf")==0) {
								index=4;
								payBinding.setText("立码赚支付");
							}else {
								payBinding.setText(mJson.getPay());
								index=0;
							}
						}

						//账号
						account=mJson.getAccount();
						if(account!=null){
							if (account.compareTo("未认证")==0) {
								phoneAuthentication.setText(account);
							}else{
								// Shows the first four and last three characters, e.g.
								// "13812345678" becomes "1381****678"; this assumes an account of
								// at least 11 characters.
								String s1 = account.substring(0, 4);
								String s2 = account.substring(8, 11);
								phoneAuthentication.setText(s1 + "****" + s2);
							}
						}
						
					}
				}			
			}
		});
		
		
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		
	

		userName=(TextView) findViewById(R.id.userName);
		payBinding=(TextView) findViewById(R.id.payBinding);
		phoneAuthentication=(TextView) findViewById(R.id.phoneAuthentication);
	}

	@Override
	protected void initEvents() {
		//标题栏
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		
		//手机认证
		findViewById(R.id.phoneAuthenticationRelative).setOnClickListener(this);
		//修改密码
		findViewById(R.id.updatephonepwdionRelative).setOnClickListener(this);
		
		//支付方式
		findViewById(R.id.minepaymentRelative).setOnClickListener(this);
		
	}

	@Override
	protected void init() {
		//标题栏
		topTitle.setText("账号安全");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
		
	
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView://返回
			this.finish();
			break;
		case R.id.sencond_top_other_iv://返回根部
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.phoneAuthenticationRelative://账号
			// The same masking as in onCreate is repeated here and passed to the modify screen;
			// the unverified marker opens phone authentication instead.
			if (account!=null) {
				if (account.compareTo("未认证")==0) {
					startActivityForResult(MinePhoneAuthenticationActivity.class, null, 1);
				}else {
					Bundle bundle=new Bundle();
					String s1 = account.substring(0, 4);
					String s2 = account.substring(8, 11);
					bundle.putString("account", s1 + "****" + s2);
					startActivityForResult(MineModifyofCertificationActivity.class, bundle, 1);
				}
			}
			break;
		case R.id.updatephonepwdionRelative://密码设置
			startActivityForResult(AccountSafetyUpdatePwdActivity.class, null, 2);
			break;
		case R.id.minepaymentRelative://支付方式
			Bundle bundle=new Bundle();
			// The "MineAccount" extra is set to "1" and the request code is checked in
			// onActivityResult to read back the chosen index.
			bundle.putString("MineAccount", "1");
			startActivityForResult(MinePaymentActivity.class, bundle, AppConfig.REQUESTCODE_MinePaymentActivity);
			break;
		default:
			break;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	
		/**
		 * 支付方式选择返回
		 */
		if (requestCode == AppConfig.REQUESTCODE_MinePaymentActivity && resultCode == RESULT_OK) {
			if(data!=null){
				// This local shadows the field, so this.index is needed for the comparison; 0
				// means nothing was chosen.
				int index=data.getIntExtra("index", 0);
				// A save is started only for a real choice that differs from the current method,
				// e.g. choosing 3 while index is 3 sends nothing.
				if(index!=0 && index!=this.index){
					putAsyncTask(new SetDefaultAsyncTask(index));
				}
			}
		}else if (requestCode == 2 && resultCode == RESULT_OK) {
			//退出
			BaseApplication.finishSingleActivityByClass(SetingActivity.class);// 关闭设置页
			// Clears the stored name and writes "null" for id and password, the same signed-out
			// marker checked before each request.
			CommAPI.getInstance().setUserName(this, null);
			CommAPI.getInstance().setUserId(this, "null");
			CommAPI.getInstance().setPwd(this, "null");
			
			// RESULT_OK tells the screen that opened this one that the user is now signed out.
			this.setResult(RESULT_OK);
			this.finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
		
	}

	private class SetDefaultAsyncTask extends AsyncTask<Void, Void, Object> {
		private int indexs;
		public SetDefaultAsyncTask(int indexs) {
			super();
			this.indexs = indexs;
		}

		@Override
		protected Object doInBackground(Void... arg0) {

			String uid = CommAPI.getInstance().getUserId(MineAccountSafetyActivity.this);
			if(uid.compareTo("null")==0){
				uid="0";
			}
			
			HttpService mHttpService = new HttpService();
			String type=null;
			// Turns the index back into the server code, the reverse of the mapping in onCreate;
			// any other index leaves type null.
			if (indexs==1) {
				type="zfb";
			}else if (indexs==2) {
				type="wxzf";
			}else if (indexs==3) {
				type="cft";
			}else if (indexs==4) {
				type="yzzf";
			}
			String result = mHttpService.doSet_defaultpay(uid, type);
			Log.i("MineAccountSafetyActivity", "-----result------"+result);
			
			return result;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			if (result != null) {
				//封装
				Edit_defaultJson mJson = Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
				
				if(mJson!=null){
					// The label and field change only when the server reports status "1", and its
					// message is shown either way; a null result, meaning no response, gives the
					// load-failed toast instead.
					if (mJson.getStatus().compareTo("1")==0) {
						index=indexs;
						if (index==1) {
							payBinding.setText("支付宝支付");
						}else if (index==2) {
							payBinding.setText("微信支付");
						}else if (index==3) {
							payBinding.setText("财付通支付");
						}else if (index==4) {
							payBinding.setText("立码赚支付");
						}
					}
					showShortToast(mJson.getMsg());
				}
			}else {
				showShortToast("数据加载失败...");
			}			
		}
	}
	
}
