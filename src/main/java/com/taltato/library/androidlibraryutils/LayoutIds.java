package com.taltato.library.androidlibraryutils;

/**
 * Fixed int values used as layout IDs with setContentView and inflate. They must equal the IDs
 * generated for the layouts (pinned in res/values/public.xml).
 */
public final class LayoutIds {
	public static final int activity_about = 2130903040;
	public static final int dialog_directory_browser = 2130903041;
	public static final int fragment_about = 2130903042;
}
