/*
 * Shows the settings screen and starts ScreenRecorderService. Settings persist through
 * PreferencesHelper keys: PREF_LANGUAGE holds an index into the locales and languages arrays,
 * PREF_TIME_LIMIT a seconds value defaulting to 180, PREF_SAVE_LOC a folder, and
 * PREF_SERVICE_ENABLED, which the service writes, says whether a recording is running. onCreate
 * applies the saved locale before initViews and populateSettings read any strings, so the labels
 * come out in the chosen language. Picking a new language stores it, finishes the activity and
 * schedules RestartMainRunnable one second later. Ads and the promotion button animation follow
 * the pause, resume and destroy callbacks.
 */
package com.allelix.tools.capturescreenvideo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.taltato.library.androidlibraryutils.AboutActivity;
import com.taltato.library.androidlibraryutils.AppLinks;
import com.taltato.library.androidlibraryutils.AppPromotionManager;
import com.taltato.library.androidlibraryutils.DirectoryBrowserDialog;
import com.taltato.library.androidlibraryutils.NetworkUtils;
import com.taltato.library.androidlibraryutils.PreferencesHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainMenuActivity extends android.support.v7.a.f implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	com.google.android.gms.ads.f interstitialAd;
	AdView bannerAdView;
	PreferencesHelper prefs;
	private Button startStopButton;
	/**
	 * Starts true so the first onItemSelected callback is swallowed; the spinner delivers that
	 * callback for the selection set in populateSettings, and handling it would save the same
	 * language and restart the screen on every open.
	 */
	private boolean skipLanguageSelect;
	private Spinner languageSpinner;
	/**
	 * Set only when a language pick finishes the activity; onDestroy then skips the interstitialAd
	 * branch.
	 */
	private boolean languageChanged ;
	private Button promotionButton;
	TextView timeLimitValue;
	TextView saveLocText ;
	private LinearLayout timeLimitLayout;
	private LinearLayout saveLocLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		prefs = new PreferencesHelper(this);
		languageChanged = false ;
		skipLanguageSelect = true ; 
		applyActionBarColor() ;
		applySavedLocale() ;
		initViews();
		populateSettings() ;
	}
	
	private void populateSettings() {
		String[] languagesSuggested = getResources().getStringArray(
				R.array.languages);
		// On first launch this call also writes PREF_LANGUAGE, so the applySavedLocale right after
		// it has an index to apply even though the call in onCreate found -1 and did nothing.
		int languageToLoad = getSavedLanguageIndex();
		applySavedLocale() ;
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line,
				android.R.id.text1, languagesSuggested);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		languageSpinner.setAdapter(adapter);
		languageSpinner.setOnItemSelectedListener(this);
		// This selection triggers the one callback that skipLanguageSelect swallows.
		languageSpinner.setSelection(languageToLoad);
		// Before the promotion button has ever been tapped it shows a fixed name and pulses its
		// alpha from 0.5 to 1.0 over one second, reversing forever; afterwards it shows the
		// more_apps text without animation.
		if (prefs.getBoolean(
				"PREF_WAS_PROMOTIONAL_BUTTON_CLICKED",
				false)) {
			promotionButton.setText(getString(R.string.more_apps));
		} else {
			promotionButton.setText("App Locker");
			// BUTTON ANIMATION
			Animation buttonAnimation = new AlphaAnimation(0.5f, 1.0f);
			buttonAnimation.setDuration(1000);
			buttonAnimation.setInterpolator(new AccelerateInterpolator());
			buttonAnimation.setRepeatCount(Animation.INFINITE);
			buttonAnimation.setRepeatMode(Animation.REVERSE);
			promotionButton.startAnimation(buttonAnimation);
		}

		// Visibility is decided only here, so going offline or online later does not change it
		// until populateSettings runs again.
		if (NetworkUtils.isConnected(this)) {
			promotionButton.setVisibility(View.VISIBLE);
		} else {
			promotionButton.setVisibility(View.GONE);
		}
		
		// For the default 180 the label reads "180" followed by a space and the localized seconds
		// string.
		int timeLimit = prefs.getInt("PREF_TIME_LIMIT", 180) ;
		timeLimitValue.setText(new StringBuilder().append(timeLimit).append(" ").append(getString(R.string.seconds)).toString());
		// With no PREF_SAVE_LOC stored, the folder from CaptureFiles.getCaptureFolder is shown
		// instead.
		String saveLoc = prefs.getString("PREF_SAVE_LOC", CaptureFiles.getCaptureFolder(MainMenuActivity.this)) ;
		saveLocText.setText(saveLoc);
	}

	private void initViews() {
		startStopButton = (Button) findViewById(R.id.btn_start_stop_service);
		startStopButton.setOnClickListener(this);
		languageSpinner = (Spinner) findViewById(R.id.spinner_language);
		promotionButton  = (Button) findViewById(R.id.btn_promotion) ;
		promotionButton.setOnClickListener(this);
		
		timeLimitLayout = (LinearLayout) findViewById(R.id.ll_time_limit) ;
		timeLimitLayout.setOnClickListener(this);
		timeLimitValue = (TextView) findViewById(R.id.tv_time_limit_value);
		
		saveLocLayout = (LinearLayout) findViewById(R.id.ll_save_loc) ;
		saveLocLayout.setOnClickListener(this);
		saveLocText = (TextView) findViewById(R.id.tv_save_loc);
		
		// The interstitial request is made when the screen is built; onDestroy is the only place
		// here that calls into it afterwards.
		interstitialAd = new com.google.android.gms.ads.f(this);
		interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.a(new d_2().a());
		
		// BANNER VIEW
		bannerAdView = (AdView) findViewById(R.id.adView);
		bannerAdView.setAdListener(new MainMenuAdListener(this));
		bannerAdView.a(new d_2().a());
		
		// AppPromotionManager receives a display name and a package name and decides on its own
		// whether anything is due.
		AppPromotionManager.showPromotionsIfDue(this, "App Locker", "com.allelix.android.tools.applock");
	}

	private void applyActionBarColor() {
		f().a(new ColorDrawable(Color.parseColor("#1DACD6")));
	}
	
	/**
	 * Returns the stored index, or on first use derives one from the device locale and stores it.
	 * Example: a device locale "fr_CA" not in the locales array but with "fr" present gives the
	 * index of "fr"; a locale matching neither, or the bare language missing, falls back to index
	 * 0.
	 */
	private int getSavedLanguageIndex() {
		
		String[] locales = getResources().getStringArray(R.array.locales);
		int languageIndex = prefs.getInt("PREF_LANGUAGE", -1);
		if (languageIndex == -1) {
			// Calling language not yet determined.
			// DETERMINE CALLING LANGUAGE
			Locale locale = getResources().getConfiguration().locale;
			List<String> allLocales = Arrays.asList(locales);
			String callingLocale = locale.toString();
			int defaultLanguageIndex = allLocales.indexOf(callingLocale);
			if (defaultLanguageIndex == -1) {
				String language = callingLocale.split("_")[0];
				// A locale without a region, such as "de", splits to the same string that indexOf
				// already missed, so the second lookup is skipped.
				if (language.equals(callingLocale) == false) {
					defaultLanguageIndex = allLocales.indexOf(language);
				}
			}
			if (defaultLanguageIndex == -1) {
				defaultLanguageIndex = 0;
			}
			prefs.putInt("PREF_LANGUAGE",
					defaultLanguageIndex);
			languageIndex = defaultLanguageIndex ;
		}
		
		return languageIndex;
	}
	
	/**
	 * Builds a Locale from the stored array entry, makes it the process default and pushes it into
	 * the base context's resources; with no stored index (-1) nothing changes.
	 */
	private void applySavedLocale() {
		int languageIndex = prefs.getInt("PREF_LANGUAGE", -1);
		if (languageIndex != -1) {
			String[] locales = getResources().getStringArray(R.array.locales) ;
			Locale savedLocale = new Locale(locales[languageIndex]);
			Locale.setDefault(savedLocale);
			// The fresh Configuration carries only the locale and is applied with the application
			// context's display metrics.
			Configuration config = new Configuration();
			config.locale = savedLocale;
			getBaseContext()
					.getResources()
					.updateConfiguration(
							config,
							getApplicationContext().getResources()
									.getDisplayMetrics());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * OK hands control to ExitDialogClickListener; Cancel has a null listener, so it only
	 * dismisses the dialog.
	 */
	private void showExitDialog() {
		new AlertDialog.Builder(this)
				.setMessage(new StringBuilder().append(getString(R.string.exit))
						.append("?").toString())
				.setPositiveButton(getString(android.R.string.ok),
						new ExitDialogClickListener(this))
				.setNegativeButton(getString(android.R.string.cancel),
						null).create().show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed with the exit dialog only when interstitialAd.a() returns false and no
		// recording is running; in every other case it falls through to the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (interstitialAd != null && interstitialAd.a()) {
			} else {
				if (prefs.getBoolean("PREF_SERVICE_ENABLED", false))
				{ }
				else
				{
					showExitDialog();
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Offline, only a toast appears and the flag is left alone. Online, the first tap passes true
	 * and a package name to AppLinks.openMarket and later taps pass false and a name; the flag set
	 * afterwards also switches the button text on the next populateSettings.
	 */
	private void handlePromotion() {
		if (!NetworkUtils.isConnected(this)) {
			Toast.makeText(
					MainMenuActivity.this,
					new StringBuilder()
							.append(getString(R.string.no_internet_connection))
							.append("!").append("\n")
							.append(getString(R.string.plz_connect_to_internet))
							.toString(), Toast.LENGTH_SHORT).show();
		} else {
			if (prefs.getBoolean(
					"PREF_WAS_PROMOTIONAL_BUTTON_CLICKED",
					false)) {
				AppLinks.openMarket(MainMenuActivity.this, false,
						"App Storm");
			} else {
				AppLinks.openMarket(MainMenuActivity.this, true,
						"com.allelix.android.tools.applock");
			}
			prefs.putBoolean(
					"PREF_WAS_PROMOTIONAL_BUTTON_CLICKED",
					true);
		}
	}
	
	private void showSaveLocationDialog() {
		DirectoryBrowserDialog browserDialog = new DirectoryBrowserDialog(MainMenuActivity.this) ;
		// The listener is attached before show so no selection can arrive without it; this method
		// itself stores nothing.
		browserDialog.setListener(new SaveLocationListener(this));
		browserDialog.show() ;
	}
	
	/**
	 * The seek bar spans 0 to 180 and starts at the stored limit; TimeLimitSeekBarListener
	 * receives the label so it can echo changes. The dialog has no buttons, and this method writes
	 * no preference.
	 */
	private void showTimeLimitDialog() {
		LayoutInflater inflater = MainMenuActivity.this.getLayoutInflater();
		View seekBarView = inflater.inflate(R.layout.dialog_seek_bar, null);
		int timeLimit = prefs.getInt("PREF_TIME_LIMIT", 180);
		TextView timeLimitSelector = (TextView) seekBarView
				.findViewById(R.id.tv_progress);
		timeLimitSelector.setText(String.valueOf(timeLimit));
		SeekBar timeLimitSeeker = (SeekBar) seekBarView.findViewById(R.id.sb);
		timeLimitSeeker.setMax(180);
		timeLimitSeeker.setProgress(timeLimit);
		// This adds 10 to the progress just set, clamped at the 180 maximum.
		timeLimitSeeker.incrementProgressBy(10);
		timeLimitSeeker.setOnSeekBarChangeListener(new TimeLimitSeekBarListener(this, timeLimitSelector)) ;
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainMenuActivity.this)
			.setTitle(getString(R.string.seconds))
			.setView(seekBarView) ;
		dialogBuilder.create().show() ;
	}
	
	/**
	 * Not private, so other classes in the package can call it; the activity finishes right after
	 * asking for the service.
	 */
	final void startRecording() {
		startService(new Intent(getApplicationContext(),
				ScreenRecorderService.class));
		finish();
	}
	
	private void confirmStartRecording() {
		// While PREF_SERVICE_ENABLED is true the user is asked first, and Yes is handed to
		// DialogActionClickListener; otherwise recording starts at once.
		if (prefs.getBoolean(
				"PREF_SERVICE_ENABLED", false)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MainMenuActivity.this)
					.setMessage(
							getString(R.string.recording_in_progress))
					.setPositiveButton(getString(android.R.string.yes),
							new DialogActionClickListener(this))
					.setNegativeButton(getString(android.R.string.no),
							null);
			Dialog dialog = builder.create();
			dialog.show();
		} else {
			startRecording();
		}
	}	
	
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_start_stop_service) {
			confirmStartRecording();
		} else if (view.getId() == R.id.btn_promotion) {
			handlePromotion();
		} else if (view.getId() == R.id.ll_time_limit) {
			showTimeLimitDialog() ;
		} else if (view.getId() == R.id.ll_save_loc) {
			showSaveLocationDialog();
		}
	}
	
	@Override
	protected void onDestroy() {
		boolean serviceEnabled = prefs.getBoolean("PREF_SERVICE_ENABLED", false) ;
		// The interstitialAd calls are skipped on a language restart and while a recording runs;
		// the banner and the button animation are released in every case.
		if (languageChanged == false && serviceEnabled == false) {
			if (interstitialAd != null) {
				if (interstitialAd.a()) {
					interstitialAd.b();
				}
			}
		}
		if (bannerAdView != null) {
			bannerAdView.a(); // destroy the banner before the activity goes away
		}
		if (promotionButton != null) {
			Animation buttonAnimation = promotionButton.getAnimation() ;
			if (buttonAnimation != null) {
				buttonAnimation.cancel() ;
			}
		}
		super.onDestroy();
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the first callback takes this branch; every later one is a real user choice.
		if (skipLanguageSelect) {
			skipLanguageSelect = false ;
		} else {
			prefs.putInt(
					"PREF_LANGUAGE",
					position);
			// Applied before finishing so the process default locale has already switched when the
			// restarted screen loads its strings.
			applySavedLocale();
			languageChanged = true ;
			finish();
			// The activity finishes now and RestartMainRunnable runs one second later on its own
			// single-thread executor, whose thread ends once it has run.
			ScheduledExecutorService scheduledExecutor = Executors
					.newSingleThreadScheduledExecutor();
			RestartMainRunnable restartMainRunnable = new RestartMainRunnable(
					this, MainMenuActivity.this);
			scheduledExecutor.schedule(
					restartMainRunnable, 1, TimeUnit.SECONDS);
			scheduledExecutor.shutdown();
		}		
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		//NOP
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		long itemId = item.getItemId();
		if (itemId == R.id.action_about) {
			Intent aboutIntent = new Intent(this, AboutActivity.class);
			// AboutActivity gets the same hex colour through the ACTION_BAR_COLOR extra.
			aboutIntent.putExtra("ACTION_BAR_COLOR", "#1DACD6") ;
			startActivity(aboutIntent);
			return true;
		} else if (itemId == R.id.action_rate_app) {
			AppLinks.showOptionsDialog(this);
			return true;
		} else if (itemId == R.id.action_view) {
			startActivity(new Intent(this, ViewImagesActivity.class)) ;
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onPause() {
		// Cancelled here and restarted in onResume, so the pulse never runs while the screen is
		// hidden.
		if (promotionButton != null) {
			Animation buttonAnimation = promotionButton.getAnimation() ;
			if (buttonAnimation != null) {
				buttonAnimation.cancel() ;
			}
		}
		if (bannerAdView != null) {
			bannerAdView.b();
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// Re-applies the saved locale on every return to this screen, before super.onResume.
		applySavedLocale();
		if (promotionButton != null) {
			Animation buttonAnimation = promotionButton.getAnimation() ;
			if (buttonAnimation != null) {
				// reset then startNow restarts the animation that onPause cancelled, from its
				// first frame.
				buttonAnimation.reset(); 
				buttonAnimation.startNow(); 
			}
		}
		if (bannerAdView != null) {
			bannerAdView.c();
		}
		super.onResume();
	}	
}
