/*
 * Fetches the hot-event list on a background thread and passes it, as a single page, to the first
 * callback given. The page number is ignored, so each request returns the same full list.
 */
package com.torvevia.android.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.torvevia.android.json.HotEvent;
import com.torvevia.android.json.HotEventJson;
import com.torvevia.android.net.HttpService;
import com.king.refresh.PageAndRefreshRequestCallBack;
import com.king.refresh.PageAndRefreshRequestService;

import java.util.ArrayList;
import java.util.List;

public class MoreHotActivitiesRequest implements PageAndRefreshRequestService{
	public MoreHotActivitiesRequest(Context context) {}
	
	@Override
	public void sendRequest(int page,PageAndRefreshRequestCallBack callback) {
		if(mCallBack==null)
			this.mCallBack=callback;
		new Thread(task).start();
	}
	
	private PageAndRefreshRequestCallBack mCallBack;
	private boolean first = false;
	/**
	 * Bound to the looper of the thread that constructs this object, so the callback runs there.
	 */
	private Handler handler = new Handler(){
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (first == false) {
					first = true;
				}
				break;
			case 1:
				// The whole list is one page.
				mCallBack.onRequestComplete((List<Object>)msg.obj, 1);
				break;
			}
			super.handleMessage(msg);
		};
	};
	private Runnable task=new Runnable() {
		@Override
		public void run() {
			try {
				HttpService mHttpService=new HttpService();
				String result=mHttpService.doHotEvent();
				Log.i("MoreHotActivitiesRequest", "-------result----:"+result);
				// A null parse leaves data empty, so the callback still gets an empty list.
				HotEventJson mHotEventJson = HotEventJson.readJsonToHotEventJson(result);
				List<HotEvent> data = new ArrayList<HotEvent>();
				if(mHotEventJson!=null){
					List<HotEvent> MoreData = mHotEventJson.getHotevent();
					if (MoreData != null) {
						for (int i = 0; i < MoreData.size(); i++) {
							data.add(MoreData.get(i));
						}
					}
				}
				handler.sendMessage(handler.obtainMessage(1, data));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
}
