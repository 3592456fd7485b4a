/*
 * An activity shown as a dialog. onCreate reads the three extras and wires the rating bar and two
 * buttons. onRatingChanged only swaps the smiley; the choice happens on Submit, where the rating
 * picks between the store intent and the mail chooser before the activity closes.
 */
package com.winjit.rateus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solmevex.ganesh.hundred.R;

/**
 * Dialog that asks the user to rate the app. Four or five stars open the app's store page; fewer
 * stars open a feedback mail instead. It takes the extras "packagename", "Appname" and
 * "FeedbackString" (the dialog's title).
 */
public class RateDialog extends Activity implements View.OnClickListener,
		RatingBar.OnRatingBarChangeListener {

	String packageName;
	String appName;
	String feedbackString;
	RatingBar ratingBar;
	ImageView smileyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rate_dialog);

		// Missing extras come back as null.
		packageName = getIntent().getStringExtra("packagename");
		appName = getIntent().getStringExtra("Appname");
		feedbackString = getIntent().getStringExtra("FeedbackString");

		((TextView) findViewById(R.id.xtxtvwRateTitle)).setText(feedbackString);
		((TextView) findViewById(R.id.xtxtvwRateQuestion)).setText(getString(R.string.rate_question, appName));
		smileyView = (ImageView) findViewById(R.id.ximgvwSmiley);
		ratingBar = (RatingBar) findViewById(R.id.xratingbarRate);
		ratingBar.setOnRatingBarChangeListener(this);
		findViewById(R.id.xbtnRateSubmit).setOnClickListener(this);
		findViewById(R.id.xbtnRateNotNow).setOnClickListener(this);
	}

	/**
	 * Shows the poor smiley for up to two stars, the medium one for three and the good one for
	 * four or five.
	 */
	@Override
	public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
		// Fractional ratings use the same cut-offs, so 3.5 shows the medium smiley.
		if (rating >= 4) {
			smileyView.setImageResource(R.drawable.good_smiley);
		} else if (rating >= 3) {
			smileyView.setImageResource(R.drawable.medium_smiley);
		} else {
			smileyView.setImageResource(R.drawable.poor_smiley);
		}
	}

	/**
	 * Submit opens the store page or the feedback mail by the rating and closes the dialog, or
	 * asks for a rating when none is chosen; Not now just closes it.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.xbtnRateSubmit) {
			float rating = ratingBar.getRating();
			// A rating of 0 means nothing was chosen; returning here keeps the dialog open.
			if (rating == 0) {
				Toast.makeText(this, R.string.rate_choose_rating, Toast.LENGTH_SHORT).show();
				return;
			}
			// Same cut-off as the good smiley, so the face shown matches where Submit goes.
			if (rating >= 4) {
				openStorePage();
			} else {
				sendFeedback();
			}
		}
		// Reached by Not now and by a rated Submit.
		finish();
	}

	/** Opens the app in the store app, or on the store's web page when no store app is there. */
	private void openStorePage() {
		// The market: scheme needs a store app to handle it. Without one, startActivity throws
		// ActivityNotFoundException and the web page opens instead.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}

	/** Lets the user pick a mail app to send feedback about the app. */
	private void sendFeedback() {
		// ACTION_SENDTO with a mailto: address limits the chooser to mail apps.
		Intent mail = new Intent(Intent.ACTION_SENDTO,
				Uri.parse("mailto:" + getString(R.string.rate_feedback_email)));
		mail.putExtra(Intent.EXTRA_SUBJECT, appName + " - " + feedbackString);
		startActivity(Intent.createChooser(mail, getString(R.string.rate_send_feedback)));
	}
}
