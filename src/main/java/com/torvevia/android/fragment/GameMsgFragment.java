/*
 * Shows a fixed menu of four games, each with a title and icon, and opens a game activity when a
 * row is tapped. init builds the rows in a set order, and initEvents maps tap positions to
 * activities by that same order, so the two must change together. Nothing is fetched from the
 * network.
 */
package com.torvevia.android.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.R;
import com.torvevia.android.activity.AuctionActivity;
import com.torvevia.android.activity.LookActivity;
import com.torvevia.android.activity.RobActivity;
import com.torvevia.android.activity.WaveActivity;
import com.torvevia.android.adapter.GameMsgAdapter;
import com.torvevia.android.entity.Game;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class GameMsgFragment extends BaseFragment {
    private ListView mListView;
    private GameMsgAdapter mGameMsgAdapter;
    private List<Game> mList;
    /**
     * Set when the layout is inflated; lazyLoad, which it would gate, is empty here.
     */
    private boolean isPrepared;

    public GameMsgFragment() {

    }

    public GameMsgFragment(BaseApplication mApplication, Activity mActivity, Context mContext) {
        super(mApplication, mActivity, mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_collect, container, false);
        isPrepared = true;
        lazyLoad();
        return super.onCreateView(inflater, container, savedInstanceState);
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
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // Positions 0 to 3 follow the order rows are added in init: 0 opens
                // AuctionActivity, 1 LookActivity, 2 WaveActivity, 3 RobActivity, and any other
                // position does nothing. Each starts with no bundle and request code 1 through the
                // host, which must be a BaseActivity.
                if (position == 0) {
                    ((BaseActivity) mContext).startActivityForResult(AuctionActivity.class, null, 1);
                } else if (position == 1) {
                    ((BaseActivity) mContext).startActivityForResult(LookActivity.class, null, 1);
                } else if (position == 2) {
                    ((BaseActivity) mContext).startActivityForResult(WaveActivity.class, null, 1);
                } else if (position == 3) {
                    ((BaseActivity) mContext).startActivityForResult(RobActivity.class, null, 1);

                }
            }
        });
    }

    @Override
    protected void init() {
        // Rows are added in the order the click handler expects; inserting a row before another
        // shifts which activity each later row opens.
        mList = new ArrayList<Game>();
        Game mGame = new Game();
        // Each row pairs a displayed title with a drawable used as its icon.
        mGame.title = "拍：兄弟，一起来拍";
        mGame.icon = R.drawable.auction;
        mList.add(mGame);
        Game mGame1 = new Game();
        mGame1.title = "看：兄弟，一起来看";
        mGame1.icon = R.drawable.view;
        mList.add(mGame1);
        Game mGame2 = new Game();
        mGame2.title = "摇：兄弟，一起来摇";
        mGame2.icon = R.drawable.shake;
        mList.add(mGame2);
        Game mGame3 = new Game();
        mGame3.title = "抢：兄弟，一起来抢";
        mGame3.icon = R.drawable.snatch;
        mList.add(mGame3);

        // Created only after all four rows are in the list, then attached straight away.
        mGameMsgAdapter = new GameMsgAdapter(mApplication, mContext, mList);
        mListView.setAdapter(mGameMsgAdapter);

    }
}
