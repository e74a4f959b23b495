/*
 * Tells callers whether the device is on Wi-Fi, on another connected network, or offline. It asks
 * the ConnectivityManager obtained once at construction.
 */
package com.torvevia.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the device's connection state; each call gives the current state.
 */
public class NetWorkUtils {
	public enum NetWorkState {
		WIFI, MOBILE, NONE
	}

	private ConnectivityManager mConnectivityManager;

	public NetWorkUtils(Context context) {
		mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public NetWorkState getConnectState() {
		NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
		// With no default network the info is null; a network still connecting counts as NONE.
		if (info == null || !info.isConnected()) {
			return NetWorkState.NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetWorkState.WIFI;
		}
		// Every connected type other than Wi-Fi reports MOBILE.
		return NetWorkState.MOBILE;
	}
}
