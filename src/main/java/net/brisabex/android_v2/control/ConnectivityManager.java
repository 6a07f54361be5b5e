/*
 * Decides whether a sync may run by combining the stored Wi-Fi and mobile-data switches from
 * DataManager with the type of the currently active network, which it reads from the Android
 * connectivity service through the App singleton.
 */
package net.brisabex.android_v2.control;

import android.content.Context;
import android.net.NetworkInfo;

import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.view.App;

/**
 * Class that determine networks state
 */
public class ConnectivityManager {
	//****************************************************************
	// Public static methods
	//****************************************************************

	/**
	 * Return true if sync is allowed
	 */
	public static boolean canSync() {
		// Each half needs both the stored switch equal to ON and a matching connected active
		// network, and the halves are ORed, so Wi-Fi ON with mobile OFF still allows sync while on
		// Wi-Fi.
		boolean can = DataManager.getInstance().getSettings(DataManager.SettingsKey.WIFI_ON).equals(DataManager.ONOFF.ON.name())
				&& isConnectedWifi();
		can |= DataManager.getInstance().getSettings(DataManager.SettingsKey.MOBILE_ON).equals(DataManager.ONOFF.ON.name())
				&& isConnectedMobile();
		return can;
	}

	//****************************************************************
	// Private static methods
	//****************************************************************

	private static NetworkInfo getNetworkInfo() {
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}

	private static boolean isConnectedWifi() {
		NetworkInfo info = getNetworkInfo();
		// With no active network the info is null and the result is false.
		return (info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_WIFI);
	}

	private static boolean isConnectedMobile() {
		NetworkInfo info = getNetworkInfo();
		return (info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_MOBILE);
	}
}
