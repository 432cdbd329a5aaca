/*
 * Sets a.d's input method mode to not needed and calls a.f() only when list a.f holds more items
 * than it shows as children and has at most a.a children.
 */
package com.rey.material.widget;

import android.widget.PopupWindow;

class y implements Runnable {
	p a;

	@Override
	public void run() {
		if (a.f != null && a.f.getCount() > a.f.getChildCount() 
				&& a.f.getChildCount() <= a.a) {
			a.d.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
			a.f();
		}
	}

}
