package com.rey.material.widget;

import android.view.View;
import android.widget.AbsListView;

/**
 * Stand-in for the material widget library's recycler listener (com.github.rey5137:material):
 * hands each view on to the listener that the list keeps in f, when there is one.
 */
class aa implements AbsListView.RecyclerListener {
	final z a;

	aa(z list) {
		this.a = list;
	}

	@Override
	public void onMovedToScrapHeap(View view) {
		if (a.f != null) {
			a.f.onMovedToScrapHeap(view);
		}
	}
}
