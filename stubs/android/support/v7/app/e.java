package android.support.v7.app;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Stand-in for the support library's compat activity (appcompat-v7): a plain Activity whose
 * action bar is the framework's own.
 */
public class e extends Activity {

	/** Makes the toolbar the action bar. */
	public void a(Toolbar toolbar) {
		setActionBar(toolbar);
	}

	public a f() {
		return new a(getActionBar());
	}
}
