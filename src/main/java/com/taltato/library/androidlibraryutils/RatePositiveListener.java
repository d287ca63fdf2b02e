/*
 * On Rate now, marks the rating dialog as never due again by storing Long.MAX_VALUE, then calls
 * AppLinks.rateApp with the stored context.
 */
package com.taltato.library.androidlibraryutils;

import android.content.Context;
import android.content.DialogInterface;

class RatePositiveListener implements DialogInterface.OnClickListener {
	private final Context context;

	RatePositiveListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// No reminder from now
		AppPromotionManager.prefs.putLong("PREF_SHOW_RATE_DIALOG_AFTER2", Long.MAX_VALUE);
		AppLinks.rateApp(context);
	}
}
