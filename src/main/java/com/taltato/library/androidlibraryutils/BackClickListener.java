package com.taltato.library.androidlibraryutils;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final DirectoryBrowserDialog owner;

	BackClickListener(DirectoryBrowserDialog o) {
		this.owner = o;
	}

	@Override
	public void onClick(View v) {
		if (owner.getCurrentPath() == "/") {
			owner.dismiss();
		} else {
			// get first and last slash occurrence. if they are at same index
			// then we are at root directory
			int firstSlash = owner.getCurrentPath().indexOf('/');
			int lastSlash = owner.getCurrentPath().lastIndexOf('/');
			String previousDir = "/";
			// Cuts at the last slash: "/sdcard/Music" gives "/sdcard". "/sdcard" has one slash, so
			// it goes to "/".
			if (firstSlash != lastSlash) {
				previousDir = owner.getCurrentPath().substring(0, lastSlash);
			}
			owner.loadDirectory(previousDir);
		}
	}
}
