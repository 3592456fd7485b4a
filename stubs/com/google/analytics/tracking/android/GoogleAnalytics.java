// Stand-in for Google Analytics v3's GoogleAnalytics: hands out trackers and keeps every hit
// they send in memory instead of sending it over the network.
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	final Context context;
	private final Map<String, Tracker> trackers = new HashMap<String, Tracker>();
	private final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();

	private GoogleAnalytics(Context context) {
		this.context = context;
	}

	/**
	 * Returns the one instance for the application, made anew when the application changes.
	 */
	public static synchronized GoogleAnalytics getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new GoogleAnalytics(app);
		}
		return instance;
	}

	/**
	 * Returns the tracker for the tracking id, made on first use.
	 */
	public synchronized Tracker getTracker(String trackingId) {
		Tracker tracker = trackers.get(trackingId);
		if (tracker == null) {
			tracker = new Tracker(this, trackingId);
			trackers.put(trackingId, tracker);
		}
		return tracker;
	}

	/**
	 * Returns a copy of every hit sent so far, in order.
	 */
	public synchronized List<Map<String, String>> getSentHits() {
		return new ArrayList<Map<String, String>>(sentHits);
	}

	synchronized void record(Map<String, String> hit) {
		// In this stub hits are only kept in memory for getSentHits. Google Analytics v3
		// dispatches them over the network.
		sentHits.add(hit);
	}
}
