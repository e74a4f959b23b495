/*
 * Keeps the login state in one preferences file and offers static text checks used before replies
 * are parsed. Every setter goes through putString, which commits at once, so a getter called right
 * after a setter sees the new value.
 */
package com.torvevia.android.util;

import java.io.File;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * The signed-in user's id, phone, password and name, kept in SharedPreferences, and small checks.
 * An unset id, phone or password reads as the string "null" (logged out); an unset name reads as
 * Java null.
 */
public class CommAPI {
	private static final String PREFS_NAME = "user";
	private static final CommAPI mInstance = new CommAPI();

	private CommAPI() {
	}

	public static CommAPI getInstance() {
		return mInstance;
	}

	/**
	 * All values live in the file named by PREFS_NAME, opened in private mode.
	 */
	private SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private void putString(Context context, String key, String value) {
		// commit writes synchronously and its result is ignored. Storing null removes the key, so
		// the matching getter falls back to its default.
		getPrefs(context).edit().putString(key, value).commit();
	}

	public String getUserId(Context context) {
		return getPrefs(context).getString("uid", "null");
	}

	public void setUserId(Context context, String uid) {
		putString(context, "uid", uid);
	}

	public String getUserPhone(Context context) {
		return getPrefs(context).getString("phone", "null");
	}

	public void setUserPhone(Context context, String phone) {
		putString(context, "phone", phone);
	}

	public String getPwd(Context context) {
		return getPrefs(context).getString("pwd", "null");
	}

	public void setPwd(Context context, String pwd) {
		putString(context, "pwd", pwd);
	}

	public String getUserName(Context context) {
		return getPrefs(context).getString("name", null);
	}

	public void setUserName(Context context, String name) {
		putString(context, "name", name);
	}

	/** True for text that looks like a JSON object; Gson parses it afterwards. */
	public static boolean checkDataIsJson(String data) {
		if (data == null) {
			return false;
		}
		// Trimming first lets a leading space or trailing newline pass. "[1]" fails because arrays
		// are not accepted, and "" fails the start check.
		String text = data.trim();
		return text.startsWith("{") && text.endsWith("}");
	}

	/** An 11-digit mobile number starting with 1. */
	public static boolean isMobileNO(String mobiles) {
		// matches needs the whole string to fit. "13800138000" passes, "12800138000" fails on the
		// second digit, and a 12-digit number fails on length.
		return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
	}

	public String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package gives an empty version name instead of an exception.
			return "";
		}
	}

	public void deleteFile(String path) {
		new File(path).delete();
	}
}
