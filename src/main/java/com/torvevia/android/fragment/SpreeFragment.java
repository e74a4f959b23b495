/*
 * Shows a ListView backed by a GameMsgAdapter over a Game list that init creates empty.
 * onCreateView sets isPrepared and calls lazyLoad, which does nothing here, so no request is made.
 */
package com.torvevia.android.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.R;
import com.torvevia.android.adapter.GameMsgAdapter;
import com.torvevia.android.entity.Game;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */
@SuppressLint("ValidFragment")
public class SpreeFragment extends BaseFragment {
	private boolean isPrepared;
	private ListView mListView;
	private List<Game> mList;
	private GameMsgAdapter mGameMsgAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Shares the collect layout with OrderFragment and uses only its collect_listView.
		mView = inflater.inflate(R.layout.fragment_collect, container, false);
		isPrepared = true;
		lazyLoad();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Public no-argument constructor, which the framework needs to re-create the fragment.
	 */
	public SpreeFragment() {
		super();
	}

	public SpreeFragment(BaseApplication mApplication, Activity mActivity,
			Context mContext) {
		super(mApplication, mActivity, mContext);
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	protected void initViews() {
		mListView = (ListView) findViewById(R.id.collect_listView);
	}

	@Override
	protected void initEvents() {
	}

	@Override
	protected void init() {
		mList = new ArrayList<Game>();
		// The adapter is attached to the list view found in initViews, so initViews must run
		// before init.
		mGameMsgAdapter = new GameMsgAdapter(mApplication, mContext, mList);
		mListView.setAdapter(mGameMsgAdapter);
	}

}
