/*
 * Shows one image per row for a list of Img items. Each URL is the uploads base plus the item's
 * img name, and it goes to ImageUtils.loadImage with AppConfig's Wi-Fi download flag. Rows reuse
 * their ViewHolder through the view's tag.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.json.Img;
import com.torvevia.android.util.AppConfig;

import java.util.List;

/**商品详情图片适配器: one large image per row.*/
public class GoodsDetailImgAdapter extends BaseObjectListAdapter {

	public GoodsDetailImgAdapter(BaseApplication app, Context context, List<? extends Entity> datas) {
		super(app, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_gooddetail_img, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Img mImg = (Img) getItem(position);
		// The tag is set to exactly the URL passed to loadImage just below, so the two strings
		// must be kept identical.
		holder.imageView.setTag("http://app-server.example/uploads/" + mImg.img);
		ImageUtils.loadImage(mContext, "http://app-server.example/uploads/" + mImg.img, holder.imageView,
				AppConfig.ImageUtils_iswifidown);
		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
	}
}
