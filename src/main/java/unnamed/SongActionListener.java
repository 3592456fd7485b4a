/*
 * Click listener bound to one row position and two flags, which it passes with the tapped view to
 * DownloadCallback.onSongAction.
 */
package unnamed;

import android.view.View;

/**
 * Hands a song row's tap to the callback: the download button, the row itself, or a downloaded
 * row's play control.
 */
public class SongActionListener implements View.OnClickListener {

	final DownloadCallback callback;
	final int position;
	final boolean isFromDownload;
	final boolean isFormList;

	public SongActionListener(DownloadCallback callback, int position, boolean isFromDownload, boolean isFormList) {
		this.callback = callback;
		this.position = position;
		this.isFromDownload = isFromDownload;
		this.isFormList = isFormList;
	}

	@Override
	public void onClick(View v) {
		// A null callback makes the tap do nothing instead of throwing.
		if (callback != null) {
			callback.onSongAction(v, position, isFromDownload, isFormList);
		}
	}
}
