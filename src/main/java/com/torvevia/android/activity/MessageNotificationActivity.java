/*
 * Shows event and system messages as two swipeable pages under a tab bar with a sliding cursor.
 * init sizes the cursor to half the screen and sets up the pager with the two fragments, in that
 * order. The page listener moves the cursor during a drag and recolours the tab titles when a page
 * settles. A message screen that returns RESULT_OK makes its page rebuild its view.
 */
package com.torvevia.android.activity;

import android.content.Intent;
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
import com.torvevia.android.fragment.EventInformationFragment;
import com.torvevia.android.fragment.SystemInformationFragment;

import java.util.ArrayList;

/**
 * 消息通知: event messages and system messages in two tabs, as MineEventActivity hosts its tabs.
 */
public class MessageNotificationActivity extends BaseActivity implements View.OnClickListener {
	private ArrayList<BaseFragment> fragmentList;
	private ViewPager mPager;// 页卡内容
	private TextView topTitle;
	private TextView topOther;
	private ImageView topOtherIv;
	private TextView view1, view2;// 顶部tab 文字
	private ImageView barText;// 动画图片
	/**
	 * currIndex is the last settled page. It is 0 at start, and onPageScrolled uses it to tell the
	 * drag direction.
	 */
	private int currIndex;// 当前页卡编号

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_notification);

		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) findViewById(R.id.sencond_top_title);
		topOther = (TextView) findViewById(R.id.sencond_top_other);
		topOtherIv = (ImageView) findViewById(R.id.sencond_top_other_iv);

		view1 = (TextView) findViewById(R.id.tv_guid1);
		view2 = (TextView) findViewById(R.id.tv_guid2);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		findViewById(R.id.back_ImageView).setOnClickListener(this);
		view1.setOnClickListener(new txListener(0));
		view2.setOnClickListener(new txListener(1));
	}

	@Override
	protected void init() {
		topTitle.setText("消息通知");
		topOther.setVisibility(View.GONE);
		topOtherIv.setVisibility(View.VISIBLE);

		initTextBar();
		initViewPager();
	}

	/**
	 * 初始化Top的索引标签栏
	 */
	@SuppressWarnings("deprecation")
	public void initTextBar() {
		barText = (ImageView) findViewById(R.id.cursor);

		Display currDisplay = getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		currDisplay.getMetrics(metrics);

		// Each tab gets half the screen width; the cursor's parent is a LinearLayout.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) barText.getLayoutParams();
		// On a 1080-pixel-wide screen each tab cursor is 540 pixels wide. The cursor's parent must
		// be a LinearLayout for this cast to work.
		lp.width = metrics.widthPixels / 2;
		barText.setLayoutParams(lp);
	}

	/**
	 * 设置页卡
	 */
	public void initViewPager() {
		mPager = (ViewPager) findViewById(R.id.viewpager);

		fragmentList = new ArrayList<BaseFragment>();
		// The list order fixes the page indices: 0 for events and 1 for system messages.
		// onActivityResult and the tab listeners rely on this order.
		fragmentList.add(new EventInformationFragment(mApplication, this, this));
		fragmentList.add(new SystemInformationFragment(mApplication, this, this));

		mPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ImageView:
			finish();
			break;
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The message screens (31 event, 32 system) mark the message read; rebuilding the
		// fragment's view runs its init() again, which reloads the list.
		if ((requestCode == 31 || requestCode == 32) && resultCode == RESULT_OK) {
			// Request 31 maps to index 0 and 32 to index 1. The transaction uses
			// commitAllowingStateLoss because a result can arrive after the state was saved, when
			// a plain commit would throw.
			BaseFragment fragment = fragmentList.get(requestCode - 31);
			getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment)
					.commitAllowingStateLoss();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		ArrayList<BaseFragment> list;

		public MyFragmentPagerAdapter(FragmentManager fragmentManager, ArrayList<BaseFragment> list) {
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
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) barText.getLayoutParams();
			// When dragging forward from the current page, the cursor follows the offset. With a
			// width of 540, page 0 and an offset of 0.5, the left margin is 270.
			if (currIndex == position) {
				lp.leftMargin = (int) (currIndex * barText.getWidth() + barText.getWidth() * positionOffset);
			} else if (currIndex > position) {
				// When dragging back, position is the page to the left and the offset falls from 1
				// to 0. With currIndex 1 and an offset of 0.75, the margin is 540 − 0.25×540 =
				// 405. A forward drag from the right-most page never reaches here.
				lp.leftMargin = (int) (currIndex * barText.getWidth() - (1 - positionOffset) * barText.getWidth());
			}
			barText.setLayoutParams(lp);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageSelected(int position) {
			currIndex = position;
			// There are only two tabs: page 0 highlights the first title, and any other page
			// highlights the second.
			if (currIndex == 0) {
				view1.setTextColor(getResources().getColor(R.color.maintab_text_selected_color));
				view2.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			} else {
				view1.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view2.setTextColor(getResources().getColor(R.color.maintab_text_selected_color));
			}
		}

	}

	public class txListener implements View.OnClickListener {
		private int index = 0;

		public txListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// Changing the page triggers onPageSelected, so a tap recolours the titles just as a
			// swipe does.
			mPager.setCurrentItem(index);
		}
	}
}
