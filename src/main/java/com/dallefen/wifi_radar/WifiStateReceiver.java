/*
 * On every Wi-Fi state-change broadcast, it logs the event, updates the drawer's Wi-Fi switch to
 * the new state, and starts or stops scanning through refreshScan.
 */
package com.dallefen.wifi_radar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class WifiStateReceiver extends BroadcastReceiver {
	final Main activity;
	
	WifiStateReceiver(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("LOG", "Wi-Fi state changed");
		activity.updateWifiToggle();
		activity.refreshScan();
	}
}
