/*
 * Keeps only absolute, non-hidden directories; on Unix-like systems hidden means a dot-prefixed
 * name.
 */
package com.taltato.library.androidlibraryutils;

import java.io.File;
import java.io.FileFilter;

class DirectoryOnlyFilter implements FileFilter {
	@Override
	public boolean accept(File file) {
		return file.isAbsolute() && file.isDirectory() && !file.isHidden();
	}
}
