/*
 * On Later, moves the rating dialog's due time to two days from now through the shared static
 * prefs.
 */
package com.taltato.library.androidlibraryutils;

import android.content.DialogInterface;

import java.util.Calendar;

// ask later
class RateNegativeListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, 2);
		AppPromotionManager.prefs.putLong("PREF_SHOW_RATE_DIALOG_AFTER2", calendar.getTimeInMillis());
	}
}
