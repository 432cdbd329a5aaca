package com.rey.material.widget;

import android.content.Context;

import com.rey.material.b_2;

/**
 * View for dropdown list.
 */
class t extends z {
	private boolean h;
	// When set, the list reports focus even without having it
	private boolean g;
	
	// Pending flag, cleared when an item gets selected
	boolean f;
	
	/**
	 * With alwaysFocused set, the focus queries below return true whatever the view's real focus
	 * is.
	 */
	public t(Context context, boolean alwaysFocused) {
		super(context, null, b_2.dropDownListViewStyle);
		this.g = alwaysFocused;
		
		setCacheColorHint(0x00000000);
	}
	
	@Override
	protected boolean c() {
    	return h || super.c();
    }
	
	@Override
    public boolean hasFocus() {
        return g || super.hasFocus();
    }

    @Override
    public boolean hasWindowFocus() {
        return g || super.hasWindowFocus();
    }

    @Override
    public boolean isFocused() {
        return g || super.isFocused();
    }

    /**
     * Forced touch mode needs both flags, so clearing f turns it off even while g stays set.
     */
    @Override
    public boolean isInTouchMode() {
        return (g && f) || super.isInTouchMode();
    }
}
