/*
 * Hosts the app's five bottom tabs, each an activity started through an Intent, and starts the
 * push SDK when created. onCreate initializes PushManager with the application context, then
 * initViews fetches the TabHost that initTabs fills, so initViews must run first. Back uses a
 * two-press exit: the first press shows a hint and sets FINISH, a Timer clears it after 2000 ms,
 * and only a second press inside that window reaches the default handling. onPause cancels any
 * pending window.
 */
package com.torvevia.android.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.Toast;

import com.torvevia.android.R;
import com.huyi.zxing.CaptureActivity;
import com.igexin.sdk.PushManager;

import java.util.Timer;
import java.util.TimerTask;

public class MainTabActivity extends TabActivity {

	private TabHost mTabHost;
	private static final String TAG = "TabsActivity";
	private Toast backToast;
	/** Clears the flag 2 seconds after the first back press. */
	private Timer timer;
	/**
	 * Static, so the flag is shared by every instance, and volatile, as the timer thread clears it.
	 * It is true for 2 seconds after the first back press.
	 */
	private static volatile boolean FINISH = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintabs);
		PushManager.getInstance().initialize(this.getApplicationContext());
		// 初始化各组件
		initViews();

		// 设置TAB
		initTabs();

	}

	// 初始化TAB组件
	protected void initViews() {
		mTabHost = getTabHost();
	}

	// 设置各TAB
	protected void initTabs() {
		LayoutInflater inflater = LayoutInflater.from(this);

		View homePageView = inflater.inflate(R.layout.common_bottombar_tab_homepage, null);
		// Each tab is keyed by its activity's class name and uses an inflated bottom-bar layout as
		// its indicator.
		TabHost.TabSpec homePageTabSpec = mTabHost.newTabSpec(HomePageActivity.class.getName()).setIndicator(homePageView);
		homePageTabSpec.setContent(new Intent(this, HomePageActivity.class));
		mTabHost.addTab(homePageTabSpec);

		View mallView = inflater.inflate(R.layout.common_bottombar_tab_mall, null);
		TabHost.TabSpec mallTabSpec = mTabHost.newTabSpec(MallActivity.class.getName()).setIndicator(mallView);
		mallTabSpec.setContent(new Intent(this, MallActivity.class));
		mTabHost.addTab(mallTabSpec);

		View scanView = inflater.inflate(R.layout.common_bottombar_tab_scanqrcode, null);
		TabHost.TabSpec scanTabSpec = mTabHost.newTabSpec(CaptureActivity.class.getName()).setIndicator(scanView);
		// Only the scan tab's Intent carries FLAG_ACTIVITY_CLEAR_TOP.
		scanTabSpec.setContent(new Intent(this, CaptureActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		mTabHost.addTab(scanTabSpec);

		View caringView = inflater.inflate(R.layout.common_bottombar_tab_caring, null);
		TabHost.TabSpec caringTabSpec = mTabHost.newTabSpec(CaringActivity.class.getName()).setIndicator(caringView);
		caringTabSpec.setContent(new Intent(this, CaringActivity.class));
		mTabHost.addTab(caringTabSpec);

		View mineView = inflater.inflate(R.layout.common_bottombar_tab_mine, null);
		TabHost.TabSpec mineTabSpec = mTabHost.newTabSpec(MineActivity.class.getName()).setIndicator(mineView);
		mineTabSpec.setContent(new Intent(this, MineActivity.class));
		mTabHost.addTab(mineTabSpec);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = true;
		// Only the key-down of Back counts as a press; its key-up and every other key go straight
		// to the default dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (!FINISH) {
				backToast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
				backToast.show();
				FINISH = true;
				timer = new Timer();
				timer.schedule(new TimerTask() {
					public void run() {
						FINISH = false;
					}

				}, 2000);
			} else {
				// With presses at 0 ms and 1500 ms, the second one reaches here and takes the
				// default back handling. With presses at 0 ms and 2500 ms the timer has already
				// cleared FINISH, so the second press shows the hint again.
				result = super.dispatchKeyEvent(event);
			}
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	@Override
	protected void onPause() {
		// Leaving the screen during the 2-second window hides the hint, stops the timer and restarts
		// the two-press sequence.
		if (FINISH) {
			backToast.cancel();
			timer.cancel();
			FINISH = false;
		}
		super.onPause();
	}

	@Override
	public void finish() {
		new AsyncTask<Void, Void, Object>() {

			protected Object doInBackground(Void... params) {
				return null;
			}

			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
			};
		}.execute();
		super.finish();
	}
}
