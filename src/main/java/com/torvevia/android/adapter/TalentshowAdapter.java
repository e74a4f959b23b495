/*
 * Binds each row of a list of Allnote items to a recycled row layout, showing the seller's avatar,
 * name and collect icon, the footer time, and up to two goods with price, shipping text and
 * images. Row views are looked up once and cached in a ViewHolder stored as the row's tag. Three
 * click listeners are attached per row: the row opens the note's goods screen, the avatar opens
 * the seller's shop, and the collect icon sends a collect request in the background. On a
 * successful collect, every loaded note from the same seller is marked collected and the list is
 * redrawn so all those rows switch icons together.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevia.android.BaseActivity;
import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.activity.MallGoodsActivity;
import com.torvevia.android.activity.ShopActivity;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.json.Allnote;
import com.torvevia.android.json.CollectJson;
import com.torvevia.android.net.HttpService;
import com.torvevia.android.util.AppConfig;
import com.torvevia.android.util.CommAPI;

import java.util.List;

public class TalentshowAdapter extends BaseObjectListAdapter {
	public TalentshowAdapter(BaseApplication application, Context context,
			List<? extends Entity> list) {
		super(application, context, list);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its child views found only when no recycled view is passed in;
		// otherwise the holder cached in the tag is reused, so the lookups run once per row view.
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.listitem_talentshowactivity, null);
			holder = new ViewHolder();
			holder.mmerchantshead = (ImageView) convertView
					.findViewById(R.id.image_merchantshead);
			holder.mismerchantscollection = (ImageView) convertView
					.findViewById(R.id.image_ismerchantscollection);
			holder.mmerchantimage1 = (ImageView) convertView
					.findViewById(R.id.image_merchantimage1);
			holder.mmerchantimage2 = (ImageView) convertView
					.findViewById(R.id.image_merchantimage2);
			holder.mmerchantstitle = (TextView) convertView
					.findViewById(R.id.tv_merchantstitle);
			holder.mmerchantsprice1 = (TextView) convertView
					.findViewById(R.id.tv_merchantsprice1);
			holder.mmerchantsprice2 = (TextView) convertView
					.findViewById(R.id.tv_merchantsprice2);
			holder.mmerchantpreferential2 = (TextView) convertView
					.findViewById(R.id.tv_merchantpreferential2);
			holder.mmerchantpreferential1 = (TextView) convertView
					.findViewById(R.id.tv_merchantpreferential1);
			holder.mmerchanttime = (TextView) convertView
					.findViewById(R.id.tv_merchanttime);
			holder.talenRelativeLayout=(RelativeLayout) convertView.findViewById(R.id.talenRelativeLayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every item must be an Allnote or this cast throws; the note and its seller are final so
		// the click listeners below can capture them.
		final Allnote mAllnote = (Allnote) getItem(position);
		final Allnote.Sell mSell = mAllnote.getSell();
		if (mSell != null) {
			holder.mmerchantshead.setTag("http://shop.example/uploads/"
					+ mSell.img);
			ImageUtils.loadImage(mContext, "http://shop.example/uploads/"
					+ mSell.img, holder.mmerchantshead,
					AppConfig.ImageUtils_iswifidown);
			holder.mmerchantstitle.setText(mSell.name);
			// A value of "1" shows the filled icon and any other non-null value shows the empty
			// one; a null value leaves the icon the recycled row already had.
			if (mSell.is_collect != null) {
				if (mSell.is_collect.compareTo("1") == 0) {
					holder.mismerchantscollection
							.setBackgroundDrawable(mContext.getResources()
									.getDrawable(R.drawable.iconfont_shoucang_p));
				} else {
					holder.mismerchantscollection
							.setBackgroundDrawable(mContext.getResources()
									.getDrawable(R.drawable.iconfont_shoucang_n));
				}
			}
		}
		Allnote.Footer mFooter = mAllnote.getFooter();
		if (mFooter != null) {
			holder.mmerchanttime.setText(mFooter.time);
		}
		List<Allnote.Good> mGood = mAllnote.getGood();
		if (mGood != null) {
			// With fewer than two goods the second-good panel is hidden and an empty list binds
			// nothing; the first good's img is a comma-separated list, e.g. "a.jpg,b.jpg" splits
			// into two names shown in image1 and image2 with shipping text in preferential2, while
			// "a.jpg" alone fills only image1 with shipping in preferential1.
			if (mGood.size() < 2) {
				if(mGood.size()>0&&mGood.get(0)!=null)
				{
					holder.talenRelativeLayout.setVisibility(View.GONE);
					holder.mmerchantsprice1.setText(mGood.get(0).price);
					String[] imgUrl = mGood.get(0).img.split(",");
					if (imgUrl.length < 2) {
						holder.mmerchantimage1.setTag("http://shop.example/uploads/"
								+ imgUrl[0]);
						ImageUtils.loadImage(mContext, "http://shop.example/uploads/"
								+ imgUrl[0], holder.mmerchantimage1,
								AppConfig.ImageUtils_iswifidown);
						holder.mmerchantpreferential2.setVisibility(View.GONE);
						holder.mmerchantpreferential1.setVisibility(View.VISIBLE);
						if (mGood.get(0).good_shipping != null) {
							holder.mmerchantpreferential1.setText(mGood.get(0).good_shipping);
						} else {
							holder.mmerchantpreferential1.setVisibility(View.GONE);
						}
					} else {
						holder.mmerchantimage1.setTag("http://shop.example/uploads/"
								+ imgUrl[0]);
						ImageUtils.loadImage(mContext, "http://shop.example/uploads/"
								+ imgUrl[0], holder.mmerchantimage1,
								AppConfig.ImageUtils_iswifidown);
						holder.mmerchantimage2.setTag("http://shop.example/uploads/"
								+ imgUrl[1]);
						ImageUtils.loadImage(mContext, "http://shop.example/uploads/"
								+ imgUrl[1], holder.mmerchantimage2,
								AppConfig.ImageUtils_iswifidown);
						holder.mmerchantpreferential1.setVisibility(View.GONE);
						if (mGood.get(0).good_shipping != null) {
							holder.mmerchantpreferential2.setText(mGood.get(0).good_shipping);
							holder.mmerchantpreferential2.setVisibility(View.VISIBLE);
						} else {
							holder.mmerchantpreferential2.setVisibility(View.GONE);
						}
					}
				}
			} else {
				// With two or more goods the panel is shown, goods 0 and 1 fill slots 1 and 2
				// using only the first name of each img list, and any goods after index 1 are not
				// displayed.
				holder.talenRelativeLayout.setVisibility(View.VISIBLE);
				if(mGood.get(0)!=null)
				{
					holder.mmerchantsprice1.setText(mGood.get(0).price);
					if (mGood.get(0).good_shipping != null) {
						holder.mmerchantpreferential1.setText(mGood.get(0).good_shipping);
						holder.mmerchantpreferential1.setVisibility(View.VISIBLE);
					} else {
						holder.mmerchantpreferential1.setVisibility(View.GONE);
					}
					String[] imgUrl = mGood.get(0).img.split(",");
					holder.mmerchantimage1.setTag("http://shop.example/uploads/"
							+ imgUrl[0]);
					ImageUtils.loadImage(mContext, "http://shop.example/uploads/"
							+ imgUrl[0], holder.mmerchantimage1,
							AppConfig.ImageUtils_iswifidown);
				}
				if(mGood.get(1)!=null)
				{
					holder.mmerchantsprice2.setText(mGood.get(1).price);
					if (mGood.get(1).good_shipping != null) {
						holder.mmerchantpreferential2.setText(mGood.get(1).good_shipping);
						holder.mmerchantpreferential2.setVisibility(View.VISIBLE);
					} else {
						holder.mmerchantpreferential2.setVisibility(View.GONE);
					}
					String[] imgUrl = mGood.get(1).img.split(",");
					holder.mmerchantimage2.setTag("http://shop.example/uploads/"
							+ imgUrl[0]);
					ImageUtils.loadImage(mContext, "http://shop.example/uploads/"
							+ imgUrl[0], holder.mmerchantimage2,
							AppConfig.ImageUtils_iswifidown);
				}
			}
		}
		// The row click passes the note's nid to MallGoodsActivity with request code 1; mContext
		// must be a BaseActivity for these casts to succeed.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				BaseActivity mActivity = (BaseActivity) mContext;
				Bundle bundle = new Bundle();
				bundle.putString("nid", mAllnote.getNote().nid);
				mActivity.startActivityForResult(MallGoodsActivity.class,
						bundle, 1);
			}
		});
		// The avatar click passes the seller id as "sid" to ShopActivity with the same request
		// code 1.
		holder.mmerchantshead.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// a note without a seller has no shop to open
				if (mSell == null) {
					return;
				}
				BaseActivity mActivity = (BaseActivity) mContext;
				Bundle bundle = new Bundle();
				bundle.putString("sid", mSell.id);
				mActivity.startActivityForResult(ShopActivity.class,
						bundle, 1);
			}
		});
		holder.mismerchantscollection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// a note without a seller has no seller to collect
				if (mSell == null) {
					return;
				}
				// The HTTP call runs on a background thread and the result is handled in
				// onPostExecute on the UI thread, where toasts and list updates are allowed.
				new AsyncTask<Void, Void, Object>() {
					protected String doInBackground(Void... arg0) {
						HttpService mHttpService = new HttpService();
						String uid = CommAPI.getInstance().getUserId(mContext);
						// When no user id is stored, CommAPI yields the text "null", and uid "0"
						// is sent in its place.
						if (uid.compareTo("null") == 0) {
							uid = "0";
						}
						String result = mHttpService.doCollect("seller", uid,
								mSell.id);
						Log.i("TalentshowAdapter", "-------result----:"
								+ result);
						return result;
					}

					protected void onPostExecute(Object result) {
						super.onPostExecute(result);
						// A null response shows a load-failure toast and leaves every collect flag
						// unchanged.
						if (result == null) {
							Toast.makeText(mContext, "数据加载失败...",
									Toast.LENGTH_SHORT).show();
							return;
						}
						CollectJson mCollectJson = CollectJson
								.readJsonToCollectJsonObject(result.toString());
						if (mCollectJson != null) {
							String status=mCollectJson.getStatus();
							// Only status "1" counts as success; the loop compares seller ids
							// across all loaded notes, so if three rows share a seller all three
							// get is_collect "1" before notifyDataSetChanged redraws them, while
							// the server message is toasted whatever the status.
							if(status!=null&&status.compareTo("1")==0)
							{
								// mark every item of the same seller as collected
								for (int i = 0; i < getmDatas().size(); i++) {
									Allnote mAllnotes=(Allnote) getmDatas().get(i);
									if(mAllnotes.getSell()!=null&&mAllnotes.getSell().id.compareTo(mSell.id)==0)
									{
										mAllnotes.getSell().is_collect="1";
									}
								}
								mAllnote.getSell().is_collect="1";
								notifyDataSetChanged();
							}
							Toast.makeText(mContext, mCollectJson.getMsg(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}.execute();
			}
		});
		return convertView;
	}

	/**
	 * Holds one row's child views so getView can rebind a recycled row without calling
	 * findViewById again.
	 */
	class ViewHolder {
		ImageView mmerchantshead;

		ImageView mismerchantscollection;

		ImageView mmerchantimage1;
		ImageView mmerchantimage2;

		TextView mmerchantstitle;

		TextView mmerchantsprice1;
		TextView mmerchantsprice2;

		TextView mmerchantpreferential2;
		TextView mmerchantpreferential1;

		TextView mmerchanttime;
		RelativeLayout talenRelativeLayout;
	}
}
