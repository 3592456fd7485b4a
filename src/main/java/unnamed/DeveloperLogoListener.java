/*
 * Binds the shared logo listener to the About Us screen with id 2, the value used for the
 * developer's logo.
 */
package unnamed;

import com.solmevex.ganesh.hundred.AaboutUs;

/**
 * A tap on the developer logo asks before redirecting to the developer's site.
 */
public class DeveloperLogoListener extends AppLogoListener {

	public DeveloperLogoListener(AaboutUs activity) {
		super(activity, 2);
	}
}
