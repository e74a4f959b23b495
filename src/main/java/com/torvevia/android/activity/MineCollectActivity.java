/*
 * Shows a three-page swipeable screen of collected items, with three tab labels and a cursor image
 * that slides under them. onCreate finds the views and wires the click listeners. init then reads
 * the starting page from the "currIndex" intent extra, highlights its tab, sizes and places the
 * cursor, and builds the pager. After that, currIndex is the shared state: tab clicks move the
 * pager, onPageSelected stores the new page and recolours the labels, and onPageScrolled slides
 * the cursor from it. The back arrow and the back key both finish with RESULT_OK.
 */
package com.torvevia.android.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.R;
import com.torvevia.android.fragment.CollectEventFragment;
import com.torvevia.android.fragment.CollectGoodsFragment;
import com.torvevia.android.fragment.CollectSellerFragment;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class MineCollectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Pages in tab order: CollectEventFragment, CollectGoodsFragment, CollectSellerFragment. The
     * list index equals the pager position and the tab number minus one.
     */
    private ArrayList<BaseFragment> fragmentList;
    private ViewPager mPager;// 页卡内容
    private TextView topTitle;
    private TextView topOther;
    private ImageView topOtherIv;
    private TextView view1,view2,view3;// 顶部tab 文字
    private ImageView barText;// 动画图片
    /**
     * Zero-based selected page, set from the intent and then in onPageSelected. onPageScrolled
     * measures the cursor's movement from this page.
     */
    private int currIndex;// 当前页卡编号
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.mine_collect);

        // The order matters because initEvents and init use the fields initViews fills in; run
        // earlier, they would find null views.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        topTitle = (TextView) super.findViewById(R.id.sencond_top_title);
        topOther = (TextView) super.findViewById(R.id.sencond_top_other);
        topOtherIv = (ImageView) super.findViewById(R.id.sencond_top_other_iv);

        view1 = (TextView) super.findViewById(R.id.tv_guid1);
        view2 = (TextView) super.findViewById(R.id.tv_guid2);
        view3 = (TextView) super.findViewById(R.id.tv_guid3);
    }

    @Override
    protected void initEvents() {
        topOtherIv.setOnClickListener(this);
        super.findViewById(R.id.back_ImageView).setOnClickListener(this);
        view1.setOnClickListener(new txListener(0));
        view2.setOnClickListener(new txListener(1));
        view3.setOnClickListener(new txListener(2));
    }

    @Override
    protected void init() {
        topTitle.setText("我的收藏");
        topOther.setVisibility(View.GONE);
        topOtherIv.setVisibility(View.VISIBLE);

        // A missing extra gives page 0. Only 0, 1 and 2 match a tab below; any other value leaves
        // all three labels in their layout colours.
        currIndex = getIntent().getIntExtra("currIndex", 0);

        // Converts the page to a 1-based tab number. For example, currIndex 1 gives index 2, which
        // highlights view2 and greys the other two. The colouring is done here because the page
        // listener is attached after setCurrentItem, so the starting selection never reaches
        // onPageSelected.
        int index = currIndex + 1;
        if (index == 1) {
            view1.setTextColor(this.getResources().getColor(
                    R.color.maintab_text_selected_color));
            view2.setTextColor(this.getResources().getColor(
                    R.color.system_msg_textcolor));
            view3.setTextColor(this.getResources().getColor(
                    R.color.system_msg_textcolor));
        } else if (index == 2) {
            view1.setTextColor(this.getResources().getColor(
                    R.color.system_msg_textcolor));
            view2.setTextColor(this.getResources().getColor(
                    R.color.maintab_text_selected_color));
            view3.setTextColor(this.getResources().getColor(
                    R.color.system_msg_textcolor));
        } else if (index == 3) {
            view1.setTextColor(this.getResources().getColor(
                    R.color.system_msg_textcolor));
            view2.setTextColor(this.getResources().getColor(
                    R.color.system_msg_textcolor));
            view3.setTextColor(this.getResources().getColor(
                    R.color.maintab_text_selected_color));
        }

        // initTextBar runs before initViewPager attaches the scroll listener, so barText is set
        // when onPageScrolled reads it.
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

        // Each tab gets one third of the screen width; for example, 1080 px wide gives a 360 px
        // cursor.
        int tabLineLength = metrics.widthPixels / 3;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) barText
                .getLayoutParams();
        lp.width = tabLineLength;
        // With currIndex 2 and 360 px tabs, the margin is 720 px.
        lp.leftMargin = currIndex * tabLineLength; // under the starting tab
        barText.setLayoutParams(lp);
    }

    /**
     * 设置页卡
     */
    public void initViewPager() {
        mPager = (ViewPager) this.findViewById(R.id.viewPager);

        fragmentList = new ArrayList<BaseFragment>();
        CollectEventFragment eFragment = new CollectEventFragment(mApplication, MineCollectActivity.this, this);
        fragmentList.add(eFragment);
        CollectGoodsFragment gFragment = new CollectGoodsFragment(mApplication, MineCollectActivity.this, this);
        fragmentList.add(gFragment);
        CollectSellerFragment sFragment = new CollectSellerFragment(mApplication, MineCollectActivity.this, this);
        fragmentList.add(sFragment);

        mPager.setAdapter(new MyFragmentPagerAdapter(
                getSupportFragmentManager(), fragmentList));
        // The jump happens before the listener is set, so it does not call onPageSelected or
        // onPageScrolled.
        mPager.setCurrentItem(currIndex);
        mPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ImageView:
                // Returns RESULT_OK to the caller, the same result the back key gives in
                // onKeyDown.
                this.setResult(RESULT_OK);
                this.finish();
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
     * 返回按钮监听事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key counts (repeat count 0), so holding back finishes
        // once. The event is still passed on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            this.setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serves the fragments built in initViewPager by position. FragmentPagerAdapter calls getItem
     * only when it has no fragment for a position yet, and then receives the instance already held
     * in the list.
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
            // Slides the cursor during a drag by changing its left margin, measured in whole
            // cursor widths from currIndex.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) barText
                    .getLayoutParams();
            // This branch covers a drag toward the next page. The margin grows from currIndex
            // widths by the offset; for example, currIndex 0, width 360 and offset 0.5 give 180.
            if (currIndex == position) {
                lp.leftMargin = (int) (currIndex * barText.getWidth() + barText
                        .getWidth()
                        * positionOffset);
            } else if (currIndex > position) {
                // This branch covers a drag back to the previous page, where position is one lower
                // and the offset falls toward 0. For example, currIndex 1, offset 0.75 and width
                // 360 give 360 - 90 = 270. In any other case the margin keeps its last value.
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
            // Stores the new page so the next drag is measured from it, then highlights the
            // matching label the same way init does.
            currIndex = position;

            int index = currIndex + 1;
            if (index == 1) {
                view1.setTextColor(MineCollectActivity.this.getResources()
                        .getColor(R.color.maintab_text_selected_color));
                view2.setTextColor(MineCollectActivity.this.getResources()
                        .getColor(R.color.system_msg_textcolor));
                view3.setTextColor(MineCollectActivity.this.getResources()
                        .getColor(R.color.system_msg_textcolor));
            } else if (index == 2) {
                view1.setTextColor(MineCollectActivity.this.getResources()
                        .getColor(R.color.system_msg_textcolor));
                view2.setTextColor(MineCollectActivity.this.getResources()
                        .getColor(R.color.maintab_text_selected_color));
                view3.setTextColor(MineCollectActivity.this.getResources()
                        .getColor(R.color.system_msg_textcolor));
            } else if (index == 3) {
                view1.setTextColor(MineCollectActivity.this.getResources()
                        .getColor(R.color.system_msg_textcolor));
                view2.setTextColor(MineCollectActivity.this.getResources()
                        .getColor(R.color.system_msg_textcolor));
                view3.setTextColor(MineCollectActivity.this.getResources()
                        .getColor(R.color.maintab_text_selected_color));
            }
        }

    }

    /**
     * Click handler bound to one page index. Moving the pager fires onPageSelected, which updates
     * currIndex and the label colours.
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
