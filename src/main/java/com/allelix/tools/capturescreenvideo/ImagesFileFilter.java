/*
 * Filename filter that accepts only names ending in the case-sensitive suffix ".mp4", so
 * "clip.MP4" is rejected. The directory argument is not consulted.
 */
package com.allelix.tools.capturescreenvideo;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Only filter files ending with '.mp4' extension.
 */
class ImagesFileFilter implements FilenameFilter {
    final ViewImagesActivity activity;

    ImagesFileFilter(ViewImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".mp4");
    }
}
