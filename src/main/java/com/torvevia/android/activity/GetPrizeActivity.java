/*
 * Shows the prize the user won, picking one of three card layouts from the "index" intent extra.
 * "1" fetches red-packet data through doGrabredURL and fills the red-packet card. "2" and "3"
 * fetch shake or grab data through doGrabandyao with "yao" or "qiang". The status and is_coupon
 * fields of that response then choose between the goods card, the coupon card or a message. The
 * content container stays hidden until a response arrives, and each branch makes exactly one
 * background request from init.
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
import com.torvevia.android.json.GrabandJson;
import com.torvevia.android.json.GrabredURLJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CircleImageView;

/**
 * 领取奖品 规则 以,index控制显示
 * 
 * index:1为红包，2为摇一摇，3为正抢
 * 
 */
public class GetPrizeActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mLinearLayout;
    private RelativeLayout goodsdetails1, goodsdetails2;
    private LinearLayout goodsdetails3;
    private TextView textView01, textView2, textView1, textView32;
    private ImageView imageView1, imageView31;
    private TextView textView6, textView3, textView8;
    private TextView textView11, textView17, textView19;
    private TextView textView14, textView15;
    private CircleImageView seller_logo;
    private TextView seller_name;
    private TextView textView31;

    /**
     * Prize type read from the "index" intent extra. "1" takes the red-packet branch and any other
     * non-null value takes the shake/grab branch. A null value loads nothing, so mLinearLayout
     * stays hidden.
     */
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_prize);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        // Hidden until a response arrives, so empty cards are never shown while loading.
        mLinearLayout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.totop_title)).setText("奖品");

        goodsdetails1 = (RelativeLayout) findViewById(R.id.goodsdetails1);
        goodsdetails2 = (RelativeLayout) findViewById(R.id.goodsdetails2);
        goodsdetails3 = (LinearLayout) findViewById(R.id.goodsdetails3);

        textView01 = (TextView) findViewById(R.id.textView01);
        textView2 = (TextView) findViewById(R.id.textView2);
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
        textView31 = (TextView) findViewById(R.id.textView31);
        imageView31 = (ImageView) findViewById(R.id.imageView31);
        textView32 = (TextView) findViewById(R.id.textView32);
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.back_ImageView).setOnClickListener(this);
        findViewById(R.id.returnhome_ImageView).setOnClickListener(this);

    }

    @Override
    protected void init() {
        index = getIntent().getStringExtra("index");
        if (index != null) {
            if (index.compareTo("1") == 0) { // 1获得红包信息

                // The red-packet view uses only goodsdetails3, so the header texts and divider are
                // hidden here.
                textView01.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
                findViewById(R.id.lineView).setVisibility(View.GONE);

                putAsyncTask(new AsyncTask<Void, Void, Object>() {

                    @Override
                    protected Object doInBackground(Void... params) {
                        // 获取用户id
                        String uid = CommAPI.getInstance().getUserId(
                                GetPrizeActivity.this);

                        // When getUserId returns the string "null" (no user), it is sent to the
                        // server as "0".
                        if (uid.compareTo("null") == 0) {
                            uid = "0";
                        }

                        HttpService mHttpService = new HttpService();

                        String result = mHttpService.doGrabredURL(uid);

                        showLog("GetPrizeActivity", "---result---" + result);
                        return result;
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        super.onPostExecute(result);

                        // A null result shows nothing and no toast, so the container stays hidden.
                        if (result != null) {

                            GrabredURLJson mGrabredURLJson = GrabredURLJson
                                    .readJsonToGrabredURLJson(result.toString());

                            // If parsing fails, the texts stay blank, but the red-packet card and
                            // the container below are still shown.
                            if (mGrabredURLJson != null) {

                                // 控制显示效果
                                textView31
                                        .setText("获得由" + mGrabredURLJson.getSname()
                                                + "赞助提供的"
                                                + mGrabredURLJson.getMoney()
                                                + "元红包，赶紧去使用吧！");

                                // 控制显示值
                                textView32.setText(mGrabredURLJson.getMoney());

                            }

                            // Only the red-packet card is visible in this branch.
                            goodsdetails1.setVisibility(View.GONE);
                            goodsdetails2.setVisibility(View.GONE);
                            goodsdetails3.setVisibility(View.VISIBLE);

                            mLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }

                });
            } else { // 2获得 摇一摇，正抢信息

                putAsyncTask(new AsyncTask<Void, Void, Object>() {

                    @Override
                    protected Object doInBackground(Void... params) {
                        String result = null;

                        // 获取用户id
                        String uid = CommAPI.getInstance().getUserId(
                                GetPrizeActivity.this);

                        if (uid.compareTo("null") == 0) {
                            uid = "0";
                        }

                        HttpService mHttpService = new HttpService();

                        // The extra is read again here rather than taken from the index field. A
                        // value other than "2" or "3" leaves result null, which leads to the
                        // failure toast.
                        if (getIntent().getStringExtra("index").compareTo("2") == 0) { // 返回摇一摇信息
                            result = mHttpService.doGrabandyao("yao", uid);
                        } else if (getIntent().getStringExtra("index")
                                .compareTo("3") == 0) {
                            result = mHttpService.doGrabandyao("qiang", uid);
                        }

                        showLog("GetPrizeActivity", "---result---" + result);
                        return result;
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        super.onPostExecute(result);
                        if (result == null) {
                            showShortToast("数据加载失败...");
                        } else {
                            GrabandJson mGrabandJson = GrabandJson
                                    .readJsonToGrabandJson(result.toString());

                            if (mGrabandJson != null) {
                                if (mGrabandJson.getStatus() != null) {
                                    // Status "1" means a prize was won. is_coupon "0" selects the
                                    // goods card, and any other value selects the coupon card.
                                    if (mGrabandJson.getStatus().compareTo("1") == 0) { // 成功

                                        // 控制提示文字
                                        textView01.setText("恭喜您！");
                                        // 控制标题
                                        textView2.setText("获得奖品："
                                                + mGrabandJson.getValue().pname);

                                        if (mGrabandJson.getValue().is_coupon
                                                .compareTo("0") == 0) { // 如果不是券

                                            // 加载图片
                                            ImageUtils
                                                    .loadImage(
                                                            GetPrizeActivity.this,
                                                            "http://images.example/uploads/"
                                                                    + mGrabandJson
                                                                            .getValue().pimg,
                                                            imageView1,
                                                            AppConfig.ImageUtils_iswifidown);

                                            textView1.setText(mGrabandJson
                                                    .getValue().pname);
                                            textView3.setText(mGrabandJson
                                                    .getValue().pprice);
                                            textView6.setText(mGrabandJson
                                                    .getValue().pdetail);
                                            textView8.setText(mGrabandJson
                                                    .getValue().sname);

                                            // Exactly one of the three cards is made visible, here
                                            // the goods card.
                                            goodsdetails1
                                                    .setVisibility(View.VISIBLE);
                                            goodsdetails2
                                                    .setVisibility(View.GONE);
                                            goodsdetails3
                                                    .setVisibility(View.GONE);

                                        } else { // 如果是券

                                            // 内容
                                            textView11
                                                    .setText(mGrabandJson
                                                            .getValue().pprice);

                                            // Name and detail go on two lines, each indented by
                                            // four spaces.
                                            textView17
                                                    .setText("    "
                                                            + mGrabandJson
                                                                    .getValue().pname
                                                            + "\n    "
                                                            + mGrabandJson
                                                                    .getValue().pdetail);
                                            textView19.setText(mGrabandJson
                                                    .getValue().sname);
                                            textView14
                                                    .setText(mGrabandJson
                                                            .getValue().pstart_time);
                                            textView15.setText(mGrabandJson
                                                    .getValue().pend_time);

                                            // 加载logo
                                            ImageUtils
                                                    .loadImage(
                                                            GetPrizeActivity.this,
                                                            "http://images.example/uploads/"
                                                                    + mGrabandJson
                                                                            .getValue().pimg,
                                                            seller_logo,
                                                            AppConfig.ImageUtils_iswifidown);
                                            seller_name.setText(mGrabandJson
                                                    .getValue().sname);

                                            goodsdetails1
                                                    .setVisibility(View.GONE);
                                            goodsdetails2
                                                    .setVisibility(View.VISIBLE);
                                            goodsdetails3
                                                    .setVisibility(View.GONE);

                                        }
                                    } else {
                                        // Statuses "0" and "-2" both show the "提示：" label with the
                                        // server msg as the header text. "-1" only shows a toast,
                                        // and any other status changes nothing. None of these
                                        // paths touch the card visibilities.
                                        if (mGrabandJson.getStatus()
                                                .compareTo("0") == 0) {

                                            // 控制提示文字
                                            textView01.setText("提示：");
                                            // 控制标题
                                            textView2.setText(mGrabandJson
                                                    .getMsg());

                                        } else if (mGrabandJson.getStatus()
                                                .compareTo("-2") == 0) {
                                            // 控制提示文字
                                            textView01.setText("提示：");
                                            // 控制标题
                                            textView2.setText(mGrabandJson
                                                    .getMsg());

                                        } else if (mGrabandJson.getStatus()
                                                .compareTo("-1") == 0) { // 失败
                                            showShortToast(mGrabandJson
                                                    .getMsg());
                                        }
                                    }
                                }
                            }
                            // The container is shown for every non-null response, whatever the
                            // status or parse outcome.
                            mLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_ImageView:
            finish();
            break;

        case R.id.returnhome_ImageView:
            // Opens HomePageActivity and finishes this screen, so going back from home does not
            // return here.
            startActivity(HomePageActivity.class);
            finish();
            break;

        }
    }

}
