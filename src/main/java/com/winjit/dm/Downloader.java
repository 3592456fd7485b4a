/*
 * Each instance owns one URL, its final and partial files, and an inflated row whose buttons and
 * swipes drive its status. start moves a queued download to DOWNLOADING and launches
 * UrlDownloadTask, which runs download on a pool thread; download repeats transfer attempts, then
 * posts the outcome through the main-thread handler. pause, resume and cancel only change status
 * under the object's lock; a running transfer notices at its next read.
 */
package com.winjit.dm;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.CompleteNotifyRunnable;
import unnamed.DownloaderListener;
import unnamed.LayoutResources;
import unnamed.NotifyCancelledRunnable;
import unnamed.ProgressCheckRunnable;
import unnamed.ProgressUpdateHandler;
import unnamed.ResumeIconRunnable;
import unnamed.ResumeStateRunnable;
import unnamed.SendMessageRunnable;
import unnamed.ShowPauseRunnable;
import unnamed.ShowResumeControlsRunnable;
import unnamed.ShowResumeRunnable;
import unnamed.StopDownloadRunnable;
import unnamed.SwipeGestureListener;
import unnamed.UrlDownloadTask;
import unnamed.ViewIds;

/**
 * One file's download and its row in the download panel. UrlDownloadTask runs the transfer on a
 * background thread into a partial file, which becomes the saved file once complete; a stopped
 * transfer starts again from the bytes already saved. Status changes reach the listener on the
 * main thread.
 */
public class Downloader implements View.OnClickListener
{
	/**
	 * QUEUED waits for start, DOWNLOADING has a task reading, and PAUSED and ERROR wait for
	 * resume. COMPLETE and CANCELLED are final: cancel ignores them and no method here moves
	 * either elsewhere.
	 */
	public enum DownloadStatus
	{
		QUEUED, DOWNLOADING, PAUSED, ERROR, COMPLETE, CANCELLED
	}

	/**
	 * True while a download task runs; shared by every downloader.
	 */
	public static volatile boolean busy;

	private static final int BUFFER_SIZE = 8192;
	/**
	 * Connect and read timeouts in milliseconds; a stall longer than 15 s throws an IOException
	 * that counts as a failed attempt.
	 */
	private static final int TIMEOUT = 15000;
	private static final long RETRY_DELAY = 1000;
	private static int nextId;

	public final Context context;
	public DownloaderListener listener;
	/**
	 * Told when the task ends, so the next queued download can start.
	 */
	public Handler queueHandler;
	/**
	 * Starts at the partial file's length, and each attempt resets it to the offset the server
	 * resumes from. The worker writes it while the main thread reads it.
	 */
	public volatile int downloadedBytes;
	/**
	 * -1 until the server tells the length.
	 */
	public volatile int totalBytes = -1;
	/**
	 * The last percentage reported to the listener.
	 */
	public int lastProgress;
	public TextView statusText;
	public TextView percentText;
	public TextView sizeText;
	public ProgressBar progressBar;
	public ImageButton pauseButton;
	public ImageButton cancelButton;

	/**
	 * Further attempts after a failed one before the download ends in ERROR.
	 */
	int maxRetries;
	/**
	 * Failed attempts in the current run; start resets it, so each resume gets the full retry
	 * allowance.
	 */
	volatile int failures;
	/**
	 * Set when the manager paused the download because the app left the screen.
	 */
	boolean pausedInBackground;
	/**
	 * Bytes received in the last second.
	 */
	int speed;

	private final String id;
	private final String url;
	private final String fileName;
	private final File file;
	private final File partFile;
	private final View view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Handler progressHandler;
	private final Runnable progressRunnable;
	/**
	 * Written only under the object's lock (change, start, cancel and the completion in transfer),
	 * but read without it by the worker's loops, hence volatile.
	 */
	private volatile DownloadStatus status = DownloadStatus.QUEUED;
	/**
	 * True from start until the end of download; kept apart from status because a paused or
	 * cancelled download may still have a task finishing its last read.
	 */
	private boolean transferring;
	private UrlDownloadTask task;
	private String mimeType;
	private int lastBytes;

	/**
	 * A queued download of the URL into the folder, named after the URL's last path segment.
	 * Must be made on the main thread.
	 */
	public Downloader(Context context, String url, File folder, DownloaderListener listener, Handler queueHandler)
	{
		this.context = context;
		this.url = url;
		this.listener = listener;
		this.queueHandler = queueHandler;
		id = String.valueOf(++nextId);
		String name = Uri.parse(url).getLastPathSegment();
		// A URL with no path segment gives null, and the name falls back to "download".
		fileName = name == null || name.length() == 0 ? "download" : name;
		// The URL's hash keeps files of equally named URLs apart.
		file = new File(folder, Integer.toHexString(url.hashCode()) + "_" + fileName);
		partFile = new File(file.getPath() + ".part");
		// A partial file left by an earlier run counts as already downloaded; length() gives 0
		// when the file doesn't exist.
		downloadedBytes = (int) partFile.length();
		progressHandler = new ProgressUpdateHandler(this);
		progressRunnable = new SendMessageRunnable(this);

		view = LayoutInflater.from(context).inflate(LayoutResources.download_row, null);
		((TextView) view.findViewById(ViewIds.dm_row_name)).setText(fileName);
		statusText = (TextView) view.findViewById(ViewIds.dm_row_status);
		percentText = (TextView) view.findViewById(ViewIds.dm_row_percent);
		sizeText = (TextView) view.findViewById(ViewIds.dm_row_size);
		progressBar = (ProgressBar) view.findViewById(ViewIds.dm_row_progress);
		pauseButton = (ImageButton) view.findViewById(ViewIds.dm_row_pause);
		cancelButton = (ImageButton) view.findViewById(ViewIds.dm_row_cancel);
		statusText.setText(status + "");
		pauseButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		final GestureDetector swipes = new GestureDetector(context, new SwipeGestureListener(this));
		view.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				// Every event is taken, so the detector sees the whole fling.
				swipes.onTouchEvent(event);
				return true;
			}
		});
	}

	public static DownloadStatus statusOf(Downloader downloader)
	{
		return downloader.status;
	}

	public static Handler progressHandlerOf(Downloader downloader)
	{
		return downloader.progressHandler;
	}

	public static Runnable progressRunnableOf(Downloader downloader)
	{
		return downloader.progressRunnable;
	}

	public String getId()
	{
		return id;
	}

	public String getUrl()
	{
		return url;
	}

	public String getFileName()
	{
		return fileName;
	}

	/**
	 * Where the file is saved once complete.
	 */
	public File getFile()
	{
		return file;
	}

	public String getMimeType()
	{
		return mimeType;
	}

	public DownloadStatus getStatus()
	{
		return status;
	}

	/**
	 * Percent done, 0 while the length is unknown.
	 */
	public float getProgress()
	{
		// Example: 512 of 2048 bytes gives 25.0; a total of 0 also gives 0 rather than dividing by
		// zero.
		return totalBytes > 0 ? downloadedBytes * 100f / totalBytes : 0;
	}

	public int getDownloadedSize()
	{
		return downloadedBytes;
	}

	public int getTotalSize()
	{
		return totalBytes;
	}

	/**
	 * Takes the bytes received since the last call as the speed; called once a second.
	 */
	public void refreshStats()
	{
		// Example: 40960 bytes now and 32768 at the last call give a speed of 8192, and 40960
		// becomes the new baseline.
		speed = downloadedBytes - lastBytes;
		lastBytes = downloadedBytes;
	}

	View getView()
	{
		return view;
	}

	/**
	 * The row's pause button pauses a running or waiting download and resumes a paused or failed
	 * one; its cancel button cancels.
	 */
	public void onClick(View v)
	{
		// Any click other than cancel toggles by status, so a queued or running row pauses; on a
		// complete or cancelled row, pause matches no state and does nothing.
		if (v == cancelButton)
		{
			cancel();
		}
		else if (status == DownloadStatus.PAUSED || status == DownloadStatus.ERROR)
		{
			resume();
		}
		else
		{
			pause();
		}
	}

	/**
	 * Compare-and-set on status under the lock: the transition happens only from the expected
	 * state, and a caller that loses a race with the worker gets false.
	 */
	private synchronized boolean change(DownloadStatus from, DownloadStatus to)
	{
		if (status != from)
		{
			return false;
		}
		status = to;
		return true;
	}

	/**
	 * Starts the transfer on a background thread; a waiting download whose stopped transfer is
	 * still ending stays queued until then.
	 */
	void start()
	{
		synchronized (this)
		{
			// A task still ending after a pause is refused here, so two tasks never write the same
			// partial file; the download stays QUEUED until start is called again.
			if (transferring || status != DownloadStatus.QUEUED)
			{
				return;
			}
			transferring = true;
			status = DownloadStatus.DOWNLOADING;
		}
		failures = 0;
		// Speed is measured from the bytes present now, so bytes saved before a resume don't count
		// as one second's burst.
		lastBytes = downloadedBytes;
		speed = 0;
		handler.post(new ShowPauseRunnable(this));
		progressHandler.removeCallbacks(progressRunnable);
		progressHandler.removeMessages(0);
		handler.post(progressRunnable);
		listener.onDownloadStarted(this);
		task = new UrlDownloadTask(this);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
	}

	/**
	 * Keeps a new download paused, showing its resume and cancel buttons.
	 */
	void hold()
	{
		if (change(DownloadStatus.QUEUED, DownloadStatus.PAUSED))
		{
			handler.post(new ShowResumeControlsRunnable(this));
		}
	}

	/**
	 * Pauses a running or waiting download; the partial file is kept.
	 */
	public void pause()
	{
		// DOWNLOADING is tried before QUEUED, and the partial file is kept for resume. The
		// listener hears PAUSED on the calling thread, not through the handler.
		if (change(DownloadStatus.DOWNLOADING, DownloadStatus.PAUSED)
				|| change(DownloadStatus.QUEUED, DownloadStatus.PAUSED))
		{
			handler.post(new StopDownloadRunnable(this));
			handler.post(new ResumeIconRunnable(this));
			listener.onStatusChanged(DownloadStatus.PAUSED, this);
		}
	}

	/**
	 * Queues a paused or failed download again.
	 */
	public void resume()
	{
		if (change(DownloadStatus.PAUSED, DownloadStatus.QUEUED)
				|| change(DownloadStatus.ERROR, DownloadStatus.QUEUED))
		{
			pausedInBackground = false;
			handler.post(new ShowPauseRunnable(this));
			listener.onStatusChanged(DownloadStatus.QUEUED, this);
		}
	}

	/**
	 * Cancels the download and deletes its partial file; a running transfer does both as it ends.
	 */
	public void cancel()
	{
		boolean ending;
		synchronized (this)
		{
			if (status == DownloadStatus.COMPLETE || status == DownloadStatus.CANCELLED)
			{
				return;
			}
			status = DownloadStatus.CANCELLED;
			// Read in the same locked step as the status change, pairing with the locked end of
			// download: either the worker sees CANCELLED and deletes the partial file, or this
			// method does, never both and never neither.
			ending = transferring;
		}
		if (ending)
		{
			stop();
		}
		else
		{
			partFile.delete();
			handler.post(new NotifyCancelledRunnable(this));
		}
	}

	/**
	 * Ends the task as cancelled, unless the download has started running again; the transfer
	 * itself stops at its next read, seeing the status is no longer DOWNLOADING.
	 */
	public void stop()
	{
		// cancel(false) doesn't interrupt the worker thread, so no write is cut off midway; the
		// loop in transfer ends on its status check.
		if (task != null && status != DownloadStatus.DOWNLOADING)
		{
			task.cancel(false);
		}
	}

	/**
	 * Runs the transfer on the calling background thread until it completes, fails for good or
	 * is stopped, then reports the outcome on the main thread. A failed attempt is tried again
	 * after a second, up to maxRetries times.
	 */
	public void download(URL url, boolean cancelled)
	{
		while (!cancelled && status == DownloadStatus.DOWNLOADING)
		{
			try
			{
				transfer(url);
				break;
			}
			catch (IOException e)
			{
				// With maxRetries 2, failures 0 and 1 retry and the third failure ends in ERROR,
				// so three attempts in all. If a pause already changed the status, change fails
				// and the loop ends with PAUSED.
				if (failures++ >= maxRetries)
				{
					change(DownloadStatus.DOWNLOADING, DownloadStatus.ERROR);
					break;
				}
				try
				{
					Thread.sleep(RETRY_DELAY);
				}
				catch (InterruptedException e1)
				{
					break;
				}
			}
		}

		DownloadStatus end;
		synchronized (this)
		{
			transferring = false;
			end = status;
		}
		if (end == DownloadStatus.COMPLETE)
		{
			handler.post(new CompleteNotifyRunnable(this));
		}
		else if (end == DownloadStatus.CANCELLED)
		{
			partFile.delete();
			handler.post(new NotifyCancelledRunnable(this));
		}
		else if (end == DownloadStatus.PAUSED)
		{
			handler.post(new ResumeStateRunnable(this));
		}
		else if (end == DownloadStatus.ERROR)
		{
			handler.post(new ShowResumeRunnable(this));
			handler.post(new Runnable()
			{
				public void run()
				{
					listener.onStatusChanged(DownloadStatus.ERROR, Downloader.this);
				}
			});
		}
	}

	/**
	 * One attempt: asks for the bytes after those already saved and appends them, or starts over
	 * when the server sends the whole file. Returns when done or stopped.
	 */
	private void transfer(URL url) throws IOException
	{
		long saved = partFile.length();
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try
		{
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			if (saved > 0)
			{
				// Example: 1000 saved bytes send "Range: bytes=1000-", asking for byte 1000 to the
				// end.
				connection.setRequestProperty("Range", "bytes=" + saved + "-");
			}
			int code = connection.getResponseCode();
			// 200 means the server sent the whole file, so saving starts over at byte 0; 206 keeps
			// the saved bytes; any other code is a failed attempt.
			if (code == HttpURLConnection.HTTP_OK)
			{
				saved = 0;
			}
			else if (code != HttpURLConnection.HTTP_PARTIAL)
			{
				throw new IOException("HTTP " + code + " for " + url);
			}
			long length = connection.getContentLengthLong();
			// On a 206 the length counts only the remaining bytes, so 1000 saved plus 4000 sent
			// gives 5000; an unknown length (-1) leaves totalBytes at -1.
			totalBytes = length < 0 ? -1 : (int) (saved + length);
			downloadedBytes = (int) saved;
			mimeType = connection.getContentType();
			partFile.getParentFile().mkdirs();

			InputStream in = connection.getInputStream();
			// Appends only when resuming, so a 200 response overwrites the old partial file from
			// the start.
			OutputStream out = new FileOutputStream(partFile, saved > 0);
			// read keeps the last count, or 0 when no read happened; it is -1 only when the stream
			// really ended, which the completion below depends on.
			int read = 0;
			try
			{
				byte[] buffer = new byte[BUFFER_SIZE];
				while (status == DownloadStatus.DOWNLOADING && (read = in.read(buffer)) != -1)
				{
					out.write(buffer, 0, read);
					downloadedBytes += read;
					if (totalBytes > 0)
					{
						handler.post(new ProgressCheckRunnable(this));
					}
				}
			}
			finally
			{
				out.close();
				in.close();
			}
			if (read == -1)
			{
				synchronized (this)
				{
					// Checked again under the lock, so a pause or cancel after the last read wins
					// and the file isn't renamed. A failed rename throws and counts as a failed
					// attempt.
					if (status == DownloadStatus.DOWNLOADING)
					{
						if (!partFile.renameTo(file))
						{
							throw new IOException("Cannot save " + file);
						}
						status = DownloadStatus.COMPLETE;
					}
				}
			}
		}
		finally
		{
			connection.disconnect();
		}
	}
}
