/*
 * Lists the user's followed events, with a delete control on each row. Deleting runs two chained
 * AsyncTasks: the first asks the server to remove the follow, and on status "1" the second
 * refetches the whole followed list and replaces the adapter data with it. Rows are bound only
 * from the item's picture, title and content fields.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.json.CollectEventJson;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

import java.util.ArrayList;
import java.util.List;

public class CollectEventAdapter extends BaseObjectListAdapter {

	public CollectEventAdapter(BaseApplication application, Context context, List<? extends Entity> datas) {
		super(application, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_hotactivity, null);
			holder = new ViewHolder();
			holder.mIvIcon = (ImageView) convertView.findViewById(R.id.hotactivity_icons);
			holder.mTvtitle = (TextView) convertView.findViewById(R.id.hotactivity_titles);
			holder.mTvTextDescription = (TextView) convertView.findViewById(R.id.hotactivity_textDescriptions);
			holder.deleteLayout=(LinearLayout) convertView.findViewById(R.id.deleteLayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Forced visible on every bind, whether the row is new or recycled.
		holder.deleteLayout.setVisibility(View.VISIBLE);
		// Items must be CollectEventJson.Events; any other Entity in the data list fails this
		// cast.
		final CollectEventJson.Events  hotActivity = (CollectEventJson.Events) getItem(position);

		
		holder.mIvIcon.setTag("http://media-host.example/uploads/"+hotActivity.picture);
		ImageUtils.loadImage(mContext, "http://media-host.example/uploads/"+hotActivity.picture,
				holder.mIvIcon, AppConfig.ImageUtils_iswifidown);

		holder.mTvtitle.setText(hotActivity.title);
		holder.mTvTextDescription.setText(hotActivity.content);
		holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The hotActivity captured here is the row's item at bind time, and the delete
				// request uses its eid.
				new AsyncTask<Void, Void, Object>() {

					@Override
					protected Object doInBackground(Void... params) {
						String u_id=CommAPI.getInstance().getUserId(mContext);
						if(u_id.compareTo("null")==0){
							u_id="0";
						}
						HttpService mHttpService=new HttpService();
						String result=mHttpService.doCollect_del(u_id,hotActivity.eid,"event");
						Log.i("CollectEventAdapter", "----doCollect_del-----"+result);
						return result;
					}
					
					@Override
					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						if(result!=null){
							Edit_defaultJson mJson=Edit_defaultJson.readJsonToEdit_defaultJson(result.toString());
							if(mJson!=null){
								if(mJson.getStatus()!=null&&mJson.getStatus().compareTo("1")==0){
									// Runs only after a successful delete. The list is reloaded
									// from the server rather than removing the one row locally.
									new AsyncTask<Void, Void, Object>() {

										@Override
										protected Object doInBackground(Void... params) {
											String u_id=CommAPI.getInstance().getUserId(mContext);
											if(u_id.compareTo("null")==0){
												u_id="0";
											}
											HttpService mHttpService=new HttpService();
											String result=mHttpService.doUser_collect("event",u_id);
											Log.i("CollectEventAdapter", "-----collectEVENTS------"+result);
											return result;
										}
										
										@Override
										protected void onPostExecute(Object result) {
											super.onPostExecute(result);
											// Starts empty, so a null response or a failed parse
											// clears the list instead of keeping the deleted row.
											List<CollectEventJson.Events> mEvents=new ArrayList<CollectEventJson.Events>();
											if(result!=null) {
												CollectEventJson mCollectEventJson=CollectEventJson.readJsonToCollectEventJson(result.toString());
												if(mCollectEventJson!=null&&mCollectEventJson.getEvents()!=null){
													mEvents=mCollectEventJson.getEvents();
												}
											}
											
											// setmDatas comes from BaseObjectListAdapter; the
											// redraw that follows makes the new list show.
											setmDatas(mEvents);
											notifyDataSetChanged();
										}

									}.execute();
									
								}
								// The server message is toasted for any parsed response, including
								// a failed status.
								Toast.makeText(mContext, mJson.getMsg(), Toast.LENGTH_SHORT).show();
							}
							
						}
					}

				}.execute();
					
			}
		});

		return convertView;
	}

	class ViewHolder {
		ImageView mIvIcon;
		 TextView mTvtitle;
		 TextView mTvTextDescription;
		 LinearLayout deleteLayout;
	}

}
