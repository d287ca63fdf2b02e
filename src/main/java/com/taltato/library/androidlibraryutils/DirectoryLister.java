/*
 * Returns the visible subdirectories of a path as absolute paths in natural String order, so
 * /sdcard/Music sorts before /sdcard/alarms; when listFiles returns null the list is empty.
 */
package com.taltato.library.androidlibraryutils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DirectoryLister {
	public static List listDirectories(String path) {
		File f = new File(path);
		File[] files = f.listFiles(new DirectoryOnlyFilter());
		if (files != null) {
			List<String> directories = new ArrayList<String>();
			for (File file : files) {
				directories.add(file.getAbsolutePath());
			}
			Collections.sort(directories);
			return directories;
		} else
			return new ArrayList();
	}
}
