package com.rey.material.widget;

import android.database.DataSetObserver;

/**
 * Receiver listener when data in dataset has changed.
 */
class v extends DataSetObserver {
	final p a;
	
	v(p popup) {
		this.a = popup;
	}
	
	@Override
	public void onChanged() {
		if (a.i()) {
			a.f();
		}
	}

	/**
	 * Unlike onChanged, invalidation calls a.g() without checking a.i().
	 */
	@Override
	public void onInvalidated() {
		a.g();
	}
}
