/*
 * Runs the login screen. The screen takes a phone number and password, checks connectivity, and
 * sends the login request in a background task along with the push client id. It parses the reply
 * as a LoginJson, where status "1" saves the user data, returns RESULT_OK and closes the screen,
 * and any other status shows the server message. WeChat and QQ buttons authorize through ShareSDK
 * and pass the platform token to ThirdLogin_request, which follows the same reply handling. The
 * field state holds the last known connectivity and is written in onCreate, on each login click
 * and in onResume. Registration and password reset open for a result, and only the registration
 * result is handled here.
 */
package com.torvevia.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.R;
import com.torvevia.android.json.LoginJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.util.NetWorkUtils;
import com.igexin.sdk.PushManager;

import java.util.HashMap;

 public class LoginActivity extends BaseActivity implements View.OnClickListener{

	    private EditText edPhone,edPwd;
	    private TextView mTvRegister;
	    private ImageView mIvLogin,mIvBack,loginQq,loginWeixin;
		private LinearLayout forgotpwdLayout;
	    /**
	     * Last known network state. It is read by both failure branches to decide whether to add
	     * the network toast after the generic failure toast.
	     */
	    private NetWorkUtils.NetWorkState state;


	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
			// This is read before the layout is set so that state is non-null by the time onResume
			// dereferences it.
			state =mNetWorkUtils.getConnectState();
	        setContentView(R.layout.activity_login);
	        // initEvents and init dereference the view fields, so initViews must run first or they
	        // throw NullPointerException.
	        initViews();
	        initEvents();
	        init();

	    }
	    protected void initViews() {
	        mTvRegister = (TextView) findViewById(R.id.sencond_top_other);
	        edPhone=(EditText) findViewById(R.id.et_userphone);
	        edPwd=(EditText) findViewById(R.id.et_userpwd);
	        mIvLogin=(ImageView) findViewById(R.id.login_ImageView);
	        mIvBack=(ImageView) findViewById(R.id.back_ImageView);
			loginQq=(ImageView) findViewById(R.id.login_qq);
			loginWeixin=(ImageView) findViewById(R.id.login_weixin);
			forgotpwdLayout=(LinearLayout) findViewById(R.id.forgotpwd_Layout);
	        }

	    protected void initEvents() {
	    	mTvRegister.setOnClickListener(this);
	    	mIvLogin.setOnClickListener(this);
	    	mIvBack.setOnClickListener(this);
			loginQq.setOnClickListener(this);
			loginWeixin.setOnClickListener(this);
			forgotpwdLayout.setOnClickListener(this);
			// Sets the unfocused icon before any focus event, so the icon is correct on first
			// display. The listener below then swaps between the selected and normal drawables.
			findViewById(R.id.et_userphone_iv).setBackgroundDrawable(getResources().getDrawable(R.drawable.userphone_normal));
	    	edPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						findViewById(R.id.et_userphone_iv).setBackgroundDrawable(getResources().getDrawable(R.drawable.userphone_selected));
					} else {
						findViewById(R.id.et_userphone_iv).setBackgroundDrawable(getResources().getDrawable(R.drawable.userphone_normal));
					}

				}
	    	});
			findViewById(R.id.et_userpwd_iv).setBackgroundDrawable(getResources().getDrawable(R.drawable.userpwd_normal));
	    	edPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						findViewById(R.id.et_userpwd_iv).setBackgroundDrawable(getResources().getDrawable(R.drawable.userpwd_selected));
					} else {
						findViewById(R.id.et_userpwd_iv).setBackgroundDrawable(getResources().getDrawable(R.drawable.userpwd_normal));
					}

				}

	    	});
	    }
	    protected void init() {
			// The field is prefilled with the stored phone unless the stored value is the literal
			// text "null".
			if (!CommAPI.getInstance().getUserPhone(this).equals("null")) {
				edPhone.setText(CommAPI.getInstance().getUserPhone(this));
			}
			// Places the cursor after any prefilled text. For example, an 11-character phone gives
			// selection 11, and an empty field gives 0.
			edPhone.setSelection(edPhone.getText().toString().length());
	    	edPwd.setSelection(edPwd.getText().toString().length());

	    }

	    @Override
	    public void onClick(View v) {
	        switch (v.getId()) {
	        case R.id.login_ImageView:
				// Re-reads connectivity at click time instead of trusting the onCreate value.
				// Returning here means no dialog or task is started when there is no network.
				state = mNetWorkUtils.getConnectState();
				if (state.equals(NetWorkUtils.NetWorkState.NONE)){
					showShortToast("网络异常，检查您的手机是否联网...");
					return;
				}
	        	putAsyncTask(new AsyncTask<Void, Void, Object>() {
	        		@Override
	        		protected void onPreExecute() {
	        			super.onPreExecute();
	           			// The dialog appears before the background work starts, and onPostExecute
	           			// dismisses it before checking the result, so it closes on every path.
	           			showLoadingDialog("正在登录...");
	        		}
	        		@Override
	        		protected String doInBackground(Void... params) {
	        		     HttpService mHttpService=new HttpService();
						// The client id is fetched and bound as the push alias before the request,
						// so the server receives the same id that was just bound.
						String clientid = PushManager.getInstance().getClientid(LoginActivity.this);

						PushManager.getInstance().bindAlias(LoginActivity.this, clientid);
						showLog("LoginActivity", "---clientid---" + clientid);
	        		     showLog("LoginActivity", edPhone.getText().toString()+"---result---");
	        		     String result=mHttpService.doLogin(edPhone.getText().toString(), edPwd.getText().toString(), clientid);
	        		     showLog("LoginActivity", "---result---"+result);
	        		    return result;
	        		}

	        		@Override
	        		protected void onPostExecute(Object result) {
	        			super.onPostExecute(result);
	        			dismissLoadingDialog();
	        			// A null reply means the request produced nothing. The network hint is
	        			// added only when state is NONE.
	        			if (result==null) {
	        				showShortToast("数据加载失败...");
		        			if (state.equals(NetWorkUtils.NetWorkState.NONE)){
		        				showShortToast("网络异常，检查您的手机是否联网...");
		        			}
		        			return;
	        			}

	        			LoginJson mLoginJson=LoginJson.readJsonToSendmsgObject(result.toString());
	        		    // An unparsable reply or a missing status ends silently, with no toast and
	        		    // the screen left open.
	        		    if (mLoginJson==null||mLoginJson.getStatus()==null) {
							return;
						}
	        		    // compareTo returning 0 means the status string is exactly "1".
	        		    if (mLoginJson.getStatus().compareTo("1")==0) {
	        		    	// Saves the uid, password and phone, and the saved phone is what init
	        		    	// prefills next time. RESULT_OK tells the launching activity the login
	        		    	// succeeded.
	        		    	CommAPI.getInstance().setUserId(LoginActivity.this, mLoginJson.getUid());
							CommAPI.getInstance().setPwd(LoginActivity.this,edPwd.getText().toString());
							CommAPI.getInstance().setUserPhone(LoginActivity.this,edPhone.getText().toString());
	        		    	setResult(RESULT_OK);
	        		    	finish();
						}else{
							showShortToast(mLoginJson.getMsg());
						}
	        		}
	        	});
	        	break;
			/**
			 * 忘记密码重置密码
			 */
			case R.id.forgotpwd_Layout:
				startActivityForResult(ForgotpwdActivity.class, null, AppConfig.REQUESTCODE_ForgotpwdActivity);
				break;
			case R.id.login_weixin://微信登录
				// The SDK is initialized before getPlatform, and the listener is attached before
				// authorize so the authorization callbacks reach paListener.
				ShareSDK.initSDK(this);
				Platform weixin = ShareSDK.getPlatform(this, Wechat.NAME);
				weixin.setPlatformActionListener(paListener); // 设置授权事件回调
				weixin.authorize();
				// A token already held in the platform store triggers the request right away.
				// paListener.onComplete also calls ThirdLogin_request with the platform token.
				String token = weixin.getDb().getToken();
				weixin.getDb().getUserId();
				weixin.getDb().get("nickname");
				if (token != null) {
					ThirdLogin_request(token);
				}
				break;
			case R.id.login_qq://qq登录
				ShareSDK.initSDK(this);
				Platform qq = ShareSDK.getPlatform(this, QQ.NAME);
				qq.setPlatformActionListener(paListener); // 设置授权事件回调
				qq.authorize();
				// Same flow as WeChat, except the store reads happen only when a token is present.
				String accessToken = qq.getDb().getToken();
				if (accessToken != null) {
					qq.getDb().getUserId();
					qq.getDb().get("nickname");
					ThirdLogin_request(accessToken);
				}
				break;
	        case R.id.back_ImageView:
	        	finish();
	        	break;
	        case R.id.sencond_top_other://注册
	        	startActivityForResult(RegisterFirstActivity.class, null,AppConfig.REQUESTCODE_RegisterFirstActivity);
	        	break;
	        }
	    }
	    /**
	     * One listener is shared by WeChat and QQ. onError and onCancel only log and show the user
	     * nothing.
	     */
	    PlatformActionListener paListener = new PlatformActionListener() {
			public void onError(Platform platform, int action, Throwable t) {
				Log.e("", "onError " + platform + "  " + t);
			}

			/*
			 * 授权成功的回调：以得到的授权登录
			 */
			public void onComplete(final Platform platform, int action,
					HashMap<String, Object> res) {
				Log.e("", "onComplete " + platform + "  " + res);
				// Moves onto the UI thread before calling ThirdLogin_request, so the AsyncTask is
				// created and its onPostExecute touches views from the main thread.
				runOnUiThread(new Runnable() {
					public void run() {
						ThirdLogin_request(platform.getDb().getToken());
					}
				});
			}

			/*
			 * 取消授权的回调，只记录日志
			 */
			public void onCancel(Platform platform, int action) {
				Log.e("", "onCancel " + platform + "  " + action);

			}
		};
	    // 请求第三方登录
		private void ThirdLogin_request(final String accessToken) {
			// Mirrors the password login but shows no loading dialog and saves only the uid, with
			// no phone or password.
			putAsyncTask(new AsyncTask<Void, Void, Object>() {

				@Override
				protected String doInBackground(Void... params) {
					HttpService mHttpService = new HttpService();
					String clientid = PushManager.getInstance().getClientid(LoginActivity.this);
					showLog("LoginActivity", "---clientid--123-" + clientid);
					PushManager.getInstance().bindAlias(LoginActivity.this, clientid);
					// Sends the platform token with the push client id and returns the raw reply
					// string, which may be null.
					String result = mHttpService.thirdpartyLogin(accessToken, clientid);
					showLog("thirdpartyLogin", "---result---" + result);
					return result;
				}

				protected void onPostExecute(Object result) {
					super.onPostExecute(result);
					if (result == null) {
						showShortToast("数据加载失败...");
						if (state.equals(NetWorkUtils.NetWorkState.NONE)) {
							showShortToast("网络异常，检查您的手机是否联网...");
						}
						return;
					}

					LoginJson mLoginJson = LoginJson.readJsonToSendmsgObject(result.toString());
					if (mLoginJson == null || mLoginJson.getStatus() == null) {
						return;
					}
					// Success stores only the returned uid before returning RESULT_OK.
					if (mLoginJson.getStatus().compareTo("1") == 0) {
						CommAPI.getInstance().setUserId(LoginActivity.this, mLoginJson.getUid());
						setResult(RESULT_OK);
						finish();
					} else {
						showShortToast(mLoginJson.getMsg());
					}
				}
			});
		}
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    	// Only a successful registration result with data is inspected. The status extra "1"
	    	// closes this screen with RESULT_OK, "-1" clears both input fields, and any other
	    	// value leaves the screen as is. The forgot-password result is passed to super
	    	// unhandled.
	    	if (requestCode==AppConfig.REQUESTCODE_RegisterFirstActivity&&resultCode==RESULT_OK&&data!=null) {
	    		if (data.getStringExtra("status")!=null) {
					if (data.getStringExtra("status").compareTo("1")==0) {
						setResult(RESULT_OK);
						finish();
					}else if(data.getStringExtra("status").compareTo("-1")==0){
							edPhone.setText("");
							edPwd.setText("");
					}else if(data.getStringExtra("status").compareTo("-2")==0){
					}
	    			
	    		}
			}
	    	// Runs on every path, whatever the request code.
	    	super.onActivityResult(requestCode, resultCode, data);
	    }
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    	// A first (non-repeated) back press finishes the screen here. super.onKeyDown still
	    	// runs afterwards, so the default back handling also applies.
	    	if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
	    		finish();
	    	}
	    	return super.onKeyDown(keyCode, event);
	    }

	@Override
	protected void onResume() {
		// 网络恢复后更新网络状态
		if (state.equals(NetWorkUtils.NetWorkState.NONE)){
			NetWorkUtils.NetWorkState state2=mNetWorkUtils.getConnectState();
			if (!state2.equals(NetWorkUtils.NetWorkState.NONE)) {
				state=state2;
			}
		}
		// Called after the state update, so the update happens before the base class resume logic.
		super.onResume();
	}
}
