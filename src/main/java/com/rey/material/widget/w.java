package com.rey.material.widget;

import android.widget.AbsListView;

/**
 * Get scroll state of dropdown list.
 */
class w implements AbsListView.OnScrollListener {
	p a;
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// When the user starts dragging the list, run the pending runnable right away.
		if (scrollState==SCROLL_STATE_TOUCH_SCROLL) {
			if (!a.j()) {
				if (a.d.getContentView()!=null) {
					// Removing the posted copy first means a.x runs now and is not run again
					// later.
					a.C.removeCallbacks(a.x);
					a.x.run();
				}
			}
		}
	}
}
