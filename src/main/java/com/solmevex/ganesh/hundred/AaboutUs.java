/*
 * About screen that shows the client and developer texts from HTML string resources, two logos and
 * a registration image, each with its own click listener. Whether the registration image is
 * visible follows the "UserRegistration" shared preference. It is read while the views are bound
 * and read again on every onResume. onStart and onStop report the screen to EventTracker.
 * Listeners call buildRedirectDialogFor to prepare a confirmation before leaving for one of two
 * sites, chosen by id.
 */
package com.solmevex.ganesh.hundred;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.winjit.rateus.RateDialog;

import unnamed.AboutDismissListener;
import unnamed.AboutFinishListener;
import unnamed.AppHelper;
import unnamed.AppLogoListener;
import unnamed.DeveloperLogoListener;
import unnamed.EventTracker;
import unnamed.RegisterClickListener;
import unnamed.WebsiteDialogListener;

public class AaboutUs extends ABase{
	// Connection detector class
	public AppHelper connectionHelper;
	/**
	 * Set to this in onCreate. onStart reads it, which is safe because onCreate always runs first.
	 */
	public Context context;
	TextView developerText,clientText;
	public  AlertDialog.Builder dialogBuilder;
	private ImageView developerLogo,appLogo,userRegImage;
	String title;
	/**
	 * Holds the last value read from preferences. It stays false if the read throws.
	 */
	private boolean userRegistered=false;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_aabout_us);

		connectionHelper=new AppHelper(this);
		context=this;
		bindViews();
		setupToolbar();
	}

	private void setupToolbar(){
		try{
			toolbar.setNavigationIcon(R.drawable.back_btn);
			setSupportActionBar(toolbar);   
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);	
			if (toolbar != null) {
				toolbar.setNavigationOnClickListener(new AboutFinishListener(this));
			}
		}		
		catch(Exception e){
			e.printStackTrace();
		}	
	} 

	// Hides the registration image once the user is registered
	private void updateRegistrationImage(){
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
		try{
			// A missing key yields false, so the registration image shows by default.
			userRegistered=sharedpreferences.getBoolean("UserRegistration", false);
		}
		catch(Exception e){
			e.printStackTrace();
		}

		if(userRegistered){
			// INVISIBLE hides the image but keeps its space in the layout.
			userRegImage.setVisibility(View.INVISIBLE);
		}
		else
			userRegImage.setVisibility(View.VISIBLE);
	}

	/**
	 * updateRegistrationImage must come after userRegImage is found, or setVisibility is called on
	 * null. Only Resources.NotFoundException is caught here, so any other failure propagates out of
	 * onCreate.
	 */
	private void bindViews(){
		try{
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("About Us");

			clientText = (TextView)findViewById(R.id.xtxtvwAboutusPrajavani);
			developerText= (TextView)findViewById(R.id.xtxtvwAboutusWinjit);
			// Html.fromHtml turns the markup stored in the string resources into styled text.
			developerText.setText(Html.fromHtml(getResources().getString(R.string.about_Winjit)));		
			clientText.setText(Html.fromHtml(getResources().getString(R.string.about_client)));

			developerLogo=(ImageView)findViewById(R.id.ximgvwwinjitlogo);
			appLogo=(ImageView)findViewById(R.id.ximgvwApplogo);
			userRegImage=(ImageView)findViewById(R.id.imgvwUserReg); 

			updateRegistrationImage();		
			// Registration image click
			userRegImage.setOnClickListener(new RegisterClickListener(this)); 

			// Logo click listeners
			appLogo.setOnClickListener(new AppLogoListener(this));

			developerLogo.setOnClickListener(new DeveloperLogoListener(this));
		}
		catch(Resources.NotFoundException e){	
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reads the preference again whenever the screen returns, so a registration finished
		// elsewhere hides the image. On creation the check therefore runs twice, once in bindViews
		// and once here.
		updateRegistrationImage();
	}

	/**
	 * Static entry point that lets listener objects holding the activity reach the private builder
	 * method.
	 */
	public static void buildRedirectDialogFor(AaboutUs activity,int id){
		activity.buildRedirectDialog(id);
	}

	private void buildRedirectDialog(final int id){

		// Only configures the builder and never calls show(); the result is left in the public
		// dialogBuilder field.
		dialogBuilder= new AlertDialog.Builder(this);

		dialogBuilder.setTitle(getResources().getString(R.string.app_name));

		// id 1 selects the first message and any other value the second. The same id is passed to
		// WebsiteDialogListener on the positive button.
		if(id ==1)
			dialogBuilder.setMessage("Redirecting to publisher.example\nDo you want to continue?");
		else
			dialogBuilder.setMessage("Redirecting to studio.example\nDo you want to continue?");

		dialogBuilder.setPositiveButton("Yes",new WebsiteDialogListener(this,id));
		dialogBuilder.setNegativeButton("No",new AboutDismissListener(this));		
	}

	@Override
	public void onStart() {
		super.onStart();
		// The analytics id comes from a string resource through the context set in onCreate.
		EventTracker.getInstance(this).trackScreenStart(context.getApplicationContext().getString(R.string.GoogleAnalyticsId), "About Us");
	}

	@Override
	public void onStop() {
		super.onStop();
		EventTracker.getInstance(this).trackScreenStop("About Us");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.aboutus, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle action bar item clicks here.
		int id = item.getItemId();
		// Finishes, then falls through to the super call rather than returning true.
		if (id == R.id.action_home) {

			finish();
		}
		else if(id==R.id.action_share_feedback){
			Intent i= new Intent(this, RateDialog.class);
			i.putExtra("packagename", getPackageName());
			i.putExtra("Appname", getString(R.string.app_name));
			i.putExtra("FeedbackString", "Feedback & Rating");
			startActivity(i);
			return true;
		}
		else if (id == R.id.action_share_app) {
			shareApp();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
