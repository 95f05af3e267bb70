/*
 * Connectivity check run before a request is started. It returns true only when the system reports
 * an active network that is currently connected.
 */
package com.obdarex.lifejokeapp.control;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has an active, connected network.
 */
public class NetworkDetector {

	public static boolean detect(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, and that case counts
		// as offline.
		return info != null && info.isConnected();
	}
}
