/*
 * Enters the tapped directory: the position indexes the same list the adapter was built from, so
 * it yields that row's absolute path for loadDirectory.
 */
package com.taltato.library.androidlibraryutils;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class DirectoryItemClickListener implements AdapterView.OnItemClickListener {
	private final List contentList;
	final DirectoryBrowserDialog owner;

	DirectoryItemClickListener(DirectoryBrowserDialog o, List contentList) {
		this.contentList = contentList;
		this.owner = o;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.loadDirectory((String) contentList.get(position));
	}
}
