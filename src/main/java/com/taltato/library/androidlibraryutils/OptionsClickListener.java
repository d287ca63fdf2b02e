/*
 * Turns a tap on the options dialog into an AppLinks action, picked by the item's position in the
 * list built by showOptionsDialog.
 */
package com.taltato.library.androidlibraryutils;

import android.content.Context;
import android.content.DialogInterface;

class OptionsClickListener implements DialogInterface.OnClickListener {

    /**
     * The context passed in from showOptionsDialog; it is reused for every action started from the
     * dialog.
     */
    private final Context context;

    OptionsClickListener(Context context) {
        this.context = context;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Indexes 0 and 1 both call rateApp, index 2 shares, index 3 opens the developer
            // search and index 4 sends feedback. Any other index is ignored.
            case 0:
                AppLinks.rateApp(context);
                break;
            case 1:
                AppLinks.rateApp(context);
                break;
            case 2:
                AppLinks.shareApp(context);
                break;
            case 3:
                AppLinks.openDeveloperSearch(context);
                break;
            case 4:
                AppLinks.sendFeedback(context);
                break;
            default:
                break;
        }
    }
}
