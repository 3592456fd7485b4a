/*
 * Static wrappers over android.util.Log at the verbose, debug, info and error levels.
 */
package unnamed;

import android.util.Log;

/**
 * Writes the app's log lines under the given tag.
 */
public class Logger {

	public static void log(String tag, String message) {
		Log.v(tag, message);
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void info(String tag, String message) {
		Log.i(tag, message);
	}

	public static void error(String tag, String message) {
		// String.valueOf passes a null message on as the text "null".
		Log.e(tag, String.valueOf(message));
	}
}
