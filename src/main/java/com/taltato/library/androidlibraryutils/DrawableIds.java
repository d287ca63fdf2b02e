package com.taltato.library.androidlibraryutils;

/**
 * Fixed int values used as drawable IDs. ic_launcher must equal the app's R.drawable.ic_launcher
 * (pinned in res/values/public.xml).
 */
public final class DrawableIds {
	public static final int ic_launcher = 2130837504;
}
