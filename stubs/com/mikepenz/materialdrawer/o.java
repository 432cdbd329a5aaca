package com.mikepenz.materialdrawer;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mikepenz.materialdrawer.c.a.b;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the drawer library's drawer (materialdrawer): a list over the activity's content,
 * the header and then one row per item, hidden until opened. Positions count items from 0, the
 * header aside.
 */
public class o {
	private final a_2 builder;
	private final ListView list;
	private final List<b> items;
	private final ArrayAdapter<b> adapter;

	o(final a_2 builder) {
		this.builder = builder;
		items = new ArrayList<>(Arrays.asList(builder.items));
		list = new ListView(builder.activity);
		list.setId(android.R.id.list);
		list.setBackgroundColor(Color.WHITE);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.addHeaderView(builder.activity.getLayoutInflater().inflate(builder.header, list, false), null, false);
		final TypedValue selected = new TypedValue();
		builder.activity.getTheme().resolveAttribute(android.R.attr.activatedBackgroundIndicator, selected, true);
		adapter = new ArrayAdapter<b>(builder.activity, 0, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = getItem(position).view(getContext());
				if (isEnabled(position)) {
					row.setBackgroundResource(selected.resourceId);
				}
				return row;
			}

			// Only primary and secondary rows take taps.
			@Override
			public boolean isEnabled(int position) {
				return getItem(position) instanceof com.mikepenz.materialdrawer.c.e
						|| getItem(position) instanceof com.mikepenz.materialdrawer.c.h;
			}
		};
		list.setAdapter(adapter);
		list.setOnItemClickListener((parent, view, position, id) -> {
			int item = position - list.getHeaderViewsCount();
			builder.click.a(parent, view, item, id, items.get(item));
			a();
		});
		list.setVisibility(View.GONE);
		float density = builder.activity.getResources().getDisplayMetrics().density;
		builder.activity.addContentView(list, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.MATCH_PARENT));
		if (builder.toggle) {
			builder.toolbar.setNavigationOnClickListener(v -> {
				if (b()) {
					a();
				} else {
					list.setVisibility(View.VISIBLE);
					builder.listener.a(list);
				}
			});
		}
	}

	/** Whether the drawer is open. */
	public boolean b() {
		return list.getVisibility() == View.VISIBLE;
	}

	/** Closes the drawer. */
	public void a() {
		list.setVisibility(View.GONE);
		builder.listener.b(list);
	}

	/** Selects the item at the position. */
	public void b(int position) {
		list.setItemChecked(position + list.getHeaderViewsCount(), true);
	}

	/** Puts the item in at the position, in place of the one there, and shows it. */
	public void a(b item, int position) {
		items.set(position, item);
		adapter.notifyDataSetChanged();
	}
}
