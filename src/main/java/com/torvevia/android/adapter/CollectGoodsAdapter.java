/*
 * Shows each goods item in the user's collection as a list row with an image, a name and a price,
 * and lets the row's delete area remove that item. A tap starts a background request that deletes
 * the item. If the reply parses with status "1", a second background request fetches the whole
 * goods collection again and replaces the adapter's data, so the list is rebuilt from the server's
 * answer rather than edited in place. After any parsed delete reply, the reply's message is shown
 * as a toast.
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
import com.torvevia.android.json.CollectGoodsJson;
import com.torvevia.android.json.Edit_defaultJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

import java.util.ArrayList;
import java.util.List;

public class CollectGoodsAdapter extends BaseObjectListAdapter {
	
	public CollectGoodsAdapter(BaseApplication app, Context context, List<? extends Entity> datas) {
		super(app, context, datas);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when no recycled view is passed in. Its child views are found
		// once and kept in a ViewHolder stored as the view's tag, so reused rows skip the lookups.
		final ViewHolder holder ;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_goods, null);
			holder = new ViewHolder();
			holder.goods_iv = (ImageView) convertView.findViewById(R.id.goods_iv);
			holder.goods_content = (TextView) convertView.findViewById(R.id.goods_content);
			holder.goods_currentprice = (TextView) convertView.findViewById(R.id.goods_currentprice);
			holder.deleteLayout =  (LinearLayout) convertView.findViewById(R.id.deleteLayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final CollectGoodsJson.Goods mShopGoods = (CollectGoodsJson.Goods) getItem(position);	
		
     	 /*加载图片*/
		String [] imgUrl=mShopGoods.good_img.split(",");
	    // good_img can hold several file names separated by commas, and only the first is loaded,
	    // so "a.jpg,b.jpg" shows a.jpg.
	    ImageUtils.loadImage(mContext,"http://app-server.example/uploads/"+imgUrl[0],
	    		holder.goods_iv,AppConfig.ImageUtils_iswifidown);
	    
		holder.goods_content.setText(mShopGoods.good_name);
		holder.goods_currentprice.setText(mShopGoods.good_price);

		/** 删除点击事件 **/
		holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is set again on every getView call, so a recycled row deletes the
				// item it shows now, which it holds through the final mShopGoods. The request runs
				// in doInBackground off the UI thread, and onPostExecute runs back on the UI
				// thread, where the toast and adapter updates happen.
				new AsyncTask<Void, Void, Object>() {
							@Override
							protected Object doInBackground(
									Void... params) {
								/** 得到用户的 ID **/
								String uid = CommAPI.getInstance().getUserId(mContext);
								if (uid.compareTo("null") == 0) {
									uid = "0";
								}
								HttpService mHttpService = new HttpService();
								// The item is identified by good_id with the type "goods". The raw
								// reply string goes to onPostExecute unparsed.
								String result = mHttpService.doCollect_del(uid,mShopGoods.good_id, "goods");
								Log.i("CollectGoodsAdapter", "----doCollect_del-----"+result);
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
										// Only status "1" starts the refresh. A missing or
										// different status skips it but still reaches the toast
										// below with the server's msg.
										if (mJson.getStatus()!=null && mJson.getStatus().compareTo("1") == 0) {
											new AsyncTask<Void, Void, Object>() {
												@Override
												protected Object doInBackground(Void... params) {
								
													/** 得到用户的 ID **/
													String uid = CommAPI.getInstance().getUserId(mContext);
													if (uid.compareTo("null") == 0) {
														uid = "0";
													}
													HttpService mHttpService = new HttpService();
													String result = mHttpService
															.doUser_collect("goods", uid);
													Log.i("CollectGoodsAdapter", "-----collectGOODS------"+result);
													return result;
												}
												@Override
												protected void onPostExecute(Object result) {
													super.onPostExecute(result);
													// This list starts empty and goes to setmDatas
													// whatever the reply, so a null reply, or one with
													// no goods, clears the list instead of keeping the
													// old rows.
													List<CollectGoodsJson.Goods> mShopGoods = new ArrayList<CollectGoodsJson.Goods>();
													if (result != null) {
														CollectGoodsJson mCollectGoodsJson = CollectGoodsJson.readJsonToCollectGoodsJson(result.toString());
														if (mCollectGoodsJson != null && mCollectGoodsJson.getGoods() != null) {
															mShopGoods = mCollectGoodsJson.getGoods();
														}
													}
													setmDatas(mShopGoods);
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
		ImageView goods_iv;//商品图片
		TextView goods_content;//商品名字
		TextView goods_currentprice;//商品现价
		LinearLayout deleteLayout;
	}
}
