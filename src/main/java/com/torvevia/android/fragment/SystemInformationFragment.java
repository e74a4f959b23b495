/*
 * Shows the user's system messages in a swipeable list, loaded from the server, where each row can
 * be deleted by swiping or opened by tapping. initViews builds an empty list and adapter and binds
 * them, initEvents wires the swipe delete menu and the row taps, and init fetches every system
 * message on a background task and hands the parsed list to the adapter on the main thread. The
 * field mList is shared: init replaces it with the parsed messages, and the delete handler looks
 * rows up and removes them in it.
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
import com.torvevia.android.activity.SystemInformationActivity;
import com.torvevia.android.adapter.SystemMsgAdapter;
import com.torvevia.android.entity.EventInformation;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.Rs_msgJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: SystemInformationFragment 
 * @Description: 系统消息列表
 */
@SuppressLint("ValidFragment")
public class SystemInformationFragment extends BaseFragment {
	
	private SwipeMenuListView mListView;									//自定义ListViewList
	private SystemMsgAdapter mSystemMsgAdapter;								//自定义 ListView  adapter
	private List<EventInformation> mList;															//存放 数据  集合
	private Handler mHandler;												//handler 
	
	public SystemInformationFragment() {
	}
	
	public SystemInformationFragment(BaseApplication application, Activity activity, Context context) {
		super(application, activity, context);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated layout must be stored in mView before the base call, because initViews
		// looks the list up through mView.
		mView = inflater.inflate(R.layout.fragment_eventinformation, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	protected void initViews() {
		//初始化 handler
		mHandler = new Handler();
		// mList starts empty so the adapter can be built and bound before any data arrives; init
		// later replaces it with the server's messages.
		mList = new ArrayList<EventInformation>();
		//初始化  自定义 ListViewList
		mListView = (SwipeMenuListView) mView.findViewById(R.id.listView);
		mSystemMsgAdapter = new SystemMsgAdapter(mApplication, mContext, mList);
		//给列表 绑定 适配器
		mListView.setAdapter(mSystemMsgAdapter);
	}

	@Override
	protected void initEvents() {
		// Each row gets a single swipe-out button, so onMenuItemClick ignores the index and always
		// treats a press as delete.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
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
        
        mListView.setMenuCreator(creator);
        
	     // 左侧或右侧向内滑动的 item 的点击事件
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
               
            	// The item is captured as a final reference before the request, so on success the
            	// handler removes that exact object even if row positions shift while the request
            	// is in flight.
            	final EventInformation item = mList.get(position);
               
                putAsyncTask(new AsyncTask<Void, Void, Object>() {

					@Override
					protected Object doInBackground(Void... params) {
						String uid = CommAPI.getInstance().getUserId(mActivity);
						// When the stored user id is the literal text "null", the request is sent
						// with user id "0" instead.
						if(uid.compareTo("null") == 0){
							uid = "0" ;
						}
						HttpService mHttpService = new HttpService() ;
						
						// Deletion is keyed by the message's mbid, while opening a message passes
						// its mid.
						String mResult = mHttpService.doMsg_del(uid, "system", item.getMbid()) ;
						Log.i("SystemInformationFragment", "-----doMsg_del------"+mResult);
						return mResult;
					}
					
					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						// A null response or JSON that fails to parse leaves the list unchanged
						// and shows no toast.
						if(result != null){
							Edit_defaultJson mJson = Edit_defaultJson.readJsonToEdit_defaultJson(result.toString()) ;
							if(mJson != null){
								// Only status "1" removes the row; any other or missing status
								// keeps it, but the server's msg text is toasted in both cases.
								if(mJson.getStatus() != null && mJson.getStatus().compareTo("1") == 0){
									mList.remove(item) ;
									mSystemMsgAdapter.notifyDataSetChanged();
								}
								Toast.makeText(mActivity, mJson.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}
					}
					
				}) ;
            }
        });
		

        // 左侧或右侧内向外滑动的 item 的点击事件（其他类似）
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
		
		//子元素 的  点击事件
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Bundle bundle = new Bundle() ;
				// Only the message's mid and the fixed type "system" go to the detail screen,
				// which is started for a result under REQUESTCODE_SystemInformationActivity.
				bundle.putString("mid", ((EventInformation)mSystemMsgAdapter.getItem(position)).getMid());
				bundle.putString("type", "system");
				((BaseActivity)mContext).startActivityForResult(SystemInformationActivity.class, bundle, AppConfig.REQUESTCODE_SystemInformationActivity) ;
			}
			
		}) ;
	}

	@Override
	protected void init() {
		putAsyncTask(new AsyncTask<Void, Void, Object>() {

			@Override
			protected Object doInBackground(Void... params) {
				HttpService mHttpService = new HttpService() ;
				String uid = CommAPI.getInstance().getUserId(mActivity);
				if(uid.compareTo("null") == 0){
					uid = "0" ;
				}
				mList = new ArrayList<EventInformation>() ;
				String result = mHttpService.doMsg_all(uid,"system") ;
				Log.i("SystemInformationFragment", "-----result------"+result);
				return result;
			}
			
			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				// The list is reset first, so a null response, bad JSON or a missing msg array
				// leaves an empty screen rather than stale rows.
				mList = new ArrayList<EventInformation>(); 
				if(result != null){
					Rs_msgJson mJson = Rs_msgJson.readJsonToJson(result.toString()) ; 
					if(mJson != null && mJson.getMsg() != null){
						mList = mJson.getMsg() ;
					}
				}
				// AsyncTask runs onPostExecute on the main thread, so the adapter can be updated
				// and refreshed directly here.
				mSystemMsgAdapter.setmDatas(mList);
				mSystemMsgAdapter.notifyDataSetChanged();
			}
			
		}) ;
	}
	
	/**
	 * Scales dp by the display density and truncates to whole pixels; for example 90 dp at density
	 * 1.5 gives 135 px.
	 */
	private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

	/**
	 * Left empty because this fragment loads its data in init rather than through lazyLoad.
	 */
	@Override
	protected void lazyLoad() {
		
	}
	
}
