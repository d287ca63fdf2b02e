/*
 * Lists recorded .mp4 videos from the capture folder in a grid, newest first, or shows an
 * empty-state message naming that folder. onCreate sets up the action bar and views and then calls
 * refreshList, and onResume refreshes again so files added or removed while away appear. Tapping a
 * cell passes the adapter's path through GridItemClickListener to PostCaptureActivity. The banner
 * adView gets a(), b() and c() from onDestroy, onPause and onResume.
 */
package com.allelix.tools.capturescreenvideo;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Takes care of viewing all the screen capture videos.
 */
public class ViewImagesActivity extends android.support.v7.a.f {
    private TextView emptyView;
    private GridView gridView;
    /**
     * Package-visible so ViewImagesAdListener can change its visibility.
     */
    AdView adView;
    /**
     * Read by GridItemClickListener to map a tapped position to a path, and replaced on each
     * non-empty refresh.
     */
    ImageAdapter adapter;

    /**
     * Loads the list of videos recorded.
     *
     * @return list of video paths on the device, or null if there are none.
     */
    private List<String> loadVideoPaths() {
        List<String> videoPathList = null;
        // getCaptureFolder may create the folder, or fall back to the external storage root when
        // it cannot.
        File capturesRoot = new File(CaptureFiles.getCaptureFolder(ViewImagesActivity.this));
        if (capturesRoot.exists()) {
            File[] videoFiles = capturesRoot.listFiles(new ImagesFileFilter(ViewImagesActivity.this));
            if (videoFiles != null && videoFiles.length != 0) {
                List<File> videoFileList = Arrays.asList(videoFiles);
                // Arrays.asList wraps the array, so sorting reorders videoFiles in place. A single
                // file needs no sort.
                if (videoFiles.length > 1) {
                    Collections.sort(videoFileList, new ViewImagesNewestComparator(ViewImagesActivity.this));
                }
                videoPathList = new ArrayList<String>();
                for (File file : videoFileList) {
                    videoPathList.add(file.getAbsolutePath());
                }
            }
        }
        return videoPathList;
    }

    /**
     * Initialize views.
     */
    private void initViews() {
        gridView = (GridView) findViewById(R.id.gv_images);
        gridView.setOnItemClickListener(new GridItemClickListener(ViewImagesActivity.this));
        emptyView = (TextView) findViewById(R.id.tv_empty_list);
        // The message names the folder resolved at creation time. A later change of save location
        // shows here only after the activity is recreated.
        emptyView.setText(getString(R.string.no_videos_found) + ":\n"
                + CaptureFiles.getCaptureFolder(ViewImagesActivity.this));
        adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new ViewImagesAdListener(ViewImagesActivity.this));
        adView.a(new d_2().a());
    }

    /**
     * Refreshes list of videos.
     */
    private void refreshList() {
        List<String> imagePaths = loadVideoPaths();
        // Null and an empty list are handled alike. The grid's adapter is removed so it keeps no
        // stale cells.
        if (imagePaths == null || imagePaths.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            gridView.setAdapter(null);
            gridView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            adapter = new ImageAdapter(ViewImagesActivity.this, loadVideoPaths());
            gridView.setAdapter(adapter);
        }
    }

    /**
     * Sets up the app's action bar.
     */
    private void setupActionBar() {
        f().a(new ColorDrawable(Color.parseColor("#1DACD6")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_images);
        setupActionBar();
        initViews();
        refreshList();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.c();
        }
        refreshList();
        super.onResume();
    }
}
