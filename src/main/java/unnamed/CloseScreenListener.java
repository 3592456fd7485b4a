/*
 * Click listener that holds one activity and finishes it on any click, whichever view was tapped;
 * subclasses only narrow the constructor's type.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen it was made for; the toolbar's navigation buttons use it.
 */
public class CloseScreenListener implements View.OnClickListener {

	final Activity activity;

	public CloseScreenListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
