/*
 * Opens RateDialog with the extras the home screen's menu passes, then checks what Submit does.
 * Setting a rating picks the smiley. Five stars finish the dialog and open the package's store
 * page. Two stars finish it and open a chooser around a feedback mail. Submitting with no rating
 * shows a toast and leaves the dialog open with nothing started.
 */
package com.winjit.rateus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.solmevex.ganesh.hundred.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

	/**
	 * setup() takes the activity through create, start and resume, so its views exist for
	 * findViewById.
	 */
	private RateDialog open() {
		// Built as AHome's "Feedback & Rating" menu item builds it.
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, RateDialog.class);
		// This package name becomes the id in the market URL checked by fiveStarsOpenTheStorePage.
		intent.putExtra("packagename", app.getPackageName());
		// This extra and FeedbackString make the mail subject "<app name> - Feedback & Rating".
		intent.putExtra("Appname", app.getString(R.string.app_name));
		intent.putExtra("FeedbackString", "Feedback & Rating");
		return Robolectric.buildActivity(RateDialog.class, intent).setup().get();
	}

	/**
	 * Sets the stars, checks that the smiley matching them is shown, clicks Submit and returns the
	 * activity it started (null when none was started). Every rated submit must finish the dialog.
	 */
	private Intent submit(RateDialog dialog, int stars, int smileyId) {
		((RatingBar) dialog.findViewById(R.id.xratingbarRate)).setRating(stars);
		ImageView smiley = (ImageView) dialog.findViewById(R.id.ximgvwSmiley);
		assertEquals(smileyId, shadowOf(smiley.getDrawable()).getCreatedFromResId());
		dialog.findViewById(R.id.xbtnRateSubmit).performClick();
		assertTrue(dialog.isFinishing());
		return shadowOf(dialog).getNextStartedActivity();
	}

	@Test
	public void fiveStarsOpenTheStorePage() {
		Intent started = submit(open(), 5, R.drawable.good_smiley);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The id is the test application's package, taken from the packagename extra.
		assertEquals("market://details?id=com.solmevex.ganesh.hundred", started.getDataString());
	}

	@Test
	public void twoStarsOpenAFeedbackMail() {
		// The started intent is a chooser, and the mail intent is the one it wraps under
		// EXTRA_INTENT.
		Intent mail = submit(open(), 2, R.drawable.poor_smiley).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:feedback@example.com", mail.getDataString());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name) + " - Feedback & Rating",
				mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void submitWithoutRatingAsksForOneAndStays() {
		RateDialog dialog = open();
		// The rating is still 0 here, because no stars were set before the click.
		dialog.findViewById(R.id.xbtnRateSubmit).performClick();
		assertEquals(dialog.getString(R.string.rate_choose_rating), ShadowToast.getTextOfLatestToast());
		// Nothing is started and the dialog is not finishing, so the user stays on it to pick a
		// rating.
		assertNull(shadowOf(dialog).getNextStartedActivity());
		assertFalse(dialog.isFinishing());
	}
}
