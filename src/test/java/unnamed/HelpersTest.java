/*
 * Checks helpers from AppHelper and Animations. Formatting a timestamp adds five and a half hours,
 * unparseable input comes back unchanged, and a date that does not fit its pattern parses to null.
 * shareImage writes a JPEG to external storage and starts a chooser around an image/jpeg share.
 * animateText puts a row of one view per letter in the TextView's place, and after every letter's
 * animation ends it calls back once and hides both the row and the text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The helpers a caller may use: AppHelper's dates and image share, and the text animation.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Test
	public void datesShiftByFiveAndAHalfHoursAndBadInputFallsBack() {
		// 10:00 plus 5:30 gives 15:30.
		assertEquals("15:30", AppHelper.formatTimestamp("2014-03-07T10:00:00", "HH:mm"));
		// The default pattern gives weekday, day, full month name and 12-hour time, so 15:30
		// becomes 03:30 PM.
		assertEquals("Fri, 7 March 03:30 PM", AppHelper.formatTimestamp("2014-03-07T10:00:00"));
		assertEquals("not a date", AppHelper.formatTimestamp("not a date", "HH:mm"));
		// The slash-separated input does not fit the dashed pattern, so the result is null rather
		// than an exception.
		assertNull(AppHelper.parseDate("07/03/2014", "yyyy-MM-dd"));
		// Date.getYear counts from 1900, so 2014 reads as 114.
		assertEquals(2014 - 1900, AppHelper.parseTimestamp("2014-03-07T10:00:00").getYear());
	}

	@Test
	public void shareImageSavesTheWatermarkedImageAndOpensTheChooser() {
		// A real activity lets its shadow record the chooser that shareImage starts.
		Activity app = Robolectric.buildActivity(Activity.class).setup().get();
		Bitmap source = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.BLUE);
		new AppHelper(app).shareImage(source);
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", share.getType());
		// The file name is fixed and the file sits at the root of external storage; a non-zero
		// length shows the image was written there.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Ganesh Devotional Songs.jpg").length() > 0);
	}

	@Test
	public void animateTextSlidesTheLettersOutThenCallsBack() {
		// The TextView needs a parent, because the row of letters is inserted into that parent at
		// index 0.
		LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
		TextView text = new TextView(RuntimeEnvironment.getApplication());
		text.setText("OM");
		parent.addView(text);
		List<Animation> finished = new ArrayList<Animation>();
		Animations.animateText(text, finished::add);
		LinearLayout letters = (LinearLayout) parent.getChildAt(0);
		// "OM" has two letters, so the row holds two views.
		assertEquals(2, letters.getChildCount());
		for (int i = 0; i < letters.getChildCount(); i++) {
			Animation animation = letters.getChildAt(i).getAnimation();
			// Each animation is driven by hand: time 0 starts it and 5000 ms ends it, which fires
			// its end listener with no looper or clock. This assumes every letter's animation is
			// shorter than five seconds.
			animation.getTransformation(0, new Transformation());
			animation.getTransformation(5000, new Transformation());
		}
		// One callback for the whole text, not one per letter.
		assertEquals(1, finished.size());
		assertEquals(android.view.View.GONE, letters.getVisibility());
		assertEquals(android.view.View.GONE, text.getVisibility());
	}
}
