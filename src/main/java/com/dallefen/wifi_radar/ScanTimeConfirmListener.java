/*
 * Confirm handler for the interval dialog: it reads the chosen index, saves it under pref_time,
 * recomputes scanIntervalSec from scanTimeFreqs, restarts scanning and closes the dialog.
 */
package com.dallefen.wifi_radar;

import android.content.SharedPreferences;
import android.view.View;

class ScanTimeConfirmListener implements View.OnClickListener {
	final Main activity;
	
	ScanTimeConfirmListener(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.scanTimeIndex = activity.scanTimeDialog.d();
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putInt("pref_time", activity.scanTimeIndex);
		editor.apply();
	
		activity.scanIntervalSec = activity.scanTimeFreqs[activity.scanTimeIndex];
		// Needed because the running Timer keeps its old period until it is replaced.
		activity.refreshScan();
		activity.scanTimeDialog.cancel();
	}
}
