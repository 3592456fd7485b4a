/*
 * Splash activity that starts the app's push-notification and analytics setup, then hands off to
 * SplashThread. onCreate records the package name and product code. If the launch carries an
 * empty-string notification message and the activity is not the task root, it finishes at once.
 * Otherwise it logs the signing-key hash and runs the push registration process. It also reads two
 * registration flags from shared preferences and, when a push registration id exists but neither
 * flag is set, registers with the server on a background thread. Several fields are static and are
 * overwritten by each new instance.
 */
package com.solmevex.ganesh.hundred;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.InterstitialAd;
import com.pushnotification.android.GCMReceiver;
import com.pushnotification.android.ServerUtilities;
import com.pushnotification.android.UserRegistration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;

import unnamed.AppHelper;
import unnamed.RegistrationRunnable;
import unnamed.SplashThread;

public class Asplash extends Activity{

	/**
	 * Static, so it refers to the thread started by the most recent instance.
	 */
	static Thread splashThread;	
	GCMReceiver gcmReceiver;
	public ServerUtilities serverUtils;
	InterstitialAd interstitialAd;
	UserRegistration userRegistration;
	public Context context;
	/**
	 * Static, and a new Timer replaces it on each launch that does not finish early.
	 */
	public static Timer timer;
	/**
	 * Set at the start of onCreate. printKeyHash reads it, so it must be assigned before that
	 * call.
	 */
	public  static String packageName;	
	public static String gridActivitySuffix=".Grideview";
	AppHelper connectionHelper;
	/**
	 * Static and loaded from preferences in onCreate. If the read throws, they keep whatever an
	 * earlier instance left.
	 */
	public static boolean localRegistered,registered;	
	public boolean enabled=true;
	public int delayMillis=1000;
	public String productCode="";
	int retryCount=1;
	private String notificationMessage = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_asplash);

		//Retrieving the package name of the application
		packageName = getApplicationContext().getPackageName();
		context=this;
		productCode=context.getApplicationContext().getString(R.string.product_code);

		Bundle b = getIntent().getExtras();
		if(b!=null)
			notificationMessage = b.getString("NotificationMessage");
		// notificationMessage starts as "", so a launch with no extras that is not the task root
		// finishes here. Extras without the key make getString return null, and the full setup
		// runs.
		if(notificationMessage != null && notificationMessage.equals("") && !isTaskRoot()){
			finish();
		}
		else{
			timer = new Timer();
			printKeyHash();
			connectionHelper=new AppHelper(this);

			try{
				gcmReceiver=new GCMReceiver(); 
				userRegistration = new UserRegistration();
				serverUtils=new ServerUtilities(context);
				userRegistration.doPushNotifiacationProcess(context);		
				serverUtils.settingProductCode(productCode);

				SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
				try{
					localRegistered=sharedpreferences.getBoolean("UserRegistration_Local", false);
					registered=sharedpreferences.getBoolean("UserRegistration", false);
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}		

			// Server registration starts only when a push id is present and both the local and the
			// server registration flags are false.
			if(!UserRegistration.regId.equals("") && !localRegistered && !registered){
				startServerRegistration();
			}		

			//Create and start the splash screen thread
			splashThread = new SplashThread(this);
			splashThread.start();
		}
	}

	//Used to register the user to the server
	public void startServerRegistration() {
		// Without a network the call does nothing, and nothing here retries it.
		if(connectionHelper.isNetworkAvailable()){
			new Thread(new RegistrationRunnable(this)).start();
		}
	}

	//Generate the hashkey for the application
	private void printKeyHash() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				// Logs one Base64 digest for each signing certificate. Base64.DEFAULT appends a line
				// break to the output.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
				System.out.println("keyhash = "+keyHash);
				Log.d("Asplash", "keyhash = "+keyHash);
			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	// Back is disabled on the splash screen
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onStart() {
		super.onStart();
		
		// Paired with activityStop in onStop, so the analytics session spans this screen's visible
		// period.
		EasyTracker.getInstance(this).activityStart(this);
		// Obtains the tracker for the configured analytics id; the returned tracker is not kept.
		GoogleAnalytics.getInstance(this).getTracker(context.getApplicationContext().getString(R.string.GoogleAnalyticsId));
		sendEvent("Splash Screen", "Splah Screen Start", "Screen Opened - App Start", null);
	}

	private void sendEvent(String category, String action, String label, Long value) {
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		
		// MapBuilder.createEvent().build() returns a Map of event fields and values
		// that are set and sent with the hit.
		easyTracker.send(MapBuilder
		    .createEvent(category,     // Event category (required)
		                 action,  // Event action (required)
		                 label,   // Event label
		                 value)            // Event value
		    .build()
		);
	}
	@Override
	protected void onStop() {
		// Analytics is stopped before super.onStop, in reverse order to onStart.
		EasyTracker.getInstance(this).activityStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Uses the context field, which onCreate sets before the early-finish check, so it is
		// never null here.
		GCMRegistrar.onDestroy(context);
	}




}
