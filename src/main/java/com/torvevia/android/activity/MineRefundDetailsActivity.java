/*
 * Shows the detail screen for one refund request. The request id arrives as the "rfid" intent
 * extra. A background task fetches the detail for the current user, and the parsed result fills
 * text views and images and chooses which state panels are visible. The same fetch-and-render
 * sequence runs in onCreate, and again in onActivityResult when the refund application form or the
 * logistics form returns RESULT_OK, so the screen follows the server's latest state. Clicks open
 * those two forms, cancel the request after a confirm dialog, or leave the screen. initViews must
 * bind the view fields before any task's onPostExecute writes to them.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.R;
import com.torvevia.android.dialog.ExitDialog;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.Ub_refunddetailJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CircleImageView;

/**
 * The activity is its own click listener: initEvents registers every clickable view with this, and
 * onClick picks the action from the clicked view's id.
 */
public class MineRefundDetailsActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Header widgets from the shared top bar. init sets the title, hides the text button topOther
     * and shows the image button topOtherIv instead.
     */
    private TextView topTitle, topOther;
    /**
     * topOtherIv is the top bar icon that onClick handles as the jump to MainTabActivity. Each of
     * goods_iv1 to goods_iv5 loads the first entry of the good's comma-separated image list, so
     * all five show the same picture.
     */
    private ImageView topOtherIv, goods_iv1, goods_iv2, goods_iv3, goods_iv4, goods_iv5;

    /**
     * Refund text targets. 0 holds the type label, which onClick reads back to choose the state
     * extra. 1 holds the amount and 5 the refund number, which onClick also forwards. 3 holds the
     * reason, 4 the remark, 6 the creation time, 7 the amount again inside the success panel, 11
     * and 12 the seller's reason and time, and 13 to 15 the seller name, phone and address.
     */
    private TextView refundTextView0, refundTextView1, refundTextView3,
            refundTextView4, refundTextView5, refundTextView6, refundTextView7,
            refundTextView11, refundTextView12, refundTextView13, refundTextView14, refundTextView15;
    /**
     * logisticsTextView holds the sentence with the carrier name and waybill number. seller_name
     * repeats the name that is also written to refundTextView13.
     */
    private TextView logisticsTextView, seller_name;
    /**
     * refund_details1 to refund_details4 and mLinearLayout are the state panels chosen from the
     * refund status. logisticsMsgLayout wraps the logistics sentence. reLinearLayout hides the
     * whole content until a response has arrived.
     */
    private LinearLayout logisticsMsgLayout, mLinearLayout, reLinearLayout,
            refund_details1, refund_details2, refund_details3, refund_details4;
    /**
     * Action buttons. All eight get this activity as their click listener, and onClick has cases
     * for btnRelative1, 2, 4, 5 and 6. The return-with-shipment case also shows btnRelative and
     * hides btnRelative4 and btnRelative5.
     */
    private RelativeLayout btnRelative, btnRelative1, btnRelative2, btnRelative3,
            btnRelative4, btnRelative5, btnRelative6, btnRelative7;
    /**
     * Round seller avatar, loaded from the uploads base URL followed by the seller's image name.
     */
    private CircleImageView seller_logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound, listeners wired and the header set before the task
        // is queued. onPostExecute writes straight into the bound fields and would find them null
        // otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_refund_details);
        initViews();
        initEvents();
        init();
        // Initial load of the refund detail. The network call runs in doInBackground off the UI
        // thread, and every view change happens in onPostExecute on the UI thread. The task is
        // handed to BaseActivity's putAsyncTask rather than executed here.
        putAsyncTask(new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                // If the stored user id comes back as the literal text "null", it is replaced by
                // "0", so the server receives 0 rather than that word.
                String uid = CommAPI.getInstance().getUserId(MineRefundDetailsActivity.this);
                if (uid.compareTo("null") == 0) {
                    uid = "0";
                }
                HttpService mHttpService = new HttpService();
                Log.i("MineRefundDetailsActivity", "-----rfid------" + getIntent().getStringExtra("rfid"));
                // rfid is read from the launching intent at each use instead of being kept in a
                // field. The same value drives the load, the reloads, the cancel request and both
                // forms.
                String result = mHttpService.doUb_refunddetail(uid, getIntent().getStringExtra("rfid"));
                Log.i("MineRefundDetailsActivity", "-----result------" + result);
                return result;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);
                // A null response skips everything, including the reveal of reLinearLayout, so the
                // screen stays blank. Any non-null response reveals the content at the end, even
                // when parsing gives null and nothing was filled.
                if (result != null) {
                    Ub_refunddetailJson mJson = Ub_refunddetailJson
                            .readJsonToJson(result.toString());
                    // The refund, seller and good sections are checked separately, so a response
                    // missing one of them still fills the others.
                    if (mJson != null && mJson.getDetail() != null) {
                        if (mJson.getDetail().getRefund() != null) {
                            // Panel choice follows the status codes documented below. Status "2"
                            // branches further on rfcount and rftype. "1" shows the success panel
                            // with the amount. "0" shows the pending panel with the seller's
                            // reason and time. Any other status changes no panel. In this first
                            // load, only the panels named in a branch change, and the rest keep
                            // their layout visibility. The reload paths in onActivityResult also
                            // hide every other panel.
                            if (mJson.getDetail().getRefund().rfstatus != null) {
                                if (mJson.getDetail().getRefund().rfstatus.compareTo("2") == 0) {//审核通过商家
                                    if (mJson.getDetail().getRefund().rfcount.compareTo("1") == 0) {//卖家获取退货后的第一次申请
                                        // Example: with rfstatus "2", rfcount "1", rftype "1",
                                        // freight_name "" and freight_num "", only refund_details4
                                        // is shown. If either freight field is non-empty,
                                        // refund_details1 and the logistics line are shown, and
                                        // btnRelative replaces btnRelative4 and btnRelative5. If
                                        // either freight field is null, no panel changes.
                                        if (mJson.getDetail().getRefund().rftype.compareTo("1") == 0) {//退货
                                            if (mJson.getDetail().getRefund().freight_name != null && mJson.getDetail().getRefund().freight_num != null) {
                                                // Both fields must be empty to count as not shipped.
                                                // A single filled field is enough to take the
                                                // logistics branch.
                                                if (mJson.getDetail().getRefund().freight_name.compareTo("") == 0 && mJson.getDetail().getRefund().freight_num.compareTo("") == 0) {//物流公司名及运单号为空
                                                    logisticsMsgLayout.setVisibility(View.GONE);
                                                    refund_details4.setVisibility(View.VISIBLE);
                                                    refund_details1.setVisibility(View.GONE);
                                                    refund_details2.setVisibility(View.GONE);
                                                    refund_details3.setVisibility(View.GONE);
                                                    mLinearLayout.setVisibility(View.GONE);
                                                } else {
                                                    logisticsMsgLayout.setVisibility(View.VISIBLE);
                                                    refund_details1.setVisibility(View.VISIBLE);
                                                    mLinearLayout.setVisibility(View.GONE);
                                                    btnRelative.setVisibility(View.VISIBLE);
                                                    btnRelative4.setVisibility(View.GONE);
                                                    btnRelative5.setVisibility(View.GONE);
                                                }
                                            }
                                        } else if (mJson.getDetail().getRefund().rftype.compareTo("0") == 0) {//仅退款
                                            // Refund-only requests involve no shipment, so the
                                            // logistics line stays hidden and refund_details1 is
                                            // shown without swapping any buttons.
                                            logisticsMsgLayout.setVisibility(View.GONE);
                                            refund_details1.setVisibility(View.VISIBLE);
                                            mLinearLayout.setVisibility(View.GONE);
                                        }
                                    } else if (mJson.getDetail().getRefund().rfcount.compareTo("2") == 0) {//多次退货之后
                                        // rfcount "2" shows mLinearLayout for either rftype,
                                        // without looking at the freight fields.
                                        mLinearLayout.setVisibility(View.VISIBLE);
                                    }
                                } else if (mJson.getDetail().getRefund().rfstatus.compareTo("1") == 0) {//退款成功
                                    refund_details2.setVisibility(View.VISIBLE);
                                    mLinearLayout.setVisibility(View.GONE);
                                    // The amount appears twice: here in the success panel, and in
                                    // refundTextView1 below for every status.
                                    refundTextView7.setText(mJson.getDetail().getRefund().rfmoney);
                                } else if (mJson.getDetail().getRefund().rfstatus.compareTo("0") == 0) {//退货状态未处理
                                    refund_details3.setVisibility(View.VISIBLE);
                                    mLinearLayout.setVisibility(View.GONE);
                                    refundTextView11.setText(mJson.getDetail().getRefund().sellreason);
                                    refundTextView12.setText(mJson.getDetail().getRefund().selltime);
                                }
                            }

                            // The type label is set whatever the status is. An rftype other than
                            // "1" or "0" leaves the view's previous text, and onClick then treats
                            // that text like a return with goods.
                            if (mJson.getDetail().getRefund().rftype != null) {
                                if (mJson.getDetail().getRefund().rftype.compareTo("1") == 0) {
                                    refundTextView0.setText("退货");
                                } else if (mJson.getDetail().getRefund().rftype.compareTo("0") == 0) {
                                    refundTextView0.setText("仅退款");
                                }
                            }
                            // rfstatus 0未处理，1成功，2成功待发货
                            // rftype 1退货 ，0仅退款
                            // rfcount 1未修改前，2修改过后
                            refundTextView1.setText(mJson.getDetail()
                                    .getRefund().rfmoney);
                            // These fields are written for every response that has a refund
                            // section, whichever panel is visible. refundTextView5 and
                            // refundTextView1 also act as the screen's stored values, because
                            // onClick reads them back when opening the application form.
                            refundTextView3.setText(mJson.getDetail()
                                    .getRefund().reason);
                            refundTextView4.setText(mJson.getDetail()
                                    .getRefund().rfremark);
                            refundTextView5.setText(mJson.getDetail()
                                    .getRefund().refundid);
                            refundTextView6.setText(mJson.getDetail()
                                    .getRefund().ctime);
                            // The logistics sentence is built for every refund, even when
                            // logisticsMsgLayout is hidden. It only becomes visible in the
                            // return-with-shipment branch.
                            logisticsTextView.setText("您已退货一物流公司： "
                                            + mJson.getDetail().getRefund().freight_name
                                            + "  运单号： "
                                            + mJson.getDetail().getRefund().freight_num
                            );
                        }
                        // The seller name goes to two views. Prefixing "" makes each value a
                        // String before setText.
                        if (mJson.getDetail().getSeller() != null) {
                            seller_name.setText(mJson.getDetail().getSeller().seller_name);
                            refundTextView13.setText("" + mJson.getDetail().getSeller().seller_name);
                            refundTextView14.setText("" + mJson.getDetail().getSeller().seller_tel);
                            refundTextView15.setText("" + mJson.getDetail().getSeller().seller_address);
                            // The avatar URL is the uploads base plus seller_img.
                            // AppConfig.ImageUtils_iswifidown is passed to ImageUtils.loadImage as
                            // its last argument, unchanged.
                            ImageUtils.loadImage(
                                    MineRefundDetailsActivity.this,
                                    "http://uploads.example/uploads/"
                                            + mJson.getDetail().getSeller().seller_img,
                                    seller_logo,
                                    AppConfig.ImageUtils_iswifidown);
                        }
                        if (mJson.getDetail().getGood() != null) {
                            // good_img is a comma-separated list, and split(",")[0] takes its
                            // first entry. For example, "a.jpg,b.jpg" loads a.jpg into all five
                            // views. An empty string still splits into one empty entry, so index 0
                            // always exists once good_img is non-null.
                            if (mJson.getDetail().getGood().good_img != null) {
                                ImageUtils.loadImage(
                                        MineRefundDetailsActivity.this,
                                        "http://uploads.example/uploads/"
                                                + mJson.getDetail().getGood().good_img.split(",")[0],
                                        goods_iv1,
                                        AppConfig.ImageUtils_iswifidown);
                                ImageUtils.loadImage(
                                        MineRefundDetailsActivity.this,
                                        "http://uploads.example/uploads/"
                                                + mJson.getDetail().getGood().good_img.split(",")[0],
                                        goods_iv2,
                                        AppConfig.ImageUtils_iswifidown);
                                ImageUtils.loadImage(
                                        MineRefundDetailsActivity.this,
                                        "http://uploads.example/uploads/"
                                                + mJson.getDetail().getGood().good_img.split(",")[0],
                                        goods_iv3,
                                        AppConfig.ImageUtils_iswifidown);
                                ImageUtils.loadImage(
                                        MineRefundDetailsActivity.this,
                                        "http://uploads.example/uploads/"
                                                + mJson.getDetail().getGood().good_img.split(",")[0],
                                        goods_iv4,
                                        AppConfig.ImageUtils_iswifidown);
                                ImageUtils.loadImage(
                                        MineRefundDetailsActivity.this,
                                        "http://uploads.example/uploads/"
                                                + mJson.getDetail().getGood().good_img.split(",")[0],
                                        goods_iv5,
                                        AppConfig.ImageUtils_iswifidown);
                            }
                        }
                    }
                    // The content is revealed only after all fields above are set, so a
                    // half-filled screen is never shown.
                    reLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // reLinearLayout is hidden right after binding, so the screen shows no placeholder values
        // until the first response reveals it.
        reLinearLayout = (LinearLayout) findViewById(R.id.reLinearLayout);
        reLinearLayout.setVisibility(View.GONE);

        topTitle = (TextView) findViewById(R.id.sencond_top_title);
        topOther = (TextView) findViewById(R.id.sencond_top_other);
        topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);

        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        refund_details1 = (LinearLayout) findViewById(R.id.refund_details1);
        refund_details2 = (LinearLayout) findViewById(R.id.refund_details2);
        refund_details3 = (LinearLayout) findViewById(R.id.refund_details3);
        refund_details4 = (LinearLayout) findViewById(R.id.refund_details4);

        logisticsMsgLayout = (LinearLayout) findViewById(R.id.logisticsMsgLayout);
        logisticsTextView = (TextView) findViewById(R.id.logisticsTextView);

        seller_logo = (CircleImageView) findViewById(R.id.seller_logo);
        seller_name = (TextView) findViewById(R.id.seller_name);
        goods_iv1 = (ImageView) findViewById(R.id.goods_iv1);
        goods_iv2 = (ImageView) findViewById(R.id.goods_iv2);
        goods_iv3 = (ImageView) findViewById(R.id.goods_iv3);
        goods_iv4 = (ImageView) findViewById(R.id.goods_iv4);
        goods_iv5 = (ImageView) findViewById(R.id.goods_iv5);

        // All eight button containers are bound here, because initEvents attaches listeners to
        // each of them and the render code toggles three of them.
        btnRelative = (RelativeLayout) findViewById(R.id.btnRelative);
        btnRelative1 = (RelativeLayout) findViewById(R.id.btnRelative1);
        btnRelative2 = (RelativeLayout) findViewById(R.id.btnRelative2);
        btnRelative3 = (RelativeLayout) findViewById(R.id.btnRelative3);
        btnRelative4 = (RelativeLayout) findViewById(R.id.btnRelative4);
        btnRelative5 = (RelativeLayout) findViewById(R.id.btnRelative5);
        btnRelative6 = (RelativeLayout) findViewById(R.id.btnRelative6);
        btnRelative7 = (RelativeLayout) findViewById(R.id.btnRelative7);


        // onClick reads back the text of refundTextView0, 1 and 5, so these bindings must match
        // the views the render code fills.
        refundTextView0 = (TextView) findViewById(R.id.refundTextView0);
        refundTextView1 = (TextView) findViewById(R.id.refundTextView1);
        refundTextView3 = (TextView) findViewById(R.id.refundTextView3);
        refundTextView4 = (TextView) findViewById(R.id.refundTextView4);
        refundTextView5 = (TextView) findViewById(R.id.refundTextView5);
        refundTextView6 = (TextView) findViewById(R.id.refundTextView6);
        refundTextView7 = (TextView) findViewById(R.id.refundTextView7);
        refundTextView11 = (TextView) findViewById(R.id.refundTextView11);
        refundTextView12 = (TextView) findViewById(R.id.refundTextView12);
        refundTextView13 = (TextView) findViewById(R.id.refundTextView13);
        refundTextView14 = (TextView) findViewById(R.id.refundTextView14);
        refundTextView15 = (TextView) findViewById(R.id.refundTextView15);
    }

    @Override
    protected void initEvents() {
        // Every listener is this activity. The back arrow is looked up by id only here, since no
        // field keeps it.
        topOtherIv.setOnClickListener(this);
        findViewById(R.id.back_ImageView).setOnClickListener(this);
        btnRelative1.setOnClickListener(this);
        btnRelative2.setOnClickListener(this);
        btnRelative3.setOnClickListener(this);
        btnRelative4.setOnClickListener(this);
        btnRelative5.setOnClickListener(this);
        btnRelative6.setOnClickListener(this);
        btnRelative7.setOnClickListener(this);
        btnRelative.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Sets the header for this screen and swaps the top bar's text button for its icon.
        // onClick handles clicks on that icon under the sencond_top_other_iv id.
        topTitle.setText("退款详情");
        topOther.setVisibility(View.GONE);
        topOtherIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids with no case fall through the switch and do
        // nothing.
        switch (v.getId()) {
            // btnRelative1 and btnRelative4 share one action: they open
            // MineApplicationRefundActivity for a result. The values passed come from the rendered
            // text views, not from the parsed response, so they show whatever the last render
            // wrote.
            case R.id.btnRelative1:
            case R.id.btnRelative4:
                Bundle bundle = new Bundle();
                bundle.putString("refund_id", refundTextView5.getText().toString());//退款单号
                bundle.putString("rfid", getIntent().getStringExtra("rfid"));//退款id
                bundle.putString("refund_money", refundTextView1.getText().toString());//申请退款金额
                // The state extra depends on the type label. Only the exact refund-only text gives
                // "nodeliver". The return label, or any text left unset, gives "receive".
                if (refundTextView0.getText().toString().compareTo("仅退款") == 0) {//退款
                    bundle.putString("state", "nodeliver");//退款方式
                } else {
                    bundle.putString("state", "receive");
                }
                // When this form returns RESULT_OK, onActivityResult matches this request code and
                // reloads the detail.
                startActivityForResult(MineApplicationRefundActivity.class, bundle, AppConfig.REQUESTCODE_MineApplicationRefundActivity);
                break;
            // btnRelative2 and btnRelative5 share the cancel action. ExitDialog is subclassed
            // inline, and its doEvents override queues the request that cancels this refund.
            case R.id.btnRelative2:
            case R.id.btnRelative5:
                ExitDialog mDialog = new ExitDialog(this) {
                    @Override
                    protected void doEvents() {
                        putAsyncTask(new AsyncTask<Void, Void, Object>() {
                            @Override
                            protected Object doInBackground(Void... params) {
                                // Uses the same "null" to "0" user id fallback as the detail load.
                                String uid = CommAPI.getInstance().getUserId(MineRefundDetailsActivity.this);
                                if (uid.compareTo("null") == 0) {
                                    uid = "0";
                                }
                                HttpService mHttpService = new HttpService();
                                Log.i("MineRefundDetailsActivity", "-----uid------" + uid);
                                Log.i("MineRefundDetailsActivity", "-----rfid------" + getIntent().getStringExtra("rfid"));
                                // doUb_del receives the same uid and rfid pair as the detail
                                // request, so it acts on the refund this screen shows.
                                String result = mHttpService.doUb_del(uid, getIntent().getStringExtra("rfid"));
                                Log.i("MineRefundDetailsActivity", "-----result------" + result);
                                return result;
                            }

                            @Override
                            protected void onPostExecute(Object result) {
                                super.onPostExecute(result);
                                if (result != null) {
                                    Edit_defaultJson mJson = Edit_defaultJson
                                            .readJsonToEdit_defaultJson(result
                                                    .toString());
                                    // A status must be present to react. Status "1" sets RESULT_OK
                                    // and closes the screen. Any other status keeps the screen
                                    // open. The server message is toasted in both cases. A null or
                                    // unparsable response shows nothing.
                                    if (mJson != null && mJson.getStatus() != null) {
                                        // status = 1成功，0失败
                                        if (mJson.getStatus().compareTo("1") == 0) {
                                            // The result is set before finish so that it is
                                            // delivered to the activity that started this one.
                                            setResult(RESULT_OK);
                                            MineRefundDetailsActivity.this.finish();
                                        }
                                        showShortToast(mJson.getMsg() + "");
                                    }
                                }
                            }
                        });
                    }
                };
                // The confirmation text is set before the dialog is shown, so it appears on first
                // display.
                mDialog.setText("您确定要撤销退款申请吗？");
                mDialog.show();
                break;
            case R.id.btnRelative6:
                // btnRelative6 opens FillLogisticsActivity. It forwards the form_oredrdetails
                // extra unchanged, which may be null, together with rfid. A RESULT_OK from that
                // form makes onActivityResult reload.
                Bundle bundle1 = new Bundle();
                bundle1.putString("form_oredrdetails", getIntent().getStringExtra("form_oredrdetails"));
                bundle1.putString("rfid", getIntent().getStringExtra("rfid"));//退款id
                startActivityForResult(FillLogisticsActivity.class, bundle1, AppConfig.REQUESTCODE_FillLogisticsActivity);
                break;
            case R.id.back_ImageView:
                // The back arrow returns RESULT_OK only when this screen was opened with a
                // form_oredrdetails extra. Otherwise the result stays at the activity default,
                // RESULT_CANCELED. onKeyDown applies the same rule to the hardware back key.
                if (getIntent().getStringExtra("form_oredrdetails") != null) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.sencond_top_other_iv:
                // The home icon calls BaseApplication.finishActivity first and then starts
                // MainTabActivity. This screen is not finished by this case itself.
                BaseApplication.finishActivity();
                startActivity(MainTabActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when one of the two forms this screen opened returns RESULT_OK. Other
        // request codes and results only reach super. The fetch matches onCreate's, but each panel
        // branch here also hides every other panel. That matters because a panel shown by the
        // previous state would otherwise stay on screen next to the new one.
        if (requestCode == AppConfig.REQUESTCODE_MineApplicationRefundActivity && resultCode == RESULT_OK) {
            // The same background fetch of the detail for this rfid as the initial load, run again
            // with the current user id.
            putAsyncTask(new AsyncTask<Void, Void, Object>() {
                @Override
                protected Object doInBackground(Void... params) {
                    String uid = CommAPI.getInstance().getUserId(MineRefundDetailsActivity.this);
                    if (uid.compareTo("null") == 0) {
                        uid = "0";
                    }
                    HttpService mHttpService = new HttpService();
                    Log.i("MineRefundDetailsActivity", "-----rfid------" + getIntent().getStringExtra("rfid"));
                    String result = mHttpService.doUb_refunddetail(uid, getIntent().getStringExtra("rfid"));
                    Log.i("MineRefundDetailsActivity", "-----result------" + result);
                    return result;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    if (result != null) {
                        Ub_refunddetailJson mJson = Ub_refunddetailJson
                                .readJsonToJson(result.toString());
                        if (mJson != null && mJson.getDetail() != null) {
                            if (mJson.getDetail().getRefund() != null) {
                                // Example: if the first load showed the pending panel for status
                                // "0" and the server now reports "1", this branch shows
                                // refund_details2 and explicitly hides refund_details3. The
                                // first-load code would have left both visible.
                                if (mJson.getDetail().getRefund().rfstatus != null) {
                                    if (mJson.getDetail().getRefund().rfstatus.compareTo("2") == 0) {//审核通过商家
                                        if (mJson.getDetail().getRefund().rfcount.compareTo("1") == 0) {//卖家获取退货后的第一次申请
                                            if (mJson.getDetail().getRefund().rftype.compareTo("1") == 0) {//退货
                                                // If either freight field is null, this branch
                                                // changes nothing, so the panels from the previous
                                                // render stay as they were.
                                                if (mJson.getDetail().getRefund().freight_name != null && mJson.getDetail().getRefund().freight_num != null) {
                                                    if (mJson.getDetail().getRefund().freight_name.compareTo("") == 0 && mJson.getDetail().getRefund().freight_num.compareTo("") == 0) {//物流公司名及运单号为空
                                                        logisticsMsgLayout.setVisibility(View.GONE);
                                                        refund_details4.setVisibility(View.VISIBLE);
                                                        refund_details1.setVisibility(View.GONE);
                                                        refund_details2.setVisibility(View.GONE);
                                                        refund_details3.setVisibility(View.GONE);
                                                        mLinearLayout.setVisibility(View.GONE);
                                                    } else {
                                                        logisticsMsgLayout.setVisibility(View.VISIBLE);
                                                        refund_details1.setVisibility(View.VISIBLE);
                                                        mLinearLayout.setVisibility(View.GONE);
                                                        refund_details2.setVisibility(View.GONE);
                                                        refund_details3.setVisibility(View.GONE);
                                                        refund_details4.setVisibility(View.GONE);
                                                        // The return-with-shipment case hides btnRelative4
                                                        // and btnRelative5 and shows btnRelative. Later
                                                        // renders never show those two buttons again.
                                                        btnRelative.setVisibility(View.VISIBLE);
                                                        btnRelative4.setVisibility(View.GONE);
                                                        btnRelative5.setVisibility(View.GONE);
                                                    }
                                                }
                                            } else if (mJson.getDetail().getRefund().rftype.compareTo("0") == 0) {//仅退款
                                                logisticsMsgLayout.setVisibility(View.GONE);
                                                refund_details1.setVisibility(View.VISIBLE);
                                                mLinearLayout.setVisibility(View.GONE);
                                                refund_details2.setVisibility(View.GONE);
                                                refund_details3.setVisibility(View.GONE);
                                                refund_details4.setVisibility(View.GONE);
                                            }
                                        } else if (mJson.getDetail().getRefund().rfcount.compareTo("2") == 0) {//多次退货之后
                                            // rfcount "2" hides all four detail panels and shows
                                            // mLinearLayout alone, whatever rftype is.
                                            mLinearLayout.setVisibility(View.VISIBLE);
                                            refund_details1.setVisibility(View.GONE);
                                            refund_details2.setVisibility(View.GONE);
                                            refund_details3.setVisibility(View.GONE);
                                            refund_details4.setVisibility(View.GONE);
                                        }

                                    } else if (mJson.getDetail().getRefund().rfstatus.compareTo("1") == 0) {//退款成功
                                        refund_details2.setVisibility(View.VISIBLE);
                                        mLinearLayout.setVisibility(View.GONE);
                                        refund_details1.setVisibility(View.GONE);
                                        refund_details3.setVisibility(View.GONE);
                                        refund_details4.setVisibility(View.GONE);
                                        // The success panel gets the amount here, and
                                        // refundTextView1 gets it again below.
                                        refundTextView7.setText(mJson.getDetail().getRefund().rfmoney);
                                    } else if (mJson.getDetail().getRefund().rfstatus.compareTo("0") == 0) {//退货状态未处理
                                        refund_details3.setVisibility(View.VISIBLE);
                                        mLinearLayout.setVisibility(View.GONE);
                                        refund_details1.setVisibility(View.GONE);
                                        refund_details2.setVisibility(View.GONE);
                                        refund_details4.setVisibility(View.GONE);
                                        refundTextView11.setText(mJson.getDetail().getRefund().sellreason);
                                        refundTextView12.setText(mJson.getDetail().getRefund().selltime);
                                    }
                                }

                                // The type label is refreshed too, because onClick reads it on the
                                // next application-form click to choose between "nodeliver" and
                                // "receive".
                                if (mJson.getDetail().getRefund().rftype != null) {
                                    if (mJson.getDetail().getRefund().rftype.compareTo("1") == 0) {
                                        refundTextView0.setText("退货");
                                    } else if (mJson.getDetail().getRefund().rftype.compareTo("0") == 0) {
                                        refundTextView0.setText("仅退款");
                                    }
                                }
                                // rfstatus 0未处理，1成功，2成功待发货
                                // rftype 1退货 ，0仅退款
                                // rfcount 1未修改前，2修改过后
                                refundTextView1.setText(mJson.getDetail()
                                        .getRefund().rfmoney);
                                refundTextView3.setText(mJson.getDetail()
                                        .getRefund().reason);
                                refundTextView4.setText(mJson.getDetail()
                                        .getRefund().rfremark);
                                refundTextView5.setText(mJson.getDetail()
                                        .getRefund().refundid);
                                refundTextView6.setText(mJson.getDetail()
                                        .getRefund().ctime);
                                logisticsTextView.setText("您已退货一物流公司： "
                                                + mJson.getDetail().getRefund().freight_name
                                                + "  运单号： "
                                                + mJson.getDetail().getRefund().freight_num
                                );
                            }
                            if (mJson.getDetail().getSeller() != null) {
                                seller_name.setText(mJson.getDetail().getSeller().seller_name);
                                refundTextView13.setText("" + mJson.getDetail().getSeller().seller_name);
                                refundTextView14.setText("" + mJson.getDetail().getSeller().seller_tel);
                                refundTextView15.setText("" + mJson.getDetail().getSeller().seller_address);
                                ImageUtils.loadImage(
                                        MineRefundDetailsActivity.this,
                                        "http://uploads.example/uploads/"
                                                + mJson.getDetail().getSeller().seller_img,
                                        seller_logo,
                                        AppConfig.ImageUtils_iswifidown);
                            }
                            if (mJson.getDetail().getGood() != null) {
                                if (mJson.getDetail().getGood().good_img != null) {
                                    ImageUtils.loadImage(
                                            MineRefundDetailsActivity.this,
                                            "http://uploads.example/uploads/"
                                                    + mJson.getDetail().getGood().good_img.split(",")[0],
                                            goods_iv1,
                                            AppConfig.ImageUtils_iswifidown);
                                    ImageUtils.loadImage(
                                            MineRefundDetailsActivity.this,
                                            "http://uploads.example/uploads/"
                                                    + mJson.getDetail().getGood().good_img.split(",")[0],
                                            goods_iv2,
                                            AppConfig.ImageUtils_iswifidown);
                                    ImageUtils.loadImage(
                                            MineRefundDetailsActivity.this,
                                            "http://uploads.example/uploads/"
                                                    + mJson.getDetail().getGood().good_img.split(",")[0],
                                            goods_iv3,
                                            AppConfig.ImageUtils_iswifidown);
                                    ImageUtils.loadImage(
                                            MineRefundDetailsActivity.this,
                                            "http://uploads.example/uploads/"
                                                    + mJson.getDetail().getGood().good_img.split(",")[0],
                                            goods_iv4,
                                            AppConfig.ImageUtils_iswifidown);
                                    ImageUtils.loadImage(
                                            MineRefundDetailsActivity.this,
                                            "http://uploads.example/uploads/"
                                                    + mJson.getDetail().getGood().good_img.split(",")[0],
                                            goods_iv5,
                                            AppConfig.ImageUtils_iswifidown);
                                }
                            }
                        }
                        // As on first load, a non-null response reveals the content even when
                        // parsing failed.
                        reLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else if (requestCode == AppConfig.REQUESTCODE_FillLogisticsActivity && resultCode == RESULT_OK) {
            // Reload after the logistics form returns RESULT_OK. The rendering is the same as the
            // branch above, with the hide calls in a different order. Since all of them run in one
            // callback, the final visibility is the same.
            putAsyncTask(new AsyncTask<Void, Void, Object>() {
                @Override
                protected Object doInBackground(Void... params) {
                    String uid = CommAPI.getInstance().getUserId(MineRefundDetailsActivity.this);
                    if (uid.compareTo("null") == 0) {
                        uid = "0";
                    }
                    HttpService mHttpService = new HttpService();
                    Log.i("MineRefundDetailsActivity", "-----rfid------" + getIntent().getStringExtra("rfid"));
                    String result = mHttpService.doUb_refunddetail(uid, getIntent().getStringExtra("rfid"));
                    Log.i("MineRefundDetailsActivity", "-----result------" + result);
                    return result;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    if (result != null) {
                        Ub_refunddetailJson mJson = Ub_refunddetailJson
                                .readJsonToJson(result.toString());
                        if (mJson != null && mJson.getDetail() != null) {
                            if (mJson.getDetail().getRefund() != null) {
                                if (mJson.getDetail().getRefund().rfstatus != null) {
                                    if (mJson.getDetail().getRefund().rfstatus.compareTo("2") == 0) {//审核通过商家
                                        if (mJson.getDetail().getRefund().rfcount.compareTo("1") == 0) {//卖家获取退货后的第一次申请
                                            if (mJson.getDetail().getRefund().rftype.compareTo("1") == 0) {//退货
                                                // With a non-empty carrier or waybill number, this
                                                // shows refund_details1 with the logistics sentence
                                                // and swaps btnRelative4 and btnRelative5 for
                                                // btnRelative. With both empty, it shows
                                                // refund_details4 alone.
                                                if (mJson.getDetail().getRefund().freight_name != null && mJson.getDetail().getRefund().freight_num != null) {
                                                    if (mJson.getDetail().getRefund().freight_name.compareTo("") == 0 && mJson.getDetail().getRefund().freight_num.compareTo("") == 0) {//物流公司名及运单号为空
                                                        logisticsMsgLayout.setVisibility(View.GONE);
                                                        refund_details4.setVisibility(View.VISIBLE);
                                                        refund_details1.setVisibility(View.GONE);
                                                        refund_details2.setVisibility(View.GONE);
                                                        refund_details3.setVisibility(View.GONE);
                                                        mLinearLayout.setVisibility(View.GONE);
                                                    } else {
                                                        logisticsMsgLayout.setVisibility(View.VISIBLE);
                                                        refund_details1.setVisibility(View.VISIBLE);
                                                        mLinearLayout.setVisibility(View.GONE);
                                                        refund_details4.setVisibility(View.GONE);
                                                        refund_details2.setVisibility(View.GONE);
                                                        refund_details3.setVisibility(View.GONE);
                                                        btnRelative.setVisibility(View.VISIBLE);
                                                        btnRelative4.setVisibility(View.GONE);
                                                        btnRelative5.setVisibility(View.GONE);
                                                    }
                                                }
                                            } else if (mJson.getDetail().getRefund().rftype.compareTo("0") == 0) {//仅退款
                                                logisticsMsgLayout.setVisibility(View.GONE);
                                                refund_details1.setVisibility(View.VISIBLE);
                                                mLinearLayout.setVisibility(View.GONE);
                                                refund_details4.setVisibility(View.GONE);
                                                refund_details2.setVisibility(View.GONE);
                                                refund_details3.setVisibility(View.GONE);
                                            }
                                        } else if (mJson.getDetail().getRefund().rfcount.compareTo("2") == 0) {//多次退货之后
                                            // The rfcount "2" state hides all four detail panels
                                            // and shows only mLinearLayout.
                                            mLinearLayout.setVisibility(View.VISIBLE);
                                            refund_details4.setVisibility(View.GONE);
                                            refund_details3.setVisibility(View.GONE);
                                            refund_details2.setVisibility(View.GONE);
                                            refund_details1.setVisibility(View.GONE);
                                        }
                                    } else if (mJson.getDetail().getRefund().rfstatus.compareTo("1") == 0) {//退款成功
                                        refund_details2.setVisibility(View.VISIBLE);
                                        mLinearLayout.setVisibility(View.GONE);
                                        refund_details4.setVisibility(View.GONE);
                                        refund_details3.setVisibility(View.GONE);
                                        refund_details1.setVisibility(View.GONE);
                                        refundTextView7.setText(mJson.getDetail().getRefund().rfmoney);
                                    } else if (mJson.getDetail().getRefund().rfstatus.compareTo("0") == 0) {//退货状态未处理
                                        refund_details3.setVisibility(View.VISIBLE);
                                        mLinearLayout.setVisibility(View.GONE);
                                        refund_details4.setVisibility(View.GONE);
                                        refund_details2.setVisibility(View.GONE);
                                        refund_details1.setVisibility(View.GONE);
                                        refundTextView11.setText(mJson.getDetail().getRefund().sellreason);
                                        refundTextView12.setText(mJson.getDetail().getRefund().selltime);
                                    }
                                }

                                if (mJson.getDetail().getRefund().rftype != null) {
                                    if (mJson.getDetail().getRefund().rftype.compareTo("1") == 0) {
                                        refundTextView0.setText("退货");
                                    } else if (mJson.getDetail().getRefund().rftype.compareTo("0") == 0) {
                                        refundTextView0.setText("仅退款");
                                    }
                                }
                                // rfstatus 0未处理，1成功，2成功待发货
                                // rftype 1退货 ，0仅退款
                                // rfcount 1未修改前，2修改过后
                                refundTextView1.setText(mJson.getDetail()
                                        .getRefund().rfmoney);
                                refundTextView3.setText(mJson.getDetail()
                                        .getRefund().reason);
                                refundTextView4.setText(mJson.getDetail()
                                        .getRefund().rfremark);
                                refundTextView5.setText(mJson.getDetail()
                                        .getRefund().refundid);
                                refundTextView6.setText(mJson.getDetail()
                                        .getRefund().ctime);
                                // The sentence joins the carrier and waybill values exactly as the
                                // server returned them.
                                logisticsTextView.setText("您已退货一物流公司： "
                                                + mJson.getDetail().getRefund().freight_name
                                                + "  运单号： "
                                                + mJson.getDetail().getRefund().freight_num
                                );
                            }
                            if (mJson.getDetail().getSeller() != null) {
                                seller_name.setText(mJson.getDetail().getSeller().seller_name);
                                refundTextView13.setText("" + mJson.getDetail().getSeller().seller_name);
                                refundTextView14.setText("" + mJson.getDetail().getSeller().seller_tel);
                                refundTextView15.setText("" + mJson.getDetail().getSeller().seller_address);
                                ImageUtils.loadImage(
                                        MineRefundDetailsActivity.this,
                                        "http://uploads.example/uploads/"
                                                + mJson.getDetail().getSeller().seller_img,
                                        seller_logo,
                                        AppConfig.ImageUtils_iswifidown);
                            }
                            if (mJson.getDetail().getGood() != null) {
                                if (mJson.getDetail().getGood().good_img != null) {
                                    // Each of the five goods views again loads the first
                                    // comma-separated image name, just as on the first load.
                                    ImageUtils.loadImage(
                                            MineRefundDetailsActivity.this,
                                            "http://uploads.example/uploads/"
                                                    + mJson.getDetail().getGood().good_img.split(",")[0],
                                            goods_iv1,
                                            AppConfig.ImageUtils_iswifidown);
                                    ImageUtils.loadImage(
                                            MineRefundDetailsActivity.this,
                                            "http://uploads.example/uploads/"
                                                    + mJson.getDetail().getGood().good_img.split(",")[0],
                                            goods_iv2,
                                            AppConfig.ImageUtils_iswifidown);
                                    ImageUtils.loadImage(
                                            MineRefundDetailsActivity.this,
                                            "http://uploads.example/uploads/"
                                                    + mJson.getDetail().getGood().good_img.split(",")[0],
                                            goods_iv3,
                                            AppConfig.ImageUtils_iswifidown);
                                    ImageUtils.loadImage(
                                            MineRefundDetailsActivity.this,
                                            "http://uploads.example/uploads/"
                                                    + mJson.getDetail().getGood().good_img.split(",")[0],
                                            goods_iv4,
                                            AppConfig.ImageUtils_iswifidown);
                                    ImageUtils.loadImage(
                                            MineRefundDetailsActivity.this,
                                            "http://uploads.example/uploads/"
                                                    + mJson.getDetail().getGood().good_img.split(",")[0],
                                            goods_iv5,
                                            AppConfig.ImageUtils_iswifidown);
                                }
                            }
                        }
                        // Revealing the content last keeps it hidden whenever the response itself
                        // was null.
                        reLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // super runs for every request code. Any reload is only queued at this point, so the views
        // are refreshed later in that task's onPostExecute.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back press with repeat count 0 is handled, so a held key does not repeat this.
        // Both conditions are plain booleans, so the single & gives the same result as &&.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                & (event.getRepeatCount() == 0)) {
            // This is the same rule as the back arrow in onClick: RESULT_OK is set only when the
            // form_oredrdetails extra was passed, before the screen finishes.
            if (getIntent().getStringExtra("form_oredrdetails") != null) {
                setResult(RESULT_OK);
            }
            finish();
        }
        // super.onKeyDown still runs for every key, including the handled back press, and its
        // return value is what is reported.
        return super.onKeyDown(keyCode, event);
    }
}
