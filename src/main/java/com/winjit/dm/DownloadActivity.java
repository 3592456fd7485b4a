/*
 * Links each screen's lifecycle to the shared DownloadManager. setContentView adds a full-size
 * overlay and hands it to attach, and onResume attaches again, so the manager's views follow
 * whichever screen is in front. onStart and onStop keep an app-wide count of started screens to
 * report foreground and background. onResume and onPause start and stop a self-reposting refresh
 * on downloadHandler. Manager events enter through onStatusChanged and reportProgress, which
 * forward to the hooks that subclasses override.
 */
package com.winjit.dm;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import unnamed.DownloadEventListener;
import unnamed.DownloadRunnable;
import unnamed.RowViewBase;

/**
 * A screen that shows the shared download manager: its floating view and panel lie in an overlay
 * above the screen's content, the speed refreshes once a second while the screen is in front, and
 * the download events arrive through the on* methods, which do nothing here.
 */
@SuppressWarnings("deprecation")
public class DownloadActivity extends ActionBarActivity implements DownloadEventListener
{
	/**
	 * Screens of the app between onStart and onStop; 0 while the app is in the background.
	 */
	private static int startedScreens;

	/**
	 * Runs the once-a-second refresh; null once the screen is destroyed.
	 */
	public Handler downloadHandler;
	/**
	 * The download panel, once the manager is attached; a double tap toggles it.
	 */
	public RowViewBase contentView;
	private final Runnable downloadRunnable = new DownloadRunnable(this);
	private AbsoluteLayout overlay;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Made on the thread running onCreate, the main thread, so posted refreshes run there too.
		downloadHandler = new Handler();
	}

	/**
	 * Sets the layout as usual and lays the manager's views over it.
	 */
	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		// Added with addContentView after the layout, so it stacks above the layout and fills the
		// content area.
		overlay = new AbsoluteLayout(this);
		addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		getDownloadManager().attach(this, overlay);
	}

	/**
	 * The manager shared by the app's screens.
	 */
	public DownloadManager getDownloadManager()
	{
		return DownloadManager.getInstance(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Post-increment: only the start that moves the count from 0 to 1 reports the foreground;
		// a second screen starting while another is started does not.
		if (startedScreens++ == 0)
		{
			getDownloadManager().onAppForeground();
		}
	}

	/**
	 * Takes the manager's views back from the screen shown before.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		// Null when this screen never called setContentView(int); the manager's views then stay
		// where they were.
		if (overlay != null)
		{
			getDownloadManager().attach(this, overlay);
		}
		downloadHandler.post(downloadRunnable);
	}

	@Override
	protected void onPause()
	{
		// Cancelling here keeps the refresh off while the screen is hidden and stops the post in
		// onResume from starting a second chain.
		downloadHandler.removeCallbacks(downloadRunnable);
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Pre-decrement: only the stop that brings the count back to 0 reports the background, so
		// every onStart needs its matching onStop.
		if (--startedScreens == 0)
		{
			getDownloadManager().onAppBackground();
		}
	}

	@Override
	protected void onDestroy()
	{
		downloadHandler.removeCallbacks(downloadRunnable);
		// Callbacks are cancelled first, so no pending refresh can reach refreshProgress once the
		// handler is gone.
		downloadHandler = null;
		super.onDestroy();
	}

	/**
	 * Refreshes the manager's speed and comes back in a second.
	 */
	public static void refreshProgress(DownloadActivity activity)
	{
		activity.getDownloadManager().refreshSpeed();
		// Each run posts itself again 1000 ms later, so the chain lasts until removeCallbacks ends
		// it.
		activity.downloadHandler.postDelayed(activity.downloadRunnable, 1000);
	}

	/**
	 * Passes a download's status change to onDownloadStatusChanged.
	 */
	public void onStatusChanged(Downloader.DownloadStatus downloadStatus, String tag, String message)
	{
		onDownloadStatusChanged(downloadStatus, tag, message);
	}

	/**
	 * Passes a file's grown percentage to onProgressUpdate.
	 */
	public void reportProgress(String fileName, int percent)
	{
		onProgressUpdate(fileName, percent);
	}

	/**
	 * Called on the main thread whenever a file's percentage grows.
	 */
	public void onProgressUpdate(String fileName, int percent)
	{
	}

	/**
	 * Called on the main thread when a download starts, pauses, queues again, fails, completes or
	 * is cancelled; fireId is the download's id.
	 */
	public void onDownloadStatusChanged(Downloader.DownloadStatus status, String fireId, String downloadUrl)
	{
	}

	/**
	 * Called on the main thread when a file is saved (COMPLETE), fails (ERROR) or is cancelled.
	 */
	public void onFileStatusChanged(DownloadManager.Status status, String fileName, String fileUrl)
	{
	}
}
