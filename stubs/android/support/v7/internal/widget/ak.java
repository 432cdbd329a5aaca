package android.support.v7.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the support library's list view base (appcompat-v7): a plain ListView.
 */
public class ak extends ListView {

	public ak(Context context) {
		super(context);
	}

	public ak(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Whether the list draws its selector pressed while in touch mode; a plain list does not. */
	protected boolean c() {
		return false;
	}
}
