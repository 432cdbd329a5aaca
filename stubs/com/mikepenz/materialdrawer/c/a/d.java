package com.mikepenz.materialdrawer.c.a;

import android.widget.CompoundButton;

/** Stand-in for the drawer library's switch listener (materialdrawer). */
public interface d {

	void a(b drawerItem, CompoundButton buttonView, boolean isChecked);
}
