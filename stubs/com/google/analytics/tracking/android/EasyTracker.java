// Stand-in for Google Analytics v3's EasyTracker: the app's automatic tracker (tracking id
// "easy"), which sends an app view when an activity starts and keeps the started activities.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasyTracker extends Tracker {

	private static EasyTracker instance;

	private final GoogleAnalytics analytics;
	private final List<String> activeActivities = new ArrayList<String>();

	private EasyTracker(GoogleAnalytics analytics) {
		// In this stub the tracking id is fixed as "easy". Google Analytics v3's EasyTracker
		// instead reads it from the app's ga_trackingId resource.
		super(analytics, "easy");
		this.analytics = analytics;
	}

	/**
	 * Returns the one tracker of the application's GoogleAnalytics instance.
	 */
	public static synchronized EasyTracker getInstance(Context context) {
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
		if (instance == null || instance.analytics != analytics) {
			instance = new EasyTracker(analytics);
		}
		return instance;
	}

	/**
	 * Sends an app view named after the activity's class and notes the activity as started.
	 */
	public synchronized void activityStart(Activity activity) {
		String name = activity.getClass().getSimpleName();
		activeActivities.add(name);
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("&t", "appview");
		hit.put(Fields.SCREEN_NAME, name);
		send(hit);
	}

	/**
	 * Notes the activity as stopped; nothing is sent.
	 */
	public synchronized void activityStop(Activity activity) {
		activeActivities.remove(activity.getClass().getSimpleName());
	}
}
