/*
 * Timer task that asks the Wi-Fi manager to start a scan on each tick; the results arrive later
 * through the scan-results broadcast.
 */
package com.dallefen.wifi_radar;

import android.util.Log;

import java.util.TimerTask;

class ScanTask extends TimerTask {
	final Main activity;
	
	ScanTask(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.wifiManager.startScan();
		Log.d("LOG", "Wi-Fi scan");
	}
}
