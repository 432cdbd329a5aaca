package com.mikepenz.materialdrawer.c.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the drawer library's named item (materialdrawer): a row with an icon and a name.
 */
@SuppressWarnings("unchecked")
public abstract class c<T extends c<T>> implements b {
	private int name;
	private com.mikepenz.iconics.a.b icon;

	/** The name, a string id. */
	public T b(int name) {
		this.name = name;
		return (T) this;
	}

	public T a(com.mikepenz.iconics.a.b icon) {
		this.icon = icon;
		return (T) this;
	}

	/** The identifier; this drawer tells its items apart by position and name alone. */
	public T a(int identifier) {
		return (T) this;
	}

	/** The name's string id. */
	public int p() {
		return name;
	}

	@Override
	public View view(Context context) {
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		TextView row = new TextView(context);
		row.setText(name);
		row.setTextSize(16);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(padding, padding, padding, padding);
		row.setCompoundDrawablePadding(padding);
		row.setCompoundDrawablesWithIntrinsicBounds(icon.a(context), null, null, null);
		return row;
	}
}
