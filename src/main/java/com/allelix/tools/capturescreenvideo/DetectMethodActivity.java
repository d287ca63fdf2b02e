/*
 * Routes startup on a saved capability flag: when PREF_IS_DEVICE_SCREENSHOT_CAPABLE is true it
 * opens MainMenuActivity and finishes itself, otherwise it starts a RootCheckTask that is handed
 * this activity.
 */
package com.allelix.tools.capturescreenvideo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.taltato.library.androidlibraryutils.PreferencesHelper;

public class DetectMethodActivity extends android.support.v7.a.f {
	private RootCheckTask detectTask ;
	PreferencesHelper prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = new PreferencesHelper(this);
		applyActionBarColor();
		// The flag defaults to false, so a fresh install always goes through the RootCheckTask
		// branch.
		if (prefs.getBoolean("PREF_IS_DEVICE_SCREENSHOT_CAPABLE", false)) {
			startActivity(new Intent(this, MainMenuActivity.class));
			finish();
		} else {
			detectTask = new RootCheckTask(this);
			detectTask.execute();
		}
	}
	
	private void applyActionBarColor() {
		f().a(new ColorDrawable(Color.parseColor("#1DACD6")));
	}
}
