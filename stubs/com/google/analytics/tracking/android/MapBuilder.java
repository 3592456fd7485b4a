// Stand-in for Google Analytics v3's MapBuilder: builds the field map of a hit.
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {

	private final Map<String, String> map = new LinkedHashMap<String, String>();

	/**
	 * Starts an event hit; the value is added only when it is not null.
	 */
	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder().set("&t", "event").set("&ec", category)
				.set("&ea", action).set("&el", label);
		if (value != null) {
			builder.set("&ev", value.toString());
		}
		return builder;
	}

	/**
	 * Starts an app view hit.
	 */
	public static MapBuilder createAppView() {
		return new MapBuilder().set("&t", "appview");
	}

	public MapBuilder set(String key, String value) {
		map.put(key, value);
		return this;
	}

	/**
	 * Returns a copy of the fields set so far.
	 */
	public Map<String, String> build() {
		return new LinkedHashMap<String, String>(map);
	}
}
