/*
 * Stores the chosen directory under PREF_SAVE_LOC, the key CaptureFiles.getCaptureFolder reads,
 * and shows the path in saveLocText. The path is stored as given, without any checks.
 */
package com.allelix.tools.capturescreenvideo;

import com.taltato.library.androidlibraryutils.DirectorySelectionListener;

/**
 * Listens to selection of directory.
 */
class SaveLocationListener implements DirectorySelectionListener {
    final MainMenuActivity activity;

    SaveLocationListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDirectorySelected(String directoryPath) {
        activity.prefs.putString("PREF_SAVE_LOC", directoryPath);
        activity.saveLocText.setText(directoryPath);
    }
}
