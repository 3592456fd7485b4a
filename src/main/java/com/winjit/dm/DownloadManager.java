/*
 * Each request becomes a Downloader in the static downloads list and a row in the panel. Queue
 * fills start waiting downloads while fewer than maxParallel are DOWNLOADING and the network rules
 * allow it. Downloaders report back through onDownloadStarted, onProgress and onStatusChanged,
 * which update the shared counts, the overall percentage and the notification, and pass events on
 * to the callback and the attached screen. View updates and queue fills are posted to handler, so
 * they run after the current call. Completed downloads move from the queue to the completed list,
 * which is kept as a JSON array in private shared preferences.
 */
package com.winjit.dm;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.winjit.dm.Downloader.DownloadStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.AutoStartCheckedListener;
import unnamed.BackgroundCheckedListener;
import unnamed.ButtonClickListener;
import unnamed.CellularCheckedListener;
import unnamed.ConfirmDialogListener;
import unnamed.DoubleTapListener;
import unnamed.DownloadCallback;
import unnamed.DownloadItem;
import unnamed.DownloadListAdapter;
import unnamed.DownloadManagerHandler;
import unnamed.DownloaderListener;
import unnamed.DragTouchListener;
import unnamed.ExpandableRow;
import unnamed.LayoutResources;
import unnamed.LongPressListener;
import unnamed.NotifyRemovedRunnable;
import unnamed.QueueRunnable;
import unnamed.RemoveViewRunnable;
import unnamed.ResetUiRunnable;
import unnamed.ScreenMetrics;
import unnamed.SelectableItem;
import unnamed.StartNextHandler;
import unnamed.UpdateCountsRunnable;
import unnamed.UpdateIconRunnable;
import unnamed.UpdateProgressRunnable;
import unnamed.ViewIds;

/**
 * Downloads files over HTTP into the app's storage, at most maxParallel at once in the order they
 * were asked for, and keeps a record of the completed ones. Its views lie over every download
 * screen: a floating view with the queue count and overall progress, and a panel with a row per
 * download, the counts, the completed list and the settings. One manager is shared by all screens
 * and works on the main thread.
 */
public class DownloadManager implements DownloaderListener, View.OnClickListener
{
	/**
	 * A file's status as the app sees it: NONE when it is neither saved nor downloading.
	 */
	public enum Status
	{
		/**
		 * getStatus converts a Downloader status by its name, so every Downloader.DownloadStatus
		 * name must exist here or valueOf throws.
		 */
		NONE, QUEUED, DOWNLOADING, PAUSED, ERROR, COMPLETE, CANCELLED
	}

	/**
	 * Given to each Downloader as maxRetries only while retry on failure is on; otherwise
	 * downloaders get 0.
	 */
	private static final int MAX_RETRIES = 3;
	/**
	 * One fixed id, so each update replaces the same notification and cancel removes it.
	 */
	private static final int NOTIFICATION_ID = 4107;
	private static final String CHANNEL_ID = "dm_downloads";

	/**
	 * Replaced by getInstance when a different application context is passed.
	 */
	static DownloadManager instance;

	public static Context context;
	public static DownloadPreferences preferences;
	/**
	 * Unfinished downloads in the order they were asked for; rows of the panel follow this order.
	 */
	public static final ArrayList<Downloader> downloads = new ArrayList<Downloader>();
	public static int completedCount;
	/**
	 * 0 while the pause-all button pauses, 1 while it resumes.
	 */
	public static int pauseState;
	/**
	 * One-second refreshes since downloads last started running.
	 */
	public static int progressTicks;
	/**
	 * ConnectivityManager type of the active network, -1 when offline; read before starting
	 * downloads.
	 */
	public static int connectionType = -1;
	/**
	 * These defaults are replaced from the stored preferences in the constructor.
	 */
	public static boolean autoStart = true;
	public static boolean cellularDownload = true;
	public static boolean gestureEnabled;
	public static boolean dragMoved;
	public static boolean dragEnabled;
	public static boolean touching;
	public static View floatingView;
	public static ProgressCircle floatingProgress;
	public static ImageButton pauseAllButton;
	public static Animation dragHighlightAnimation;
	public static Animation dragPulseAnimation;
	private static int dragX;
	private static int dragY;

	public boolean backgroundDownload = true;
	/**
	 * True from a download's start until the queue empties.
	 */
	public boolean running;
	/**
	 * Percent of the bytes of the queued downloads of known length, -1 when none is known.
	 */
	public float overallProgress = -1;
	public TextView queueCountText;
	public TextView completedCountText;
	public TextView speedText;
	public LinearLayout downloadContainer;

	final ArrayList<DownloadItem> completed = new ArrayList<DownloadItem>();
	/**
	 * The remove dialog's choices, one per completed download.
	 */
	final ArrayList<SelectableItem> selection = new ArrayList<SelectableItem>();
	private final File folder;
	private final SharedPreferences store;
	private final DownloadManagerHandler handler;
	private final Runnable updateRunnable;
	private final StartNextHandler queueHandler;
	private final View panelSummary;
	private final ExpandableRow panel;
	private final ListView completedList;
	private DownloadCallback callback;
	private DownloadActivity activity;
	private boolean autoResume;
	private boolean retryOnFailure;
	private boolean showNotification;
	/**
	 * Starts at 1, so downloads run one at a time until setMaxParallelDownloads raises it.
	 */
	private int maxParallel = 1;

	private DownloadManager(Context appContext)
	{
		context = appContext;
		preferences = new DownloadPreferences(appContext);
		// Boolean.parseBoolean is true only for "true" in any letter case, so any other stored
		// text, or null, turns the setting off.
		autoStart = Boolean.parseBoolean(preferences.getAutoStart());
		backgroundDownload = Boolean.parseBoolean(preferences.getBackgroundDownload());
		cellularDownload = Boolean.parseBoolean(preferences.getCellularDownload());
		downloads.clear();
		File base = appContext.getExternalFilesDir(null);
		// getExternalFilesDir returns null when shared storage is unavailable; the internal files
		// folder is used then, with the same downloads subfolder.
		folder = new File(base != null ? base : appContext.getFilesDir(), "downloads");
		store = appContext.getSharedPreferences("dm_downloads", Context.MODE_PRIVATE);
		// Loaded before the views are built, so completedCount is ready for the text set at the
		// end of the constructor.
		loadCompleted();
		handler = new DownloadManagerHandler(this);
		updateRunnable = new UpdateProgressRunnable(this);
		queueHandler = new StartNextHandler(this);

		LayoutInflater inflater = LayoutInflater.from(appContext);
		floatingView = inflater.inflate(LayoutResources.download_floating, null);
		floatingView.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 40, 30));
		floatingView.setVisibility(View.GONE);
		floatingProgress = (ProgressCircle) floatingView.findViewById(ViewIds.dm_floating_progress);
		floatingProgress.setText("0");
		floatingProgress.setOnClickListener(new ButtonClickListener());
		floatingProgress.setOnLongClickListener(new LongPressListener());
		floatingProgress.setOnTouchListener(new DragTouchListener());
		dragHighlightAnimation = new AlphaAnimation(1f, 0.6f);
		dragHighlightAnimation.setDuration(200);
		// fillAfter keeps the view dimmed to 60% after the 200 ms fade instead of snapping back.
		dragHighlightAnimation.setFillAfter(true);
		dragPulseAnimation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		dragPulseAnimation.setDuration(400);
		dragPulseAnimation.setRepeatCount(Animation.INFINITE);
		// Grows to 115% around its centre over 400 ms and then reverses, repeating until the
		// animation is cleared.
		dragPulseAnimation.setRepeatMode(Animation.REVERSE);

		panelSummary = inflater.inflate(LayoutResources.download_panel_summary, null);
		View full = inflater.inflate(LayoutResources.download_panel_full, null);
		queueCountText = (TextView) panelSummary.findViewById(ViewIds.dm_queue_count);
		completedCountText = (TextView) panelSummary.findViewById(ViewIds.dm_completed_count);
		speedText = (TextView) panelSummary.findViewById(ViewIds.dm_speed);
		pauseAllButton = (ImageButton) panelSummary.findViewById(ViewIds.dm_pause_all);
		pauseAllButton.setOnClickListener(this);
		panelSummary.findViewById(ViewIds.dm_minimize).setOnClickListener(this);
		downloadContainer = (LinearLayout) full.findViewById(ViewIds.dm_download_container);
		full.findViewById(ViewIds.dm_clear).setOnClickListener(this);
		completedList = (ListView) full.findViewById(ViewIds.dm_completed_list);
		CheckBox autoStartBox = (CheckBox) full.findViewById(ViewIds.dm_auto_start);
		autoStartBox.setChecked(autoStart);
		autoStartBox.setOnCheckedChangeListener(new AutoStartCheckedListener(this));
		CheckBox backgroundBox = (CheckBox) full.findViewById(ViewIds.dm_background);
		backgroundBox.setChecked(backgroundDownload);
		backgroundBox.setOnCheckedChangeListener(new BackgroundCheckedListener(this));
		CheckBox cellularBox = (CheckBox) full.findViewById(ViewIds.dm_cellular);
		cellularBox.setChecked(cellularDownload);
		cellularBox.setOnCheckedChangeListener(new CellularCheckedListener(this));
		panel = new ExpandableRow(panelSummary, full, 0);
		// Taps on the panel's blank parts stay off the screen below.
		panel.setClickable(true);
		panel.setVisibility(View.GONE);
		queueCountText.setText("0");
		speedText.setText("0 KB/s");
		refreshControls();
		completedCountText.setText("" + completedCount);
	}

	/**
	 * The manager shared by every screen of the application, made on first use; call on the main
	 * thread.
	 */
	public static DownloadManager getInstance(Context context)
	{
		// Compares by identity; an app keeps one application context, so this normally builds the
		// manager once, while a different context replaces both the manager and its static state.
		if (instance == null || DownloadManager.context != context.getApplicationContext())
		{
			instance = new DownloadManager(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Puts the manager's views into the screen's overlay, moving them from the previous screen,
	 * and makes the screen the receiver of download events and the owner of dialogs.
	 */
	void attach(final DownloadActivity screen, AbsoluteLayout overlay)
	{
		activity = screen;
		DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
		ScreenMetrics.width = metrics.widthPixels;
		// Refreshed on every attach, so the stored size follows rotations.
		ScreenMetrics.height = metrics.heightPixels;
		screen.contentView = panel;
		// A new detector on each attach, bound to the screen now in front.
		final GestureDetector doubleTaps = new GestureDetector(screen, new DoubleTapListener(screen));
		panelSummary.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				// Every event is taken, so the detector sees both taps.
				doubleTaps.onTouchEvent(event);
				return true;
			}
		});
		// The panel spans the overlay's width from its top-left corner.
		moveTo(panel, overlay, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
		moveTo(floatingView, overlay, floatingView.getLayoutParams());
	}

	private static void moveTo(View view, ViewGroup parent, ViewGroup.LayoutParams params)
	{
		// Nothing to do when the view is already there, so repeated attach calls from onResume
		// cost nothing.
		if (view.getParent() == parent)
		{
			return;
		}
		// A view can have only one parent; adding it while another parent still holds it throws
		// IllegalStateException.
		if (view.getParent() != null)
		{
			((ViewGroup) view.getParent()).removeView(view);
		}
		parent.addView(view, params);
	}

	public static DownloadManagerHandler handlerOf(DownloadManager manager)
	{
		return manager.handler;
	}

	public static Runnable updateRunnableOf(DownloadManager manager)
	{
		return manager.updateRunnable;
	}

	public void setAutoResume(boolean autoResume)
	{
		this.autoResume = autoResume;
	}

	/**
	 * With retry on, a failed transfer is tried again up to three times before it ends in ERROR.
	 */
	public void setRetryOnFailure(boolean retryOnFailure)
	{
		this.retryOnFailure = retryOnFailure;
		// Existing downloaders are updated too; downloads queued later get the setting in
		// download().
		for (Downloader downloader : downloads)
		{
			downloader.maxRetries = retryOnFailure ? MAX_RETRIES : 0;
		}
	}

	public void setShowNotification(boolean showNotification)
	{
		this.showNotification = showNotification;
		updateNotification();
	}

	public void setMaxParallelDownloads(int maxParallel)
	{
		this.maxParallel = maxParallel;
		// Posted, so the fill runs after this call. Raising the limit from 1 to 3 with one
		// download running can start two more, while lowering it stops nothing that is already
		// running.
		handler.post(new QueueRunnable(this));
	}

	/**
	 * Receives the progress and the end of every download.
	 */
	public void setDownloadCallback(DownloadCallback callback)
	{
		this.callback = callback;
	}

	/**
	 * Queues the URL's download, or resumes it when it is paused or failed. A file already saved
	 * is not downloaded again.
	 */
	public void download(String url) throws MalformedURLException
	{
		// Built only to check the syntax: a malformed URL throws before any state changes.
		new URL(url);
		Downloader queued = find(url);
		if (queued != null)
		{
			// A URL has at most one queued downloader, so asking again only resumes it.
			queued.resume();
			return;
		}
		DownloadItem item = completedItem(url);
		if (item != null)
		{
			// A record whose file still exists ends the request; a record whose file is gone is
			// dropped and the URL is downloaded afresh.
			if (item.isFileAvailable())
			{
				return;
			}
			completed.remove(item);
			saveCompleted();
		}
		Downloader downloader = new Downloader(context, url, folder, this, queueHandler);
		downloader.maxRetries = retryOnFailure ? MAX_RETRIES : 0;
		downloads.add(downloader);
		// Rows are appended in list order, so row index and list index stay equal, which remove
		// relies on.
		downloadContainer.addView(downloader.getView());
		if (!autoStart)
		{
			downloader.hold();
		}
		onQueueChanged();
	}

	public Status getStatus(String url)
	{
		Downloader downloader = find(url);
		if (downloader != null)
		{
			return Status.valueOf(downloader.getStatus().name());
		}
		DownloadItem item = completedItem(url);
		// A record counts as COMPLETE only while its file still exists.
		return item != null && item.isFileAvailable() ? Status.COMPLETE : Status.NONE;
	}

	/**
	 * The saved file's absolute path, or null until the download is COMPLETE.
	 */
	public String getFilePath(String url)
	{
		if (getStatus(url) != Status.COMPLETE)
		{
			return null;
		}
		Downloader downloader = find(url);
		// COMPLETE with a downloader found means it is still listed; otherwise getStatus found a
		// record, so completedItem is not null here.
		return downloader != null ? downloader.getFile().getAbsolutePath() : completedItem(url).getFilePath();
	}

	private static Downloader find(String url)
	{
		for (Downloader downloader : downloads)
		{
			// Exact string match: URLs differing only in letter case or a trailing slash are
			// separate downloads.
			if (downloader.getUrl().equals(url))
			{
				return downloader;
			}
		}
		return null;
	}

	private DownloadItem completedItem(String url)
	{
		for (DownloadItem item : completed)
		{
			if (url.equals(item.getUrl()))
			{
				return item;
			}
		}
		return null;
	}

	private int activeCount()
	{
		int count = 0;
		for (Downloader downloader : downloads)
		{
			// Only DOWNLOADING takes a slot; queued, paused and failed downloads do not.
			if (downloader.getStatus() == DownloadStatus.DOWNLOADING)
			{
				count++;
			}
		}
		return count;
	}

	/**
	 * Reads the active network; downloads may start unless it is cellular and cellular
	 * downloading is off.
	 */
	private boolean networkAllowed()
	{
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// Also stores the network type in connectionType for other readers.
		connectionType = info != null && info.isConnected() ? info.getType() : -1;
		return connectionType != ConnectivityManager.TYPE_MOBILE || cellularDownload;
	}

	/**
	 * Starts the downloader when it waits and a slot is free, then fills any other free slots from
	 * the queue.
	 */
	public static void startDownload(DownloadManager manager, Downloader downloader)
	{
		// All three conditions must hold for this downloader to start; processQueue then runs
		// either way to use any slots still free.
		if (downloader.getStatus() == DownloadStatus.QUEUED && manager.activeCount() < manager.maxParallel
				&& manager.networkAllowed())
		{
			downloader.start();
		}
		manager.processQueue();
	}

	/**
	 * Starts waiting downloads in queue order while fewer than maxParallel run.
	 */
	public void processQueue()
	{
		if (!networkAllowed())
		{
			return;
		}
		// Iterates a copy, so changes made to the list while starting cannot upset the loop.
		for (Downloader downloader : new ArrayList<Downloader>(downloads))
		{
			// Recounted before each start: with maxParallel 2 and one download running, once the
			// first start counts as DOWNLOADING, the next pass returns.
			if (activeCount() >= maxParallel)
			{
				return;
			}
			downloader.start();
		}
	}

	public void pauseAll()
	{
		for (Downloader downloader : new ArrayList<Downloader>(downloads))
		{
			downloader.pause();
		}
	}

	/**
	 * Queues paused and failed downloads again and starts waiting ones where slots are free.
	 */
	public static void resumeAll()
	{
		for (Downloader downloader : new ArrayList<Downloader>(downloads))
		{
			downloader.resume();
		}
		// Static, so it checks instance itself before posting the fill.
		if (instance != null)
		{
			instance.handler.post(new QueueRunnable(instance));
		}
	}

	/**
	 * Without background downloading, running and waiting downloads pause when the app's last
	 * screen stops.
	 */
	void onAppBackground()
	{
		if (backgroundDownload)
		{
			return;
		}
		for (Downloader downloader : new ArrayList<Downloader>(downloads))
		{
			if (downloader.getStatus() == DownloadStatus.DOWNLOADING
					|| downloader.getStatus() == DownloadStatus.QUEUED)
			{
				downloader.pause();
				// Marked after pausing, so onAppForeground can tell these downloads from pauses
				// the user chose.
				downloader.pausedInBackground = true;
			}
		}
	}

	/**
	 * With auto-resume, downloads paused for the background or ended by a failure resume when a
	 * screen of the app starts again.
	 */
	void onAppForeground()
	{
		if (!autoResume)
		{
			return;
		}
		for (Downloader downloader : new ArrayList<Downloader>(downloads))
		{
			// Failed downloads resume here too, even if they never paused for the background.
			if (downloader.pausedInBackground || downloader.getStatus() == DownloadStatus.ERROR)
			{
				downloader.resume();
			}
		}
	}

	/**
	 * The floating view opens the panel.
	 */
	public static void onFloatingProgressClicked(View view)
	{
		if (instance != null)
		{
			instance.panel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The pause-all button pauses or resumes every download, the minimize button closes the panel
	 * and the clear button asks which completed downloads to remove.
	 */
	public void onClick(View v)
	{
		if (v == pauseAllButton)
		{
			// pauseState alone decides which way the button acts; this method does not change it.
			if (pauseState == 0)
			{
				pauseAll();
			}
			else
			{
				resumeAll();
			}
		}
		else if (v.getId() == ViewIds.dm_minimize)
		{
			panel.setVisibility(View.GONE);
		}
		else if (v.getId() == ViewIds.dm_clear)
		{
			showRemoveDialog();
		}
	}

	private void showRemoveDialog()
	{
		// Needs a screen to own the dialog and at least one completed download to list.
		if (activity == null || completed.isEmpty())
		{
			return;
		}
		// Rebuilt in the order of completed, so choice i always names completed item i.
		selection.clear();
		String[] names = new String[completed.size()];
		for (int i = 0; i < completed.size(); i++)
		{
			SelectableItem item = new SelectableItem(this);
			item.setName(completed.get(i).getFileName());
			selection.add(item);
			names[i] = item.getName();
		}
		ConfirmDialogListener confirm = new ConfirmDialogListener(this);
		new AlertDialog.Builder(activity).setTitle("Remove downloaded files")
				.setMultiChoiceItems(names, null, new DialogInterface.OnMultiChoiceClickListener()
				{
					public void onClick(DialogInterface dialog, int which, boolean isChecked)
					{
						selection.get(which).setSelected(isChecked);
					}
				}).setPositiveButton("Remove", confirm).setNegativeButton("Cancel", confirm).show();
	}

	/**
	 * Removes the completed downloads chosen in the remove dialog, with their files.
	 */
	public void onDialogConfirmed()
	{
		// Runs backwards, so removing index i does not shift the indexes still to visit: with
		// items 0 and 2 of three ticked, item 2 goes first, then item 0. It relies on completed
		// being unchanged since the dialog opened.
		for (int i = selection.size() - 1; i >= 0; i--)
		{
			if (selection.get(i).isSelected())
			{
				// The record is removed even if delete fails and returns false.
				new File(completed.remove(i).getFilePath()).delete();
			}
		}
		selection.clear();
		completedCount = completed.size();
		saveCompleted();
		// Posted, so the shown counts refresh after this call.
		handler.post(new UpdateCountsRunnable(this));
	}

	/**
	 * Updates the pause-all icon and the completed list.
	 */
	public void refreshControls()
	{
		new UpdateIconRunnable(this).run();
		// A fresh adapter on each call, so the list view shows completed as it is now.
		completedList.setAdapter(new DownloadListAdapter(context, completed));
	}

	/**
	 * Shows the speed of the running downloads; called once a second.
	 */
	void refreshSpeed()
	{
		if (!running)
		{
			return;
		}
		progressTicks++;
		int speed = 0;
		for (Downloader downloader : downloads)
		{
			if (downloader.getStatus() == DownloadStatus.DOWNLOADING)
			{
				speed += downloader.speed;
			}
		}
		// Integer division: speeds of 3000 and 2500 bytes a second sum to 5500, shown as 5 KB/s.
		speedText.setText(speed / 1024 + " KB/s");
	}

	/**
	 * Reports a download's percentage to the callback and the screen only when it grows, and
	 * refreshes the overall progress.
	 */
	public void onProgress(int progress, String id)
	{
		Downloader downloader = null;
		for (Downloader queued : downloads)
		{
			if (queued.getId().equals(id))
			{
				// There is no break, so with duplicate ids the last match wins.
				downloader = queued;
			}
		}
		if (downloader == null)
		{
			return;
		}
		// Only growth is reported: after 40, a restart sends 10 to 40 silently, and 41 is
		// reported.
		if (progress > downloader.lastProgress)
		{
			downloader.lastProgress = progress;
			if (callback != null)
			{
				callback.onDownloadProgress(downloader.getUrl(), progress);
			}
			if (activity != null)
			{
				activity.reportProgress(downloader.getFileName(), progress);
			}
		}
		long done = 0;
		long total = 0;
		for (Downloader queued : downloads)
		{
			// Downloads of unknown length are left out: A at 50 of 100 bytes, B at 30 of 300 and C
			// of unknown length give 80 of 400, so 20%.
			if (queued.totalBytes > 0)
			{
				done += queued.downloadedBytes;
				total += queued.totalBytes;
			}
		}
		overallProgress = total > 0 ? done * 100f / total : -1;
		handler.removeCallbacks(updateRunnable);
		// Removing first keeps at most one refresh pending, however fast progress arrives.
		handler.post(updateRunnable);
		updateNotification();
	}

	/**
	 * A completed download is recorded and leaves the queue, a cancelled one leaves it, and a
	 * completion, failure or cancel is reported to the callback.
	 */
	public void onStatusChanged(DownloadStatus status, Downloader downloader)
	{
		if (activity != null)
		{
			// The screen hears every status, while the callback below hears only completion,
			// cancel and failure.
			activity.onStatusChanged(status, downloader.getId(), downloader.getUrl());
		}
		if (status == DownloadStatus.COMPLETE)
		{
			// Recorded from the downloader's file before it leaves the queue and the report goes
			// out.
			addCompleted(downloader);
			remove(downloader);
			report(Status.COMPLETE, downloader, downloader.getFile().getAbsolutePath());
		}
		else if (status == DownloadStatus.CANCELLED)
		{
			remove(downloader);
			report(Status.CANCELLED, downloader, null);
		}
		else
		{
			if (status == DownloadStatus.ERROR)
			{
				report(Status.ERROR, downloader, null);
			}
			// Every other status keeps the downloader in the queue; onQueueChanged still runs, so
			// a freed slot is refilled.
			onQueueChanged();
		}
	}

	private void report(Status status, Downloader downloader, String path)
	{
		if (callback != null)
		{
			callback.onDownloadStatus(status, downloader.getUrl(), path);
		}
		if (activity != null)
		{
			activity.onFileStatusChanged(status, downloader.getFileName(), downloader.getUrl());
		}
	}

	public void onDownloadStarted(Downloader downloader)
	{
		if (!running)
		{
			running = true;
			// Ticks restart only on a start made while running is false.
			progressTicks = 0;
		}
		handler.removeCallbacks(updateRunnable);
		handler.post(updateRunnable);
		if (activity != null)
		{
			activity.onStatusChanged(DownloadStatus.DOWNLOADING, downloader.getId(), downloader.getUrl());
		}
		onQueueChanged();
	}

	private void remove(Downloader downloader)
	{
		// The index is taken before removal and passed to the posted view removal, keeping rows
		// aligned with the list.
		int index = downloads.indexOf(downloader);
		if (index < 0)
		{
			return;
		}
		downloads.remove(index);
		handler.post(new RemoveViewRunnable(this, index));
		// Posted after the row removal, so it runs after the row is gone.
		handler.post(new NotifyRemovedRunnable(downloader));
	}

	/**
	 * Once the queue is empty the floating view goes back to idle.
	 */
	public void onDownloadRemoved(Downloader downloader)
	{
		onQueueChanged();
		if (downloads.isEmpty())
		{
			// Posted after the count update that onQueueChanged queued, so the reset runs last.
			handler.post(new ResetUiRunnable(this));
		}
	}

	/**
	 * Fills free slots from the queue and refreshes the counts and the notification.
	 */
	public void onQueueChanged()
	{
		// Posted, so the refill and the count update run after the current call, in this order.
		handler.post(new QueueRunnable(this));
		handler.post(new UpdateCountsRunnable(this));
		updateNotification();
	}

	/**
	 * While downloads run and notifications are on, shows the queue and the overall progress;
	 * otherwise removes the notification.
	 */
	private void updateNotification()
	{
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (!showNotification || activeCount() == 0)
		{
			notifications.cancel(NOTIFICATION_ID);
			return;
		}
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26)
		{
			// Creating the same channel again on each update is allowed.
			notifications.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads",
					NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(context, CHANNEL_ID);
		}
		else
		{
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("Downloading")
				.setContentText(downloads.size() + " in queue").setOngoing(true)
				.setProgress(100, (int) Math.max(0, overallProgress), overallProgress < 0);
		notifications.notify(NOTIFICATION_ID, builder.build());
	}

	private void addCompleted(Downloader downloader)
	{
		DownloadItem item = new DownloadItem();
		item.setFileName(downloader.getFileName());
		item.setUrl(downloader.getUrl());
		item.setFilePath(downloader.getFile().getAbsolutePath());
		// The size in bytes as text, read from the saved file.
		item.setSize("" + downloader.getFile().length());
		item.setMimeType(downloader.getMimeType());
		item.setTag(downloader.getId());
		// Locale.US keeps month names in English whatever the device language.
		item.setDateTime(new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US).format(new Date()));
		completed.add(item);
		completedCount = completed.size();
		saveCompleted();
	}

	private void loadCompleted()
	{
		completed.clear();
		try
		{
			// A missing key reads as an empty array.
			JSONArray array = new JSONArray(store.getString("completed", "[]"));
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject object = array.getJSONObject(i);
				DownloadItem item = new DownloadItem();
				// These four fields are required: a missing one throws, the loop stops, and the
				// items read before it are kept.
				item.setFileName(object.getString("fileName"));
				item.setUrl(object.getString("url"));
				item.setFilePath(object.getString("filePath"));
				item.setSize(object.getString("size"));
				item.setMimeType(object.optString("mimeType", null));
				item.setTag(object.optString("tag", null));
				item.setDateTime(object.optString("dateTime", ""));
				completed.add(item);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// Set even after a parse failure, from whatever was read.
		completedCount = completed.size();
	}

	private void saveCompleted()
	{
		JSONArray array = new JSONArray();
		try
		{
			for (DownloadItem item : completed)
			{
				// org.json drops a key put with a null value, so a null mimeType or tag is left
				// out and reads back as null through optString.
				array.put(new JSONObject().put("fileName", item.getFileName()).put("url", item.getUrl())
						.put("filePath", item.getFilePath()).put("size", item.getSize())
						.put("mimeType", item.getMimeType()).put("tag", item.getTag())
						.put("dateTime", item.getDateTime()));
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// apply writes to disk in the background; reads in this process see the new value at once.
		store.edit().putString("completed", array.toString()).apply();
	}

	/**
	 * A size for people: "512 B", "1.5 KB", "3.2 MB" or "1.1 GB".
	 */
	public static String formatSize(long bytes)
	{
		if (bytes < 1024)
		{
			return bytes + " B";
		}
		String[] units = { "KB", "MB", "GB" };
		double size = bytes / 1024.0;
		int unit = 0;
		// Stops at GB, so larger sizes stay in GB: 1536 bytes gives 1.5 KB, 5,000,000 bytes gives
		// 4.8 MB, and 2^41 bytes gives 2048.0 GB.
		while (size >= 1024 && unit < units.length - 1)
		{
			size /= 1024;
			unit++;
		}
		return String.format(Locale.US, "%.1f %s", size, units[unit]);
	}

	public static void setDragX(int x)
	{
		dragX = x;
	}

	public static void setDragY(int y)
	{
		dragY = y;
	}

	public static int getDragX()
	{
		return dragX;
	}

	public static int getDragY()
	{
		return dragY;
	}

	/**
	 * Marks the floating view as movable: it dims and pulses until the finger lifts.
	 */
	public static void startDragMode()
	{
		floatingView.startAnimation(dragHighlightAnimation);
		floatingProgress.startAnimation(dragPulseAnimation);
	}
}
