/*
 * Shows a user's orders as five swipeable tabs backed by fragments, with a row of tab labels and a
 * cursor bar that tracks the selected page. onCreate looks up the views and wires the listeners.
 * It then reads the starting tab from the launching intent, colors the labels, sizes the cursor
 * and builds the pager. The field currIndex is shared by the label coloring, the cursor math and
 * the page listener, and only onPageSelected changes it after startup. Results from the payment
 * and order-detail screens, and the payment callback, refresh a tab by putting a new fragment into
 * the adapter's list and notifying the pager.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.demo.Pay;
import com.alipay.sdk.pay.demo.PayListener;
import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.R;
import com.torvevia.android.fragment.OrderFragment;
import com.torvevia.android.fragment.ToBePaidFragment;
import com.torvevia.android.fragment.ToBeReceivedFragment;
import com.torvevia.android.fragment.ToBeShippedFragemnt;
import com.torvevia.android.fragment.ToHaveDeliveredFragment;
import com.torvevia.android.util.AppConfig;

import java.util.ArrayList;

/**
 * Handles clicks on the top-right icon and the back button; the tab labels use txListener instead.
 */
public class MineOrderActivity extends BaseActivity implements View.OnClickListener {
	// 顶部发布按钮和关闭按钮的控件
	private TextView topTitle ;
	private TextView topOther ;
	private ImageView topOtherIv ;
	// 左右滑动的页卡放在一个布局里的页卡标题
	
	private TextView view1;
	
	private TextView view2;
	private TextView view3;
	private TextView view4;
	private TextView view5;
	private ImageView barText; // 底部文本横线（游标）
	private ViewPager mPager; // 页卡内容
	/**
	 * Holds the five pages in tab order, so positions 0 to 4 match view1 to view5 and the slots
	 * replaced in onActivityResult.
	 */
	private ArrayList<BaseFragment> fragmentList; // Fragment 集合
	/**
	 * Expected range is 0 to 4; it is set from the intent extra, then by onPageSelected.
	 */
	private int currIndex; // 当前页卡索引
	
	private MyFragmentPagerAdapter mMyFragmentPagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_order);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		topTitle = (TextView) this.findViewById(R.id.sencond_top_title) ;
		topOther = (TextView) this.findViewById(R.id.sencond_top_other) ;
		topOtherIv = (ImageView) this.findViewById(R.id.sencond_top_other_iv) ;
		
		view1 = (TextView) findViewById(R.id.tv_guid1);
		view2 = (TextView) findViewById(R.id.tv_guid2);
		view3 = (TextView) findViewById(R.id.tv_guid3);
		view4 = (TextView) findViewById(R.id.tv_guid4);
		view5 = (TextView) findViewById(R.id.tv_guid5);
	}

	@Override
	protected void initEvents() {
		topOtherIv.setOnClickListener(this);
		this.findViewById(R.id.back_ImageView).setOnClickListener(this);
		view1.setOnClickListener(new txListener(0));
		view2.setOnClickListener(new txListener(1));
		view3.setOnClickListener(new txListener(2));
		view4.setOnClickListener(new txListener(3));
		view5.setOnClickListener(new txListener(4));
	}

	/**
	 * Reads the starting tab from the "currIndex" extra, defaulting to 0, then highlights that
	 * label and greys the others. A value outside 0 to 4 matches no branch, so no label gets
	 * colored. initTextBar must run before initViewPager, because the page listener attached there
	 * reads barText.
	 */
	@Override
	protected void init() {
		topTitle.setText("我的订单") ;
		topOther.setVisibility(View.GONE) ;
		topOtherIv.setVisibility(View.VISIBLE) ;
		currIndex = getIntent().getIntExtra("currIndex", 0);
		if ((currIndex + 1) == 1) {
			view1.setTextColor(getResources().getColor(R.color.maintab_text_selected_color));
			view2.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view3.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view4.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view5.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
		} else if ((currIndex + 1) == 2) {
			view1.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view2.setTextColor(getResources().getColor(R.color.maintab_text_selected_color));
			view3.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view4.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view5.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
		} else if ((currIndex + 1) == 3) {
			view1.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view2.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view3.setTextColor(getResources().getColor(R.color.maintab_text_selected_color));
			view4.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view5.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
		} else if ((currIndex + 1) == 4) {
			view1.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view2.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view3.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view4.setTextColor(getResources().getColor(R.color.maintab_text_selected_color));
			view5.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
		} else if ((currIndex + 1) == 5) {
			view1.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view2.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view3.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view4.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			view5.setTextColor(getResources().getColor(R.color.maintab_text_selected_color));
		}
		initTextBar();
		initViewPager();
	}
		
	/**
	 * Sizes the cursor to one fifth of the screen width and offsets it under the starting tab.
	 * Example: a 1080 px wide screen gives a width of 216 and, for currIndex 2, a left margin of
	 * 432. Integer division drops any remainder, so five cursor widths may fall a few pixels short
	 * of the screen.
	 */
	public void initTextBar() {
		barText = (ImageView) super.findViewById(R.id.cursor);

		Display currDisplay = this.getWindow().getWindowManager()
				.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		currDisplay.getMetrics(dm);

		int screenW = dm.widthPixels;
		int bar_intiOffset = screenW / 5;

		// 底部横线宽度为屏幕宽度的1/5
		LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) barText
				.getLayoutParams();
		lp.width = bar_intiOffset;
		lp.leftMargin = currIndex * bar_intiOffset; // under the starting tab
		barText.setLayoutParams(lp);
	}
	
	/**
	 * Builds a fresh list of five fragments and hands it to a new adapter. It then shows the
	 * starting page and attaches the listener that moves the cursor and recolors the labels.
	 */
	public void initViewPager() {
		mPager = (ViewPager) findViewById(R.id.viewPager);
		fragmentList = new ArrayList<BaseFragment>();
		
		OrderFragment oFragment = new OrderFragment(mApplication, this, this);
		
		fragmentList.add(oFragment);
		
		ToBePaidFragment eFragment = new ToBePaidFragment(mApplication,
				this, this);
		fragmentList.add(eFragment);
		ToBeShippedFragemnt gFragment = new ToBeShippedFragemnt(mApplication, this, this);
		
		fragmentList.add(gFragment);
		ToBeReceivedFragment sFragment = new ToBeReceivedFragment(mApplication, this, this);
		fragmentList.add(sFragment);
		ToHaveDeliveredFragment hFragment = new ToHaveDeliveredFragment(mApplication, this, this);
		fragmentList.add(hFragment);
		

		mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragmentList);
		mPager.setAdapter(mMyFragmentPagerAdapter);
		mPager.setCurrentItem(currIndex); // 设置当前显示标签页为传入的页
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	
	/**
	 * Pages come straight from the list it holds, so replacing an element and calling
	 * notifyDataSetChanged is how the activity swaps a tab's fragment.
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
		
		public ArrayList<BaseFragment> getList() {
			return list;
		}

		public void setList(ArrayList<BaseFragment> list) {
			this.list = list;
		}

		@Override
		public BaseFragment getItem(int position) {
			// With a five-element list, the modulo leaves positions 0 to 4 unchanged.
			return list.get(position % list.size());
		}
		
		/**
		 * Returning POSITION_NONE makes the pager treat every page as changed whenever
		 * notifyDataSetChanged is called, instead of keeping the positions it already has.
		 */
		@Override
		public int getItemPosition(Object object) {
			return FragmentPagerAdapter.POSITION_NONE;
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}
	}

	// 头标点击监听
	public class txListener implements View.OnClickListener {

		/**
		 * Tab index 0 to 4, fixed at construction. A click jumps the pager there, and
		 * onPageSelected then updates currIndex and the colors.
		 */
		private int index = 0;

		public txListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			mPager.setCurrentItem(index);
		}
	}
	
	// 页卡切换监听
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		/**
		 * Moves the cursor with the finger during a swipe, while currIndex still holds the page
		 * selected before it. Dragging toward the next page gives a position equal to currIndex:
		 * with width 216, currIndex 1 and offset 0.5, the margin is 216 + 108 = 324. Dragging back
		 * gives a lower position, and the margin shrinks from currIndex times the width: currIndex
		 * 2 and offset 0.25 give 432 - 162 = 270. The measured width used here equals the width
		 * set in initTextBar once layout has run.
		 */
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			LinearLayout.LayoutParams ll = (android.widget.LinearLayout.LayoutParams) barText
					.getLayoutParams();
			if (currIndex == position) {
				ll.leftMargin = (int) (currIndex * barText.getWidth() + barText
						.getWidth() * positionOffset);
			} else if (currIndex > position) {
				ll.leftMargin = (int) (currIndex * barText.getWidth() - (1 - positionOffset)
						* barText.getWidth());
			}
			barText.setLayoutParams(ll);
		}

		/**
		 * Saves the new page so the cursor math and later swipes start from it, then highlights
		 * its label and greys the other four.
		 */
		@Override
		public void onPageSelected(int position) {
			currIndex = position;
			if ((currIndex + 1) == 1) {
				view1.setTextColor(getResources().getColor(R.color.maintab_text_selected_color));
				view2.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view3.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view4.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view5.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			} else if ((currIndex + 1) == 2) {
				view1.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view2.setTextColor(getResources().getColor(R.color.maintab_text_selected_color));
				view3.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view4.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view5.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			} else if ((currIndex + 1) == 3) {
				view1.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view2.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view3.setTextColor(getResources().getColor(R.color.maintab_text_selected_color));
				view4.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view5.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			} else if ((currIndex + 1) == 4) {
				view1.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view2.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view3.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view4.setTextColor(getResources().getColor(R.color.maintab_text_selected_color));
				view5.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
			} else if ((currIndex + 1) == 5) {
				view1.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view2.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view3.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view4.setTextColor(getResources().getColor(R.color.system_msg_textcolor));
				view5.setTextColor(getResources().getColor(R.color.maintab_text_selected_color));
			}
		}
	}
	

	/**
	 * The top-right icon calls BaseApplication.finishActivity and then opens MainTabActivity; the
	 * back icon only closes this screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sencond_top_other_iv:
			BaseApplication.finishActivity();
			startActivity(MainTabActivity.class);
			break;
		case R.id.back_ImageView:
			this.finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Kept from a payment-screen result so it is still set when OrderPayTorveViaActivity replies
	 * or the payment callback fires later. A value of 1 rebuilds the first tab and 2 the second.
	 */
	int indexs;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The "index" extra chooses the payment route. Value 1 pays through Pay here, value 4
		// opens OrderPayTorveViaActivity with request 12, and any other value does nothing.
		if (requestCode == AppConfig.REQUESTCODE_MinePaymentActivity && resultCode == android.app.Activity.RESULT_OK) {
			// A missing result intent skips the payment step and leaves indexs at its previous
			// value.
			if (data != null) {
				int index = data.getIntExtra("index", 0);
				indexs = data.getIntExtra("indexs", 0);
				showLog("MineOrderActivity", "---order_id------" + data.getStringExtra("order_id"));
				if (index == 1) {
					// Hands the name, detail, amount and order id from the result to Pay, which
					// reports back through listener.
					Pay pay = new Pay(MineOrderActivity.this, listener);
					pay.pay(data.getStringExtra("name"), data.getStringExtra("detail"),
							data.getStringExtra("money"), data.getStringExtra("order_id"),
							"notify_url.php");
				} else if (index == 4) {
					// Passes along the amount and both identifiers; the reply arrives under
					// REQUESTCODE_OrderPayTorveViaActivity and is handled by the next branch.
					Bundle bundle = new Bundle();
					bundle.putString("money", data.getStringExtra("money"));
					bundle.putString("oid", data.getStringExtra("oid"));
					bundle.putString("order_id", data.getStringExtra("order_id"));
					startActivityForResult(OrderPayTorveViaActivity.class, bundle, AppConfig.REQUESTCODE_OrderPayTorveViaActivity);
				}
			}
		} else if (requestCode == AppConfig.REQUESTCODE_OrderPayTorveViaActivity && resultCode == android.app.Activity.RESULT_OK) {
			// Reads the stored indexs rather than the reply's extras, so this branch works even
			// when the reply carries no data.
			if (indexs == 1) {
				OrderFragment oFragment = new OrderFragment(mApplication, this, this);
				mMyFragmentPagerAdapter.getList().set(0, oFragment);
				mMyFragmentPagerAdapter.notifyDataSetChanged();
			} else if (indexs == 2) {
				ToBePaidFragment eFragment = new ToBePaidFragment(mApplication,
						this, this);
				mMyFragmentPagerAdapter.getList().set(1, eFragment);
				mMyFragmentPagerAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == AppConfig.REQUESTCODE_OrderDetailsActivity && resultCode == android.app.Activity.RESULT_OK) {
			// Order-details reply. Its own "indexs" extra picks the tab, and unlike the payment
			// paths, a value of 4 also rebuilds the fourth tab in slot 3.
			if (data != null) {
				int index = data.getIntExtra("indexs", 0);
				if (index == 1) {
					OrderFragment oFragment = new OrderFragment(mApplication, this, this);
					mMyFragmentPagerAdapter.getList().set(0, oFragment);
					mMyFragmentPagerAdapter.notifyDataSetChanged();
				} else if (index == 2) {
					ToBePaidFragment eFragment = new ToBePaidFragment(mApplication,
							this, this);
					mMyFragmentPagerAdapter.getList().set(1, eFragment);
					mMyFragmentPagerAdapter.notifyDataSetChanged();
				} else if (index == 4) {
					ToBeReceivedFragment sFragment = new ToBeReceivedFragment(mApplication, this, this);
					mMyFragmentPagerAdapter.getList().set(3, sFragment);
					mMyFragmentPagerAdapter.notifyDataSetChanged();
				}
				
			}
		}
		// Runs for every request code, so results this class does not match still reach the base
		// class handling.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * For result 0, rebuilds the tab named by indexs, the same way as a reply from
	 * OrderPayTorveViaActivity; any other result leaves the tabs as they are.
	 */
	PayListener listener = new PayListener() {
		
		@Override
		public void payResult(int pays) {
			switch (pays) {
			case 0:
				if (indexs == 1) {
					OrderFragment oFragment = new OrderFragment(mApplication, MineOrderActivity.this, MineOrderActivity.this);
					mMyFragmentPagerAdapter.getList().set(0, oFragment);
					mMyFragmentPagerAdapter.notifyDataSetChanged();
				} else if (indexs == 2) {
					ToBePaidFragment eFragment = new ToBePaidFragment(mApplication,
							MineOrderActivity.this, MineOrderActivity.this);
					mMyFragmentPagerAdapter.getList().set(1, eFragment);
					mMyFragmentPagerAdapter.notifyDataSetChanged();
				}
				break;

			default:
				break;
			}
		}
	};
}
