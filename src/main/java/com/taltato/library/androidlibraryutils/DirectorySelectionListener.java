package com.taltato.library.androidlibraryutils;

/**
 * Provides a mechanism for the calling class to be informed when a directory is
 * selected.
 */
public interface DirectorySelectionListener {
	/**
	 * Called as soon as a directory is selected in the DirectoryBrowserDialog.
	 * 
	 * @param path
	 *            The directory that was selected
	 */
	void onDirectorySelected(String path);
}
