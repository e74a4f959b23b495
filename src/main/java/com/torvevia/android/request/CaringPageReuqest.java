/*
 * Fetches the whole caring list on a background thread and delivers it through the refresh
 * callback, while driving a loading dialog and a no-network panel. The task posts 0 to show the
 * dialog, then 2 on a reply or -1 on none, then 1 with the list. The handler runs these in the
 * order sent, so the panel is set before the dialog closes and the list arrives.
 */
package com.torvevia.android.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torvevia.android.dialog.FlippingLoadingDialog;
import com.torvevia.android.json.LovelistJson;
import com.torvevia.android.json.LovelistJson.Love;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.NetWorkUtils.NetWorkState;
import com.king.refresh.PageAndRefreshRequestCallBack;
import com.king.refresh.PageAndRefreshRequestService;
import com.king.refresh.widget.PageAndRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱心列表页面请求服务
 * */
public class CaringPageReuqest implements PageAndRefreshRequestService {
	private Context mContext;
	private FlippingLoadingDialog mLoadingDialog;
	private PageAndRefreshListView mListView;
	private LinearLayout networkLayout;
	private NetWorkState state;
	private int page;
	
	public CaringPageReuqest(Context context,FlippingLoadingDialog mLoadingDialog,PageAndRefreshListView mListView,LinearLayout networkLayout,NetWorkState state) {
		this.mContext=context;
		this.mLoadingDialog=mLoadingDialog;
		this.mListView=mListView;
		this.networkLayout=networkLayout;
		// state is captured once here, so cases 2 and -1 test the state at construction, not the
		// current network.
		this.state=state;
	}
	
	@Override
	public void sendRequest(int page,PageAndRefreshRequestCallBack listener) {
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
				// Only the first request shows the dialog; later pages and refreshes load without
				// it.
				if (first == false) {
					String text = "正在加载...";
					if (text != null) {
						mLoadingDialog.setText(text);
					}
					mLoadingDialog.show();
					first = true;
				}
				break;
			case 1:
				if (mLoadingDialog.isShowing()) {
					// Checked because the dialog is shown only once, so later runs reach here with
					// it already dismissed.
					mLoadingDialog.dismiss();
				}
				// doLovelist has no page: the whole list is the one page there is.
				mCallBack.onRequestComplete((List<Object>)msg.obj, 1);
				break;
			case 2: 
				if(!state.equals(NetWorkState.NONE)){
					networkLayout.setVisibility(View.GONE);
					mListView.setVisibility(View.VISIBLE);
				}
				break;
			case -1:
				// With any state other than NONE a failure only toasts and leaves the list
				// visible.
				if(state.equals(NetWorkState.NONE)){
					networkLayout.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
				}
				Toast.makeText(mContext, "数据加载失败...", Toast.LENGTH_SHORT).show();
				break;
			}
			super.handleMessage(msg);
		};
	};
	private Runnable task=new Runnable() {
		@Override
		public void run() {
			try {
				handler.sendEmptyMessage(0);
				Thread.sleep(0);
				List<Love> lovelist =new ArrayList<Love>();
				HttpService mHttpService=new HttpService();
				String result=mHttpService.doLovelist();
				Log.i("CaringActivity", "----result-----"+result);
				if(result!=null){
					LovelistJson mLovelistJson =LovelistJson.readJsonToLovelistJson(result);
					if(mLovelistJson!=null){
						List<Love> lovelists =mLovelistJson.getLovelist();
						if(lovelists!=null){
							for (int i = 0; i < lovelists.size(); i++) {
								lovelist.add(lovelists.get(i));
							}
						}
					}
					handler.sendEmptyMessage(2);
				}else{
					handler.sendEmptyMessage(-1);
				}
				// Sent on both paths, so a null reply still completes with an empty list and
				// closes the dialog.
				handler.sendMessage(handler.obtainMessage(1, lovelist));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	};
}
