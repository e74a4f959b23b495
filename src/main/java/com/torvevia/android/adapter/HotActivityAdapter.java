/*
 * Turns each HomeHotActivities entry into a list row with a picture loaded from the uploads
 * address, a title and a content text.
 */
package com.torvevia.android.adapter;

import Image.ImageUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvevia.android.BaseApplication;
import com.torvevia.android.BaseObjectListAdapter;
import com.torvevia.android.R;
import com.torvevia.android.entity.Entity;
import com.torvevia.android.entity.HomeHotActivities;
import com.torvevia.android.util.AppConfig;

import java.util.List;

/**首页热点活动适配器*/
public class HotActivityAdapter extends BaseObjectListAdapter {
	/**上下文*/
	private Context context;
	
	/**构造方法*/
	public HotActivityAdapter(BaseApplication app, Context context,List<? extends Entity> datas) {
		super(app, context, datas);
		// This Context is kept in its own field and used for image loading; the base class
		// receives the same Context.
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Lookups happen once per inflated row, and recycled rows reuse the holder taken from the
		// tag.
		final ViewHolder holder ;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listitem_hotactivity, null);
			holder = new ViewHolder();
			holder.mIvIcon = (ImageView) convertView.findViewById(R.id.hotactivity_icons);
			
			holder.mTvtitle = (TextView) convertView.findViewById(R.id.hotactivity_titles);
			holder.mTvTextDescription = (TextView) convertView.findViewById(R.id.hotactivity_textDescriptions);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HomeHotActivities hotActivity = (HomeHotActivities) getItem(position);
		// The image view is tagged with the same full URL that is passed to loadImage just below,
		// built as the uploads prefix plus getPicture(), so "x.png" becomes the prefix followed by
		// x.png.
		holder.mIvIcon.setTag("http://app-server.example/uploads/"+hotActivity.getPicture());
		
		/*加载图片*/
	    ImageUtils.loadImage(context,"http://app-server.example/uploads/"+hotActivity.getPicture(),
	    		holder.mIvIcon,AppConfig.ImageUtils_iswifidown);
		holder.mTvtitle.setText(hotActivity.getTitle());
		holder.mTvTextDescription.setText(hotActivity.getContent());
		return convertView;
	}
	
	class ViewHolder {
		ImageView mIvIcon;
		TextView mTvtitle;
		TextView mTvTextDescription;
	}
	
}
