/*
 * Sets or changes the user's payment password. An "index" extra in the launching intent selects
 * change mode, which sets the change title and sends the password through doUm_pwd with "edit".
 * Without that extra the screen runs in set mode and calls doUm_setpaypwd. The confirm button
 * accepts only input of exactly six characters. A reply with status "1" returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

/**
 * 支付密码
 *
 */
public class SetingPayPwdActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * 标题布局相关
     */
    private TextView topTitle, topOther;
    private ImageView topOtherIv;

    private EditText update_et_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_pay_pwd);

        initViews();
        initEvents();
        init();

    }

    @Override
    protected void initViews() {
        topTitle = (TextView) this.findViewById(R.id.sencond_top_title);
        topOther = (TextView) this.findViewById(R.id.sencond_top_other);
        topOtherIv = (ImageView) this.findViewById(R.id.sencond_top_other_iv);
        update_et_pwd = (EditText) this.findViewById(R.id.update_et_pwd);

    }

    @Override
    protected void initEvents() {
        topOtherIv.setOnClickListener(this);
        this.findViewById(R.id.back_ImageView).setOnClickListener(this);
        this.findViewById(R.id.confirmRelative).setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The presence of this extra, whatever its value, selects change mode; the submit task
        // reads the same extra to choose its request.
        if (getIntent().getStringExtra("index") != null) {
            topTitle.setText("更改支付密码");
        } else {
            topTitle.setText("设置支付密码");
        }
        topOther.setVisibility(View.GONE);
        topOtherIv.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.confirmRelative:
                // Only a length of exactly 6 starts the request. For example, "12345" has length 5
                // and gets the six-digit message instead.
                if (update_et_pwd.getText() != null && update_et_pwd.getText().toString() != null && !update_et_pwd.getText().toString().equals("") && update_et_pwd.getText().length() == 6) {
                    putAsyncTask(new AsyncTask<Void, Void, Object>() {

                        @Override
                        protected Object doInBackground(Void... params) {
                            String uid = CommAPI.getInstance().getUserId(
                                    SetingPayPwdActivity.this);
                            // A user id equal to the text "null" is sent as "0".
                            if (uid.compareTo("null") == 0) {
                                uid = "0";
                            }
                            HttpService mHttpService = new HttpService();
                            String result;
                            if (getIntent().getStringExtra("index") != null) {
                                result = mHttpService.doUm_pwd("edit", uid, update_et_pwd.getText().toString());
                            } else {
                                result = mHttpService.doUm_setpaypwd(uid, update_et_pwd.getText().toString());
                            }
                            showLog("MineActivity", "---result---" + result);

                            return result;
                        }

                        @Override
                        protected void onPostExecute(Object result) {
                            super.onPostExecute(result);
                            if (result != null) {

                                Edit_defaultJson mJson = Edit_defaultJson
                                        .readJsonToEdit_defaultJson(result
                                                .toString());

                                if (mJson != null && mJson.getStatus() != null) {

                                    // Only status "1" counts as success. Any other status leaves
                                    // the screen open and shows the server's message.
                                    if (mJson.getStatus().compareTo("1") == 0) {

                                        // RESULT_OK tells the calling screen that the password was
                                        // stored.
                                        setResult(RESULT_OK);
                                        finish();

                                    }

                                    // The server's message is toasted on both success and failure,
                                    // including after finish has been called.
                                    showShortToast(mJson.getMsg());

                                }
                            }
                        }

                    });
                } else if (update_et_pwd.getText() != null && update_et_pwd.getText().length() < 6 && update_et_pwd.getText().length() >= 1) {
                    showShortToast("支付密码必须为6位");
                } else {
                    showShortToast("支付密码不能为空");
                }
                break;
            case R.id.back_ImageView:
                finish();
                break;
            case R.id.sencond_top_other_iv:
                // Clears via BaseApplication.finishActivity and then opens MainTabActivity.
                BaseApplication.finishActivity();
                startActivity(MainTabActivity.class);
                break;
        }

    }

}
