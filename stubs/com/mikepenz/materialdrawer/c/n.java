package com.mikepenz.materialdrawer.c;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * Stand-in for the drawer library's switch item (materialdrawer): a named row with a switch. It
 * shows the checked state it was given; only a tap calls its listener.
 */
public class n extends com.mikepenz.materialdrawer.c.a.c<n> {
	private boolean checked;
	private com.mikepenz.materialdrawer.c.a.d listener;

	public n a(boolean checked) {
		this.checked = checked;
		return this;
	}

	public n a(com.mikepenz.materialdrawer.c.a.d listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public View view(Context context) {
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.addView(super.view(context), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Switch toggle = new Switch(context);
		toggle.setChecked(checked);
		toggle.setOnCheckedChangeListener((button, isChecked) -> listener.a(this, button, isChecked));
		row.addView(toggle);
		return row;
	}
}
