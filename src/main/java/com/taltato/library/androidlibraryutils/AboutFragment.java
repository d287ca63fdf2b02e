/*
 * Inflates the about layout, fills in the version text and launcher logo, and listens for clicks
 * on three social buttons. The fragment itself serves as the shared click listener, and onClick
 * sends each button's id to the matching AppLinks method.
 */
package com.taltato.library.androidlibraryutils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutFragment extends Fragment implements View.OnClickListener {

    private ImageButton facebookButton;
    private ImageButton twitterButton;
    private ImageButton googlePlusButton;
    private TextView versionText;
    private ImageView logoView;

    /**
     * Builds the fragment's view. Every findViewById result is used without a null check, so the
     * layout must contain all five ids or this method throws NullPointerException.
     */
    @Override public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not added to container here.
        View rootView = inflater.inflate(LayoutIds.fragment_about, container, false);
        facebookButton = (ImageButton) rootView.findViewById(ViewIds.ib_fb);
        facebookButton.setOnClickListener(this);
        twitterButton = (ImageButton) rootView.findViewById(ViewIds.ib_twitter);
        twitterButton.setOnClickListener(this);
        googlePlusButton = (ImageButton) rootView.findViewById(ViewIds.ib_google_plus);
        googlePlusButton.setOnClickListener(this);
        versionText = (TextView) rootView.findViewById(ViewIds.tv_version);
        // The version string comes from VersionUtils.getVersion, which is given b().
        versionText.setText(VersionUtils.getVersion(b()));
        logoView = (ImageView) rootView.findViewById(ViewIds.iv_app_logo);
        logoView.setImageResource(DrawableIds.ic_launcher);
        return rootView;
    }

    @Override public void onClick(View v) {
        // Views are told apart by id; a click from any view other than the three buttons does
        // nothing.
        if (v.getId() == ViewIds.ib_fb) {
            AppLinks.openFacebook(b());
        } else if(v.getId() == ViewIds.ib_twitter) {
            AppLinks.openTwitter(b());
        } else if (v.getId() == ViewIds.ib_google_plus) {
            AppLinks.openGooglePlus(b());
        }
    }
}
