/*
 * Robolectric tests that drive the main menu through its option items, the promotion button, the
 * timed promotion dialogs, the back key and the ad banners. They check the intents that are
 * started, the dialogs that are shown and the preferences that are written. Each test opens a
 * fresh menu with Screens.openMenu and reads results back from shadows: the next started activity,
 * the latest dialog or the latest toast. One PreferencesHelper on the test application reads and
 * seeds preferences. Work queued on the main looper by a click runs only after idle().
 */
package com.allelix.tools.capturescreenvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.allelix.tools.capturescreenvideo.Screens.idle;
import static com.allelix.tools.capturescreenvideo.Screens.openMenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltato.library.androidlibraryutils.AboutActivity;
import com.taltato.library.androidlibraryutils.AppPromotionManager;
import com.taltato.library.androidlibraryutils.PreferencesHelper;
import com.taltato.library.androidlibraryutils.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The main menu's items, the promotion button and dialogs, exit and the banners. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Milliseconds in one day, used to turn stored timestamps into whole days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Context app = RuntimeEnvironment.getApplication();
    private final PreferencesHelper prefs = new PreferencesHelper(app);

    /**
     * Robolectric removes each started intent as it is read, so each call sees the next start; it
     * throws NullPointerException if nothing was started.
     */
    private static Uri nextUri(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    /**
     * Asserts that the next start is a chooser and returns the intent it wraps, which carries the
     * real share or email data.
     */
    private static Intent nextChosen(android.app.Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Whole days from start to the time stored under the key. */
    private long daysFrom(long start, String key) {
        // Adding half a day before the integer division rounds to the nearest day, so the few
        // milliseconds between start and the stored write don't change the count: start + 3*DAY +
        // 40 ms gives (3*DAY + 40 + DAY/2) / DAY = 3. A missing key reads as 0, which gives a
        // large negative count.
        return (prefs.getLong(key, 0) - start + DAY / 2) / DAY;
    }

    private static AlertDialog latestAlert() {
        // Casts whatever dialog was shown last, so it throws ClassCastException if that dialog is
        // not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The About item starts AboutActivity with an action bar colour extra. The test builds that
     * activity from the same intent, then checks the version text, the logo and three link
     * buttons, reading each button's view URI in turn.
     */
    @Test
    public void aboutShowsVersionLogoAndPageLinks() {
        MainMenuActivity menu = openMenu();
        shadowOf(menu).clickMenuItem(R.id.action_about);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("#1DACD6", intent.getStringExtra("ACTION_BAR_COLOR"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // Runs the tasks queued on the main looper during setup before the views are read.
        idle();
        assertEquals("1.0", ((TextView) about.findViewById(ViewIds.tv_version)).getText().toString());
        assertNotNull(((ImageView) about.findViewById(ViewIds.iv_app_logo)).getDrawable());
        about.findViewById(ViewIds.ib_fb).performClick();
        assertEquals("https://www.facebook.com/example.studio", nextUri(about).toString());
        about.findViewById(ViewIds.ib_twitter).performClick();
        assertEquals("https://twitter.com/ExampleStudio", nextUri(about).toString());
        about.findViewById(ViewIds.ib_google_plus).performClick();
        assertEquals("https://plus.google.com/+ExampleStudio", nextUri(about).toString());
    }

    /**
     * The rate item opens a list of five entries. Entries 0 and 1 both open the app's own store
     * details page, 2 shares a store link through a chooser, 3 searches the store by publisher and
     * 4 sends feedback email through a chooser.
     */
    @Test
    public void optionsItemsOpenWhatTheyAreMappedTo() {
        MainMenuActivity menu = openMenu();
        shadowOf(menu).clickMenuItem(R.id.action_rate_app);
        AlertDialog dialog = latestAlert();
        assertEquals(Arrays.asList("Check for updates", "Rate 5 stars", "Share this app", "Our other applications",
                "Send feedback"), Arrays.asList(shadowOf(dialog).getItems()).stream().map(Object::toString).toList());
        String details = "market://details?id=com.allelix.tools.capturescreenvideo";
        // The update entry and the rating entry must lead to the same details URI.
        for (int item = 0; item < 2; item++) {
            shadowOf(dialog).clickOnItem(item);
            assertEquals(details, nextUri(menu).toString());
        }
        shadowOf(dialog).clickOnItem(2);
        assertEquals("Try this app:\nhttps://play.google.com/store/apps/details?id=com.allelix.tools.capturescreenvideo",
                nextChosen(menu).getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(dialog).clickOnItem(3);
        // The pattern accepts either of two publisher names.
        assertTrue(nextUri(menu).toString().matches("market://search\\?q=pub:(Example Studio|Sample Works)"));
        shadowOf(dialog).clickOnItem(4);
        assertEquals("feedback@example-studio.example", nextChosen(menu).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /**
     * On the first open the button names the promoted app, is animated and opens that app's store
     * page. A menu opened after that click shows a plain "More apps" button with no animation, and
     * it searches the store by publisher.
     */
    @Test
    public void promotionButtonOpensTheAppThenMoreApps() {
        MainMenuActivity menu = openMenu();
        Button button = menu.findViewById(R.id.btn_promotion);
        assertEquals("App Locker", button.getText().toString());
        assertNotNull(button.getAnimation());
        button.performClick();
        assertEquals("market://details?id=com.allelix.android.tools.applock", nextUri(menu).toString());

        MainMenuActivity next = openMenu();
        button = next.findViewById(R.id.btn_promotion);
        assertEquals("More apps", button.getText().toString());
        assertNull(button.getAnimation());
        button.performClick();
        assertEquals("market://search?q=pub:App Storm", nextUri(next).toString());
    }

    @Test
    public void promotionButtonOfflineIsHiddenAndOnlySaysSo() {
        // Clearing the active network info makes the connectivity service report no active
        // network, which is the offline case.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainMenuActivity menu = openMenu();
        Button button = menu.findViewById(R.id.btn_promotion);
        assertEquals(View.GONE, button.getVisibility());
        button.performClick();
        assertEquals("No internet connection!\nPlease connect to the internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // An offline click must not record the button as clicked.
        assertFalse(prefs.getBoolean("PREF_WAS_PROMOTIONAL_BUTTON_CLICKED", false));
        // Offline, the promotion dialogs are not even scheduled.
        assertTrue(prefs.getBoolean("PREF_PROMOTION_DIALOG_FIRST_TIME2", true));
    }

    /**
     * Opening the menu schedules three dialogs. Forcing their times to 1 (far in the past) makes
     * them due, and each showPromotionsIfDue call shows at most one dialog.
     */
    @Test
    public void promotionDialogsAreScheduledThenShownOneACallInOrder() {
        long start = System.currentTimeMillis();
        MainMenuActivity menu = openMenu();
        assertNull(ShadowDialog.getLatestDialog());
        // Promote, rate and share are scheduled one, three and six days after the menu opens,
        // counted with daysFrom's rounding.
        assertEquals(1, daysFrom(start, "PREF_SHOW_PROMOTE_DIALOG_AFTER2"));
        assertEquals(3, daysFrom(start, "PREF_SHOW_RATE_DIALOG_AFTER2"));
        assertEquals(6, daysFrom(start, "PREF_SHOW_SHARE_DIALOG_AFTER2"));

        // Storing 1 under each key makes all three due at once.
        for (String key : new String[] {"PROMOTE", "RATE", "SHARE"}) {
            prefs.putLong("PREF_SHOW_" + key + "_DIALOG_AFTER2", 1);
        }
        // With all three due, promote is shown first, and showing it pushes rate back to two days
        // from start.
        AppPromotionManager.showPromotionsIfDue(menu, "App Locker", "com.allelix.android.tools.applock");
        AlertDialog promote = latestAlert();
        assertEquals("New application", shadowOf(promote).getTitle().toString());
        assertEquals("App Locker", shadowOf(promote).getMessage().toString());
        assertEquals(2, daysFrom(start, "PREF_SHOW_RATE_DIALOG_AFTER2"));
        // Declining reschedules promote to two days out instead of cancelling it; idle() runs the
        // click's queued handler.
        promote.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, daysFrom(start, "PREF_SHOW_PROMOTE_DIALOG_AFTER2"));

        // Rate is two days off now, so share comes next.
        AppPromotionManager.showPromotionsIfDue(menu, "App Locker", "com.allelix.android.tools.applock");
        AlertDialog share = latestAlert();
        assertEquals("Share this app?", shadowOf(share).getMessage().toString());
        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting stores Long.MAX_VALUE, so this dialog can never come due again.
        assertEquals(Long.MAX_VALUE, prefs.getLong("PREF_SHOW_SHARE_DIALOG_AFTER2", 0));
        assertEquals(Intent.ACTION_SEND, nextChosen(menu).getAction());

        // Rate is forced due again. Showing it moves it to two days out before the answer, and
        // accepting then sets it to Long.MAX_VALUE.
        prefs.putLong("PREF_SHOW_RATE_DIALOG_AFTER2", 1);
        AppPromotionManager.showPromotionsIfDue(menu, "App Locker", "com.allelix.android.tools.applock");
        AlertDialog rate = latestAlert();
        assertEquals("Rate 5 stars?", shadowOf(rate).getMessage().toString());
        assertEquals(2, daysFrom(start, "PREF_SHOW_RATE_DIALOG_AFTER2"));
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Long.MAX_VALUE, prefs.getLong("PREF_SHOW_RATE_DIALOG_AFTER2", 0));
        assertEquals("market://details?id=com.allelix.tools.capturescreenvideo", nextUri(menu).toString());

        // Promote comes last. Accepting it opens the promoted app's store page and retires the
        // dialog.
        prefs.putLong("PREF_SHOW_PROMOTE_DIALOG_AFTER2", 1);
        AppPromotionManager.showPromotionsIfDue(menu, "App Locker", "com.allelix.android.tools.applock");
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.allelix.android.tools.applock", nextUri(menu).toString());
        assertEquals(Long.MAX_VALUE, prefs.getLong("PREF_SHOW_PROMOTE_DIALOG_AFTER2", 0));
    }

    /**
     * With no recording running, back asks for confirmation and only finishes the menu after the
     * positive answer.
     */
    @Test
    public void backAsksToExitUnlessRecording() {
        MainMenuActivity menu = openMenu();
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = latestAlert();
        assertEquals("Exit?", shadowOf(exit).getMessage().toString());
        assertFalse(menu.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(menu.isFinishing());

        // With the recording flag set, back finishes the menu at once. The latest dialog is still
        // the earlier exit dialog, which proves that no new dialog was shown.
        prefs.putBoolean("PREF_SERVICE_ENABLED", true);
        MainMenuActivity recording = openMenu();
        recording.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        recording.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(exit == latestAlert());
        assertTrue(recording.isFinishing());
    }

    /**
     * All three screens make their banner visible after setup. A video file is created in the
     * capture folder before PostCaptureActivity is created, and that activity is only created, not
     * fully set up.
     */
    @Test
    public void eachScreensBannerShowsOnceItLoads() throws Exception {
        assertEquals(View.VISIBLE, openMenu().bannerAdView.getVisibility());
        assertEquals(View.VISIBLE, Robolectric.buildActivity(ViewImagesActivity.class).setup().get().adView.getVisibility());
        java.io.File video = new java.io.File(CaptureFiles.getCaptureFolder(app), "a.mp4");
        assertTrue(video.createNewFile());
        assertEquals(View.VISIBLE, Robolectric.buildActivity(PostCaptureActivity.class).create().get().bannerAdView.getVisibility());
    }
}
