/*
 * Handles the drawer's Wi-Fi switch. Turning it on enables Wi-Fi unless Wi-Fi is already enabled
 * or enabling; turning it off disables Wi-Fi only when it is enabled and not already disabling.
 * The switch is then rebuilt from the state reported at that moment.
 */
package com.dallefen.wifi_radar;

import android.net.wifi.WifiManager;
import android.widget.CompoundButton;

class WifiToggleListener implements com.mikepenz.materialdrawer.c.a.d {
	final Main activity;
	
	WifiToggleListener(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(com.mikepenz.materialdrawer.c.a.b drawerItem, CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (!activity.wifiManager.isWifiEnabled() && activity.wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLING) {
				activity.wifiManager.setWifiEnabled(true);
			}
		} else if (activity.wifiManager.isWifiEnabled() &&
				activity.wifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLING) {
			activity.wifiManager.setWifiEnabled(false);
		}
		activity.updateWifiToggle();
	}
}
