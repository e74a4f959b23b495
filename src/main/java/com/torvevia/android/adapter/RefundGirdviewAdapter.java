/*
 * Draws a photo grid in which position 0 always shows the takingpictures drawable and every later
 * position shows the bitmap of the RefundImg at that index. The data list therefore keeps a
 * placeholder item at index 0.
 */
package com.torvevia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.entity.RefundImg;

import java.util.List;

/**退款申请图片适配器: cell 0 is the "add photo" tile, the others show the picked photos' thumbnails.*/
public class RefundGirdviewAdapter extends BaseObjectListAdapter {

	public RefundGirdviewAdapter(BaseApplication app, Context context, List<? extends Entity> datas) {
		super(app, context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.girditem_refund_img, null);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The position, not the item, decides that this is the add tile: the item at index 0 is
		// never read, and any photo placed there would be hidden.
		if (position == 0) {
			holder.img.setImageResource(R.drawable.takingpictures);
		} else {
			holder.img.setImageBitmap(((RefundImg) getItem(position)).getBitmap());
		}
		return convertView;
	}

	class ViewHolder {
		ImageView img;
	}
}
