/*
 * Click handler that closes the activity's current scan-interval dialog by cancelling it, without
 * saving a new choice.
 */
package com.dallefen.wifi_radar;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final Main activity;
	
	DialogCancelListener(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.scanTimeDialog.cancel();
	}
}
