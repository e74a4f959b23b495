/*
 * Opens the share dialog with title, text, image and link. Empty arguments fall back to fixed
 * default text and a default link.
 */
package com.torvevia.android;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class BaseShare {
	private Context con;
	public BaseShare(Context con){
		this.con=con;
	}

	/**
	 * Each call initialises the share library again before building and showing a new dialog.
	 */
	public void showShare(String title,String texts,String imageurl,String titleUrl) {
		ShareSDK.initSDK(con);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 
		if(!TextUtils.isEmpty(texts)){
			oks.setText(texts);
		}else {
			oks.setText("立码赚分享");
		}
		if(!TextUtils.isEmpty(imageurl)){
			// imageurl is treated as a file name, which is appended to a fixed upload path.
			oks.setImageUrl("http://files.example/uploads/"+imageurl);
		}
		oks.setTitle(con.getString(R.string.share)); 
		// One value is used for the title link, the site link and the shared link, so all three
		// always match.
		if(!TextUtils.isEmpty(titleUrl)){
			oks.setTitleUrl(titleUrl);
			oks.setSiteUrl(titleUrl);
			oks.setUrl(titleUrl);
		}else {
			oks.setTitleUrl("http://www.share.example/");
			oks.setSiteUrl("http://www.share.example/"); 
			oks.setUrl("http://www.share.example/"); 
		}
			oks.setSite(con.getString(R.string.app_name)); 
		
		// 启动分享GUI
		oks.show(con);
	}

	
}
