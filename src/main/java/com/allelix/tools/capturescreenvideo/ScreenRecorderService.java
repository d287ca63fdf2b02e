/*
 * Records the screen by writing one screenrecord command line into a su process and blocking until
 * that process exits. onHandleIntent brackets the run with PREF_SERVICE_ENABLED set to true and
 * then false, the flag MainMenuActivity reads. runRecording builds the foreground notification and
 * starts a NotificationUpdateRunnable on a separate timer thread; its finally block destroys the
 * process and calls stopSelf. onDestroy stops the timer, drops the foreground notification, posts
 * the saved notification and clears the flag again.
 */
package com.allelix.tools.capturescreenvideo;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ar;

import com.taltato.library.androidlibraryutils.PreferencesHelper;

import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs one root screenrecord session per handled intent on the IntentService worker thread. It
 * holds a foreground notification while recording and, when destroyed, posts a saved notification
 * if the recording's file exists.
 */
public class ScreenRecorderService extends IntentService {
	private Process recorderProcess;
	private String outputPath;
	ar notificationBuilder;
	
	private ScheduledExecutorService timerExecutor ;
	int timeLimit ;
	int elapsedSeconds ;
	
	public ScreenRecorderService() {
		super("ScreenRecorderService");
	}

	private void startProgressTimer() {
		String seconds = getString(R.string.seconds) ;
		timerExecutor = Executors.newSingleThreadScheduledExecutor() ;
		// The first run comes after 3 seconds, then one per second on the executor's own thread.
		timerExecutor.scheduleAtFixedRate(new NotificationUpdateRunnable(this, seconds), 3, 1, TimeUnit.SECONDS) ;
	}
	
	private void runRecording() {
		PreferencesHelper prefs = new PreferencesHelper(this) ;
		try {
			recorderProcess = Runtime.getRuntime().exec("su") ;
			// With the default of 180 this yields "--time-limit 180".
			String timeLimitOption = "--time-limit " + (prefs.getInt("PREF_TIME_LIMIT", 180)) ;
			outputPath = CaptureFiles.getCaptureFilePath(ScreenRecorderService.this) ;
			// quoted so the path reaches the shell as a single argument
			String quotedPath = "'" + String.valueOf(outputPath).replace("'", "'\\''") + "'" ;
			String command = "/system/bin/screenrecord " + timeLimitOption + " " + quotedPath ;
			OutputStream out = recorderProcess.getOutputStream() ;
			out.write(command.getBytes("ASCII")) ;
			out.flush() ;
			// Closing su's input after the one command lets the shell reach end of input and exit
			// once screenrecord ends, which is what lets waitFor return.
			out.close() ;
			notificationBuilder = new ar(
					ScreenRecorderService.this);
			notificationBuilder.a(
					R.drawable.ic_launcher);
			notificationBuilder.c(new StringBuilder().append(getString(R.string.starting_to_record))
					.append("...").toString());
			notificationBuilder.a(
					new StringBuilder().append(getString(R.string.recording))
					.append("...").toString());
			notificationBuilder.a(true);
			elapsedSeconds = 0 ;
			this.timeLimit = prefs.getInt("PREF_TIME_LIMIT", 180) ; 
			notificationBuilder.a(this.timeLimit, elapsedSeconds, false) ;
			// Foreground notification id 1; the saved notification uses id 2, so
			// stopForeground(true) does not remove it.
			startForeground(1, notificationBuilder.a());
			startProgressTimer() ;
			recorderProcess.waitFor() ;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (recorderProcess != null) {
				recorderProcess.destroy() ;
				recorderProcess = null ;
			}
			stopSelf() ;
		}
	}
	
	private void showSavedNotification() {
		ar notificationBuilder = new ar(ScreenRecorderService.this);
		notificationBuilder.a(R.drawable.ic_launcher);
		notificationBuilder.c(getString(R.string.recording_saved));
		notificationBuilder.a(
				getString(R.string.recording_saved));
		notificationBuilder.b(outputPath);

		Intent notificationIntent = new Intent(ScreenRecorderService.this,
				PostCaptureActivity.class);
				notificationIntent.putExtra("EXTRA_FILE_NAME", outputPath) ;
				notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingNotificationIntent = PendingIntent
				.getActivity(ScreenRecorderService.this, 0, notificationIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
		notificationBuilder.a(pendingNotificationIntent);
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			notificationManager.notify(2, notificationBuilder.a());
		}
	}
	
	@Override
	protected void onHandleIntent(Intent workIntent) {
		// Runs only when no process is held; runRecording clears recorderProcess in its finally
		// block.
		if (recorderProcess == null) {
			PreferencesHelper prefs = new PreferencesHelper(this) ;
			try {
				prefs.putBoolean("PREF_SERVICE_ENABLED", true) ;
				runRecording() ;
				
			}
			catch(Exception e) {
				e.printStackTrace() ;
			} finally {
				prefs.putBoolean("PREF_SERVICE_ENABLED", false) ;
			}
		}
	}
	
	@Override
	public void onDestroy() {
		if (timerExecutor != null) {
			timerExecutor.shutdownNow() ;
		}
		stopForeground(true);
		// If su could not be started, exec threw before outputPath was set on that run, and no
		// saved notification is posted.
		if (outputPath != null && new File(outputPath).exists()) {
			showSavedNotification() ;
		}
		PreferencesHelper prefs = new PreferencesHelper(this) ;
		prefs.putBoolean("PREF_SERVICE_ENABLED", false) ;
		super.onDestroy();
	}
}
