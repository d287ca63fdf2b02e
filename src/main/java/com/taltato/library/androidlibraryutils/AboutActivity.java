/*
 * Shows an about screen. The action bar can be tinted by an optional color string passed in the
 * intent, and an AboutFragment is placed into ViewIds.container.
 */
package com.taltato.library.androidlibraryutils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;

public class AboutActivity extends android.support.v7.a.f {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_about);
        final String color = getIntent().getStringExtra("ACTION_BAR_COLOR");
        Log.d("COLOR", "color " + color);
        // The color is parsed only when the extra is present and non-empty. Color.parseColor
        // throws IllegalArgumentException for a format it does not recognize.
        if (!StringUtils.isEmpty(color)) {
            f().a(new ColorDrawable(Color.parseColor(color)));
        }
        // Each onCreate passes a new AboutFragment with ViewIds.container through the e() chain.
        e().a()
                .a(ViewIds.container, new AboutFragment())
                .a();
    }
}
