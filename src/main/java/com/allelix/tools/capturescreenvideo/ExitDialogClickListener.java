/*
 * Exit dialog listener. If the activity's interstitialAd exists and its a() returns true, it calls
 * b(). It then finishes the activity in every case, whichever button was pressed.
 */
package com.allelix.tools.capturescreenvideo;

import android.content.DialogInterface;

/**
 * On exit click, show interstitial ad if available, then finish activity.
 */
class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final MainMenuActivity activity;

    ExitDialogClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.interstitialAd != null && activity.interstitialAd.a()) {
            activity.interstitialAd.b();
        }
        activity.finish();
    }
}
