/*
 * Tests the DownloadManager against a server on port 18101 that serves files written to a
 * temporary folder during each test. Each test drops the static instance, so getInstance builds a
 * new manager, and the Recorder is set as its callback. Work posted to the main looper is driven
 * by await, which advances the looper clock and also sleeps in real time between checks. Other
 * static fields of the manager, such as downloads, completedCount, autoStart and preferences, are
 * read and set directly. In the failure tests a file is served only after its download has
 * started, so the first request fails.
 */
package com.winjit.dm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.TextView;

import com.winjit.dm.Downloader.DownloadStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import unnamed.DownloadCallback;
import unnamed.DragTouchListener;
import unnamed.ScreenMetrics;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

	private static final int PORT = 18101;
	/**
	 * The Recorder strips this prefix from the reported URLs.
	 */
	private static final String BASE = "http://127.0.0.1:" + PORT + "/";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ContentServer server;
	private DownloadManager manager;
	private final Recorder recorder = new Recorder();

	/** Collects what the manager tells the app. */
	static class Recorder implements DownloadCallback {
		final List<Integer> progress = new ArrayList<Integer>();
		final List<String> events = new ArrayList<String>();

		public void onDownloadProgress(String url, int percent) {
			progress.add(percent);
		}

		public void onDownloadStatus(DownloadManager.Status status, String url, String path) {
			// Each status becomes one string of the status, the served name and the path, for
			// example "COMPLETE song.mp3 " followed by the saved path, or "CANCELLED song.mp3
			// null" when there is no file.
			events.add(status + " " + url.substring(BASE.length()) + " " + path);
		}

		public void onSongAction(View actionView, int position, boolean isFromDownload, boolean isFormList) {
		}
	}

	@Before
	public void setUp() throws Exception {
		// Dropping the singleton makes getInstance build a new manager for this test, with the
		// callback set below.
		DownloadManager.instance = null;
		server = ContentServer.start(folder.getRoot(), PORT);
		manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
		manager.setDownloadCallback(recorder);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Writes a served file of the size, with bytes that differ along it. */
	private byte[] serve(String name, int size) throws Exception {
		byte[] bytes = new byte[size];
		for (int i = 0; i < size; i++) {
			// Byte i is i*31 plus i/251, cut to a byte, so bytes differ along the file and a
			// misplaced range shows up as a mismatch. For example, i=1 gives 31, and i=251 gives
			// 7782, which wraps to 102.
			bytes[i] = (byte) (i * 31 + i / 251);
		}
		Files.write(new File(folder.getRoot(), name).toPath(), bytes);
		return bytes;
	}

	/** Runs the main looper, its clock included, until the condition holds; ten seconds at most. */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Runs up to 500 rounds, each moving the looper clock 50 ms and sleeping 20 ms, so the
		// wait ends after at most ten seconds of sleep. The condition is checked before each round
		// and once more for the assertion.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Writes the bytes as those saved by an earlier, stopped transfer. */
	private static File savePart(Downloader downloader, byte[] bytes) throws Exception {
		// The partial file is the target path with .part added, which is the file that a later
		// download resumes from.
		File part = new File(downloader.getFile().getPath() + ".part");
		part.getParentFile().mkdirs();
		Files.write(part.toPath(), bytes);
		return part;
	}

	private DownloadManager.Status status(String name) {
		return manager.getStatus(BASE + name);
	}

	@Test
	public void appScreenDownloadsServedFileWithGrowingProgress() throws Exception {
		byte[] song = serve("song.mp3", 300000);
		// The download panel needs an activity, which DownloadActivity supplies. Its manager is
		// configured and given the recorder here.
		DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class).setup().get();
		screen.setContentView(android.R.layout.simple_list_item_1);
		manager = screen.getDownloadManager();
		manager.setAutoResume(true);
		manager.setRetryOnFailure(true);
		manager.setShowNotification(true);
		manager.setMaxParallelDownloads(5);
		manager.setDownloadCallback(recorder);
		assertEquals(DownloadManager.Status.NONE, status("song.mp3"));
		assertNull(manager.getFilePath(BASE + "song.mp3"));

		manager.download(BASE + "song.mp3");
		// Both the COMPLETE status and the recorder's event are awaited before the path is read.
		await(() -> status("song.mp3") == DownloadManager.Status.COMPLETE && !recorder.events.isEmpty());

		String path = manager.getFilePath(BASE + "song.mp3");
		assertArrayEquals(song, Files.readAllBytes(new File(path).toPath()));
		assertEquals(Arrays.asList("COMPLETE song.mp3 " + path), recorder.events);
		// Progress ends at 100, and each report is higher than the one before it.
		assertEquals(100, (int) recorder.progress.get(recorder.progress.size() - 1));
		for (int i = 1; i < recorder.progress.size(); i++) {
			assertTrue(recorder.progress.get(i) > recorder.progress.get(i - 1));
		}
		// The panel counts the finished download and lists it; the floating view goes idle.
		await(() -> manager.completedCountText.getText().toString().equals("1"));
		assertEquals("0", manager.queueCountText.getText().toString());
		assertEquals(View.GONE, DownloadManager.floatingView.getVisibility());
		assertEquals(1, ((android.widget.ListView) screen.findViewById(ViewIds.dm_completed_list)).getAdapter().getCount());
		// The record outlives the manager.
		DownloadManager.instance = null;
		assertEquals(path, DownloadManager.getInstance(screen).getFilePath(BASE + "song.mp3"));
	}

	@Test
	public void atMostFiveRunAndTheQueueStartsTheNextWhenOneEnds() throws Exception {
		manager.setMaxParallelDownloads(5);
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 6; i++) {
			// Files of 2 000 000 bytes keep the first transfers running while the queue is
			// checked.
			serve("s" + i + ".mp3", 2000000);
			manager.download(BASE + "s" + i + ".mp3");
		}
		// The first queue pass, before any finished download can leave the queue.
		shadowOf(Looper.getMainLooper()).runOneTask();
		for (int i = 0; i < 5; i++) {
			assertTrue(DownloadManager.downloads.get(i).getStatus() != DownloadStatus.QUEUED);
		}
		// Only five downloads may run, so the sixth waits as QUEUED until one of them ends.
		assertEquals(DownloadManager.Status.QUEUED, status("s5.mp3"));
		await(() -> status("s5.mp3") == DownloadManager.Status.COMPLETE);
		await(() -> DownloadManager.downloads.isEmpty());
		// All six downloads finish and leave the downloads list.
		assertEquals(6, DownloadManager.completedCount);
	}

	@Test
	public void oneAtATimeDownloadsFinishInQueueOrder() throws Exception {
		for (String name : new String[] { "a.mp3", "b.mp3", "c.mp3" }) {
			serve(name, 20000);
			manager.download(BASE + name);
		}
		// With no parallel limit set, the three downloads run one after another. The first 14
		// characters are "COMPLETE", a space and the 5-character name, for example "COMPLETE
		// a.mp3".
		await(() -> recorder.events.size() == 3);
		assertEquals("COMPLETE a.mp3", recorder.events.get(0).substring(0, 14));
		assertEquals("COMPLETE b.mp3", recorder.events.get(1).substring(0, 14));
		assertEquals("COMPLETE c.mp3", recorder.events.get(2).substring(0, 14));
	}

	@Test
	public void resumeAsksForTheBytesAfterThoseSaved() throws Exception {
		byte[] song = serve("song.mp3", 200000);
		// With autoStart off, download only adds the entry as PAUSED, which leaves time to write a
		// part file before any transfer starts.
		DownloadManager.autoStart = false;
		manager.download(BASE + "song.mp3");
		assertEquals(DownloadManager.Status.PAUSED, status("song.mp3"));
		// Saved bytes that differ from the server's prove they are kept, not fetched again.
		Downloader downloader = DownloadManager.downloads.get(0);
		byte[] saved = new byte[80000];
		savePart(downloader, saved);

		// A second download call for the same URL starts the paused entry.
		manager.download(BASE + "song.mp3");
		await(() -> status("song.mp3") == DownloadManager.Status.COMPLETE);

		byte[] file = Files.readAllBytes(downloader.getFile().toPath());
		// The expected file is the 80 000 saved zero bytes followed by the served bytes from
		// offset 80 000, so a fresh full download would not match.
		System.arraycopy(saved, 0, song, 0, saved.length);
		assertArrayEquals(song, file);
	}

	@Test
	public void cancelDeletesThePartialFileAndIsReported() throws Exception {
		serve("song.mp3", 100000);
		DownloadManager.autoStart = false;
		manager.download(BASE + "song.mp3");
		Downloader downloader = DownloadManager.downloads.get(0);
		File part = savePart(downloader, new byte[1000]);

		// Cancelling the paused entry deletes its part file and removes the entry, reporting
		// CANCELLED with no path.
		downloader.cancelButton.performClick();
		await(() -> !recorder.events.isEmpty());

		assertFalse(part.exists());
		assertEquals(Arrays.asList("CANCELLED song.mp3 null"), recorder.events);
		assertEquals(DownloadManager.Status.NONE, status("song.mp3"));
		assertTrue(DownloadManager.downloads.isEmpty());
	}

	@Test
	public void failedAttemptIsRetriedWhenRetryIsOn() throws Exception {
		manager.setRetryOnFailure(true);
		// late.mp3 is not served yet, so the first attempt fails.
		manager.download(BASE + "late.mp3");
		Downloader downloader = DownloadManager.downloads.get(0);
		// failures counts failed attempts. Once one attempt has failed, the file is served and a
		// retry picks it up.
		await(() -> downloader.failures >= 1);
		serve("late.mp3", 10000);
		await(() -> status("late.mp3") == DownloadManager.Status.COMPLETE);
	}

	@Test
	public void failureEndsInErrorWhenRetryIsOffAndResumeTriesAgain() throws Exception {
		manager.setRetryOnFailure(false);
		manager.download(BASE + "late.mp3");
		await(() -> !recorder.events.isEmpty());
		// With retry off, the single failure is reported as ERROR with no path.
		assertEquals(Arrays.asList("ERROR late.mp3 null"), recorder.events);
		assertEquals(DownloadManager.Status.ERROR, status("late.mp3"));

		serve("late.mp3", 10000);
		// The pause button of the errored entry starts it again, now against a served file.
		DownloadManager.downloads.get(0).pauseButton.performClick();
		await(() -> status("late.mp3") == DownloadManager.Status.COMPLETE);
	}

	@Test
	public void cellularToggleHoldsAndReleasesTheQueue() throws Exception {
		ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// The active network is a connected mobile one, so the cellular setting decides whether
		// the queue runs.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		// The cellular checkbox sits in the panel's root view, which is reached through the
		// download container.
		CheckBox cellular = (CheckBox) manager.downloadContainer.getRootView().findViewById(ViewIds.dm_cellular);
		serve("song.mp3", 10000);

		cellular.setChecked(false);
		manager.download(BASE + "song.mp3");
		// Two seconds of looper time leave the download QUEUED, and the setting is saved as the
		// string "false".
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(DownloadManager.Status.QUEUED, status("song.mp3"));
		assertEquals("false", DownloadManager.preferences.getCellularDownload());

		// Checking the box releases the queue and saves the setting as "true".
		cellular.setChecked(true);
		await(() -> status("song.mp3") == DownloadManager.Status.COMPLETE);
		assertEquals("true", DownloadManager.preferences.getCellularDownload());
	}

	@Test
	public void progressIsReportedOnlyWhenItGrows() throws Exception {
		// With autoStart off the entry stays paused, so only the reports below reach the recorder.
		DownloadManager.autoStart = false;
		manager.download(BASE + "song.mp3");
		String id = DownloadManager.downloads.get(0).getId();
		for (int percent : new int[] { 10, 10, 5, 20 }) {
			// Of the reports 10, 10, 5 and 20, the repeated 10 and the lower 5 are dropped.
			manager.onProgress(percent, id);
		}
		assertEquals(Arrays.asList(10, 20), recorder.progress);
	}

	@Test
	public void removeDialogDeletesTheChosenCompletedFile() throws Exception {
		serve("a.mp3", 1000);
		serve("b.mp3", 1000);
		DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class).setup().get();
		screen.setContentView(android.R.layout.simple_list_item_1);
		manager.download(BASE + "a.mp3");
		manager.download(BASE + "b.mp3");
		await(() -> DownloadManager.completedCount == 2);
		String pathB = manager.getFilePath(BASE + "b.mp3");

		// The clear button opens a list of completed files. Item 1, b.mp3, is picked before the
		// positive button confirms the removal.
		screen.findViewById(ViewIds.dm_clear).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(1);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(new File(pathB).exists());
		assertEquals(DownloadManager.Status.NONE, status("b.mp3"));
		assertEquals(DownloadManager.Status.COMPLETE, status("a.mp3"));
		// The completed count falls from 2 to 1.
		assertEquals("1", manager.completedCountText.getText().toString());
	}

	@Test
	public void floatingViewOpensThePanelDragsAfterALongPressAndSnapsBackNearAnEdge() throws Exception {
		DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class).setup().get();
		screen.setContentView(android.R.layout.simple_list_item_1);
		// Sets a fixed 1080 by 1920 screen size for the drag and drop checks below.
		ScreenMetrics.width = 1080;
		ScreenMetrics.height = 1920;
		View floating = DownloadManager.floatingProgress;
		floating.performClick();
		// Tapping the floating progress view shows the panel expanded, and a double tap collapses
		// it.
		assertTrue(screen.contentView.getVisibility() == View.VISIBLE && screen.contentView.isExpanded());
		screen.contentView.handleDoubleTap();
		assertFalse(screen.contentView.isExpanded());

		// Without a long press, the drag leaves the view at x 40.
		drag(floating, false, 45, 35, 545, 835);
		assertEquals(40, params().x);
		// After a long press, the view follows the touch and keeps the 5-pixel offset of the first
		// touch. A touch at (45, 35) on a view at (40, 30), moved to (545, 835), puts the view at
		// (540, 830).
		drag(floating, true, 45, 35, 545, 835);
		assertEquals(540, params().x);
		assertEquals(830, params().y);
		// A drop at x 1060, 20 pixels from the 1080 edge, snaps the view back to (40, 30).
		drag(floating, true, 545, 835, 1060, 835);
		assertEquals(40, params().x);
		assertEquals(30, params().y);

		// Pause-all pauses every download and then resumes them.
		serve("song.mp3", 10000);
		manager.download(BASE + "song.mp3");
		// pauseAll takes effect through the looper. After idling, the download is PAUSED and
		// pauseState is 1.
		manager.pauseAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DownloadManager.Status.PAUSED, status("song.mp3"));
		assertEquals(1, DownloadManager.pauseState);
		// The pause-all button then resumes the download, which runs to completion.
		DownloadManager.pauseAllButton.performClick();
		await(() -> status("song.mp3") == DownloadManager.Status.COMPLETE);
	}

	private static AbsoluteLayout.LayoutParams params() {
		return (AbsoluteLayout.LayoutParams) DownloadManager.floatingView.getLayoutParams();
	}

	/** A touch from one point to another, held for a long press first when asked. */
	private static void drag(View view, boolean longPress, int fromX, int fromY, int toX, int toY) {
		// Each drag uses a new DragTouchListener, fed a down, a move and an up at times 0, 10 and
		// 20 ms. When asked, the long click falls between the down and the move.
		DragTouchListener touch = new DragTouchListener();
		touch.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		if (longPress) {
			view.performLongClick();
		}
		touch.onTouch(view, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
		touch.onTouch(view, MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	@Test
	public void formatSizeNamesTheUnit() {
		// 512 stays in bytes. 1536 / 1024 gives 1.5 KB, and 3 355 443 / 1 048 576 is about
		// 3.19999, shown as 3.2 MB with one decimal.
		assertEquals("512 B", DownloadManager.formatSize(512));
		assertEquals("1.5 KB", DownloadManager.formatSize(1536));
		assertEquals("3.2 MB", DownloadManager.formatSize(3355443));
	}
}
