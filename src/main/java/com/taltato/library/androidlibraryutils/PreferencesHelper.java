/*
 * Wraps the app's default SharedPreferences with typed getters and setters that tolerate a null
 * context; in that case every getter returns its default and every setter returns false. Each
 * setter opens its own editor and calls commit, which writes synchronously and returns whether the
 * write succeeded. Several puts in a row, as in the promotion first-run scheduling, therefore mean
 * several separate writes.
 */
package com.taltato.library.androidlibraryutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHelper {

	private SharedPreferences prefs;

	public PreferencesHelper(Context context) {
		if (context != null)
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public int getInt(String key, int defaultValue) {
		return prefs != null ? prefs.getInt(key, defaultValue) : defaultValue;
	}

	public long getLong(String key, long defaultValue) {
		return prefs != null ? prefs.getLong(key, defaultValue) : defaultValue;
	}

	public String getString(String key, String defaultValue) {
		return prefs != null ? prefs.getString(key, defaultValue) : defaultValue;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return prefs != null ? prefs.getBoolean(key, defaultValue) : defaultValue;
	}

	public boolean putInt(String key, int value) {
		return prefs != null ? prefs.edit().putInt(key, value).commit() : false;
	}

	public boolean putLong(String key, long value) {
		return prefs != null ? prefs.edit().putLong(key, value).commit() : false;
	}

	public boolean putString(String key, String value) {
		return prefs != null ? prefs.edit().putString(key, value).commit() : false;
	}

	public boolean putBoolean(String key, boolean value) {
		return prefs != null ? prefs.edit().putBoolean(key, value).commit() : false;
	}
}
