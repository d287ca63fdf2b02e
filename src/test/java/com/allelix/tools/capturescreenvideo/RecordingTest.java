/*
 * Robolectric tests for starting recordings from the main menu and for ScreenRecorderService,
 * which finishes asynchronously, so the tests poll preferences and notifications with
 * Screens.await. The menu and the service share the PREF_SERVICE_ENABLED flag: it marks a running
 * recording, and record waits for it to turn on and then off. The save location and time limit are
 * written to preferences before the service is created. CaptureFiles decides the folder and the
 * file name that the tests check.
 */
package com.allelix.tools.capturescreenvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.allelix.tools.capturescreenvideo.Screens.await;
import static com.allelix.tools.capturescreenvideo.Screens.idle;
import static com.allelix.tools.capturescreenvideo.Screens.openMenu;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.taltato.library.androidlibraryutils.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Recording: the main menu's Start button, ScreenRecorderService and where its files go. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private Context context;
    private PreferencesHelper prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = new PreferencesHelper(context);
    }

    /**
     * Returns the extra as a String, or null when the notification has no value under that key.
     */
    private static String text(Notification notification, String key) {
        CharSequence value = notification.extras.getCharSequence(key);
        return value == null ? null : value.toString();
    }

    /** Runs one recording through the service as the system runs it, and returns its file. */
    private File record(ServiceController<ScreenRecorderService> controller) throws Exception {
        // getCaptureFolder creates the folder, as the folder test checks, so listFiles has a
        // directory to list; this listing is compared with the one taken afterwards.
        File[] before = new File(CaptureFiles.getCaptureFolder(context)).listFiles();
        // Calling create and then startCommand(flags 0, startId 1) is how the system starts a
        // service.
        controller.create().startCommand(0, 1);
        // Waits up to 5 s for the running flag to turn on, then up to 15 s for it to clear when
        // the recording ends.
        assertTrue(await(() -> prefs.getBoolean("PREF_SERVICE_ENABLED", false), 5));
        assertTrue(await(() -> !prefs.getBoolean("PREF_SERVICE_ENABLED", false), 15));
        controller.destroy();
        File[] after = new File(CaptureFiles.getCaptureFolder(context)).listFiles();
        // Exactly one new file must appear. The loop returns the entry that is absent from the
        // earlier listing.
        assertEquals(before.length + 1, after.length);
        for (File file : after) {
            if (!java.util.Arrays.asList(before).contains(file)) {
                return file;
            }
        }
        return null;
    }

    /**
     * Starting when no recording runs needs no confirmation: the service starts and the menu
     * finishes.
     */
    @Test
    public void startButtonStartsRecorderAndClosesMenu() {
        MainMenuActivity menu = openMenu();
        menu.findViewById(R.id.btn_start_stop_service).performClick();
        Intent service = shadowOf(menu).getNextStartedService();
        assertEquals(ScreenRecorderService.class.getName(), service.getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    /**
     * While the flag says a recording is running, Start asks first. Declining starts nothing and
     * keeps the menu open; accepting starts the service and finishes the menu.
     */
    @Test
    public void runningRecordingAsksBeforeStartingAnother() {
        prefs.putBoolean("PREF_SERVICE_ENABLED", true);
        MainMenuActivity menu = openMenu();
        menu.findViewById(R.id.btn_start_stop_service).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("A recording is in progress. Start another one?", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(menu).getNextStartedService());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(menu).getNextStartedService());
        assertFalse(menu.isFinishing());

        menu.findViewById(R.id.btn_start_stop_service).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ScreenRecorderService.class.getName(),
                shadowOf(menu).getNextStartedService().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void recordingShowsProgressAndAnnouncesSavedFile() throws Exception {
        // A 4-second limit sets the progress bar's maximum to 4 and appears in the saved file's
        // text.
        prefs.putInt("PREF_TIME_LIMIT", 4);
        ServiceController<ScreenRecorderService> controller = Robolectric.buildService(ScreenRecorderService.class);
        ScreenRecorderService service = controller.get();
        // The notification changes while record blocks the test thread, so a second thread watches
        // it. Assertion errors on that thread would be lost, so the handler stores them and the
        // test checks them after join.
        Thread observer = new Thread(() -> {
            try {
                await(() -> shadowOf(service).getLastForegroundNotification() != null, 5);
                Notification started = shadowOf(service).getLastForegroundNotification();
                assertEquals("Recording...", text(started, Notification.EXTRA_TITLE));
                assertEquals(4, started.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
                assertEquals(0, started.extras.getInt(Notification.EXTRA_PROGRESS));
                // From 3 seconds in, once a second, the bar moves and the text counts.
                assertTrue(await(() -> "1 seconds".equals(text(shadowOf(service).getLastForegroundNotification(),
                        Notification.EXTRA_TEXT)), 4));
                // When the text first reads "1 seconds", the progress must also be 1.
                assertEquals(1, shadowOf(service).getLastForegroundNotification().extras.getInt(Notification.EXTRA_PROGRESS));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        final Throwable[] failure = new Throwable[1];
        observer.setUncaughtExceptionHandler((t, e) -> failure[0] = e);
        observer.start();
        File file = record(controller);
        observer.join();
        assertNull(failure[0]);

        // The saved file's body records the limit it was made with.
        assertEquals("placeholder recording, 4 seconds\n", new String(Files.readAllBytes(file.toPath())));
        assertTrue(shadowOf(service).isStoppedBySelf());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 2 announces the saved file. Its tap intent opens PostCaptureActivity
        // with the file path in EXTRA_FILE_NAME.
        Notification saved = shadowOf(manager).getNotification(2);
        assertEquals("Recording saved", text(saved, Notification.EXTRA_TITLE));
        assertEquals(file.getAbsolutePath(), text(saved, Notification.EXTRA_TEXT));
        Intent open = shadowOf(saved.contentIntent).getSavedIntent();
        assertEquals(PostCaptureActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), open.getStringExtra("EXTRA_FILE_NAME"));
    }

    @Test
    public void folderWithQuoteInItsNameStaysOneArgument() throws Exception {
        // A name with a single quote, spaces and double quotes must still receive the file in
        // exactly this folder.
        File folder = new File(Environment.getExternalStorageDirectory(), "it's my \"videos\"");
        prefs.putString("PREF_SAVE_LOC", folder.getAbsolutePath());
        prefs.putInt("PREF_TIME_LIMIT", 1);
        File file = record(Robolectric.buildService(ScreenRecorderService.class));
        assertEquals(folder, file.getParentFile());
    }

    @Test
    public void failedRecordingClearsTheRunningFlagAndAnnouncesNoFile() {
        // A time limit of the wrong type makes the recording throw once su has started.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("PREF_TIME_LIMIT", "ten").commit();
        ServiceController<ScreenRecorderService> controller = Robolectric.buildService(ScreenRecorderService.class);
        ScreenRecorderService service = controller.create().get();
        // Runs onHandleIntent directly on the test thread, so the failure is complete by the time
        // the call returns.
        service.onHandleIntent(new Intent());
        // A default of true makes this fail if the flag was never written back.
        assertFalse(prefs.getBoolean("PREF_SERVICE_ENABLED", true));
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A failed recording posts no saved-file notification under id 2.
        assertNull(shadowOf(manager).getNotification(2));
    }

    @Test
    public void captureFolderIsCreatedOrFallsBackToStorageRoot() throws Exception {
        // With no saved location, the folder is CaptureScreenVideo under external storage, and it
        // is created on demand.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String folder = CaptureFiles.getCaptureFolder(context);
        assertEquals(root + "/CaptureScreenVideo", folder);
        assertTrue(new File(folder).isDirectory());

        File plainFile = new File(root, "plain");
        assertTrue(plainFile.createNewFile());
        // A path below a regular file cannot become a directory, so getCaptureFolder falls back to
        // the storage root.
        prefs.putString("PREF_SAVE_LOC", plainFile.getAbsolutePath() + "/videos");
        assertEquals(root, CaptureFiles.getCaptureFolder(context));
    }

    @Test
    public void fileNameIsDateAndTimeToMillisecondsWithAmPm() {
        String path = CaptureFiles.getCaptureFilePath(context);
        assertTrue(path, path.startsWith(CaptureFiles.getCaptureFolder(context) + "/"));
        // The name is a four-digit field, then six fields of one to three digits separated by
        // underscores, then AM or PM and .mp4.
        assertTrue(path, new File(path).getName().matches("\\d{4}(_\\d{1,3}){6}_(AM|PM)\\.mp4"));
    }
}
