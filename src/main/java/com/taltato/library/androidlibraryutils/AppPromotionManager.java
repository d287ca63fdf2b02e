/*
 * Decides on each call whether one of three dialogs is due: one promoting another app, one asking
 * for a rating, and one asking to share. Due times are epoch milliseconds kept in the default
 * shared preferences. The first call with a network connection only schedules them. Later calls
 * check promote, then rate, then share, and show at most one dialog. The static prefs field is
 * shared with the dialog button listeners, which push a due time back two days or set it to
 * Long.MAX_VALUE. Those listeners therefore rely on showPromotionsIfDue having assigned it first.
 */
package com.taltato.library.androidlibraryutils;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Calendar;

public class AppPromotionManager {

	/**
	 * Reassigned on every call that passes the network check, and read by the button listener
	 * classes when a dialog button is pressed.
	 */
	static PreferencesHelper prefs;

	/**
	 * Shows various promotion dialogs such as Promote other apps, rate current
	 * app, share current app etc.
	 * 
	 * @param context
	 *            The calling context
	 * @param message
	 *            The message shown in the dialog promoting another app
	 * @param appUrl
	 *            The play store App url of the promoted application
	 */
	public static void showPromotionsIfDue(Context context, String message, String appUrl) {
		// If there is no network, return
		if (context == null || !NetworkUtils.isNetworkAvailable(context))
			return;

		prefs = new PreferencesHelper(context);
		// On first use only schedule the dialogs
		if (prefs.getBoolean("PREF_PROMOTION_DIALOG_FIRST_TIME2", true)) {
			// The adds accumulate on one calendar: promote becomes due in 1 day, rate in 1+2 = 3
			// days and share in 1+2+3 = 6 days from now.
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			prefs.putLong("PREF_SHOW_PROMOTE_DIALOG_AFTER2", calendar.getTimeInMillis());
			calendar.add(Calendar.DAY_OF_MONTH, 2);
			prefs.putLong("PREF_SHOW_RATE_DIALOG_AFTER2", calendar.getTimeInMillis());
			calendar.add(Calendar.DAY_OF_MONTH, 3);
			prefs.putLong("PREF_SHOW_SHARE_DIALOG_AFTER2", calendar.getTimeInMillis());
			prefs.putBoolean("PREF_PROMOTION_DIALOG_FIRST_TIME2", false);
		} else {
			// Promote dialog
			long nextPromotionDate = prefs.getLong("PREF_SHOW_PROMOTE_DIALOG_AFTER2", 0);
			// A missing key reads as 0, so any current time counts as due.
			if (System.currentTimeMillis() > nextPromotionDate) {
				showPromotionDialog(context, message, appUrl);
				// Only the rate due time moves here, to now plus two days; the promote due time is
				// written only by the first-run branch and by that dialog's buttons.
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DAY_OF_MONTH, 2);
				prefs.putLong("PREF_SHOW_RATE_DIALOG_AFTER2", calendar.getTimeInMillis());
			} else {
				nextPromotionDate = prefs.getLong("PREF_SHOW_RATE_DIALOG_AFTER2", 0);
				if (System.currentTimeMillis() > nextPromotionDate) {
					showRateDialog(context);
					// Rescheduling before any button is pressed means that closing the dialog
					// without a choice still waits two days; the positive button then overrides
					// this with Long.MAX_VALUE.
					Calendar calendar = Calendar.getInstance();
					calendar.add(Calendar.DAY_OF_MONTH, 2);
					prefs.putLong("PREF_SHOW_RATE_DIALOG_AFTER2", calendar.getTimeInMillis());
				} else {
					nextPromotionDate = prefs.getLong("PREF_SHOW_SHARE_DIALOG_AFTER2", 0);
					if (System.currentTimeMillis() > nextPromotionDate) {
						showShareDialog(context);
					}
				}
			}
		}
	}

	/**
	 * Shows the dialog promoting another application
	 */
	private static void showPromotionDialog(Context context, String message, String appUrl) {
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle(context.getString(StringIds.new_application))
				.setMessage(message).setPositiveButton(context.getString(StringIds.try_it_now), new PromotePositiveListener(context, appUrl))
				.setNegativeButton(context.getString(StringIds.later), new PromoteNegativeListener()).create();
		// Set after create() and before show(), so the dialog opens with this window animation.
		dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialog_up_down_animation;
		dialog.show();
	}

	/**
	 * Shows Rate dialog
	 */
	private static void showRateDialog(Context context) {
		// Rate
		AlertDialog dialog = new AlertDialog.Builder(context).setIcon(DrawableIds.ic_launcher)
				.setTitle(context.getString(StringIds.app_name)).setMessage(context.getString(StringIds.rate_5_stars) + "?")
				.setPositiveButton(context.getString(StringIds.rate_now), new RatePositiveListener(context))
				.setNegativeButton(context.getString(StringIds.later), new RateNegativeListener()).create();
		dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialog_up_down_animation;
		dialog.show();
	}

	/**
	 * Shows Share dialog
	 */
	private static void showShareDialog(Context context) {
		// Share
		AlertDialog dialog = new AlertDialog.Builder(context).setIcon(DrawableIds.ic_launcher)
				.setTitle(context.getString(StringIds.app_name)).setMessage(context.getString(StringIds.share_this_app) + "?")
				.setPositiveButton(context.getString(StringIds.share), new SharePositiveListener(context))
				.setNegativeButton(context.getString(StringIds.later), new ShareNegativeListener()).create();
		dialog.getWindow().getAttributes().windowAnimations = StyleIds.dialog_up_down_animation;
		dialog.show();
	}

}
