/*
 * Robolectric tests for the main menu's settings rows: the time-limit seek bar dialog, the
 * directory browser used to choose the save location, and the language spinner that restarts the
 * menu. Browser tests move through real folders on storage. They read the dialog's title, which is
 * the folder being shown, and its list of absolute child paths, and they tap one level at a time
 * with tapDownTo. Language tests change the stored choice or the device locale with
 * RuntimeEnvironment.setQualifiers and then open a new menu to see its effect.
 */
package com.allelix.tools.capturescreenvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.allelix.tools.capturescreenvideo.Screens.idle;
import static com.allelix.tools.capturescreenvideo.Screens.openMenu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.taltato.library.androidlibraryutils.DirectoryBrowserDialog;
import com.taltato.library.androidlibraryutils.PreferencesHelper;
import com.taltato.library.androidlibraryutils.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main menu's settings: time limit, save location (directory browser) and language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Collects every adapter item; the items are absolute folder paths, since the tests compare
     * them with tree + name.
     */
    private static List<Object> listed(Dialog dialog) {
        ListView list = dialog.findViewById(ViewIds.lv_directories);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(list.getAdapter().getItem(i));
        }
        return items;
    }

    /**
     * The title view shows the folder the browser currently lists.
     */
    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.title)).getText().toString();
    }

    /**
     * Runs the main looper after the click so that posted view changes and toasts are in place
     * before any assertion.
     */
    private static void click(Dialog dialog, int viewId) {
        dialog.findViewById(viewId).performClick();
        idle();
    }

    /** Taps down from the dialog's folder to the given one, a folder at a time. */
    private static void tapDownTo(Dialog dialog, String path) {
        // Each pass taps the listed child that is the target or one of its ancestors, until the
        // title equals the target. The appended slash stops /tmp from matching /tmpx. For example,
        // at title tree, tree/empty is tapped when the target is tree/empty.
        while (!title(dialog).equals(path)) {
            ListView list = dialog.findViewById(ViewIds.lv_directories);
            int position = -1;
            for (int i = 0; i < list.getCount(); i++) {
                String item = (String) list.getItemAtPosition(i);
                if (path.equals(item) || path.startsWith(item + "/")) {
                    position = i;
                }
            }
            list.performItemClick(null, position, position);
        }
    }

    private static DirectoryBrowserDialog openBrowser(MainMenuActivity menu) {
        // Tapping the save-location row opens the browser; idle lets it show before the latest
        // dialog is taken.
        menu.findViewById(R.id.ll_save_loc).performClick();
        idle();
        return (DirectoryBrowserDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The bar runs from 0 to 180 and starts at the default of 180. Setting 30 saves it and updates
     * the dialog number and the menu text, while 35 and 0 are both ignored and leave 30
     * everywhere.
     */
    @Test
    public void timeLimitDialogSavesOnlyMultiplesOfTen() {
        MainMenuActivity menu = openMenu();
        menu.findViewById(R.id.ll_time_limit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("seconds", shadowOf(dialog).getTitle().toString());
        SeekBar seekBar = dialog.findViewById(R.id.sb);
        TextView number = dialog.findViewById(R.id.tv_progress);
        assertEquals(180, seekBar.getMax());
        assertEquals(180, seekBar.getProgress());
        assertEquals("180", number.getText().toString());

        seekBar.setProgress(30);
        assertEquals(30, new PreferencesHelper(menu).getInt("PREF_TIME_LIMIT", 180));
        assertEquals("30", number.getText().toString());
        assertEquals("30 seconds", menu.timeLimitValue.getText().toString());

        for (int ignored : new int[] {35, 0}) {
            seekBar.setProgress(ignored);
            assertEquals(30, new PreferencesHelper(menu).getInt("PREF_TIME_LIMIT", 180));
            assertEquals("30", number.getText().toString());
            assertEquals("30 seconds", menu.timeLimitValue.getText().toString());
        }
    }

    @Test
    public void saveLocationIsBrowsedCreatedAndChosen() {
        File tree = new File(Environment.getExternalStorageDirectory(), "tree");
        // The folders are made in the order b then a, and one is hidden and one has a space. The
        // expected listing is sorted by name and leaves the hidden one out.
        for (String name : new String[] {"b", "a", ".hidden", "with space", "empty"}) {
            assertTrue(new File(tree, name).mkdirs());
        }
        MainMenuActivity menu = openMenu();
        DirectoryBrowserDialog dialog = openBrowser(menu);
        assertTrue(dialog.isShowing());
        assertEquals("/", title(dialog));
        assertEquals("Long-press a folder to select it", ShadowToast.getTextOfLatestToast());

        tapDownTo(dialog, tree + "/empty");
        // An empty folder shows the "no folder" text and hides the list.
        assertEquals(View.VISIBLE, dialog.findViewById(ViewIds.tv_no_dir_found).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(ViewIds.lv_directories).getVisibility());
        click(dialog, ViewIds.btn_back);
        assertEquals(tree.getPath(), title(dialog));
        assertEquals(Arrays.asList(tree + "/a", tree + "/b", tree + "/empty", tree + "/with space"), listed(dialog));

        View panel = dialog.findViewById(ViewIds.ll_create_dir);
        View newButton = dialog.findViewById(ViewIds.btn_new);
        // New shows the create panel and disables itself; cancel hides the panel and enables New
        // again.
        click(dialog, ViewIds.btn_new);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertFalse(newButton.isEnabled());
        click(dialog, ViewIds.btn_cancel_creating_dir);
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(newButton.isEnabled());

        EditText name = dialog.findViewById(ViewIds.et_directory_name);
        click(dialog, ViewIds.btn_new);
        // An empty name is refused with a toast. "c" is created and listed at once, and "a"
        // already exists, so it gives the error toast.
        click(dialog, ViewIds.btn_create_directory);
        assertEquals("Enter a folder name", ShadowToast.getTextOfLatestToast());
        name.setText("c");
        click(dialog, ViewIds.btn_create_directory);
        assertEquals("c created successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(tree, "c").isDirectory());
        assertTrue(listed(dialog).contains(tree + "/c"));
        name.setText("a");
        click(dialog, ViewIds.btn_create_directory);
        assertEquals("Error while creating the folder", ShadowToast.getTextOfLatestToast());

        ListView list = dialog.findViewById(ViewIds.lv_directories);
        int withSpace = listed(dialog).indexOf(tree + "/with space");
        // The long-press listener is called directly. A path containing a space is refused and the
        // dialog stays open.
        list.getOnItemLongClickListener().onItemLongClick(list, null, withSpace, withSpace);
        assertEquals("The path cannot contain a space", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Index 0 is tree/a. Selecting it closes the dialog and stores the path, which the menu
        // text and CaptureFiles then both report.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertFalse(dialog.isShowing());
        assertEquals(tree + "/a", new PreferencesHelper(menu).getString("PREF_SAVE_LOC", null));
        assertEquals(tree + "/a", menu.saveLocText.getText().toString());
        assertEquals(tree + "/a", CaptureFiles.getCaptureFolder(menu));
    }

    @Test
    public void backGoesUpAndClosesAtRoot() {
        DirectoryBrowserDialog dialog = openBrowser(openMenu());
        // /tmp is one level below the root, so one back returns to /, and a back at / closes the
        // dialog.
        tapDownTo(dialog, "/tmp");
        click(dialog, ViewIds.btn_back);
        assertEquals("/", title(dialog));
        assertTrue(dialog.isShowing());
        click(dialog, ViewIds.btn_back);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void folderCreatedAtRootHasOneSlash() {
        DirectoryBrowserDialog dialog = openBrowser(openMenu());
        // nanoTime makes the name unique on the shared root. The finally block removes the folder
        // even when an assertion fails.
        String name = "capturescreenvideo-test-" + System.nanoTime();
        click(dialog, ViewIds.btn_new);
        ((EditText) dialog.findViewById(ViewIds.et_directory_name)).setText(name);
        try {
            click(dialog, ViewIds.btn_create_directory);
            assertEquals(name + " created successfully", ShadowToast.getTextOfLatestToast());
            // The path must be /name, with a single slash after the root.
            assertTrue(listed(dialog).contains("/" + name));
        } finally {
            new File("/" + name).delete();
        }
    }

    @Test
    public void choosingAnotherLanguageReopensTheMenuInIt() throws Exception {
        MainMenuActivity menu = openMenu();
        Spinner spinner = menu.findViewById(R.id.spinner_language);
        assertEquals(Arrays.asList("English", "Español"),
                Arrays.asList(menu.getResources().getStringArray(R.array.languages)));
        assertEquals(0, spinner.getSelectedItemPosition());
        assertFalse(menu.isFinishing());

        // Selecting the second entry stores index 1 and finishes the menu. The restart intent may
        // not be recorded at once, so awaitStartedActivity idles the looper for up to 3 s until it
        // appears.
        spinner.setSelection(1);
        idle();
        assertEquals(1, new PreferencesHelper(menu).getInt("PREF_LANGUAGE", -1));
        assertTrue(menu.isFinishing());
        Intent restart = Screens.awaitStartedActivity(menu, 3);
        assertNotNull(restart);
        assertEquals(MainMenuActivity.class.getName(), restart.getComponent().getClassName());
        // A menu built from the restart intent shows Spanish text and keeps the spinner at index
        // 1.
        MainMenuActivity reopened = Robolectric.buildActivity(MainMenuActivity.class, restart).setup().get();
        assertEquals("180 segundos", reopened.timeLimitValue.getText().toString());
        assertEquals(1, ((Spinner) reopened.findViewById(R.id.spinner_language)).getSelectedItemPosition());
        assertFalse(reopened.isFinishing());
    }

    @Test
    public void firstStartMatchesTheDeviceLocale() {
        String[][] cases = {{"es", "1"}, {"es-rMX", "1"}, {"fr-rFR", "0"}, {"de", "0"}};
        for (String[] c : cases) {
            // Resetting the preference to -1 before each case makes the menu pick a language from
            // the locale. Spanish, with or without a region, gives 1, and the other locales give
            // 0.
            new PreferencesHelper(RuntimeEnvironment.getApplication()).putInt("PREF_LANGUAGE", -1);
            RuntimeEnvironment.setQualifiers(c[0]);
            openMenu();
            // The qualifier string is the assertion message, so a failure names its case.
            assertEquals(c[0], Integer.parseInt(c[1]),
                    new PreferencesHelper(RuntimeEnvironment.getApplication()).getInt("PREF_LANGUAGE", -1));
        }
    }
}
