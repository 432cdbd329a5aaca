package com.mikepenz.materialdrawer.c;

/** Stand-in for the drawer library's primary item (materialdrawer). */
public class e extends com.mikepenz.materialdrawer.c.a.c<e> {
}
