/*
 * Click handler that cancels the help dialog of the Main activity it was built with, then starts
 * the home screen so this app goes to the background.
 */
package com.dallefen.wifi_radar;

import android.content.Intent;
import android.view.View;

class GoHomeClickListener implements View.OnClickListener {
	final Main activity;
	
	GoHomeClickListener(Main activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Closes the help dialog and shows the phone's home screen.
		activity.helpDialog.cancel();
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		// Starts the launcher in a task of its own rather than on top of this activity's task.
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(home);
	}
}
