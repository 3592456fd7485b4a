/*
 * Static copies of the resume and pause icon ids, for code outside the app package.
 */
package unnamed;

import com.solmevex.ganesh.hundred.R;

/**
 * Icons the download manager switches at run time.
 */
public final class DrawableResources {
	public static final int resume_icon = R.drawable.resume_icon;
	public static final int pause_icon = R.drawable.pause_icon;
}
