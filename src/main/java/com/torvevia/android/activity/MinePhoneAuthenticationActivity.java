/*
 * Lets the user request an SMS code for a phone number and then submit that number as their new
 * phone. The verify row validates the typed number and sends the code request in the background.
 * From the reply it keeps the returned code together with the number it was sent to. The confirm
 * row checks the typed number and code against those two fields on the device before calling the
 * number-change service. On success it opens ValidationPhoneSUActivity with a partly masked
 * number.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.SendmsgJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

/**
 * 功能描述：我的手机认证
 */
public class MinePhoneAuthenticationActivity extends BaseActivity implements View.OnClickListener {

	// 控件     
	private TextView topTitle,topOther;
	private ImageView topOtherIv;
	private EditText update_et_pwd,forgetpwd_etcode; 
	
	/**
	 * Code from the last send reply that carried one. While it is null, the confirm step rejects
	 * every entry.
	 */
	private String code;
	/** The number the code was sent to. */
	private String codePhone;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_phone_authentication);
		initViews();
		initEvents();
		init();
	}

	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
		update_et_pwd = (EditText) findViewById(R.id.update_et_pwd);
		forgetpwd_etcode = (EditText) findViewById(R.id.forgetpwd_etcode);
	}

	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		findViewById(R.id.Relative).setOnClickListener(this);
		findViewById(R.id.verifyRelative).setOnClickListener(this);
	}
	

	protected void init() {
		topTitle.setText("手机认证");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);
	}
    
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.sencond_top_other_iv:
			//返回到首页
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
			
		case R.id.back_ImageView:
			finish();
			break;
			
		//获取验证码
		case R.id.verifyRelative:
			//检查手机号
			boolean isMobileNO = CommAPI.isMobileNO(update_et_pwd.getText().toString());
			// An invalid number silently does nothing here; only the confirm row shows the
			// invalid-number toast.
			if (isMobileNO) {
				final String phone = update_et_pwd.getText().toString();
				putAsyncTask(new AsyncTask<Void, Void, Object>() {

					@Override
					protected Object doInBackground(Void... params) {
						HttpService mHttpService = new HttpService();
						String resultSendmsg = mHttpService.doSendmsg(phone);
						// 响应中含验证码，不记录内容
						Log.i("MinePhoneAuthenticationActivity", "-------resultSendmsg------" + (resultSendmsg != null));
						return resultSendmsg;
					}

					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						if (result != null) {
							SendmsgJson mSendmsgJson = SendmsgJson.readJsonToSendmsgObject(result.toString());
							if (mSendmsgJson != null) {
								if (mSendmsgJson.getMsg() != null && mSendmsgJson.getReturnstatus() != null ) {
									// A Success status with message "ok" prompts for the code. Any
									// other status shows the server's message instead.
									if (mSendmsgJson.getReturnstatus().compareTo("Success") == 0) {
										if (mSendmsgJson.getMessage() != null && mSendmsgJson.getMessage().compareTo("ok") == 0) {
											showShortToast("获取成功,请输入验证码");
										}
									} else if ( mSendmsgJson.getMessage() != null ) {
										showShortToast(mSendmsgJson.getMessage());
									}
								}
								// The code and phone are stored as a pair, so editing the number
								// field after sending makes the confirm step fail. A second send
								// replaces both.
								if ( mSendmsgJson.getVerify() != null ) {
									code = mSendmsgJson.getverfy();
									codePhone = phone;
								}
							}
						}else {
							showShortToast("获取验证码失败...");
						}
					}
				});
			}
			break;
			
		case R.id.Relative:
			//检查手机号
			boolean isMobileNOs = CommAPI.isMobileNO(update_et_pwd.getText().toString());
			if (isMobileNOs) {
				//判断验证码
				if(code == null || !update_et_pwd.getText().toString().equals(codePhone) || forgetpwd_etcode.getText().toString().compareTo(code) != 0){
					showShortToast("验证码不正确");
				}else{
					// At this point codePhone equals the typed number, so tel is exactly the
					// number the code was sent to.
					final String tel = codePhone;
					//下一步
					putAsyncTask(new AsyncTask<Void, Void, Object>() {

						@Override
						protected Object doInBackground(Void... params) {
							// The literal "null" user id is sent as "0", as in the other lookup.
							String uid = CommAPI.getInstance().getUserId(MinePhoneAuthenticationActivity.this);
							if (uid.compareTo("null") == 0) {
								uid = "0";
							}
							HttpService mHttpService = new HttpService();
							String result = mHttpService.doTel_change(uid, tel);

							Log.i("MinePhoneAuthenticationActivity", "-----result------" + result);

							return result;
						}

						@Override
						protected void onPostExecute(Object result) {
							super.onPostExecute(result);
							if (result != null) {
								Edit_defaultJson mJson = Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
								if (mJson != null) {

									if (mJson.getStatus() != null
											&& mJson.getStatus().compareTo("1") == 0) {
										Bundle bundle=new Bundle();
										// Masking keeps characters 0 to 3 and 8 to 10, so it needs
										// at least 11 characters. For example, 12345678901 is
										// shown as 1234****901.
										String str1 = tel.substring(0, 4);
										String str2 = tel.substring(8, 11);
										bundle.putString("tel", str1+"****"+str2);
										startActivityForResult(ValidationPhoneSUActivity.class,bundle,1);
									} 
									// The server message is shown whether or not the status is
									// "1". Request code 1 is used only for the success screen.
									showShortToast(mJson.getMsg());
								}
							} else {
								showShortToast("数据加载失败...");
							}
						}
					});
				}
			}else{
				showShortToast("请输入有效的手机号");
			}
			
			break;

		default:
			break;
		}

	}

}
