/*
 * Hosts the goods-detail GoodsFragment, passing it the "gid" extra, and adds collect and buy
 * buttons for that item. Collect posts a request in the background and toasts the server's
 * message. Buy sends the user to login when there is no user id, and otherwise to order entry with
 * the same gid. The fragment reports through onArticleSelected whether the back key should pop a
 * fragment or close the activity, and BackNum holds that choice for onKeyDown.
 */
package com.torvevia.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.R;
import com.torvevia.android.fragment.GoodsFragment;
import com.torvevia.android.json.CollectJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

/**
 * @des 货物详情
 * @msg Activity页面加载fragment页面
 */

public class GoodsActivity extends BaseActivity implements View.OnClickListener,
        GoodsFragment.OnArticleSelectedListener {
    private FragmentManager fragmentManager;
    private BaseFragment currentFragment;
    GoodsFragment.OnArticleSelectedListener mListener;
    /**
     * Back-key mode. 1 (the default) makes the next back press pop the fragment back stack and
     * decrement the counter. 0 makes the next back press finish the activity.
     */
    int BackNum = 1;// <返回值fragment使用，判断fragment是否需要回滚
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.goods);

        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        findViewById(R.id.addCollect).setOnClickListener(this); // 点击收藏
        findViewById(R.id.addBuy).setOnClickListener(this); // 点击加入购买
    }

    @Override
    protected void init() {
        fragmentManager = getSupportFragmentManager(); // 获取fragment,准备显示fragment
        // GoodsFragment receives this activity twice as constructor arguments. The item id is
        // forwarded to it as the "gid" argument.
        currentFragment = new GoodsFragment(mApplication, this, this);

        Bundle bundle = new Bundle();
        bundle.putString("gid", getIntent().getStringExtra("gid"));
        currentFragment.setArguments(bundle);
        startFragmentByFragment(currentFragment);
        mListener = this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.addCollect: // 收藏商品

            putAsyncTask(new AsyncTask<Void, Void, Object>() {

                @Override
                protected Object doInBackground(Void... params) {
                    HttpService mHttpService = new HttpService();
                    String uid = CommAPI.getInstance().getUserId(
                            GoodsActivity.this);
                    // A missing user, reported as the string "null", is sent to doCollect as "0".
                    if (uid.compareTo("null") == 0) {
                        uid = "0";
                    }
                    String result = mHttpService.doCollect("goods", uid,
                            getIntent().getStringExtra("gid"));
                    Log.i("GoodsActivity", "-------result----:" + result);
                    return result;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    // A null response is ignored silently, with no toast.
                    if (result == null) {
                        return;
                    }
                    CollectJson mCollectJson = CollectJson
                            .readJsonToCollectJsonObject(result.toString());
                    if (mCollectJson != null) {

                        Toast.makeText(GoodsActivity.this,
                                mCollectJson.getMsg(), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });

            break;

        case R.id.addBuy: // 加入采购
            String uid = CommAPI.getInstance().getUserId(this);

            if (uid.compareTo("null") == 0) {
                uid = "0";
            }

            // A uid of "0" is treated as not logged in. Both branches use request code 1, so the
            // result handler cannot tell login from order entry by that code.
            if (uid.compareTo("0") == 0) { // 用户没有登录或者注册

                // 直接跳转到登录界面
                startActivityForResult(LoginActivity.class, null, 1);

            } else { // 用户已登录

                // 直接跳转到 订单填写 界面
                Bundle bundle = new Bundle();
                bundle.putString("gid", getIntent().getStringExtra("gid")); // 传入商品显示

                startActivityForResult(OrderDetermineActivity.class, bundle, 1);
            }
            break;

        }
    }

    // 更换显示fragment
    public void startFragmentByFragment(BaseFragment mBaseFragment) {
        // A null fragment is ignored and the current one stays in place.
        if (mBaseFragment == null)
            return;
        else {
            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            // Shows the fragment and then replaces the contents of layout_content with it. commit
            // is asynchronous, and currentFragment is updated right away.
            transaction.show(mBaseFragment).replace(R.id.layout_content,
                    mBaseFragment);

            transaction.commit();
            currentFragment = mBaseFragment;
        }

    }

    /**
     * 重写返回键 当进入详情时候 使其返回列表 外层fragment定制使用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            showLog("GoodsActivity", "-------onKeyDown----------");
            // Trace: BackNum 1 pops the stack, becomes 0 and consumes the event; the next press
            // finishes and returns false. Held-key repeats (repeatCount above 0) go to super.
            if (BackNum == 0) {
                finish();
                return false;
            } else {
                getSupportFragmentManager().popBackStack();
                BackNum--;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onArticleSelected(Object mObject) {
        if (mObject != null) {
            // "0" switches back to finishing, any other non-null value switches to popping, and
            // null leaves BackNum unchanged.
            if (mObject.toString().compareTo("0") == 0) {
                BackNum = 0;
            } else {
                BackNum = 1;
            }
        }
    }

}
