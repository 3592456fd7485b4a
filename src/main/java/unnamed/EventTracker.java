/*
 * Keeps one tracker wrapper per application context as a lazily built singleton. trackScreenStart
 * fetches the tracker for a tracking id and sends an app view, and trackScreenStop sends its event
 * to whichever tracker the last start fetched.
 */
package unnamed;

import android.content.Context;

import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

/**
 * Sends a screen's start (an app view under its name) and stop (an event) to the analytics
 * tracker of the given tracking id.
 */
public class EventTracker {

	private static EventTracker instance;
	final Context context;
	/**
	 * Set by each trackScreenStart and reused by trackScreenStop, so a stop always reports to the
	 * most recently started tracking id.
	 */
	Tracker tracker;

	EventTracker(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized EventTracker getInstance(Context context) {
		// A call with a different application context builds a new instance, which also drops the
		// tracker fetched so far.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new EventTracker(context);
		}
		return instance;
	}

	public void trackScreenStart(String trackingId, String screen) {
		tracker = GoogleAnalytics.getInstance(context).getTracker(trackingId);
		tracker.set(Fields.SCREEN_NAME, screen);
		tracker.send(MapBuilder.createAppView().build());
	}

	/**
	 * Does nothing before a screen has started.
	 */
	public void trackScreenStop(String screen) {
		if (tracker != null) {
			tracker.send(MapBuilder.createEvent("Screen", "Stop", screen, null).build());
		}
	}
}
