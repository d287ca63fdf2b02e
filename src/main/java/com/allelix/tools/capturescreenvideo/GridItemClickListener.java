package com.allelix.tools.capturescreenvideo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * On click of the video in list opens it in the Post Capture activity.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
    final ViewImagesActivity activity;

    GridItemClickListener(ViewImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent postCaptureIntent = new Intent(activity, PostCaptureActivity.class);
        // Passes the absolute path stored in the adapter. Positions match because the grid shows
        // this same adapter, and the grid is visible only while an adapter is set.
        postCaptureIntent.putExtra("EXTRA_FILE_NAME", (String) activity.adapter.getItem(position));
        activity.startActivity(postCaptureIntent);
    }
}
