package com.allelix.tools.capturescreenvideo;

import java.io.File;
import java.util.Comparator;

/**
 * Sorts the given array of video files in order of their time modified.
 * Videos modified most recently are listed first.
 */
class ViewImagesNewestComparator implements Comparator {
    final ViewImagesActivity activity;

    ViewImagesNewestComparator(ViewImagesActivity activity) {
        this.activity = activity;
    }

    /**
     * Positive when file2 is newer, so file2 sorts first; e.g. times 1000 and 5000 give 1. A null
     * on either side compares equal.
     */
    public int compareFiles(File file1, File file2) {
        if (file1 != null && file2 != null) {
            // Compare by sign so large time differences do not overflow an int
            long difference = file2.lastModified() - file1.lastModified();
            return difference > 0 ? 1 : (difference < 0 ? -1 : 0);
        } else {
            return 0;
        }
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Elements that are not File objects throw ClassCastException.
        return compareFiles((File)obj1, (File)obj2);
    }
}
