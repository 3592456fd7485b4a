// Stand-in for the push library's GCMReceiver: the receiver of push messages; none arrive here.
package com.pushnotification.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMReceiver extends BroadcastReceiver {

	public GCMReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
