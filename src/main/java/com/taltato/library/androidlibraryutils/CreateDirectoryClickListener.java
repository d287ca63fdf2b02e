/*
 * Forwards a click on the create button to createFolder, which reads the typed name and makes the
 * directory.
 */
package com.taltato.library.androidlibraryutils;

import android.view.View;

class CreateDirectoryClickListener implements View.OnClickListener {
	final DirectoryBrowserDialog owner;

	CreateDirectoryClickListener(DirectoryBrowserDialog o) {
		this.owner = o;
	}

	@Override
	public void onClick(View v) {
		owner.createFolder();
	}
}
