/*
 * On Try it now, opens the store for the promoted app's URL. It then sets the promotion's due time
 * to Long.MAX_VALUE, which the current time never exceeds, so the promotion is no longer due.
 */
package com.taltato.library.androidlibraryutils;

import android.content.Context;
import android.content.DialogInterface;

class PromotePositiveListener implements DialogInterface.OnClickListener {
	private final Context context;
	private final String appUrl;

	PromotePositiveListener(Context context, String appUrl) {
		this.context = context;
		this.appUrl = appUrl;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppLinks.openMarket(context, true, appUrl);
		AppPromotionManager.prefs.putLong("PREF_SHOW_PROMOTE_DIALOG_AFTER2", Long.MAX_VALUE);
	}
}
