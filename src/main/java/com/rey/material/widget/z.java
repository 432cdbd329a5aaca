/*
 * List view base whose two constructors both call a(), which registers an aa built with this view
 * through super.setRecyclerListener. The super call is needed because this class's own
 * setRecyclerListener only records the caller's listener in f and never reaches the superclass.
 */
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

public class z extends android.support.v7.internal.widget.ak {
	AbsListView.RecyclerListener f;
	
	public z(Context context) {
        super(context);
        
        a(context, null, 0, 0);
    }
	
	public z(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        a(context, attrs, defStyle, 0);
    }
	
	/**
	 * attrs and the two style parameters are accepted here but not used.
	 */
	private void a(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super.setRecyclerListener(new aa(this));
	}
	
	// Only stores the listener; the internal recycler listener stays installed.
	@Override
	public void setRecyclerListener(RecyclerListener listener) {
		this.f = listener;
	}
	
}
