/*
 * Backs a song list from a fixed list of entries. getView recomputes each row from three sources:
 * the currentSong key, the download manager's status for the song's URL, and the static progress
 * map on AAudio. Every control forwards to the shared DownloadCallback. Changes in these sources
 * show only after notifyDataSetChanged, which setCurrentSong calls itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmevex.ganesh.hundred.AAudio;
import com.solmevex.ganesh.hundred.R;
import com.solmevex.parser.Audio_Entity;
import com.winjit.dm.DownloadManager;

import java.util.ArrayList;

/**
 * The songs of one album: each row shows the title, marks the playing song, and shows either the
 * download button, the download's progress (AAudio.downloadProgress) or, once downloaded, the
 * play control that plays from the downloaded songs.
 */
public class AudioListAdapter extends BaseAdapter {

	final Context context;
	final ArrayList<Audio_Entity> songs;
	final DownloadManager downloadManager;
	final Typeface typeface;
	DownloadCallback listener;
	String currentSong = "";

	public AudioListAdapter(Context context, ArrayList<Audio_Entity> songs, DownloadManager downloadManager, Typeface typeface) {
		this.context = context;
		this.songs = songs;
		this.downloadManager = downloadManager;
		this.typeface = typeface;
	}

	/**
	 * The listener gets the rows' taps, and the download manager's progress and status.
	 */
	public void setListener(DownloadCallback listener) {
		this.listener = listener;
		// Without a download manager, only the rows get the listener.
		if (downloadManager != null) {
			downloadManager.setDownloadCallback(listener);
		}
	}

	/**
	 * Marks the row whose URL or title is the given key.
	 */
	public void setCurrentSong(String key) {
		currentSong = key;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return songs.size();
	}

	@Override
	public Object getItem(int position) {
		return songs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Reuses a recycled row; every field below is set again, so nothing carries over from the
		// row's previous song.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.audio_list_item, parent, false);
		}
		Audio_Entity song = songs.get(position);
		TextView title = (TextView) view.findViewById(R.id.xtxtvwSongTitle);
		ImageView download = (ImageView) view.findViewById(R.id.ximgvwDownload);
		ImageView downloaded = (ImageView) view.findViewById(R.id.ximgvwDownloaded);
		ProgressBar progress = (ProgressBar) view.findViewById(R.id.pbDownload);

		title.setText(song.getTitle());
		if (typeface != null) {
			title.setTypeface(typeface);
		}
		// Matches case-insensitively on URL or title, so setCurrentSong may be given either.
		boolean current = song.getUrl().equalsIgnoreCase(currentSong) || song.getTitle().equalsIgnoreCase(currentSong);
		view.setBackgroundColor(context.getResources().getColor(current ? R.color.current_song : R.color.white));

		// A null manager counts every song as not downloaded.
		boolean isDownloaded = downloadManager != null
				&& downloadManager.getStatus(song.getUrl()) == DownloadManager.Status.COMPLETE;
		Integer percent = AAudio.downloadProgress.get(song.getUrl());
		// Exactly one control shows: the downloaded control if complete, otherwise the progress
		// bar when AAudio has a percent for the URL, otherwise the download button.
		download.setVisibility(!isDownloaded && percent == null ? View.VISIBLE : View.GONE);
		progress.setVisibility(!isDownloaded && percent != null ? View.VISIBLE : View.GONE);
		// Unboxed only when present; a missing percent shows 0.
		progress.setProgress(percent == null ? 0 : percent);
		downloaded.setVisibility(isDownloaded ? View.VISIBLE : View.GONE);

		// Each control passes the same position with its own pair of flags: the row false/true,
		// download true/false, play false/false.
		view.setOnClickListener(new SongActionListener(listener, position, false, true));
		download.setOnClickListener(new SongActionListener(listener, position, true, false));
		downloaded.setOnClickListener(new SongActionListener(listener, position, false, false));
		return view;
	}
}
