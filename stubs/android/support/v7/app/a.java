package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the support library's compat action bar (appcompat-v7): hands on to the
 * framework's ActionBar.
 */
public class a {
	private final ActionBar bar;

	a(ActionBar bar) {
		this.bar = bar;
	}

	/** Shows the home button. */
	public void a(boolean show) {
		bar.setDisplayHomeAsUpEnabled(show);
	}
}
