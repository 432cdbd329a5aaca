package com.mikepenz.materialdrawer.c;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the drawer library's section header (materialdrawer): a small grey name. */
public class k implements com.mikepenz.materialdrawer.c.a.b {
	private int name;

	public k a(int name) {
		this.name = name;
		return this;
	}

	@Override
	public View view(Context context) {
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		TextView row = new TextView(context);
		row.setText(name);
		row.setTextColor(Color.GRAY);
		row.setPadding(padding, padding / 2, padding, 0);
		return row;
	}
}
