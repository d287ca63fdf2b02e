package com.allelix.tools.capturescreenvideo;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * 'Registers' a file or all files in a folder to the Android media database.
 */
public class MediaScannerHelper {
    /**
     * Refreshes the given file or folder if it is a file or folder path.
     *
     * @param context The context from which this action is taken.
     * @param path    The file or folder to refresh.
     */
    public static void scanMediaFile(Context context, String path) {
        // Null or missing paths do nothing. A file is passed by absolute path, and a folder passes
        // the absolute paths of its entries. With null types and callback, the scanner infers types
        // and reports nothing.
        if (path != null) {
            File file = new File(path);
            if (file.exists() && (file.isFile() || file.isDirectory())) {
                File[] files = file.isFile() ? new File[]{file} : file.listFiles();
                String[] paths = new String[files.length];
                for (int i = 0; i < files.length; i++) {
                    paths[i] = files[i].getAbsolutePath();
                }
                MediaScannerConnection.scanFile(context,
                        paths,
                        null,
                        null);
            }
        }
    }
}
