/*
 * Shows a dialog that walks the file system one directory level at a time and reports a
 * long-clicked directory through a DirectorySelectionListener. onCreate inflates the layout, and
 * bindViews finds the views, attaches the small listener classes and loads the start path. Those
 * listeners call back into loadDirectory, showCreateDirPanel, showDirectoryList, createFolder and
 * dismiss. currentPath holds the navigation state and is replaced whenever loadDirectory enters a
 * directory.
 */
package com.taltato.library.androidlibraryutils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;

/**
 * Provides an easy UI for selecting a directory in the Android file system. To
 * use this dialog, instantiate it, set a listener using setListener() and use
 * show() to display it.
 */
public class DirectoryBrowserDialog extends Dialog {

	private String currentPath = "/";
	private String startPath = null;
	private int mode;
	/**
	 * Package-visible so the item listeners can show toasts and reach listener, which may stay
	 * null.
	 */
	Context context;
	DirectorySelectionListener listener;

	private ListView lvDirectories;
	private TextView tvNoDirFound;
	private LinearLayout llCreateDir;
	private EditText etDirectoryName;
	private Button btnCreateDirectory, btnCancelCreatingDir, btnNew, btnBack;

	public final static int MODE_OPEN = 0;
	public final static int MODE_SELECT = 1;

	synchronized final String getCurrentPath() {
		return currentPath;
	}

	private synchronized void setCurrentPath(String currentPath) {
		this.currentPath = currentPath;
	}

	/**
	 * Create a DirectoryBrowserDialog object
	 */
	public DirectoryBrowserDialog(Context context) {
		super(context);
		this.context = context;
		// Always starts in MODE_OPEN at the root; MODE_SELECT would make bindViews hide New and
		// skip the long-click hint.
		this.mode = MODE_OPEN;
		startPath = "/";
	}

	private void setupDirectoryList() {
		lvDirectories = (ListView) findViewById(ViewIds.lv_directories);
		loadDirectory(startPath);
	}

	/**
	 * Load a directory's sub directories and display the sub directories in the
	 * current list view.
	 * 
	 * Note: This method cannot normally be called manually and is called only
	 * from within the DirectoryBrowserDialog
	 * 
	 * @param newPath
	 *            the directory to display
	 * @return boolean value indicating if we are successful in entering a dir
	 */
	final boolean loadDirectory(String newPath) {
		// Hides the create panel and re-enables New before the listing; the visibility it picks
		// from the old adapter is overwritten just below.
		showDirectoryList();
		lvDirectories.setVisibility(View.VISIBLE);
		tvNoDirFound.setVisibility(View.GONE);
		// Absolute paths of the visible subdirectories, sorted; an unreadable path yields an empty
		// list rather than null.
		List directoryList = DirectoryLister.listDirectories(newPath);
		if (directoryList.size() == 0) {
			if (newPath == "/") {
				Toast.makeText(
						context,
						context.getString(StringIds.no_directories_found) + "!",
						Toast.LENGTH_SHORT).show();
				dismiss();
				return false;
			}
			// Otherwise an empty directory is still entered: the title and path change and the
			// empty-state text takes the list's place.
			lvDirectories.setVisibility(View.GONE);
			tvNoDirFound.setVisibility(View.VISIBLE);
		}
		setCurrentPath(newPath);
		setTitle(newPath);
		// The item listeners get the same list object as the adapter, so a clicked position maps
		// straight to its path.
		lvDirectories.setAdapter(new ArrayAdapter(context,
				android.R.layout.simple_list_item_1, android.R.id.text1,
				directoryList));
		lvDirectories.setOnItemClickListener(new DirectoryItemClickListener(
				this, directoryList));
		lvDirectories
				.setOnItemLongClickListener(new DirectoryItemLongClickListener(
						this, directoryList));
		return true;
	}

	final void showCreateDirPanel() {
		lvDirectories.setVisibility(View.GONE);
		tvNoDirFound.setVisibility(View.GONE);
		llCreateDir.setVisibility(View.VISIBLE);
		btnNew.setEnabled(false);
	}

	final void showDirectoryList() {
		ListAdapter adapter = lvDirectories.getAdapter();
		boolean hasDirectories = false;
		if (adapter != null && adapter.getCount() > 0) {
			hasDirectories = true;
		}
		if (hasDirectories) {
			lvDirectories.setVisibility(View.VISIBLE);
			tvNoDirFound.setVisibility(View.GONE);
		} else {
			lvDirectories.setVisibility(View.GONE);
			tvNoDirFound.setVisibility(View.VISIBLE);
		}
		llCreateDir.setVisibility(View.GONE);
		btnNew.setEnabled(true);
	}

	final boolean createFolder() {
		String folderName = etDirectoryName.getText().toString();
		// An empty name shows a hint and returns false without touching the file system; a name
		// made only of spaces passes this check.
		if (folderName.length() == 0) {
			Toast.makeText(context,
					context.getString(StringIds.enter_folder_name),
					Toast.LENGTH_LONG).show();
			return false;
		}
		String parent = getCurrentPath();
		if (parent != "/")
			parent = parent + "/";
		// For example, current path /sdcard and name Photos give /sdcard/Photos.
		String folderLoc = parent + folderName;
		File dir = new File(folderLoc);
		// mkdirs also creates missing parents, so a name like a/b makes two levels; it returns
		// false if the directory already exists or cannot be made.
		boolean success = dir.mkdirs();
		String message;
		if (success) {
			message = folderName + " "
					+ context.getString(StringIds.folder_created_successfully);
		} else {
			message = context.getString(StringIds.error_while_creating_folder);
		}
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		// Hides the create panel, then on success reloads the current directory so the new folder
		// appears; the method returns true even when mkdirs failed.
		showDirectoryList();
		if (success)
			loadDirectory(getCurrentPath());
		return true;
	}

	private void bindViews() {
		((TextView) findViewById(android.R.id.title)).setSingleLine(false);
		tvNoDirFound = (TextView) findViewById(ViewIds.tv_no_dir_found);
		llCreateDir = (LinearLayout) findViewById(ViewIds.ll_create_dir);
		etDirectoryName = (EditText) findViewById(ViewIds.et_directory_name);
		btnCreateDirectory = (Button) findViewById(ViewIds.btn_create_directory);
		btnCreateDirectory.setOnClickListener(new CreateDirectoryClickListener(this));
		btnCancelCreatingDir = (Button) findViewById(ViewIds.btn_cancel_creating_dir);
		btnCancelCreatingDir.setOnClickListener(new CancelCreateClickListener(this));
		btnNew = (Button) findViewById(ViewIds.btn_new);
		btnNew.setOnClickListener(new NewDirectoryClickListener(this));
		if (mode == MODE_SELECT)
			btnNew.setVisibility(View.GONE);

		btnBack = (Button) findViewById(ViewIds.btn_back);
		btnBack.setOnClickListener(new BackClickListener(this));
		// Must run after all views are bound, because loadDirectory touches the empty-state text,
		// the create panel and the New button.
		setupDirectoryList();
		if (mode != MODE_SELECT)
			Toast.makeText(
					context,
					context.getString(StringIds.perform_long_click_to_select_folder),
					Toast.LENGTH_SHORT).show();
	}

	/**
	 * Set a DirectorySelectionListener for the Directory Browser dialog
	 */
	public void setListener(DirectorySelectionListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dialog_directory_browser);
		bindViews();
	}

}
