/*
 * Reports whether the device has a connected active network, treating a missing connectivity
 * service or no active network as offline. isNetworkAvailable only delegates to isConnected.
 */
package com.taltato.library.androidlibraryutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	/**
	 * True when the active network is connected.
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = manager != null ? manager.getActiveNetworkInfo() : null;
		return activeNetwork != null && activeNetwork.isConnected();
	}

	public static boolean isNetworkAvailable(Context context) {
		return isConnected(context);
	}
}
