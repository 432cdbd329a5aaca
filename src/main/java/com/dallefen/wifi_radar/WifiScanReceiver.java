/*
 * Handles scan-result broadcasts by rebuilding the activity's shared network list in place from
 * the Wi-Fi manager's latest results. For each result, it converts the frequency to a channel, the
 * signal to a level of 0..99, and the capabilities to a security type and a WPS flag, then redraws
 * the radar.
 */
package com.dallefen.wifi_radar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

class WifiScanReceiver extends BroadcastReceiver {
	final Main activity;
	
	WifiScanReceiver(Main activity) {
		this.activity = activity;
	}
	
	@Override
    public void onReceive(Context context, Intent intent) {
        List<ScanResult> resultList = activity.wifiManager.getScanResults();

        // With a null result list, the previous networks stay on screen unchanged.
        if (resultList != null) {
            String ssid, bssid;
            int channel, level, type;
            boolean wps;

            // Clearing and refilling keeps the same list object that the radar view holds, so no
            // new setData call is needed.
            activity.networks.clear();
            for (ScanResult result : resultList) {
                ssid    = result.SSID;
                bssid   = result.BSSID;
                channel = Main.frequencyToChannel(result.frequency);
                // Asking for 100 levels yields 0..99, which fits the view's 0..100 distance scale;
                // channel -1 entries are kept here and skipped when drawn.
                level   = WifiManager.calculateSignalLevel(result.level, 100);
                type    = Main.securityType(result.capabilities);
                wps     = Main.hasWps(result.capabilities);

                WifiNetwork network = new WifiNetwork(ssid, bssid, channel, level, type, wps);

                activity.networks.add(network);
            }

            activity.radarView.invalidate();
        }
    }
}
