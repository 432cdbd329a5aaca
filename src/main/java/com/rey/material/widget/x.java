/*
 * A touch down inside the bounds of a.d while a.d is showing posts a.x to a.C with a 250 ms delay.
 * A touch up removes a.x, so a.x runs only for a press held at least that long.
 */
package com.rey.material.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Schedules the popup runnable when the user touches down inside the popup.
 */
class x implements View.OnTouchListener {
	p a;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
        final int x = (int) event.getX();
        final int y = (int) event.getY();

        if (action == MotionEvent.ACTION_DOWN && a.d != null
                && a.d.isShowing()
                && (x >= 0 && x < a.d.getWidth() && y >= 0 && y < a.d.getHeight())) {
        	a.C.postDelayed(a.x, 250);
        } else if (action == MotionEvent.ACTION_UP) {
        	a.C.removeCallbacks(a.x);
        }
        // Returns false so the touch is not consumed and still reaches the view's own handling.
        return false;
	}
}
