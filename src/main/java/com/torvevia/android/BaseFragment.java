/*
 * Shared base for the app's fragments. The context fields come either from the three-argument
 * constructor or, for a fragment re-created with no arguments, from onAttach. onCreateView runs
 * the subclass's setup hooks in a fixed order and returns the view the subclass built.
 * setUserVisibleHint records the visibility and calls lazyLoad each time the fragment is shown.
 */
package com.torvevia.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments. Subclasses put their layout in mView and return
 * super.onCreateView, which runs initViews(), initEvents() and init(). lazyLoad() runs when the
 * fragment becomes visible.
 */
public abstract class BaseFragment extends Fragment {
	protected BaseApplication mApplication;
	protected FragmentActivity mActivity;
	protected Context mContext;
	protected View mView;
	protected boolean isVisible;

	public BaseFragment() {
		super();
	}

	/**
	 * The hosting activity must be a FragmentActivity, or the cast throws ClassCastException.
	 */
	public BaseFragment(BaseApplication application, Activity activity, Context context) {
		mApplication = application;
		mActivity = (FragmentActivity) activity;
		mContext = context;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A fragment re-created through the no-argument constructor takes them from its host.
		if (mActivity == null) {
			mActivity = (FragmentActivity) activity;
			mContext = activity;
			mApplication = (BaseApplication) activity.getApplication();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Subclasses assign mView before calling super, so the hooks can already find views in it.
		// The hooks run in this order: initViews, initEvents, init.
		initViews();
		initEvents();
		init();
		// If the subclass never set mView, null is returned and the fragment has no view.
		return mView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// isVisible keeps the latest hint, including false, and lazyLoad runs again on every
		// change to visible.
		isVisible = isVisibleToUser;
		if (isVisibleToUser) {
			lazyLoad();
		}
	}

	protected abstract void initViews();

	protected abstract void initEvents();

	protected abstract void init();

	protected abstract void lazyLoad();

	protected View findViewById(int id) {
		// This works only after mView is assigned. Before that it throws NullPointerException.
		return mView.findViewById(id);
	}

	/** Starts the task; callers never execute it themselves. */
	protected void putAsyncTask(AsyncTask<Void, Void, Object> asyncTask) {
		asyncTask.execute();
	}

	protected void startActivity(Class<?> cls) {
		startActivity(new Intent(mContext, cls));
	}
}
