package com.taltato.library.androidlibraryutils;

import android.view.View;

/*
 * OnClick listener for the cancel button of the create directory panel
 */
class CancelCreateClickListener implements View.OnClickListener {
	final DirectoryBrowserDialog owner;

	CancelCreateClickListener(DirectoryBrowserDialog o) {
		this.owner = o;
	}

	@Override
	public void onClick(View v) {
		// Shows the list or the empty text again and re-enables New.
		owner.showDirectoryList();
	}
}
