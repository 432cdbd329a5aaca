/*
 * Click handler for the help dialog's button that closes the activity's current help dialog by
 * cancelling it.
 */
package com.dallefen.wifi_radar;

import android.view.View;

class HelpDialogCloseListener implements View.OnClickListener {
	final Main activity;
	
	HelpDialogCloseListener(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.helpDialog.cancel();
	}
}
