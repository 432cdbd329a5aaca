package com.rey.material.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * Stand-in for the material widget library's dropdown popup (com.github.rey5137:material): the
 * members that q ... z use. The app opens no dropdown.
 */
class p {
	// The child count up to which y resizes the popup
	int a;
	Context c;
	PopupWindow d;
	t f;
	// The animation q starts on each child, and its offset per child in ms
	int l = android.R.anim.fade_in;
	int m;
	Handler C = new Handler(Looper.getMainLooper());
	Runnable x;

	p(Context context) {
		c = context;
		f = new t(context, false);
		d = new PopupWindow(context);
		d.setContentView(f);
		y resize = new y();
		resize.a = this;
		x = resize;
	}

	/** Shows the popup again with its current settings. */
	void f() {
		d.update();
	}

	void g() {
		d.dismiss();
	}

	/** Hides the list's selection until an item is selected. */
	void h() {
		f.f = true;
		f.requestLayout();
	}

	boolean i() {
		return d.isShowing();
	}

	boolean j() {
		return d.getInputMethodMode() == PopupWindow.INPUT_METHOD_NOT_NEEDED;
	}
}
