/*
 * Post-capture ad listener that makes the activity's banner ad view visible when a() is invoked.
 */
package com.allelix.tools.capturescreenvideo;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class PostCaptureAdListener extends AdListener {
    final PostCaptureActivity activity;

    PostCaptureAdListener(PostCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.bannerAdView.setVisibility(View.VISIBLE);
    }
}
