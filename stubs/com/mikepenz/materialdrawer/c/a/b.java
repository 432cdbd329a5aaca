package com.mikepenz.materialdrawer.c.a;

import android.content.Context;
import android.view.View;

/** Stand-in for the drawer library's drawer item (materialdrawer). */
public interface b {

	/** A new row showing this item. */
	View view(Context context);
}
