/*
 * Runnable that forwards to a.h(); field a must be set before the runnable runs.
 */
package com.rey.material.widget;

class u implements Runnable {
	p a;

	@Override
	public void run() {
		a.h();
	}
}
