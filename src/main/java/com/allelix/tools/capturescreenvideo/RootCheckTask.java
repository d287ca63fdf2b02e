/*
 * Checks on a background thread whether "su" can be started, and shows a horizontal progress
 * dialog meanwhile. onPreExecute creates and shows the dialog on the UI thread, then
 * doInBackground runs checkRoot. Each failed attempt publishes 20, 40 and so on up to 100 through
 * onProgressUpdate to showProgress. onPostExecute passes the result to showResult: on success it
 * marks the device capable in prefs and replaces this activity with MainMenuActivity, and
 * otherwise it shows a not-rooted alert. Each UI step is skipped once the activity is finishing.
 */
package com.allelix.tools.capturescreenvideo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.IOException;

/**
 * Root detection task. Uses simple 'su' command to determine if device is rooted or not.
 */
class RootCheckTask extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Set in onPreExecute and cleared in showResult. It stays null if the activity was already
     * finishing, so later steps check it before use.
     */
    private ProgressDialog progressDialog;
    final DetectMethodActivity activity;

    RootCheckTask(DetectMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return checkRoot(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showResult(result);
    }

    @Override
    protected void onPreExecute() {
        if (!activity.isFinishing()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle(activity.getString(R.string.checking_for_root) + "...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        showProgress(values);
    }

    /**
     * Tries to start "su" up to five times. A start that does not throw counts as rooted, and the
     * started shell is destroyed at once. The loop stops early with false if the activity begins
     * finishing.
     */
    protected Boolean checkRoot(Void... params) {
        Boolean isRooted = false;
        int i = 0;
        // The counter i rises only in the catch, so five failures publish 20, 40, 60, 80 and
        // finally 100.
        while (!activity.isFinishing() && i < 5) {
            try {
                Runtime.getRuntime().exec("su").destroy();
                isRooted = true;
                break;
            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(++i * 20);
            }
        }
        return isRooted;
    }

    protected void showResult(Boolean result) {
        if (!activity.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result) {
                // This flag is written only on success. A failure leaves any earlier stored value
                // untouched.
                activity.prefs.putBoolean("PREF_IS_DEVICE_SCREENSHOT_CAPABLE", true);
                activity.startActivity(new Intent(activity, MainMenuActivity.class));
                activity.finish();
            } else {
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setIcon(R.drawable.ic_launcher)
                        .setTitle(activity.getString(R.string.device_not_rooted))
                        .setMessage(activity.getString(R.string.app_works_only_on_rooted_phones)).create();
                dialog.show();
            }
        }
    }

    protected void showProgress(Integer... values) {
        if (!activity.isFinishing() && progressDialog != null) {
            // values[0] is the percentage from checkRoot, 20 per failed attempt. The dialog is
            // shown again if it had been dismissed.
            progressDialog.setProgress(values[0]);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }
}
