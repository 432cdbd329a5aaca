package com.mikepenz.iconics.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the drawer library's icon set (iconics, FontAwesome): its font is missing, so each
 * icon is a placeholder image in the app's drawables under the icon's name, one solid shape in a
 * colour of its own.
 */
public enum b {
	faw_home, faw_clock_o, faw_wifi, faw_cog, faw_question, faw_close;

	public Drawable a(Context context) {
		return context.getDrawable(context.getResources().getIdentifier(name(), "drawable", context.getPackageName()));
	}
}
