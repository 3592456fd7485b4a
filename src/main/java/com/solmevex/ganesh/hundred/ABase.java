/*
 * Base activity for the app's screens that wraps each subclass layout in a shared frame with a
 * toolbar, a title view, a content container and a banner ad. onCreate must run before
 * setContentView, because setContentView uses the inflater that onCreate sets. Subclasses then
 * pass their own layout id to setContentView, and that layout is inflated into the container
 * rather than replacing the frame. Static fields hold the screen size, the most recently created
 * context and a set of music playback values, so one copy is shared by every instance for the life
 * of the process. The lifecycle methods drive the analytics session and a timer runnable, while
 * helpers such as loadInterstitial, buildExitDialog, trackEvent and shareApp are left for
 * subclasses to call.
 */
package com.solmevex.ganesh.hundred;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.winjit.dm.DownloadActivity;
import com.winjit.dm.DownloadManager;
import com.winjit.dm.Downloader;

import unnamed.AppHelper;
import unnamed.BannerAdListener;
import unnamed.BaseTimerTask;
import unnamed.CacheStorage;
import unnamed.DataParser;
import unnamed.DialogHost;
import unnamed.DismissDialogListener;
import unnamed.ExitDialogListener;
import unnamed.PlayerState;

/**
 * Base activity extended by the app's screens.
 */
@SuppressLint("NewApi")
public class ABase extends DownloadActivity {

	private CacheStorage settings;
	/**
	 * Set to the newly created activity in onCreate, so it refers to whichever screen was created
	 * last and not necessarily the one in front.
	 */
	public static Context appContext;
	/**
	 * Pixel sizes refreshed by readScreenSize each time setContentView runs; both stay zero until
	 * the first screen has set its content.
	 */
	public static int screenWidth;
	public static int screenHeight;
	Toolbar toolbar;
	public Drawable placeholderDrawable;
	public AdView bannerAd;
	public InterstitialAd interstitialAd;
	/**
	 * Created while the activity is constructed, so it posts to the main thread's looper and
	 * timerTask runs there.
	 */
	public Handler handler = new Handler();
	public AppHelper appHelper;

	// music screens
	public static MediaPlayer mediaPlayer = null;
	public static boolean musicPlaying = false;
	public static String playbackTime = "00:00";
	public static int playbackPositionMs = 0;
	public static int lastProgress = 0;
	public static int trackDurationMs = 0;
	public static int trackCount = 0;

	/**
	 * One runnable per activity holding a reference to it; onResume schedules it and onPause
	 * removes any pending run, so it is only queued while the screen is resumed.
	 */
	public final Runnable timerTask = new BaseTimerTask(this);

	LayoutInflater inflater;

	String jsonAssetName = "";
	String jsonUrl = "";
	String jsonVersionUrl = "";
	AlertDialog.Builder exitDialogBuilder;
	Bundle savedBundle;
	DataParser downloadStatusHelper;
	public TextView titleView;
	LinearLayout contentContainer;
	DownloadManager downloadManager;
	ImageView logoView;
	int homeMenuId = R.id.action_home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		savedBundle = savedInstanceState;
		inflater = LayoutInflater.from(ABase.this);
		// Must come before the AppHelper and CacheStorage constructors and the string reads below,
		// which all go through appContext.
		appContext = this;
		appHelper = new AppHelper(appContext);
		settings = new CacheStorage(appContext);

		/**
		 * Read the JSON resource names
		 */
		jsonAssetName = appContext.getApplicationContext().getString(R.string.Json_name_in_assets);
		// AHome builds its loader from these same two resource ids directly rather than from these
		// fields.
		jsonUrl = appContext.getApplicationContext().getString(R.string.Json_str_Json_url);
		jsonVersionUrl = appContext.getApplicationContext().getString(R.string.Json_str_version_Json_url);

	}

	@Override
	public void setContentView(int id) {
		// The requested id is never passed to the parent: the shared frame is installed every time
		// and the requested layout is added inside it at the end, so subclasses keep the toolbar
		// and banner.
		super.setContentView(R.layout.activity_abase);
		readScreenSize();
		setupDownloadManager();
		setupToolbar();
		// bindViews must run before loadBannerAd and before the inflation below, since those use
		// bannerAd and contentContainer.
		bindViews();
		loadBannerAd();

		// Inflated with a null parent, so the root's XML layout parameters are not resolved
		// against the container.
		contentContainer.addView(inflater.inflate(id, null));

	}


	/**
	 * Setup download manager
	 */
	public void setupDownloadManager()
	{
		downloadManager = getDownloadManager();
		// When no manager is available the configuration is skipped and downloads keep the
		// parent's settings.
		if (downloadManager != null) {
			downloadManager.setAutoResume(true);
			downloadManager.setRetryOnFailure(true);
			downloadManager.setShowNotification(true);
			// Allows up to five downloads at once, together with the resume, retry and
			// notification flags set just above.
			downloadManager.setMaxParallelDownloads(5);
		}
	}

	@SuppressWarnings("deprecation")
	private void setupToolbar() {

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getResources().getString(R.string.app_name));
		toolbar.setTitleTextColor(getResources().getColor(R.color.white));
		// Makes the toolbar the action bar, so the menus that subclasses inflate in
		// onCreateOptionsMenu appear on it.
		setSupportActionBar(toolbar);
	}

	private void bindViews() {
		// These ids must exist in activity_abase itself, because bindViews runs before the
		// subclass layout is inflated.
		contentContainer = (LinearLayout) findViewById(R.id.xlinlayMain); 
		bannerAd = (AdView) findViewById(R.id.adView2);

		titleView = (TextView) findViewById(R.id.tv_catname);

	}

	/**
	 * Lets the helper notify the user when there is no network.
	 */
	protected void warnIfOffline() {
		if (!appHelper.isNetworkAvailable()) {
			appHelper.showNoInternetToast();
		}
	}

	private void readScreenSize() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Values are for the current orientation and are reread on every setContentView.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	public void loadInterstitial() {
		// Any failure while creating or loading the ad is printed and otherwise ignored, so
		// interstitialAd may be left only partly set up.
		try {
			interstitialAd = new InterstitialAd(this);// instantiate new InterstitialAd object
			interstitialAd.setAdUnitId(appContext
					.getApplicationContext()
					.getString(R.string.admob_interstitial_id));// set the adUnitId
			AdRequest adRequest = new AdRequest.Builder().build();// create ad request for interstitial ad
			interstitialAd.loadAd(adRequest);// load interstitial ad
			// The listener is attached after loadAd is called, and it receives a DialogHost bound
			// to this activity.
			interstitialAd.setAdListener(new DialogHost(this));// add listener 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadBannerAd() {
		AdRequest adRequest = (new AdRequest.Builder())
				.tagForChildDirectedTreatment(true).build();

		// This method has no exception handling, so activity_abase must contain adView2 or
		// setContentView throws here.
		bannerAd.setAdListener(new BannerAdListener(this));
		bannerAd.loadAd(adRequest);
	}

	void buildExitDialog() {
			// Only builds the dialog and leaves showing it to the caller; each call replaces the
			// builder with a new one.
			exitDialogBuilder = new AlertDialog.Builder(this);
			exitDialogBuilder.setTitle("Confirm Exit");
			exitDialogBuilder.setMessage("Are you sure you want to exit?");
			exitDialogBuilder.setPositiveButton("Yes. Exit", new ExitDialogListener(
					this));
			exitDialogBuilder.setNegativeButton("No. Continue",
					new DismissDialogListener(this));
	}

	@Override
	protected void onResume() {
		// Scheduled one second ahead, before super.onResume; pausing within that second removes it
		// before it runs.
		handler.postDelayed(timerTask, 1000);
		super.onResume();
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(timerTask);
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Start Google Analytics session
		EasyTracker.getInstance(this).activityStart(this);
		// The tracker for the configured id is looked up but not stored; events are sent through
		// EasyTracker below.
		GoogleAnalytics.getInstance(this).getTracker(
				appContext.getApplicationContext().getString(
						R.string.GoogleAnalyticsId));

		// Every screen that extends this class without overriding onStart sends this same
		// home-screen event on each start.
		trackEvent("Home Screen", "Screen Viewed", "Screen Opened", null);
	}

	/**
	 * Sends an analytics event.
	 */
	public void trackEvent(String eventCategory, String eventAction,
			String eventLabel, Long value) {
		// A null value is passed to the event builder unchanged.
		EasyTracker.getInstance(this).send(
				MapBuilder.createEvent(eventCategory, eventAction, eventLabel,
						value).build());
	}

	@Override
	protected void onStop() {
		// Stop Google Analytics session
		EasyTracker.getInstance(this).activityStop(this);
		super.onStop();
	}

	/**
	 * Download callbacks required by the parent class; they do nothing here, so subclasses
	 * override them to react to progress or status.
	 */
	@Override
	public void onProgressUpdate(String fileName, int percent) {

	}

	@Override
	public void onDownloadStatusChanged(Downloader.DownloadStatus status, String fireId,
			String downloadUrl) {
	}

	@Override
	public void onFileStatusChanged(DownloadManager.Status status, String fileName, String fileUrl) {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}	

	protected void shareApp() {
		final Intent i = new Intent(Intent.ACTION_SEND);
		i.putExtra(Intent.EXTRA_SUBJECT, appContext.getResources().getString(R.string.app_name));
		// The message joins the app name with PlayerState.appLink on a new line, and the chooser
		// offers every app that accepts plain text.
		i.putExtra(Intent.EXTRA_TEXT, "Check out amazing '" + appContext.getResources().getString(R.string.app_name) + "' app by Times Music on Google Play Store " + "\n" + PlayerState.appLink + " ");
		i.putExtra(Intent.EXTRA_TITLE, appContext.getResources().getString(R.string.app_name));
		i.setType("text/plain");
		startActivity(Intent.createChooser(i, "Share via..."));
	}

}
