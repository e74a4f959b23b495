/*
 * Shared base for the app's screens. onCreate registers the screen with BaseApplication and
 * creates the network helper and the loading dialog that subclasses use. onDestroy unregisters the
 * screen and hides the dialog. The helpers wrap toasts, logging, the loading dialog, async tasks
 * and class-based activity starts.
 */
package com.torvevia.android;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.torvevia.android.dialog.FlippingLoadingDialog;
import com.torvevia.android.util.NetWorkUtils;

/**
 * Base of the app's screens. Subclasses call initViews(), initEvents() and init() themselves after
 * setContentView, so onCreate here does not.
 */
public abstract class BaseActivity extends FragmentActivity {
	protected BaseApplication mApplication;
	protected NetWorkUtils mNetWorkUtils;
	protected FlippingLoadingDialog mLoadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (BaseApplication) getApplication();
		mNetWorkUtils = new NetWorkUtils(this);
		mLoadingDialog = new FlippingLoadingDialog(this);
		// Registration lets BaseApplication.finishActivity close this screen together with the
		// others.
		BaseApplication.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		BaseApplication.removeActivity(this);
		// The dialog is dismissed before super.onDestroy, because a dialog still showing when its
		// activity is destroyed leaks its window.
		dismissLoadingDialog();
		super.onDestroy();
	}

	protected abstract void initViews();

	protected abstract void initEvents();

	protected abstract void init();

	/** Starts the task; callers never execute it themselves. */
	protected void putAsyncTask(AsyncTask<Void, Void, Object> asyncTask) {
		// Each task can be executed only once. Passing the same AsyncTask twice throws
		// IllegalStateException.
		asyncTask.execute();
	}

	protected void showShortToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	protected void showLog(String tag, String msg) {
		Log.i(tag, msg);
	}

	protected void showLoadingDialog(String text) {
		// A null text keeps whatever text the dialog last showed.
		if (text != null) {
			mLoadingDialog.setText(text);
		}
		mLoadingDialog.show();
	}

	protected void dismissLoadingDialog() {
		if (mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	protected void startActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent(this, cls);
		// A null bundle starts the screen with no extras.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
	}
}
