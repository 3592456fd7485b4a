/*
 * The activity builds the dialog for the chosen site into its dialogBuilder field, and this
 * listener then shows it. The public constructor always targets site 1.
 */
package unnamed;

import android.view.View;

import com.solmevex.ganesh.hundred.AaboutUs;

/**
 * A tap on a logo asks before redirecting to its site: 1 for the app's publisher, 2 for the
 * developer.
 */
public class AppLogoListener implements View.OnClickListener {

	final AaboutUs activity;
	final int site;

	public AppLogoListener(AaboutUs activity) {
		this(activity, 1);
	}

	AppLogoListener(AaboutUs activity, int site) {
		this.activity = activity;
		this.site = site;
	}

	@Override
	public void onClick(View v) {
		AaboutUs.buildRedirectDialogFor(activity, site);
		activity.dialogBuilder.show();
	}
}
