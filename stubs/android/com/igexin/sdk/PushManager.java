/*
 * Stand-in for the Getui push service (com.igexin.sdk.PushManager). No push service is present:
 * nothing is received. The client id is made once and kept in the app's preferences.
 */
package com.igexin.sdk;

import java.util.UUID;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PushManager {
	private static final PushManager INSTANCE = new PushManager();
	private String clientid;

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
		Log.i("PushManager", "push service not available; client id " + getClientid(context));
	}

	/** Called on background threads too. */
	public synchronized String getClientid(Context context) {
		if (clientid == null) {
			SharedPreferences sp = context.getSharedPreferences("pushmanager", Context.MODE_PRIVATE);
			clientid = sp.getString("clientid", null);
			if (clientid == null) {
				clientid = UUID.randomUUID().toString().replace("-", "");
				sp.edit().putString("clientid", clientid).commit();
			}
		}
		return clientid;
	}

	public boolean bindAlias(Context context, String alias) {
		Log.i("PushManager", "bindAlias " + alias);
		return true;
	}

	public void turnOnPush(Context context) {
		Log.i("PushManager", "turnOnPush");
	}

	public void turnOffPush(Context context) {
		Log.i("PushManager", "turnOffPush");
	}
}
