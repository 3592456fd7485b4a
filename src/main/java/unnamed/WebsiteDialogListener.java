/*
 * Dialog button listener that picks a URL string resource by its id field and opens it with an
 * ACTION_VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solmevex.ganesh.hundred.AaboutUs;
import com.solmevex.ganesh.hundred.R;

/**
 * "Yes" opens the chosen site in a browser: 1 the app's publisher (client_Url), any other the
 * developer's.
 */
public class WebsiteDialogListener implements DialogInterface.OnClickListener {

	final AaboutUs activity;
	final int id;

	public WebsiteDialogListener(AaboutUs activity, int id) {
		this.activity = activity;
		this.id = id;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only 1 selects client_Url; 2, 0 or any other value selects developer_Url.
		String url = activity.getString(id == 1 ? R.string.client_Url : R.string.developer_Url);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
