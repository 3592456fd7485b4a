// Stand-in for Google Analytics v3's Tracker: merges its kept fields into each hit and hands
// the hit to GoogleAnalytics, which keeps it.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

	private final GoogleAnalytics analytics;
	private final String trackingId;
	private final Map<String, String> fields = new HashMap<String, String>();

	Tracker(GoogleAnalytics analytics, String trackingId) {
		this.analytics = analytics;
		this.trackingId = trackingId;
	}

	/**
	 * Keeps a field that is added to every later hit.
	 */
	public synchronized void set(String key, String value) {
		fields.put(key, value);
	}

	/**
	 * Sends a hit: the kept fields, then the hit's own, then the tracking id under "&tid".
	 */
	public synchronized void send(Map<String, String> hit) {
		Map<String, String> copy = new LinkedHashMap<String, String>(fields);
		copy.putAll(hit);
		copy.put("&tid", trackingId);
		analytics.record(copy);
	}
}
