/*
 * Forwards two drawer callbacks to the activity: a re-syncs the Wi-Fi switch item, and b calls
 * drawer.b(0), dismisses the snack bar when its state is 1, and restarts scanning.
 */
package com.dallefen.wifi_radar;

import android.view.View;

import com.mikepenz.materialdrawer.m;

class DrawerCallback implements m {
	final Main activity;
	
	DrawerCallback(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(View view) {
		activity.updateWifiToggle();
	}

	@Override
	public void b(View view) {
		activity.drawer.b(0);
		if (activity.snackBar.getState() == 1)
			activity.snackBar.b();
		activity.refreshScan();
		
	}
}
