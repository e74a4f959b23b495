/*
 * Shows one product's name, description and images, fetched on a background task by the "gid"
 * fragment argument. The content layout stays hidden until that task's onPostExecute runs, and is
 * shown then whether or not the request succeeded. Images arrive as one comma-separated string,
 * split into Img rows appended to the list the adapter already holds. The back button pops the
 * fragment back stack, while the top-right icon calls BaseApplication.finishActivity and then
 * opens MainTabActivity. initViews must run before init, which uses the views it finds.
 */
package com.torvevia.android.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.R;
import com.torvevia.android.activity.MainTabActivity;
import com.torvevia.android.adapter.GoodsDetailImgAdapter;
import com.torvevia.android.json.GooddetailJson;
import com.torvevia.android.json.Img;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
@TargetApi(12)
public class GoodsDetailFragment extends BaseFragment implements View.OnClickListener {
    private TextView topTitle, topOther;
    private ImageView topOtherIv;
    private GoodsDetailImgAdapter mGoodsDetailImgAdapter;
    private ListViewForScrollView imgListView;
    private TextView textView1, textView;
    private List<Img> mImg;
    private LinearLayout goods_detailLinearLayout;

    public GoodsDetailFragment() {
    }

    public GoodsDetailFragment(BaseApplication mApplication, Activity mActivity, Context mContext) {
        super(mApplication, mActivity, mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {
        topTitle = (TextView) mView.findViewById(R.id.sencond_top_title);
        topOther = (TextView) mView.findViewById(R.id.sencond_top_other);
        topOtherIv = (ImageView) mView.findViewById(R.id.sencond_top_other_iv);
        goods_detailLinearLayout = (LinearLayout) findViewById(R.id.goods_detailLinearLayout);
        // Hidden here and shown only at the end of onPostExecute, so the empty layout is not
        // visible while loading.
        goods_detailLinearLayout.setVisibility(View.GONE);

        imgListView = (ListViewForScrollView) findViewById(R.id.imgListView);
        textView = (TextView) findViewById(R.id.textView);
        textView1 = (TextView) findViewById(R.id.textView1);
    }

    @Override
    protected void initEvents() {
        topOtherIv.setOnClickListener(this);
        mView.findViewById(R.id.back_ImageView).setOnClickListener(this);
    }

    @Override
    protected void init() {
        topTitle.setText("商品详情");
        topOther.setVisibility(View.GONE);
        // The top bar shows the icon instead of the text item; that icon is the one wired to
        // onClick in initEvents.
        topOtherIv.setVisibility(View.VISIBLE);

        // Starts empty; the response appends to this same list, which the adapter was built with.
        mImg = new ArrayList<>();
        mGoodsDetailImgAdapter = new GoodsDetailImgAdapter(mApplication, mContext, mImg);
        imgListView.setAdapter(mGoodsDetailImgAdapter);

        putAsyncTask(new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... arg0) {
                HttpService mHttpService = new HttpService();
                // Falls back to "0" when the arguments hold no gid; the raw response, possibly
                // null, is passed to onPostExecute.
                String result = mHttpService.doGooddetail(getArguments().getString("gid", "0"));
                Log.i("GoodsDetailFragment", "-----result------" + result);
                return result;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);

                if (result != null) {
                    GooddetailJson mGooddetailJson = GooddetailJson.readJsonToGooddetailJson(result.toString());
                    if (mGooddetailJson != null) {
                        // Name and detail are set only when the response parses; otherwise the
                        // text views keep what the layout gave them.
                        textView.setText("商  品：" + mGooddetailJson.getName());
                        textView1.setText("详  情：" + mGooddetailJson.getDetail());
                        if (mGooddetailJson.getImg() != null) {
                            // split drops trailing empty pieces: "a.jpg,b.jpg" gives two rows,
                            // "a.jpg," gives one, and an empty string gives one row with an empty
                            // path.
                            String[] img = mGooddetailJson.getImg().split(",");
                            for (int i = 0; i < img.length; i++) {
                                Img im = new Img();
                                im.img = img[i];
                                mImg.add(im);
                            }
                        }
                    }
                }

                // Passes the same list back, so the appended images are picked up on notify.
                mGoodsDetailImgAdapter.setmDatas(mImg);
                mGoodsDetailImgAdapter.notifyDataSetChanged();
                // Runs even for a null or unparsable response, leaving the detail area shown with
                // whatever it holds.
                goods_detailLinearLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ImageView:
                // Pops the top entry of the host's fragment back stack.
                mActivity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.sencond_top_other_iv:
                // finishActivity is called before MainTabActivity is started.
                BaseApplication.finishActivity();
                startActivity(MainTabActivity.class);
                break;
            default:
                break;
        }
    }

}
