package com.rey.material.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Clears the dropdown list's pending flag once an item is selected.
 */
class s implements AdapterView.OnItemSelectedListener {
	final p a;
	
	s(p popup) {
		this.a = popup;
	}
	
	
	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Only a real position clears the flag, and only when a.f is not null.
		if (position != AdapterView.INVALID_POSITION && a.f != null) {
			a.f.f = false;
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		
	}

}
