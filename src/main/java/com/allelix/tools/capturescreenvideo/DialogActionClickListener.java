/*
 * Dialog button listener that calls startRecording on the MainMenuActivity it was built with,
 * whichever button index is pressed.
 */
package com.allelix.tools.capturescreenvideo;

import android.content.DialogInterface;

/**
 * On click, start recording.
 */
class DialogActionClickListener implements DialogInterface.OnClickListener {
    final MainMenuActivity activity;

    DialogActionClickListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startRecording();
    }
}
