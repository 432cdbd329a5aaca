package com.rey.material.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Stand-in for the material widget library's dialog (com.github.rey5137:material): a title, a
 * content (a single-choice list or a layout) and up to three buttons, each shown once it has a
 * text. The list has the id android.R.id.list, and the buttons android.R.id.button1 (positive),
 * button2 (negative) and button3 (neutral).
 */
public class SimpleDialog extends Dialog {
	private final FrameLayout content;
	private final Button positive;
	private final Button negative;
	private final Button neutral;
	private ListView list;

	public SimpleDialog(Context context, int theme) {
		super(context, theme);
		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		content = new FrameLayout(getContext());
		root.addView(content);
		LinearLayout buttons = new LinearLayout(getContext());
		buttons.setGravity(Gravity.END);
		neutral = button(buttons, android.R.id.button3);
		negative = button(buttons, android.R.id.button2);
		positive = button(buttons, android.R.id.button1);
		root.addView(buttons, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		setContentView(root);
	}

	private Button button(LinearLayout buttons, int id) {
		Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
		button.setId(id);
		button.setVisibility(View.GONE);
		buttons.addView(button);
		return button;
	}

	private SimpleDialog label(Button button, int text) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		return this;
	}

	/** The title. */
	public SimpleDialog e(int title) {
		setTitle(title);
		return this;
	}

	/** A single-choice list of the items as the content, with the one at checked checked. */
	public SimpleDialog a(CharSequence[] items, int checked) {
		list = new ListView(getContext());
		list.setId(android.R.id.list);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, items));
		list.setItemChecked(checked, true);
		content.addView(list);
		return this;
	}

	/** The index checked in the list now. */
	public int d() {
		return list.getCheckedItemPosition();
	}

	/** A layout as the content. */
	public SimpleDialog z(int layout) {
		getLayoutInflater().inflate(layout, content);
		return this;
	}

	/** The positive button's text. */
	public SimpleDialog k(int text) {
		return label(positive, text);
	}

	/** The negative button's text. */
	public SimpleDialog o(int text) {
		return label(negative, text);
	}

	/** The neutral button's text. */
	public SimpleDialog s(int text) {
		return label(neutral, text);
	}

	public SimpleDialog a(View.OnClickListener listener) {
		positive.setOnClickListener(listener);
		return this;
	}

	public SimpleDialog b(View.OnClickListener listener) {
		negative.setOnClickListener(listener);
		return this;
	}

	public SimpleDialog c(View.OnClickListener listener) {
		neutral.setOnClickListener(listener);
		return this;
	}
}
