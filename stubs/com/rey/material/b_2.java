package com.rey.material;

/** Stand-in for the material widget library's attribute ids (com.github.rey5137:material). */
public final class b_2 {
	public static final int dropDownListViewStyle = android.R.attr.dropDownListViewStyle;
}
