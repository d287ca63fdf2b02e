/*
 * View-images ad listener that makes the activity's adView visible when a() is invoked.
 */
package com.allelix.tools.capturescreenvideo;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ViewImagesAdListener extends AdListener {
    final ViewImagesActivity activity;

    ViewImagesAdListener(ViewImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
