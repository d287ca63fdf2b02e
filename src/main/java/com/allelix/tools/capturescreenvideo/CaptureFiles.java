package com.allelix.tools.capturescreenvideo;

import android.content.Context;
import android.os.Environment;

import com.taltato.library.androidlibraryutils.PreferencesHelper;

import java.io.File;
import java.util.Calendar;

/**
 * Takes care of decisions related to where to save screen capture videos.
 */
public class CaptureFiles {
    /**
     * Returns the path of the folder where videos will be saved.
     *
     * @param context The context.
     * @return Path of the capture folder.
     */
    public static String getCaptureFolder(Context context) {
        // The saved location wins. The default is a folder named by a string resource under the
        // external storage root.
        String folderPath = new PreferencesHelper(context)
                .getString("PREF_SAVE_LOC", Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separatorChar + context.getString(R.string.default_folder_name));
        File captureFolder = new File(folderPath);
        if (!captureFolder.exists()) {
            // The result of mkdirs is not checked here; the exists test below decides instead.
            captureFolder.mkdirs();
        }
        if (!captureFolder.exists()) {
            // Falls back to the storage root when the folder still cannot be found, e.g. an
            // unwritable location. The saved preference is left unchanged.
            folderPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return folderPath;
    }

    /**
     * Returns the path of the capture file.
     *
     * @param context The context.
     * @return Path of capture file including file name.
     */
    public static String getCaptureFilePath(Context context) {
        return new File(getCaptureFolder(context), buildFileName(context)).getAbsolutePath();
    }

    /**
     * Concatenates date, time, and am/pm to generate the file name of the content.
     *
     * @param context The context.
     * @return The file name.
     */
    private static String buildFileName(Context context) {
        StringBuffer generatedFileName = new StringBuffer();
        Calendar today = Calendar.getInstance();
        generatedFileName.append(today.get(Calendar.YEAR) + "_");
        // MONTH is zero-based, so adding 1 gives 1 to 12.
        generatedFileName.append((today.get(Calendar.MONTH) + 1) + "_");
        generatedFileName.append(today.get(Calendar.DAY_OF_MONTH) + "_");
        // HOUR is on a 12-hour clock (0 to 11), so the AM/PM suffix keeps morning and evening
        // apart. Fields are not zero-padded; e.g. 2:05:09.007 PM ends in "_2_5_9_7_PM.mp4".
        generatedFileName.append(today.get(Calendar.HOUR) + "_");
        generatedFileName.append(today.get(Calendar.MINUTE) + "_");
        generatedFileName.append(today.get(Calendar.SECOND) + "_");
        generatedFileName.append(today.get(Calendar.MILLISECOND) + "_");
        if (today.get(Calendar.AM_PM) == Calendar.PM) {
            generatedFileName.append("PM");
        } else {
            generatedFileName.append("AM");
        }
        generatedFileName.append(".mp4");
        return generatedFileName.toString();
    }
}
