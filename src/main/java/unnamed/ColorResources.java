/*
 * Static copies of the app's colour resource ids, so code outside the app package can refer to
 * them by name.
 */
package unnamed;

import com.solmevex.ganesh.hundred.R;

/**
 * Colours of the download manager's views.
 */
public final class ColorResources {
	public static final int setting_grey = R.color.setting_grey;
	public static final int setting_white = R.color.setting_white;
	public static final int dm_progress = R.color.dm_progress;
}
