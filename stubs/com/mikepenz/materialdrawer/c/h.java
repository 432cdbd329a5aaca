package com.mikepenz.materialdrawer.c;

/** Stand-in for the drawer library's secondary item (materialdrawer). */
public class h extends com.mikepenz.materialdrawer.c.a.c<h> {
}
