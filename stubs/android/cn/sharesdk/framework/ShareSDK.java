/*
 * Stand-in for the ShareSDK share and social sign-in service (cn.sharesdk.framework.ShareSDK).
 * The service is not rebuilt: its platforms refuse sign-in and nothing is shared.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	/** The real SDK reads its app keys here; the stand-in has nothing to set up. */
	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}
}
