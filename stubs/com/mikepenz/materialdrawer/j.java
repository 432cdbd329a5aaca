package com.mikepenz.materialdrawer;

import android.view.View;
import android.widget.AdapterView;

/** Stand-in for the drawer library's item click listener (materialdrawer). */
public interface j {

	/** A primary or secondary row was tapped; position counts items from 0, header aside. */
	void a(AdapterView parent, View view, int position, long id, com.mikepenz.materialdrawer.c.a.b drawerItem);
}
