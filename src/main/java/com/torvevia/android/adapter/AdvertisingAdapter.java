/*
 * Binds paged event items to rows that show an image, title, content, follow count, and follow and
 * join buttons, with paging and refresh left to the PageAndRefreshBaseAdapter base and its request
 * service. Follow and join clicks each start a plain thread that calls the server with the current
 * user id. When the response status is "1", the thread updates the bound item in place, then posts
 * to the handler to toast the server message and redraw. A row's button state comes only from the
 * item's is_collect and is_join strings, so a click shows its result by updating the item and then
 * redrawing.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevia.android.BaseShare;
import com.torvevia.android.R;
import com.torvevia.android.json.CollectJson;
import com.torvevia.android.json.EeachEvent;
import com.torvevia.android.json.JoinEventJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;
import com.king.refresh.PageAndRefreshBaseAdapter;
import com.king.refresh.PageAndRefreshRequestService;

public class AdvertisingAdapter extends PageAndRefreshBaseAdapter {

	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Network threads post here so that UI work runs on this handler's thread. Code 1 toasts the
	 * follow response message, 2 only redraws, and 3 toasts the join response message; each
	 * message carries its own response's text.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
				notifyDataSetChanged();
				break;
			case 2:
				notifyDataSetChanged();
				break;
			case 3:
				Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
				notifyDataSetChanged();
				break;
			default:
				break;
			}
		}

	};

	/**
	 * The handler field is initialized before this body, on the constructing thread, so the
	 * adapter must be built on the UI thread for its toasts and redraws to run there.
	 */
	public AdvertisingAdapter(Context context, PageAndRefreshRequestService requestService) {
		super(requestService);
		this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Shared across getView calls and reassigned at the start of each one, so it is valid only for
	 * the row being bound.
	 */
	ViewHolder holder = null;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Views without a tag are inflated fresh, so only rows this method built are reused.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.listitem_advertising, null);
			holder = new ViewHolder();
			holder.advertisingIv = (ImageView) convertView.findViewById(R.id.item_advertising_iv);
			holder.focusNum = (TextView) convertView.findViewById(R.id.focusnum);
			
			holder.shareLayout =(RelativeLayout) convertView.findViewById(R.id.shareLayout);
			holder.focusLayout =(RelativeLayout) convertView.findViewById(R.id.focusLayout);
			holder.advertisingTitle = (TextView) convertView.findViewById(R.id.advertising_title);
			holder.advertisingContent = (TextView) convertView.findViewById(R.id.advertising_content);
			
			holder.joinRelative = (RelativeLayout) convertView.findViewById(R.id.joinRelative);
			holder.joinTextView = (TextView) convertView.findViewById(R.id.joinTextView);
			
			
			holder.focusIv= (ImageView) convertView.findViewById(R.id.advertisingiv);
			holder.focusTv= (TextView) convertView.findViewById(R.id.advertisingtv);
			convertView.setTag(holder);
		}
		final EeachEvent mEeachEvent=(EeachEvent) getItem(position);
		// The image view's tag is set to the same URL that is given to the loader.
		holder.advertisingIv.setTag("http://media-host.example/uploads/"+mEeachEvent.getImg());
		ImageUtils.loadImage(context, "http://media-host.example/uploads/"+mEeachEvent.getImg(), holder.advertisingIv, AppConfig.ImageUtils_iswifidown);
		holder.focusNum.setText(mEeachEvent.getCount());
		holder.advertisingTitle.setText(mEeachEvent.getTitle());
		holder.advertisingContent.setText(mEeachEvent.getContent());
		// A null is_collect leaves the icon and colour as the recycled row had them; "1" marks the
		// event followed, and any other value marks it not followed.
		if(mEeachEvent.getIs_collect()!=null){
			if(mEeachEvent.getIs_collect().compareTo("1")==0){
				holder.focusIv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.iconfont_focus));
				holder.focusTv.setTextColor(context.getResources().getColor(R.color.maintab_text_selected_color));
			}else{
				holder.focusIv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.iconfont_focus_nor));
				holder.focusTv.setTextColor(context.getResources().getColor(R.color.aution_text_color));
			}
		}
		
		
		// Only "0" shows the active join button; any other non-null value shows the joined label
		// and disables clicks. A null value leaves the previous state.
		if(mEeachEvent.getIs_join()!=null){
			if(mEeachEvent.getIs_join().compareTo("0")==0){
				holder.joinRelative.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_seletor));
				holder.joinTextView.setText("立即参加");
				holder.joinRelative.setEnabled(true);
			}else{
				holder.joinRelative.setBackgroundColor(context.getResources().getColor(R.color.advertising_bg_color));
				holder.joinTextView.setText("您已参加");
				holder.joinRelative.setEnabled(false);
			}
		}
		
		// Listeners are replaced on every bind, so each click acts on the item now at this
		// position through the final mEeachEvent.
		holder.shareLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mEeachEvent!=null){
					new BaseShare(context).showShare(mEeachEvent.getTitle(), mEeachEvent.getContent(), mEeachEvent.getImg(), null);
				}
			}
		});
		
		holder.focusLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					new Thread(new Runnable() {
						
						@Override
						public void run() {
								HttpService mHttpService=new HttpService();
								String u_id=CommAPI.getInstance().getUserId(context);
								// A user id equal to the string "null" is sent as "0".
								if(u_id.compareTo("null")==0){
									u_id="0";
								}
								String result=mHttpService.doCollect("event", u_id, mEeachEvent.getEid());
								Log.i("AdvertisingAdapter", "-------result----:"+result);
								CollectJson mCollectJson=CollectJson.readJsonToCollectJsonObject(result);
								if(mCollectJson!=null){
									String status=mCollectJson.getStatus();
									if(status!=null&&status.compareTo("1")==0){
										// The count and follow flag are written to the shared item
										// from this background thread. The redraw is posted rather
										// than called because notifyDataSetChanged must run on the
										// UI thread.
										mEeachEvent.setCount(mCollectJson.getCount());
										mEeachEvent.setIs_collect("1");
										handler.sendEmptyMessage(2);
									}
									// Posted for any parsed response, so a failed status still
									// shows the server message; a response that cannot be parsed
									// produces nothing.
									handler.obtainMessage(1, mCollectJson.getMsg()).sendToTarget();
								}
						}
					}).start();
			}
		});
		
		
		holder.joinRelative.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						String u_id=CommAPI.getInstance().getUserId(context);
						if(u_id.compareTo("null")==0){
							u_id="0";
						}
						HttpService mHttpService=new HttpService();
						// Argument order differs from doCollect: event id first, then user id.
						String results=mHttpService.doJoinevent(mEeachEvent.getEid(),u_id);
						Log.i("AdvertisingAdapter", "-------results----:"+results);
						JoinEventJson mJoinEventJson=JoinEventJson.readJsonToJoinEventJson(results);
						if(mJoinEventJson!=null){
							String status=mJoinEventJson.getStatus();
							if(status!=null&&status.compareTo("1")==0){
								// Marking the item joined makes the next bind disable the button,
								// so the row cannot send a second join.
								mEeachEvent.setIs_join("1");
								handler.sendEmptyMessage(2);
							}
							handler.obtainMessage(3, mJoinEventJson.getMsg()).sendToTarget();
						}
					}
				}).start();
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView advertisingContent;
		ImageView advertisingIv;
		RelativeLayout shareLayout, focusLayout;
		TextView advertisingTitle;
		RelativeLayout joinRelative;
		TextView joinTextView;
		TextView focusNum;
		ImageView focusIv;
		TextView focusTv;
	}

}
