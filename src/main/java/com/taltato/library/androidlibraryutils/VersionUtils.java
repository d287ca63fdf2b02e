package com.taltato.library.androidlibraryutils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

	/**
	 * The app's versionName, or the unknown string when it cannot be read.
	 */
	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return context.getString(StringIds.unknown);
		}
	}
}
