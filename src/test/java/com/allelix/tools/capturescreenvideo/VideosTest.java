/*
 * Exercises the recordings list (ViewImagesActivity) and the viewer (PostCaptureActivity) against
 * the app's capture folder. setUp fills the folder with files of set ages, plus upper.MP4 and
 * notes.txt, which the lists are expected to leave out. video() registers with
 * ShadowMediaMetadataRetriever a frame whose width differs for each file. assertShows then tells
 * which file a screen shows from its bitmap width, along with the title and the "n of m" counter.
 * Lists are expected newest first by modification time.
 */
package com.allelix.tools.capturescreenvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The list of recordings and the post-capture viewer. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    private File folder;
    private File oldest;
    private File middle;
    private File newest;
    /**
     * Thumbnail width of each file made by video(); its size also sets the next width.
     */
    private final Map<File, Integer> widths = new HashMap<>();

    /** A video of the given age, with a thumbnail of its own width that the media retriever gives. */
    private File video(String name, long ageSeconds) throws Exception {
        File file = new File(folder, name);
        // exists() lets video() reuse a path already there, such as the stuck.mp4 directory made
        // just before it.
        assertTrue(file.exists() || file.createNewFile());
        // Age is set through modification time, which the newest-first order follows; for example,
        // 300 gives a time 300000 ms before now.
        file.setLastModified(System.currentTimeMillis() - ageSeconds * 1000);
        String path = file.getAbsolutePath();
        // Widths rise from 8 in creation order: oldest 8, newest 9, middle 10, upper.MP4 11, and
        // 12 for a fifth file made in a test.
        int width = 8 + widths.size();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
        // The frame at time 0, keyed by path like the metadata, is the bitmap that a cell or the
        // viewer shows for this file.
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888));
        widths.put(file, width);
        return file;
    }

    @Before
    public void setUp() throws Exception {
        folder = new File(CaptureFiles.getCaptureFolder(RuntimeEnvironment.getApplication()));
        // Made out of age order, so only sorting by modification time yields newest, middle,
        // oldest.
        oldest = video("oldest.mp4", 300);
        newest = video("newest.mp4", 100);
        middle = video("middle.mp4", 200);
        // Newer than the other three but with an upper-case extension; the expected counts of 3
        // show it is left out.
        video("upper.MP4", 50);
        // Not a video: left out of the lists, yet expected among the media scanner's paths.
        assertTrue(new File(folder, "notes.txt").createNewFile());
    }

    private static ActivityController<PostCaptureActivity> viewer(File file) {
        // The viewer learns its file from the absolute path in EXTRA_FILE_NAME, and setup takes it
        // as far as resumed.
        Intent intent = new Intent().putExtra("EXTRA_FILE_NAME", file.getAbsolutePath());
        return Robolectric.buildActivity(PostCaptureActivity.class, intent).setup();
    }

    private void assertShows(PostCaptureActivity viewer, File file, String counter) {
        assertEquals(file.getName(), viewer.getTitle().toString());
        assertEquals(counter, ((TextView) viewer.findViewById(R.id.tv_image_pos)).getText().toString());
        ImageView image = viewer.findViewById(R.id.iv_captured_image);
        // The width names the file whose frame is shown; for example, 10 means middle.
        assertEquals((int) widths.get(file), ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    private static void click(PostCaptureActivity viewer, int id) {
        viewer.findViewById(id).performClick();
    }

    @Test
    public void viewItemListsVideosNewestFirstAndRereadsOnReturn() throws Exception {
        MainMenuActivity menu = Screens.openMenu();
        shadowOf(menu).clickMenuItem(R.id.action_view);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(ViewImagesActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ViewImagesActivity> controller = Robolectric.buildActivity(ViewImagesActivity.class, intent).setup();
        ViewImagesActivity list = controller.get();
        GridView grid = list.findViewById(R.id.gv_images);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty_list).getVisibility());
        assertEquals(3, list.adapter.getCount());
        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), oldest.getPath()),
                Arrays.asList(list.adapter.getItem(0), list.adapter.getItem(1), list.adapter.getItem(2)));
        // Cell 1 is middle, so its ImageView should hold the 10-pixel-wide frame.
        ImageView cell = (ImageView) list.adapter.getView(1, null, grid);
        assertEquals((int) widths.get(middle), ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());

        File latest = video("latest.mp4", 10);
        // Pause and resume alone must re-read the folder, so the 10-second-old file becomes item 0
        // and the count becomes 4.
        controller.pause().resume();
        assertEquals(latest.getPath(), list.adapter.getItem(0));
        assertEquals(4, list.adapter.getCount());
    }

    @Test
    public void tappingACellOpensItInTheViewer() {
        ViewImagesActivity list = Robolectric.buildActivity(ViewImagesActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.gv_images);
        // Position 2 in newest-first order is oldest.
        grid.performItemClick(null, 2, 2);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PostCaptureActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(oldest.getAbsolutePath(), intent.getStringExtra("EXTRA_FILE_NAME"));
    }

    @Test
    public void emptyFolderShowsTheTextAndClosesTheViewer() {
        for (File file : folder.listFiles()) {
            assertTrue(file.delete());
        }
        ViewImagesActivity list = Robolectric.buildActivity(ViewImagesActivity.class).setup().get();
        TextView empty = list.findViewById(R.id.tv_empty_list);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No videos found:\n" + folder.getAbsolutePath(), empty.getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.gv_images).getVisibility());

        // A device never resumes an activity that finishes in onCreate.
        assertTrue(Robolectric.buildActivity(PostCaptureActivity.class).create().get().isFinishing());
    }

    @Test
    public void viewerStepsThroughNewestFirstAndWrapsAtBothEnds() {
        // middle is second of three, hence "2 of 3"; iv_next steps toward older files.
        ActivityController<PostCaptureActivity> controller = viewer(middle);
        PostCaptureActivity viewer = controller.get();
        assertShows(viewer, middle, "2 of 3");
        click(viewer, R.id.iv_next);
        assertShows(viewer, oldest, "3 of 3");
        // Back from a player, the file shown last stays.
        controller.pause().resume();
        assertShows(viewer, oldest, "3 of 3");
        // Next from the last entry wraps to the first, and prev from the first wraps back to the
        // last.
        click(viewer, R.id.iv_next);
        assertShows(viewer, newest, "1 of 3");
        click(viewer, R.id.iv_prev);
        assertShows(viewer, oldest, "3 of 3");
    }

    @Test
    public void tappingTheImageOffersTheVideoToAPlayer() {
        PostCaptureActivity viewer = viewer(newest).get();
        click(viewer, R.id.iv_captured_image);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent play = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.fromFile(newest), play.getData());
        assertEquals("video/*", play.getType());

        // From here on, Robolectric throws ActivityNotFoundException for an intent that no
        // activity resolves, and the viewer is expected to report it in a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(viewer, R.id.iv_captured_image);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ActivityNotFoundException"));
    }

    @Test
    public void shareSendsTheCurrentFile() {
        PostCaptureActivity viewer = viewer(middle).get();
        shadowOf(viewer).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(Uri.parse("file://" + middle.getAbsolutePath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void discardDeletesDropsAndShowsTheNextOne() throws Exception {
        File stuck = new File(folder, "stuck.mp4");
        // stuck.mp4 becomes a directory with a child, so deleting it fails; at 400 seconds it is
        // the oldest, making four videos.
        assertTrue(new File(stuck, "inside").mkdirs());
        video("stuck.mp4", 400);
        // Starts at "2 of 4". Discarding middle leaves newest, oldest and stuck, and the same
        // position then shows oldest.
        PostCaptureActivity viewer = viewer(middle).get();
        shadowOf(viewer).clickMenuItem(R.id.action_discard);
        assertEquals("Discarded!", ShadowToast.getTextOfLatestToast());
        assertFalse(middle.exists());
        assertShows(viewer, oldest, "2 of 3");

        click(viewer, R.id.iv_next);
        // Discarding stuck fails, so the directory stays and the count stays at 3.
        shadowOf(viewer).clickMenuItem(R.id.action_discard);
        assertEquals("Deletion failed!", ShadowToast.getTextOfLatestToast());
        assertTrue(stuck.exists());
        // The index was at the new last one, so it goes back to the first.
        assertShows(viewer, newest, "1 of 3");

        // newest is deleted outside the viewer, yet discarding it still reports success, and the
        // list that follows is oldest and stuck.
        assertTrue(newest.delete());
        shadowOf(viewer).clickMenuItem(R.id.action_discard);
        assertEquals("Discarded!", ShadowToast.getTextOfLatestToast());
        assertShows(viewer, oldest, "1 of 2");

        // Once emptied, stuck can be deleted, so the two discards remove oldest and stuck and
        // leave the empty state.
        assertTrue(new File(stuck, "inside").delete());
        shadowOf(viewer).clickMenuItem(R.id.action_discard);
        shadowOf(viewer).clickMenuItem(R.id.action_discard);
        assertEquals("0 of 0", ((TextView) viewer.findViewById(R.id.tv_image_pos)).getText().toString());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.tv_no_images).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.iv_captured_image).getVisibility());
    }

    @Test
    public void closingTheViewerHandsTheFolderFilesToTheMediaScanner() {
        // After the viewer is destroyed, the scanner is expected to hold the folder's files,
        // notes.txt included; containsAll allows more paths than the three checked.
        viewer(middle).pause().stop().destroy();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(Arrays.asList(
                oldest.getAbsolutePath(), middle.getAbsolutePath(), new File(folder, "notes.txt").getAbsolutePath())));
    }
}
