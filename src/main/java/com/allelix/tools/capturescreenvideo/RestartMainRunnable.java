/*
 * Runnable that launches MainMenuActivity from the stored context when it runs.
 */
package com.allelix.tools.capturescreenvideo;

import android.content.Context;
import android.content.Intent;

class RestartMainRunnable implements Runnable {
    final MainMenuActivity activity;
    private final Context context;

    RestartMainRunnable(MainMenuActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        Intent startMain = new Intent(context, MainMenuActivity.class);
        // NEW_TASK is needed because the context may not be an activity, and starting an activity
        // from a non-activity context without it throws.
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startMain);
    }
}
