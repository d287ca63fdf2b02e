/*
 * On Share, stores Long.MAX_VALUE as the share dialog's due time so it is no longer due, then
 * calls AppLinks.shareApp.
 */
package com.taltato.library.androidlibraryutils;

import android.content.Context;
import android.content.DialogInterface;

class SharePositiveListener implements DialogInterface.OnClickListener {
	private final Context context;

	SharePositiveListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// No reminder from now
		AppPromotionManager.prefs.putLong("PREF_SHOW_SHARE_DIALOG_AFTER2", Long.MAX_VALUE);
		AppLinks.shareApp(context);
	}
}
