/*
 * Loads the pages of one event's list on a background thread and hands them to a refresh list
 * through its callback. sendRequest stores the page and starts a new thread on the shared task,
 * which posts messages to the handler; the handler runs them on the thread that built this object.
 * A uid of "0" takes a guest path that reads a status reply and may open login, and any other uid
 * reads event objects.
 */
package com.torvevia.android.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.activity.LoginActivity;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.EeachEvent;
import com.torvevia.android.json.EeachEventJson;
import com.torvevia.android.json.Picture;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.king.refresh.PageAndRefreshRequestCallBack;
import com.king.refresh.PageAndRefreshRequestService;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingPageReuqest implements PageAndRefreshRequestService {
	
	private Context mContext;
	private int page;
	Edit_defaultJson mJson;
	/**
	 * mContext must be a BaseActivity, since the login redirect in the task casts it.
	 */
	public AdvertisingPageReuqest(Context context,Picture picture) {
		this.mContext=context;
		this.mPicture=picture;
	}
	
	@Override
	public void sendRequest(int page,PageAndRefreshRequestCallBack listener) {
		// Only the first listener is kept; later ones passed here are ignored.
		if(mCallBack==null)
			this.mCallBack=listener;
		this.page=page;
		new Thread(task).start();
	}
	
	private PageAndRefreshRequestCallBack mCallBack;
	private boolean first = false;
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
				// Each run of the task ends here, with an empty list on the guest path; the second
				// argument is a fixed 100.
				mCallBack.onRequestComplete((List<Object>)msg.obj, 100);
				break;
			case -1:
				Toast.makeText(mContext, mJson.getMsg(), Toast.LENGTH_SHORT).show();
				break;
			}
			super.handleMessage(msg);
		};
	};
	
	private Picture mPicture;
	private Runnable task=new Runnable() {
		@Override
		public void run() {
			try {
				handler.sendEmptyMessage(0);
				Thread.sleep(0);
				Boolean isLogin=false;
				String uid = CommAPI.getInstance().getUserId(mContext);
				// The string "null" counts as no user and becomes "0", which picks the guest
				// branches below.
				if (uid.compareTo("null")==0) {
					uid="0";
				}
				Log.i("AdvertisingPageReuqest", "-------page----:" + page);
				List<EeachEvent> data = new ArrayList<EeachEvent>();
				HttpService mHttpService = new HttpService();
				// Page 1 also fetches the event itself, so it leads the list ahead of the
				// doEachEventMore items.
				if(page==1){
					String result = mHttpService.doGetEachevent(mPicture.getEid(), uid);
					Log.i("AdvertisingPageReuqest", "-------result----:" + result);
				if (uid.compareTo("0")==0) {
					// This local shadows the field, so case -1 never toasts this reply's message.
					Edit_defaultJson mJson=Edit_defaultJson.readJsonToEdit_defaultJson(result);
					if (mJson!=null&&mJson.getStatus()!=null&&mJson.getStatus().compareTo("-1")==0) {
						isLogin=true;
						((BaseActivity) mContext).startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
						((BaseActivity) mContext).finish();
					}
				} else {
					EeachEvent mEeachEvent = EeachEvent.readJsonToEeachEventObject(result);
					if (mEeachEvent != null) {
						data.add(mEeachEvent);
					}
				}
				}
				String result = mHttpService.doEachEventMore(mPicture.getEid(), uid,page,mPicture.getSid());
				Log.i("AdvertisingPageReuqest", "-------result----:" + result);
				if (uid.compareTo("0")==0) {
					mJson=Edit_defaultJson.readJsonToEdit_defaultJson(result);
					if (mJson!=null) {
						// isLogin stops a second login redirect when the page-1 reply already
						// caused one.
						if (mJson!=null&&mJson.getStatus()!=null&&mJson.getStatus().compareTo("-1")==0&&!isLogin) {
							isLogin=true;
							((BaseActivity) mContext).startActivityForResult(LoginActivity.class, null, AppConfig.REQUESTCODE_LoginActivity);
							((BaseActivity) mContext).finish();
						}
						// Sent for every parsed guest reply, not only for a -1 status.
						handler.sendEmptyMessage(-1);
					}
				} else {
					EeachEventJson mEeachEventJson = EeachEventJson.readJsonToEeachEventJsonObject(result);
					if (mEeachEventJson != null) {
						List<EeachEvent> event = mEeachEventJson.getEvent();
						if (event != null) {
								for (int i = 0; i < event.size(); i++) {
								data.add(event.get(i));
							}
						}
					}
				}
				// Posted after any -1 message, so the toast shows before the list is delivered.
				handler.sendMessage(handler.obtainMessage(1, data));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	};
}
