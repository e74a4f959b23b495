/*
 * Stand-in for ShareSDK's one-click share dialog (cn.sharesdk.onekeyshare.OnekeyShare). No share
 * service is present: show() logs what would be shared and sends nothing.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

public class OnekeyShare {
	private String text, imageUrl, title, titleUrl, siteUrl, url, site;

	/** The real dialog then signs in through the web page instead of the platform's app. */
	public void disableSSOWhenAuthorize() {
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void show(Context context) {
		Log.i("OnekeyShare", "share service not available, nothing sent: title=" + title + " text=" + text
				+ " imageUrl=" + imageUrl + " titleUrl=" + titleUrl + " url=" + url + " site=" + site
				+ " siteUrl=" + siteUrl);
	}
}
