package com.mikepenz.materialdrawer.c;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Stand-in for the drawer library's divider (materialdrawer): a thin grey line. */
public class b implements com.mikepenz.materialdrawer.c.a.b {

	@Override
	public View view(Context context) {
		View row = new View(context);
		row.setMinimumHeight(2);
		row.setBackgroundColor(Color.LTGRAY);
		return row;
	}
}
