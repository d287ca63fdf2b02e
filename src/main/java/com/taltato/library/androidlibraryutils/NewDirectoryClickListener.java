/*
 * Forwards a click on New to showCreateDirPanel, which hides the list and disables New until the
 * list is shown again.
 */
package com.taltato.library.androidlibraryutils;

import android.view.View;

class NewDirectoryClickListener implements View.OnClickListener {
	final DirectoryBrowserDialog owner;

	NewDirectoryClickListener(DirectoryBrowserDialog o) {
		this.owner = o;
	}

	@Override
	public void onClick(View v) {
		owner.showCreateDirPanel();
	}
}
