/*
 * Shows the current user's event messages in a swipeable list where each row can be opened or
 * deleted. init fetches every message of category "event" on a background task and swaps the
 * result into the adapter. Each row's swipe menu sends a delete request for that row's mbid, and
 * the row is dropped locally only when the server answers with status "1". A plain tap opens
 * EventInformationActivity with the row's mid. initViews must run before initEvents and init,
 * because both use the list view and adapter it creates.
 */
package com.torvevia.android.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseFragment;
import com.torvevia.android.R;
import com.torvevia.android.activity.EventInformationActivity;
import com.torvevia.android.adapter.SwipeListViewAdapter;
import com.torvevia.android.entity.EventInformation;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.Rs_msgJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class EventInformationFragment extends BaseFragment {

    private SwipeMenuListView mListView;
    private SwipeListViewAdapter mAdapter;
    /**
     * Rows on screen; after each load it is the same list the adapter holds, so removing from it
     * and notifying the adapter removes the row.
     */
    private List<EventInformation> mList;
    private Handler mHandler;

    public EventInformationFragment() {
    }

    public EventInformationFragment(BaseApplication mApplication, Activity mActivity, Context mContext) {
        super(mApplication, mActivity, mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated into mView because initViews looks the list view up there.
        mView = inflater.inflate(R.layout.fragment_eventinformation, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Empty, so nothing is fetched here; the list is loaded from init instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews() {
        mHandler = new Handler();
        mList = new ArrayList<EventInformation>();
        mListView = (SwipeMenuListView) mView.findViewById(R.id.listView);
        // The adapter starts with this empty list, so the list view has an adapter before the
        // first response arrives.
        mAdapter = new SwipeListViewAdapter(mApplication, mActivity, mList);
    }

    @Override
    protected void initEvents() {
        mListView.setAdapter(mAdapter);
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                // set item background
                deleteItem.setBackground(R.color.delete_textcolor);
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set item title
                deleteItem.setTitle("删 除");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // The row object is captured now, so the later removal removes this entry rather
                // than whatever sits at this position by then.
                final EventInformation item = mList.get(position);
                // delete
                putAsyncTask(new AsyncTask<Void, Void, Object>() {
                    @Override
                    protected Object doInBackground(Void... arg0) {
                        String uid = CommAPI.getInstance().getUserId(mActivity);
                        // A user id equal to the text "null" is sent as "0"; any other value is
                        // passed on unchanged.
                        uid = uid.compareTo("null") == 0 ? "0" : uid;
                        HttpService mHttpService = new HttpService();
                        // The raw response string, possibly null, goes to onPostExecute.
                        String result = mHttpService.doMsg_del(uid, "event", item.getMbid());

                        Log.i("EventInformationFragment", "-----doMsg_del------" + result);
                        return result;
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        super.onPostExecute(result);

                        // A null response, or one that fails to parse, does nothing: no toast, and
                        // the row stays.
                        if (result != null) {
                            Edit_defaultJson mJson = Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
                            if (mJson != null) {
                                // The status is compared as text, so only an exact "1" removes the
                                // row; any other or missing status keeps it but still shows the
                                // server's msg.
                                if (mJson.getStatus() != null && mJson.getStatus().compareTo("1") == 0) {
                                    mList.remove(item);
                                    mAdapter.notifyDataSetChanged();
                                }
                                Toast.makeText(mActivity, mJson.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        // set SwipeListener
        mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Bundle bundle = new Bundle();
                // Read from the adapter rather than mList; after a load both hold the same list,
                // so the position maps to the same row.
                bundle.putString("mid", ((EventInformation) mAdapter.getItem(position)).getMid());
                bundle.putString("type", "event");
                ((BaseActivity) mContext).startActivityForResult(EventInformationActivity.class, bundle, AppConfig.REQUESTCODE_EventInformationActivity);
            }
        });

    }

    @Override
    protected void init() {
        putAsyncTask(new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... arg0) {
                String uid = CommAPI.getInstance().getUserId(mActivity);
                uid = uid.compareTo("null") == 0 ? "0" : uid;
                HttpService mHttpService = new HttpService();
                String result = mHttpService.doMsg_all(uid, "event");

                Log.i("EventInformationFragment", "-----result------" + result);
                return result;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);

                // The list is rebuilt on every response, so a failed or empty response clears the
                // old rows instead of keeping them. mList then refers to the list given to the
                // adapter, and the delete handler removes the deleted row from it.
                mList = new ArrayList<EventInformation>();
                if (result != null) {
                    Rs_msgJson mJson = Rs_msgJson.readJsonToJson(result.toString());
                    if (mJson != null && mJson.getMsg() != null) {
                        // The parsed list is kept only when both the response and its msg field
                        // parse; otherwise the empty list built above is shown.
                        mList = mJson.getMsg();
                    }
                }
                mAdapter.setmDatas(mList);
                mAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Converts density-independent pixels to pixels for the current screen and truncates: 90 dp at
     * density 2.0 gives 180 px, at 1.5 gives 135 px. It reads getResources, so the fragment must
     * be attached.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

}
