/*
 * Stand-in for ShareSDK's store of a platform's sign-in data (cn.sharesdk.framework.PlatformDb).
 * Sign-in is always refused, so nothing is ever stored: the token, user id and fields are null.
 */
package cn.sharesdk.framework;

public class PlatformDb {

	public String getToken() {
		return null;
	}

	public String getUserId() {
		return null;
	}

	public String get(String key) {
		return null;
	}
}
