/*
 * Handles the long click that selects a directory. A path containing a space is refused with a
 * toast and a false return, leaving the dialog open. Any other path goes to the selection
 * listener, if one is set, and then the dialog is dismissed, returning true to consume the event.
 */
package com.taltato.library.androidlibraryutils;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.List;

class DirectoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private final List contentList;
	final DirectoryBrowserDialog owner;

	DirectoryItemLongClickListener(DirectoryBrowserDialog o, List contentList) {
		this.contentList = contentList;
		this.owner = o;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		String item = (String) contentList.get(position);

		if (item.contains(" ")) {
			Toast.makeText(owner.context,
					owner.context.getString(StringIds.path_cannot_contain_space),
					Toast.LENGTH_SHORT).show();
			return false;
		} else {
			// Report the selected directory to the listener and close
			if (owner.listener != null)
				owner.listener.onDirectorySelected((String) contentList
						.get(position));
			owner.dismiss();
			return true;
		}
	}
}
