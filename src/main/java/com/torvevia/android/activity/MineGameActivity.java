/*
 * Shows the user's game screen: a header with the user's avatar and name loaded over the network,
 * above two swipeable pages (GameMsgFragment and SpreeFragment) under two tab labels with a
 * sliding cursor. onCreate sets up the views, listeners and pager through initViews, initEvents
 * and init. It then hands an AsyncTask to putAsyncTask, which fetches the user-centre data in the
 * background and fills the header on the UI thread. currIndex holds the selected page; it is set
 * from the "currIndex" extra and by onPageSelected, and onPageScrolled slides the cursor from it.
 */
package com.torvevia.android.activity;

import Image.ImageUtils;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.R;
import com.torvevia.android.fragment.GameMsgFragment;
import com.torvevia.android.fragment.SpreeFragment;
import com.torvevia.android.json.UserCenterJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.torvevia.android.view.CircleImageView;

import java.util.ArrayList;

/**
 * 我的游戏
 */
public class MineGameActivity extends BaseActivity implements View.OnClickListener {

	private ArrayList<BaseFragment> fragmentList;
    private ViewPager mPager;// 页卡内容
    private TextView topTitle;
    private TextView topOther;
    private ImageView topOtherIv;
    private TextView view1,view2;// 顶部tab 文字
    private ImageView barText;// 动画图片
    private int currIndex;// 当前页卡编号

    /**
     * Filled in by the background task started in onCreate; until the reply is handled, it shows
     * what the layout gives.
     */
    private CircleImageView imageView_pic;//头像
    private TextView tv_userName;//用户名
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.mine_game);

        // initEvents and init rely on the views initViews finds, so the order must stay as it is.
        initViews();
        initEvents();
        init();
        
        // Queued after init, so tv_userName and imageView_pic are already found when onPostExecute
        // runs on the UI thread.
        putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected String doInBackground(Void... params) {
				// If the stored id is the text "null", the request carries "0" instead.
				String uid=CommAPI.getInstance().getUserId(MineGameActivity.this);
				if(uid.compareTo("null")==0){
					uid="0";
				}
				HttpService mHttpService = new HttpService();
				// Runs on the background thread. The raw reply text is returned and parsed only in
				// onPostExecute.
				String result = mHttpService.doUser_center(uid);
				showLog("MineGameActivity", "---result---" + result);
				return result;
			}
			
			@Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);
                // 判断是否拿到数据
                if (result != null) {
               	    UserCenterJson mUserCenterJson = UserCenterJson.readJsonToUserCenterJson(result.toString());
               	    if (mUserCenterJson != null) {
               	    	tv_userName.setText(mUserCenterJson.getName());
               	    	// When an image name is present, the picture is loaded from the upload
               	    	// path joined with that name, passing AppConfig.ImageUtils_iswifidown.
               	    	// Without one, the default R.drawable.pic avatar is shown.
               	    	if(mUserCenterJson.getImg()!=null){
               	    	   ImageUtils.loadImage(MineGameActivity.this, "http://images.example/uploads/" +mUserCenterJson.getImg(), imageView_pic,AppConfig.ImageUtils_iswifidown);
               	    	}else{
               	    		imageView_pic.setImageDrawable(getResources().getDrawable(R.drawable.pic));
               	        }
               	        
               	     }
               	     
                } else {
               	    showShortToast("数据加载失败...");
                }
            }
		});
    }

    @Override
    protected void initViews() {
        topTitle = (TextView) super.findViewById(R.id.sencond_top_title);
        topOther = (TextView) super.findViewById(R.id.sencond_top_other);
        topOtherIv = (ImageView) super.findViewById(R.id.sencond_top_other_iv);

        view1 = (TextView) super.findViewById(R.id.tv_guid1);
        view2 = (TextView) super.findViewById(R.id.tv_guid2);
        imageView_pic=(CircleImageView)findViewById(R.id.imageView_pic);
        tv_userName=(TextView)findViewById(R.id.tv_userName);
    }

    @Override
    protected void initEvents() {
        topOtherIv.setOnClickListener(this);
        super.findViewById(R.id.back_ImageView).setOnClickListener(this);
        view1.setOnClickListener(new txListener(0));
        view2.setOnClickListener(new txListener(1));
    }

    @Override
    protected void init() {
        topTitle.setText("我的游戏");
        topOther.setVisibility(View.GONE);
        topOtherIv.setVisibility(View.VISIBLE);

        // A missing extra gives page 0. Tab colours are not set here, and the starting jump does
        // not reach onPageSelected, so the labels keep their layout colours until the page
        // changes.
        currIndex = getIntent().getIntExtra("currIndex", 0);
        initTextBar();
        initViewPager();
        
        
    }

    /**
     * 初始化Top的索引标签栏
     */
    @SuppressWarnings("deprecation")
    public void initTextBar() {
        barText = (ImageView) super.findViewById(R.id.cursor);

        Display currDisplay = this.getWindow().getWindowManager()
                .getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        currDisplay.getMetrics(metrics);

        // Each tab gets half the screen width; for example, 720 px gives a 360 px cursor.
        int tabLineLength = metrics.widthPixels / 2;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) barText
                .getLayoutParams();
        // Only the width is set; the cursor's left margin changes first in onPageScrolled.
        lp.width = tabLineLength;
        barText.setLayoutParams(lp);
    }

    /**
     * 设置页卡
     */
    public void initViewPager() {
        mPager = (ViewPager) this.findViewById(R.id.viewPager);

        fragmentList = new ArrayList<BaseFragment>();
        GameMsgFragment eFragment = new GameMsgFragment(mApplication, MineGameActivity.this, this);
        fragmentList.add(eFragment);
        SpreeFragment sFragment = new SpreeFragment(mApplication, MineGameActivity.this, this);
        fragmentList.add(sFragment);

        mPager.setAdapter(new MyFragmentPagerAdapter(
                getSupportFragmentManager(), fragmentList));
        // The listener is attached after this jump, so the starting page does not call
        // onPageSelected.
        mPager.setCurrentItem(currIndex);
        mPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ImageView:
                // Finishes without setting a result; this class does not override onKeyDown.
                finish();
                break;
            case R.id.sencond_top_other_iv:
                // The top-right icon calls BaseApplication.finishActivity() and then opens
                // MainTabActivity.
                BaseApplication.finishActivity();
                startActivity(MainTabActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Hands back the fragments from fragmentList by position. FragmentPagerAdapter calls getItem
     * only for positions it has not yet created.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        ArrayList<BaseFragment> list;

        public MyFragmentPagerAdapter(FragmentManager fragmentManager,
                                      ArrayList<BaseFragment> list) {
            super(fragmentManager);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public BaseFragment getItem(int position) {
            return list.get(position);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) barText
                    .getLayoutParams();
            // This branch covers a drag toward page 1 from page 0. With a 360 px cursor and offset
            // 0.25, the margin is 90.
            if (currIndex == position) {
                lp.leftMargin = (int) (currIndex * barText.getWidth() + barText
                        .getWidth()
                        * positionOffset);
            } else if (currIndex > position) {
                // This branch covers a drag back from page 1, where position is 0. With a 360 px
                // cursor and offset 0.25, the margin is 360 - 270 = 90. When neither case holds,
                // the margin is unchanged.
                lp.leftMargin = (int) (currIndex * barText.getWidth() - (1 - positionOffset)
                        * barText.getWidth());
            }
            barText.setLayoutParams(lp);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // Records the page so later drags start from it, then highlights the matching label
            // and greys the other.
            currIndex = position;

            int index = currIndex + 1;
            if (index == 1) {
                view1.setTextColor(MineGameActivity.this.getResources()
                        .getColor(R.color.maintab_text_selected_color));
                view2.setTextColor(MineGameActivity.this.getResources()
                        .getColor(R.color.system_msg_textcolor));

            } else if (index == 2) {
                view1.setTextColor(MineGameActivity.this.getResources()
                        .getColor(R.color.system_msg_textcolor));
                view2.setTextColor(MineGameActivity.this.getResources()
                        .getColor(R.color.maintab_text_selected_color));
            }
        }

    }

    /**
     * Click handler bound to one page index. The page change it causes runs onPageSelected, which
     * updates currIndex and the colours.
     */
    public class txListener implements View.OnClickListener {
        private int index = 0;

        public txListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            mPager.setCurrentItem(index);
        }
    }
}
