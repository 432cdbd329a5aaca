package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.widget.Toolbar;

import com.mikepenz.materialdrawer.c.a.b;

/** Stand-in for the drawer library's drawer builder (materialdrawer). */
public class a_2 {
	Activity activity;
	Toolbar toolbar;
	boolean toggle;
	int header;
	b[] items;
	m listener;
	j click;

	public a_2 a(Activity activity) {
		this.activity = activity;
		return this;
	}

	public a_2 a(Toolbar toolbar) {
		this.toolbar = toolbar;
		return this;
	}

	/** With true, the toolbar's navigation button opens and closes the drawer. */
	public a_2 a(boolean toggle) {
		this.toggle = toggle;
		return this;
	}

	/** The header's layout. */
	public a_2 b(int header) {
		this.header = header;
		return this;
	}

	public a_2 a(b... items) {
		this.items = items;
		return this;
	}

	public a_2 a(m listener) {
		this.listener = listener;
		return this;
	}

	public a_2 a(j click) {
		this.click = click;
		return this;
	}

	/** Builds the drawer, closed. */
	public o a() {
		return new o(this);
	}
}
