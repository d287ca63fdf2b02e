/*
 * Main menu ad listener that makes the activity's banner ad view visible when a() is invoked.
 */
package com.allelix.tools.capturescreenvideo;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class MainMenuAdListener extends AdListener {
    final MainMenuActivity activity;

    MainMenuAdListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }
}
