/*
 * Browses the recorded videos in the capture folder one at a time. loadCaptures fills
 * capturedFiles with absolute paths filtered by PostCaptureFileFilter and ordered by
 * PostCaptureNewestComparator, and sets currentIndex, preferring the path given in
 * EXTRA_FILE_NAME; if the folder is missing or has no matches, onCreate finishes the activity.
 * currentIndex and capturedFiles are shared state: navigate moves the index with wrap-around,
 * showCurrentItem draws the title, thumbnail and position for it, and open, share and discard act
 * on the file at that index. onResume reloads the list, and onDestroy asks MediaScannerHelper to
 * scan the folder.
 */
package com.allelix.tools.capturescreenvideo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class PostCaptureActivity extends android.support.v7.a.f implements
		View.OnClickListener {
	/**
	 * Raw list of String paths; getCurrentPath and getCurrentFile cast entries back to String.
	 */
	private List capturedFiles;
	/**
	 * Zero-based position in capturedFiles; isIndexValid guards every read of it.
	 */
	private int currentIndex;
	private ImageView capturedImageView;
	private TextView noImagesText;
	private ImageView nextButton;
	private ImageView prevButton;
	private TextView imagePosText;
	AdView bannerAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_capture);
		if (loadCaptures()) {
			applyActionBarColor();
			initViews();
			showCurrentItem();
		} else {
			finish() ;
		}
	}

	private boolean loadCaptures() {
		String screenshotFolderName = CaptureFiles
				.getCaptureFolder(PostCaptureActivity.this);
		File screenShotFolder = new File(screenshotFolderName);
		if (screenShotFolder.exists()) {
			FilenameFilter fileFilter = new PostCaptureFileFilter(this);
			File[] files = screenShotFolder.listFiles(fileFilter);
			if (files != null && files.length != 0) {
				// Arrays.asList gives a fixed-size list backed by the array, which is why the
				// paths are copied into a new ArrayList below: discardCurrent needs remove to
				// work.
				List<File> filesList = Arrays.asList(files);
				// A single file needs no sorting.
				if (files.length > 1) {
					Collections.sort(filesList, new PostCaptureNewestComparator(
							this));
				}
				currentIndex = 0;
				capturedFiles = new ArrayList<String>();
				Intent sentIntent = getIntent() ;
				String fileName = sentIntent.getStringExtra("EXTRA_FILE_NAME") ;
				int count = filesList.size() ;
				for (int i = 0; i < count; i++) {
					File eachFile = filesList.get(i) ;
					String filePath = eachFile.getAbsolutePath();
					capturedFiles.add(filePath);
					// Matching is on the exact absolute path; with no extra or no match the index
					// stays 0.
					if (fileName != null && filePath.equals(fileName)) {
						currentIndex = i ;
					}
				}

				return true;
			}
		}
		return false;
	}
	
	private void applyActionBarColor() {
		f().a(new ColorDrawable(Color.parseColor("#1DACD6")));
	}

	/**
	 * Calls createVideoThumbnail on the caller's thread until it returns a bitmap or three seconds
	 * have passed since the start; a null result after that is still passed to setImageBitmap.
	 * Exceptions are only logged.
	 */
	private void loadThumbnail(String filePath) {
		 Calendar cal = Calendar.getInstance() ;
		 cal.add(Calendar.SECOND, 3) ;
		 long stopTime = cal.getTimeInMillis() ;
		 DisplayMetrics metrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(metrics);
	     try{    
	    	 Bitmap thmb ;
	    	 do
	    	 {
	    		 thmb = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
	    	 } while (thmb == null && (System.currentTimeMillis() < stopTime)) ;
	    	 capturedImageView.setImageBitmap(thmb);
	     } catch (Exception ex) {
	       ex.printStackTrace();
	     }    
	 } 
	
	// direction: 1 next, 0 previous, 2 current item removed, anything else keeps the index
	private void navigate(int direction) {
		// Worked example with 3 files: maxIndex becomes 2, Next from index 2 wraps to 0 and
		// Previous from 0 goes to 2. For direction 2, after deleting index 2 the size is 2 and
		// maxIndex 1, so the index 2 meets currentIndex >= maxIndex and restarts at 0.
		int maxIndex = capturedFiles.size();
		// With an empty list the image is hidden, noImagesText shows and the position reads "0 of
		// 0" in the localized form; showCurrentItem is not called.
		if (maxIndex == 0) {
			capturedImageView.setVisibility(View.GONE);
			noImagesText.setVisibility(View.VISIBLE);
			imagePosText.setText(new StringBuilder().append(0)
					.append(" ").append(getString(R.string.of))
					.append(" ").append(0).toString());
		} else {
			capturedImageView.setVisibility(View.VISIBLE);
			noImagesText.setVisibility(View.GONE);
			--maxIndex;
			if (direction == 1) {
				if (currentIndex < maxIndex) {
					++currentIndex;
				} else {
					currentIndex = 0;
				}
			} else if (direction == 0) {
				if (currentIndex == 0) {
					currentIndex = maxIndex;
				} else {
					--currentIndex;
				}
			} else if (direction == 2) {
				if (currentIndex >= maxIndex) {
					currentIndex = 0 ;
				}
			}
			showCurrentItem();
		}
	}
	
	/**
	 * Opens the current file with ACTION_EDIT or ACTION_VIEW through a chooser, using request code
	 * 1; with no current file nothing happens, and a missing handler shows the exception text as a
	 * toast.
	 */
	private void openVideo(boolean forEdtiting) {
		Intent intent;
		if (forEdtiting) {
			intent = new Intent(Intent.ACTION_EDIT);
		} else {
			intent = new Intent(Intent.ACTION_VIEW);
		}
		File videoFile = getCurrentFile() ;
		if (videoFile != null) {
			Uri fileUri = Uri.fromFile(videoFile);
			intent.setDataAndType(fileUri, "video/*");
			// setFlags replaces any flags on the intent with the read grant alone.
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			try {
				startActivityForResult(Intent.createChooser(intent, null), 1);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(PostCaptureActivity.this, e.toString(),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Also false on an empty list, so the getters return null and their callers skip the action.
	 */
	private boolean isIndexValid() {
		return (currentIndex >= 0 && currentIndex < capturedFiles.size()) ;
	}
	
	private String getCurrentPath() {
		String currentPath = null ;
		if (isIndexValid()) {
			currentPath = (String) capturedFiles.get(currentIndex) ;
		}
		return currentPath ;
	}
	
	private File getCurrentFile() {
		File currentFile = null ;
		if (isIndexValid()) {
			String currentPath = (String) capturedFiles.get(currentIndex) ;
			currentFile = new File(currentPath) ;
		}
		return currentFile ;
	}
	
	/**
	 * Splits the path at its last separator: "/storage/rec/clip.mp4" sets the title "clip.mp4" and
	 * puts "/storage/rec" into noImagesText ahead of time, ready if the list empties. The position
	 * label is one-based, so index 0 of 5 reads "1 of 5".
	 */
	private void showCurrentItem() {
		String currentPath = getCurrentPath() ;
		if (currentPath != null) {
			char separator = File.separatorChar ;
			int separatorIndex = currentPath.lastIndexOf(separator) ;
			if (separatorIndex != -1) {
				String fileName = currentPath.substring(separatorIndex + 1) ;
				setTitle(fileName);				
				String parentDir = currentPath.substring(0, separatorIndex) ;
				noImagesText.setText(new StringBuilder(getString(R.string.no_videos_found))
							.append(":\n").append(parentDir).toString());
				loadThumbnail(currentPath) ;
				imagePosText.setText(new StringBuilder(String.valueOf(currentIndex + 1))
						.append(" ").append(getString(R.string.of)).append(" ")
						.append(capturedFiles.size()).toString());
			}
		}
	}
	
	private void initViews() {
		noImagesText = (TextView) findViewById(R.id.tv_no_images);
		capturedImageView = (ImageView) findViewById(R.id.iv_captured_image);
		capturedImageView.setOnClickListener(this);
		nextButton = (ImageView) findViewById(R.id.iv_next);
		nextButton.setOnClickListener(this);
		prevButton = (ImageView) findViewById(R.id.iv_prev);
		prevButton.setOnClickListener(this);
		imagePosText = (TextView) findViewById(R.id.tv_image_pos);
		bannerAdView = (AdView) findViewById(R.id.adView);
		bannerAdView.setAdListener(new PostCaptureAdListener(this));
		bannerAdView.a(new d_2().a());
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.capture_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	private void shareCurrent() {
		String currentPath = getCurrentPath() ;
		if (currentPath != null) {
			Intent intent = new Intent(Intent.ACTION_SEND) ;
			intent.setType("video/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+currentPath)) ;
			try
			{
				startActivity(Intent.createChooser(intent, null));
			}
			catch(ActivityNotFoundException ex)
			{
				Toast.makeText(PostCaptureActivity.this, 
						ex.toString(),Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * The path leaves the list when delete succeeds or the file is already gone; on a failed
	 * delete the list is kept and only the failure toast appears. navigate(2) runs in every case,
	 * including when there is no current file.
	 */
	private void discardCurrent() {
		File currentFile = getCurrentFile() ;
		String message ;
		if (currentFile != null) {			
			if (currentFile.exists()) {
				boolean deleted = currentFile.delete() ;
				if (deleted) {
					message = new StringBuilder(getString(R.string.discarded))
					.append("!").toString() ;
					// currentIndex is an int, so this is remove by position, not remove by object.
					capturedFiles.remove(currentIndex);
				} else {
					message = new StringBuilder(getString(R.string.deletion_failed))
					.append("!").toString() ;
				}				
			} else {
				message = new StringBuilder(getString(R.string.discarded))
					.append("!").toString() ;
				capturedFiles.remove(currentIndex);
			}
			Toast.makeText(PostCaptureActivity.this, message, Toast.LENGTH_SHORT).show();
		}
		navigate(2) ;
	}
	
	/**
	 * Asks MediaScannerHelper to scan the whole capture folder; any exception is only logged.
	 */
	private void refreshMediaIndex() {
		try {
			MediaScannerHelper.scanMediaFile(this,
					CaptureFiles.getCaptureFolder(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		if (bannerAdView != null) {
			bannerAdView.a(); // destroy the banner before the activity goes away
		}
		// The scan runs after the banner is released and before super.onDestroy.
		refreshMediaIndex() ;
		super.onDestroy();
	}
	
	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.iv_next) {
			navigate(1);
		} else if(view.getId() == R.id.iv_prev) {
			navigate(0);
		} else if(view.getId() == R.id.iv_captured_image) {
			openVideo(false);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int idMenuAction = item.getItemId();

		if (idMenuAction == R.id.action_discard) {
			discardCurrent();
			return true;
		} else if (idMenuAction == R.id.action_share) {
			shareCurrent();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onPause() {
		if (bannerAdView != null) {
			bannerAdView.b();
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		if (bannerAdView != null) {
			bannerAdView.c();
		}
		// Keeps the same file across a pause: the path shown last takes precedence, otherwise
		// EXTRA_FILE_NAME. A path missing after the reload falls back to index 0, and navigate(3)
		// only redraws without moving.
		Intent receivedIntent = getIntent() ;
		String filePath = getCurrentPath() ;
		if (filePath == null) {
			filePath = receivedIntent.getStringExtra("EXTRA_FILE_NAME") ;
		}
		// When the folder is now gone or empty, loadCaptures returns false and the list from
		// before the pause stays as it was. onResume also runs right after onCreate, so on first
		// start the list is loaded twice.
		boolean hasCaptures = loadCaptures() ;
		if (hasCaptures) {
			currentIndex = 0 ;
			if (filePath != null) {
				// indexOf compares with String.equals, so only an identical absolute path matches.
				currentIndex = capturedFiles.indexOf(filePath) ;
				if (currentIndex == -1) {
					currentIndex = 0 ;
				}
			}
			navigate(3) ;
		}
		super.onResume();
	}
}
