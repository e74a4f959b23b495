/*
 * Lists the user's prizes fetched by doUs_prize with the value 1, and shows a placeholder when
 * there are none. The fetch runs in lazyLoad, which only proceeds once the layout is inflated and
 * the fragment is visible. Its result replaces the adapter's data. The adapter from init and the
 * placeholder from initViews must exist before the response is handled, since onPostExecute uses
 * both. Tapping a row opens EventPrizeDetailsActivity with that prize's sid, gid and is_coupon.
 */
package com.torvevia.android.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.R;
import com.torvevia.android.activity.EventPrizeDetailsActivity;
import com.torvevia.android.adapter.EventAdapter;
import com.torvevia.android.json.Prizes;
import com.torvevia.android.json.PrizesJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.CommAPI;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class EventUnusedFragment extends BaseFragment {
    private ListView mListView;
    private EventAdapter mEventAdapter;
    private List<Prizes> mList;
    private RelativeLayout event_nullLayout;
    /**
     * Becomes true once the layout is inflated; together with isVisible it gates lazyLoad, so
     * earlier calls return without loading.
     */
    private boolean isPrepared;

    public EventUnusedFragment() {
    }

    public EventUnusedFragment(BaseApplication mApplication, Activity mActivity, Context mContext) {
        super(mApplication, mActivity, mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_event, container, false);
        isPrepared = true;
        lazyLoad();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Both checks must pass: a call while hidden, or before onCreateView, returns at once and
        // fetches nothing.
        if (!isPrepared || !isVisible) {
            return;
        }
        putAsyncTask(new AsyncTask<Void, Void, Object>() {
            @Override
            protected String doInBackground(Void... arg0) {
                String uid = CommAPI.getInstance().getUserId(mContext);
                // A user id equal to the text "null" is sent as "0".
                uid = uid.compareTo("null") == 0 ? "0" : uid;
                HttpService mHttpService = new HttpService();
                String result = mHttpService.doUs_prize(uid, 1);
                Log.i("EventUnusedFragment", "-----result------" + result);
                return result;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);

                // Rebuilt on each response, so a null or unparsable response, or one without a
                // prize list, leaves zero rows.
                mList = new ArrayList<Prizes>();
                if (result != null) {
                    PrizesJson mPrizeJson = PrizesJson.readJsonToPrizesJson(result.toString());
                    if (mPrizeJson != null && mPrizeJson.getPrize() != null) {
                        mList = mPrizeJson.getPrize();
                    }
                }

                mEventAdapter.setmDatas(mList);
                mEventAdapter.notifyDataSetChanged();
                // The placeholder replaces the list whenever zero rows remain, which covers failed
                // requests as well as an empty prize list.
                if (mList.size() == 0) {
                    event_nullLayout.setVisibility(View.VISIBLE);
                } else {
                    event_nullLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        mListView = (ListView) findViewById(R.id.event_listView);
        event_nullLayout = (RelativeLayout) findViewById(R.id.event_nullLayout);
    }

    @Override
    protected void initEvents() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Bundle bundle = new Bundle();
                bundle.putString("check", "1");
                // All three values are read from the same adapter row, at the clicked position.
                bundle.putString("sid", ((Prizes) mEventAdapter.getItem(position)).getSell().sid);
                bundle.putString("gid", ((Prizes) mEventAdapter.getItem(position)).getPrize().gid);
                bundle.putString("is_coupon", ((Prizes) mEventAdapter.getItem(position)).getPrize().is_coupon);
                ((BaseActivity) mContext).startActivityForResult(EventPrizeDetailsActivity.class, bundle, 1);
            }
        });
    }

    @Override
    protected void init() {
        // The adapter starts with an empty list and is attached now, so lazyLoad only has to swap
        // in new data.
        mList = new ArrayList<Prizes>();
        // The trailing 1 matches the value passed to doUs_prize in lazyLoad.
        mEventAdapter = new EventAdapter(mApplication, mContext, mList, 1);
        mListView.setAdapter(mEventAdapter);
    }
}
