/*
 * Shows each collected seller as a list row with the seller's avatar and name, plus two of its
 * goods, each with an image, shipping text and price. The row's delete area removes the seller
 * from the collection. Deleting chains two background requests. The first removes the seller by
 * its sid with type "seller". Only a parsed reply with status "1" starts the second, which fetches
 * the seller collection again and replaces the adapter's data. A successful delete also sets the
 * shared AppConfig.IsChanged flag to 1.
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
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.json.Seller;
import com.torvevia.android.json.SellerJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

import java.util.ArrayList;
import java.util.List;

public class CollectSellerAdapter extends BaseObjectListAdapter {
	
	public CollectSellerAdapter(BaseApplication app, Context context, List<? extends Entity> datas) {
		super(app, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder ;
		// Views are looked up only for a newly inflated row and cached in the holder kept as its
		// tag; recycled rows take the holder back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_collect_seller, null);
			holder = new ViewHolder();
			holder.imageHead = (ImageView) convertView.findViewById(R.id.imageHead);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.imageFocuse = (ImageView) convertView.findViewById(R.id.imageFocuse);
			holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
			holder.tv2 = (TextView) convertView.findViewById(R.id.tv2);
			holder.image1 = (ImageView) convertView.findViewById(R.id.image1);
			holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
			holder.tvsprice1 = (TextView) convertView.findViewById(R.id.tvsprice1);
			holder.tvsprice2 = (TextView) convertView.findViewById(R.id.tvsprice2);
			holder.deleteLayout =  (LinearLayout) convertView.findViewById(R.id.deleteLayout1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every row fills both goods slots, from getGoodone() and getGoodtwo(), next to the seller
		// data from getSell().
		final Seller mSeller = (Seller) getItem(position);
	
		/*加载图片*/
	    ImageUtils.loadImage(mContext,"http://app-server.example/uploads/"+mSeller.getSell().simg,
	    		holder.imageHead,AppConfig.ImageUtils_iswifidown);
	    
		holder.title.setText(mSeller.getSell().name);
		holder.tv1.setText(mSeller.getGoodone().shipping);
		holder.tv2.setText(mSeller.getGoodtwo().shipping);
		
	    /*加载图片*/
		String [] imgUrl=mSeller.getGoodone().img.split(",");
	    // Only the first comma-separated file name of each goods img field is loaded, so
	    // "p1.png,p2.png" yields p1.png.
	    ImageUtils.loadImage(mContext,"http://app-server.example/uploads/"+imgUrl[0],
	    		holder.image1,AppConfig.ImageUtils_iswifidown);
		String [] imgUrl1=mSeller.getGoodtwo().img.split(",");
	    ImageUtils.loadImage(mContext,"http://app-server.example/uploads/"+imgUrl1[0],
	    		holder.image2,AppConfig.ImageUtils_iswifidown);
	    
		holder.tvsprice1.setText(mSeller.getGoodone().price);
		holder.tvsprice2.setText(mSeller.getGoodtwo().price);
		
		/** 删除点击事件 **/
		holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is recreated on every getView call, so a recycled row acts on the
				// Seller now bound to it. The delete request runs off the UI thread, and its reply
				// is parsed in onPostExecute on the UI thread.
				new AsyncTask<Void, Void, Object>() {
							@Override
							protected Object doInBackground(
									Void... params) {
								/** 得到用户的 ID **/
								String uid = CommAPI.getInstance().getUserId(mContext);
								// A user id with the text "null" is replaced with "0" before the
								// request, and the refetch below applies the same rule.
								if (uid.compareTo("null") == 0) {
									uid = "0";
								}
								HttpService mHttpService = new HttpService();
								String result = mHttpService.doCollect_del(uid,mSeller.getSell().sid, "seller");
								Log.i("CollectEventAdapter", "----doCollect_del-----"+result);
								return result;
							}
							@Override
							protected void onPostExecute(Object result) {
								super.onPostExecute(result);
								if (result != null) {
									Edit_defaultJson mJson = Edit_defaultJson
											.readJsonToEdit_defaultJson(result
													.toString());
									if (mJson != null) {
										// A null status, or any value other than "1", skips both
										// the flag and the refetch, but the toast with msg is
										// still shown.
										if (mJson.getStatus()!=null && mJson.getStatus().compareTo("1") == 0) {
											/** 标记数据已改变 **/
											AppConfig.IsChanged = 1;
											// The flag is set before the refetch starts, so it
											// stays 1 even when the refetch returns nothing.
											new AsyncTask<Void, Void, Object>() {
												@Override
												protected Object doInBackground(Void... params) {
								
													/** 得到用户的 ID **/
													String uid = CommAPI.getInstance().getUserId(mContext);
													if (uid.compareTo("null") == 0) {
														uid = "0";
													}
													HttpService mHttpService = new HttpService();
													String result = mHttpService.doUser_collect("seller", uid);
													Log.i("CollectEventAdapter", "-----collectSELLER------"+result);
													return result;
												}
												@Override
												protected void onPostExecute(Object result) {
													super.onPostExecute(result);
													// This list starts empty and is passed to setmDatas
													// whatever the reply, so a null or unparsable
													// refetch empties the list. notifyDataSetChanged
													// then redraws the rows.
													List<Seller> mSellers = new ArrayList<Seller>();
													if (result != null) {
														SellerJson mSellerJson = SellerJson.readJsonToSellerJson(result.toString());
														if (mSellerJson != null && mSellerJson.getSeller() != null) {
															mSellers = mSellerJson.getSeller();
														}
													}
													setmDatas(mSellers);
													notifyDataSetChanged();
												}
											}.execute();
										}
										// 显示接口返回的json中的msg内容。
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
		ImageView imageHead;
		TextView title;
		ImageView imageFocuse;
		TextView tv1;
		TextView tv2;
		ImageView image1;
		ImageView image2;
		TextView tvsprice1;
		TextView tvsprice2;
		LinearLayout deleteLayout;
	}
	
}
