package com.rey.material.widget;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Animate dropdown list when popup will be shown.
 */
class q implements ViewTreeObserver.OnPreDrawListener {
	final p a;
	
	q(p popup) {
		this.a = popup;
	}
	
	/**
	 * Runs once: it unregisters itself first, then starts one animation on every child the list
	 * has at that moment.
	 */
	@Override
	public boolean onPreDraw() {
		a.d.getContentView().getViewTreeObserver().removeOnPreDrawListener(this);
		
		int count = a.f.getChildCount();
		
		// Start each child's animation with a staggered offset
		for (int i=0;i<count;i++) {
			View v =  a.f.getChildAt(i);
			
			Animation animation = AnimationUtils.loadAnimation(a.c, a.l);
			// Child i is delayed by i times a.m, so child 3 starts three offsets after child 0.
			animation.setStartOffset(a.m * i);
			v.startAnimation(animation);
		}
		
		// Returning false cancels this drawing pass.
		return false;
	}
}
