/*
 * Routes drawer clicks by the clicked item's string resource: scan setup opens the interval
 * dialog, help opens the help dialog, Wi-Fi setup opens the system Wi-Fi settings screen, and exit
 * finishes the activity.
 */
package com.dallefen.wifi_radar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements com.mikepenz.materialdrawer.j {
	final Main activity;
	
	DrawerItemClickListener(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(AdapterView parent, View view, int position, long id,
			com.mikepenz.materialdrawer.c.a.b drawerItem) {
		// Clicks on any other item type, and on items whose resource matches none of the four
		// strings, do nothing.
		if (drawerItem instanceof com.mikepenz.materialdrawer.c.a.c) {
			int item = ((com.mikepenz.materialdrawer.c.a.c) drawerItem).p();
			if (item == R.string.scan_setup) {
				activity.showScanTimeDialog();
			} else if (item == R.string.help) {
				activity.showHelpDialog();
			} else if (item == R.string.wifi_setup) {
				activity.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
			} else if (item == R.string.exit) {
				activity.finish();
			}
		}
	}
}
