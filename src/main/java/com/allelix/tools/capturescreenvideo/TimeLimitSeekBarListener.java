/*
 * Saves seek bar positions as the recording time limit in seconds and mirrors the value in two
 * text views.
 */
package com.allelix.tools.capturescreenvideo;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Listener for time limit seek bar.
 */
class TimeLimitSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MainMenuActivity activity;
    private final TextView valueView;

    TimeLimitSeekBarListener(MainMenuActivity activity, TextView valueView) {
        this.activity = activity;
        this.valueView = valueView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only multiples of 10 from 10 to 180 are saved and shown. For example, 37 or 190 change
        // nothing, and 0 is ignored, so the last accepted value stays in place.
        if (progress > 0 && progress%10 == 0 && progress <= 3*60) {
            activity.prefs.putInt("PREF_TIME_LIMIT", progress);
            activity.timeLimitValue.setText(progress + " " + activity.getString(R.string.seconds));
            valueView.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
