/*
 * Drives the launch path under Robolectric: DetectMethodActivity either starts MainMenuActivity
 * and finishes, or, on a device that is not rooted, shows a progress dialog and then an alert and
 * stays open. The verdict is kept in the PREF_IS_DEVICE_SCREENSHOT_CAPABLE preference. One test
 * reads that preference after detection, and another writes it first to take the short path.
 * printTexts gathers the visible text of the menu screen that the first test prints.
 */
package com.allelix.tools.capturescreenvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltato.library.androidlibraryutils.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: DetectMethodActivity as the launcher starts it. Run alone, the first test is the
 * README's start command and prints what the screen it opens shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Walks the view tree depth first and appends each visible, non-empty TextView's text on its
     * own line, which includes buttons since Button extends TextView. An INVISIBLE or GONE view is
     * skipped with its whole subtree, because the return comes before the loop over children.
     */
    static void printTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void rootedDeviceOpensMainMenu() throws Exception {
        DetectMethodActivity detect = Robolectric.buildActivity(DetectMethodActivity.class).setup().get();
        // Fetched through Screens.awaitStartedActivity, not read at once after setup as in the
        // capable-device test.
        Intent started = Screens.awaitStartedActivity(detect, 10);
        assertEquals(MainMenuActivity.class.getName(), started.getComponent().getClassName());
        // Detection leaves its verdict under the same key that the capable-device test presets.
        assertTrue(new PreferencesHelper(detect).getBoolean("PREF_IS_DEVICE_SCREENSHOT_CAPABLE", false));
        assertTrue(detect.isFinishing());

        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, started).setup().get();
        StringBuilder shown = new StringBuilder(menu.getTitle() + "\n");
        printTexts(menu.getWindow().getDecorView(), shown);
        System.out.print(shown);
        // Expected defaults are a 180-second limit and a CaptureScreenVideo folder under external
        // storage.
        assertEquals("180 seconds", menu.timeLimitValue.getText().toString());
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CaptureScreenVideo",
                menu.saveLocText.getText().toString());
    }

    @Test
    public void capableDeviceGoesStraightToMainMenu() {
        Activity context = Robolectric.buildActivity(Activity.class).get();
        // Written through a throwaway Activity before the detector is built, so the flag is
        // already set when the detector's setup runs.
        new PreferencesHelper(context).putBoolean("PREF_IS_DEVICE_SCREENSHOT_CAPABLE", true);
        DetectMethodActivity detect = Robolectric.buildActivity(DetectMethodActivity.class).setup().get();
        // Read with no wait: with the flag set, the menu start must already have happened during
        // setup.
        Intent started = shadowOf(detect).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(detect.isFinishing());
    }

    @Test
    public void notRootedShowsProgressThenDialogAndNoMenu() {
        // Not created, so its own root check does not run.
        DetectMethodActivity detect = Robolectric.buildActivity(DetectMethodActivity.class).get();
        RootCheckTask task = new RootCheckTask(detect);
        task.onPreExecute();
        // onPreExecute shows a ProgressDialog, picked up as the latest dialog so that each
        // showProgress value can be checked on it.
        android.app.ProgressDialog progress = (android.app.ProgressDialog) ShadowDialog.getLatestDialog();
        task.showProgress(20);
        assertEquals(20, progress.getProgress());
        task.showProgress(40);
        assertEquals(40, progress.getProgress());
        // A false result must close the progress dialog, show the Device not rooted alert, start
        // nothing and leave the detector open.
        task.showResult(false);
        assertTrue(!progress.isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Device not rooted", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(detect).getNextStartedActivity());
        assertTrue(!detect.isFinishing());
    }
}
