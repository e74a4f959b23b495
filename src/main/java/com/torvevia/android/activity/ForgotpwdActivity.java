/*
 * Runs the forgot-password screen: the user enters a phone number, asks the server to send a
 * verification code, and then must enter that code before moving on to the password-change screen.
 * The send request runs in an AsyncTask, and its result fills the code and codePhone fields. The
 * verify button later checks the typed input against those two fields. The connectivity snapshot
 * in state is refreshed in onResume and used only to add a no-network hint when a send fails.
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
import com.torvevia.android.json.SendmsgJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.util.NetWorkUtils;

/**
 * 忘记密码
 */
public class ForgotpwdActivity extends BaseActivity implements View.OnClickListener {

    private TextView topTitle;
    private TextView topOther;
    private ImageView topOtherIv;
    private ImageView mIvBack;
    private EditText forgetpwd_userphone;
    private EditText forgetpwd_etcode;
    /**
     * Verification code from the most recent send response that carried one. It stays null until
     * then, so the verify button rejects any input before a code has arrived.
     */
    private String code;
    /** The number the code was sent to. */
    private String codePhone;
    /**
     * Connectivity snapshot taken in onCreate. onResume only moves it from NONE to a connected
     * state and never back, and onPostExecute reads it to add a network toast after a failed send.
     */
    private NetWorkUtils.NetWorkState state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpwd);
        state = mNetWorkUtils.getConnectState();
        // initViews has to run before initEvents and init, because both of them use the view
        // fields it assigns.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        topTitle = (TextView) findViewById(R.id.sencond_top_title);
        topOther = (TextView) findViewById(R.id.sencond_top_other);
        topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);
        mIvBack = (ImageView) findViewById(R.id.back_ImageView);
        forgetpwd_userphone = (EditText) findViewById(R.id.forgetpwd_userphone);
        forgetpwd_etcode = (EditText) findViewById(R.id.forgetpwd_etcode);
    }

    @Override
    protected void initEvents() {
        mIvBack.setOnClickListener(this);
        findViewById(R.id.forgetpwd_getcode).setOnClickListener(this);
        findViewById(R.id.verifyRelative).setOnClickListener(this);
        topOtherIv.setOnClickListener(this);
    }

    @Override
    protected void init() {
        topTitle.setText("忘记密码");
        topOther.setVisibility(View.GONE);
        topOtherIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_ImageView:
            finish();
            break;
        case R.id.sencond_top_other_iv:
            // Calls BaseApplication.finishActivity and then opens MainTabActivity from the
            // top-right icon.
            BaseApplication.finishActivity();
            startActivity(MainTabActivity.class);
            break;
        case R.id.forgetpwd_getcode:
            if (state.equals(NetWorkUtils.NetWorkState.NONE)) {

            }

            // The number must pass CommAPI.isMobileNO before any request is sent; invalid input
            // only gets a toast.
            boolean isMobileNO = CommAPI.isMobileNO(forgetpwd_userphone
                    .getText().toString());
            if (isMobileNO) {
                // The number is read once into a final local, so the request and the later
                // codePhone assignment both use the number actually sent, even if the field is
                // edited while the request runs.
                final String phone = forgetpwd_userphone.getText().toString();

                // 执行获取验证码
                putAsyncTask(new AsyncTask<Void, Void, Object>() {

                    @Override
                    protected Object doInBackground(Void... params) {
                        HttpService mHttpService = new HttpService();
                        String resultSendmsg = mHttpService
                                .doSendmsg(phone);
                        // 响应中含验证码，不记录内容
                        Log.i("ForgotpwdActivity", "-------resultSendmsg------"
                                + (resultSendmsg != null));
                        return resultSendmsg;
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        super.onPostExecute(result);

                        // A null result shows the failure toast, and a second toast about the
                        // network when the stored state is NONE.
                        if (result != null) {
                            SendmsgJson mSendmsgJson = SendmsgJson
                                    .readJsonToSendmsgObject(result.toString());

                            if (mSendmsgJson != null) {

                                // 判斷msg和returnstatus值 不为空时
                                if (mSendmsgJson.getMsg() != null
                                        && mSendmsgJson.getReturnstatus() != null) {
                                    // compareTo(...) == 0 is an exact, case-sensitive match. Only
                                    // "Success" together with message "ok" gives the success
                                    // toast; any other returnstatus shows the server message
                                    // instead. If msg or returnstatus is null, no toast appears at
                                    // all.
                                    if (mSendmsgJson.getReturnstatus()
                                            .compareTo("Success") == 0) {

                                        // 取值
                                        if (mSendmsgJson.getMessage() != null
                                                && mSendmsgJson.getMessage()
                                                        .compareTo("ok") == 0) {
                                            showShortToast("获取成功,请输入验证码");
                                        }

                                    } else {
                                        if (mSendmsgJson.getMessage() != null) {
                                            showShortToast(mSendmsgJson
                                                    .getMessage());
                                        }
                                    }
                                }

                                // 取值
                                if (mSendmsgJson.getVerify() != null) {
                                    // 绑定验证码 使用
                                    code = mSendmsgJson.getverfy();
                                    // The code is stored whenever the response carries one,
                                    // whatever the returnstatus, and it is paired with the number
                                    // it was sent to. A later send overwrites both values.
                                    codePhone = phone;
                                }
                            }

                        } else {
                            showShortToast("获取验证码失败...");
                            if (state.equals(NetWorkUtils.NetWorkState.NONE)) {
                                showShortToast("网络异常，检查您的手机是否联网...");
                            }
                        }
                    }
                });

            } else {
                showShortToast("请输入有效的手机号");
            }
            break;
        case R.id.verifyRelative:
            boolean isMobileNOs = CommAPI.isMobileNO(forgetpwd_userphone
                    .getText().toString());
            if (isMobileNOs) {
                // Rejects when no code has been received, when the phone field no longer matches
                // codePhone, or when the typed code differs. Example: a code is fetched for one
                // number and the field is then changed to another, so the check fails even if the
                // digits are right.
                if (code == null
                        || !forgetpwd_userphone.getText().toString().equals(codePhone)
                        || forgetpwd_etcode.getText().toString()
                                .compareTo(code) != 0) {
                    showShortToast("验证码不正确");

                } else {

                    // The validated phone is passed under the key "phone", and a result is
                    // expected with AppConfig.REQUESTCODE_UpdatepwdActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", forgetpwd_userphone.getText()
                            .toString());
                    startActivityForResult(UpdatepwdActivity.class, bundle, AppConfig.REQUESTCODE_UpdatepwdActivity);// 跳转到修改密码
                }
            } else {
                showShortToast("请输入有效的手机号");
            }

            break;
        }
    }

    @Override
    protected void onResume() {
        // The state is re-queried only while it is NONE, and it is replaced only when the new
        // state is connected.
        if (state.equals(NetWorkUtils.NetWorkState.NONE)) {
            NetWorkUtils.NetWorkState states = mNetWorkUtils.getConnectState();
            if (!states.equals(NetWorkUtils.NetWorkState.NONE)) {
                state = states;
            }
        }
        super.onResume();
    }

}
