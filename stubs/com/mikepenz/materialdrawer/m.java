package com.mikepenz.materialdrawer;

import android.view.View;

/** Stand-in for the drawer library's drawer listener (materialdrawer). */
public interface m {

	/** The drawer has opened. */
	void a(View view);

	/** The drawer has closed. */
	void b(View view);
}
