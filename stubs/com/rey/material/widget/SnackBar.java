package com.rey.material.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the material widget library's snack bar (com.github.rey5137:material): a message
 * and an action (id android.R.id.button1) that show for a set time; getState() is 1 while shown.
 * A tap on the action hides it.
 */
public class SnackBar extends LinearLayout {
	private final TextView message;
	private final TextView action;
	private final Runnable hide = this::b;
	private long duration;
	private int state;

	public SnackBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(padding, padding, padding, padding);
		message = new TextView(context);
		action = new TextView(context);
		action.setId(android.R.id.button1);
		action.setAllCaps(true);
		action.setOnClickListener(v -> b());
		addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(action);
		setVisibility(GONE);
	}

	/** Applies a style: its background, its text colour, and its accent colour to the action. */
	public SnackBar a(int style) {
		TypedArray a = getContext().obtainStyledAttributes(style,
				new int[] {android.R.attr.textColor, android.R.attr.background, android.R.attr.colorAccent});
		message.setTextColor(a.getColor(0, 0));
		setBackground(a.getDrawable(1));
		action.setTextColor(a.getColor(2, 0));
		a.recycle();
		return this;
	}

	/** The message. */
	public SnackBar b(int text) {
		message.setText(text);
		return this;
	}

	/** The action's text. */
	public SnackBar g(int text) {
		action.setText(text);
		return this;
	}

	/** How long it shows, in ms. */
	public SnackBar a(long duration) {
		this.duration = duration;
		return this;
	}

	public void a() {
		setVisibility(VISIBLE);
		state = 1;
		postDelayed(hide, duration);
	}

	public void b() {
		removeCallbacks(hide);
		setVisibility(GONE);
		state = 0;
	}

	public int getState() {
		return state;
	}
}
