/*
 * Tests ImageLoader against a ContentServer on the local port, which serves a blue 8×8 PNG from a
 * temporary folder. The first test checks that the stub drawable shows at once and the photo
 * follows. It then checks that, with the server stopped, the photo still shows: at once from
 * memory for the same loader, and from the file cache for a new loader. The second test checks
 * that a view given a failing URL after a good one keeps the stub. A view counts as showing the
 * photo when its centre pixel is blue.
 */
package com.winjit.lazylist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.solmevex.ganesh.hundred.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import contentserver.ContentServer;

/**
 * Native graphics give bitmaps real pixels, so the PNG written in writePhoto decodes to real
 * colours and getPixel reads them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

	/**
	 * Both tests bind a server to this one port, so each stops its server in a finally block,
	 * letting the next test bind again.
	 */
	private static final int PORT = 18095;
	/**
	 * Names the file that writePhoto creates at the root of the served folder.
	 */
	private static final String URL = "http://127.0.0.1:" + PORT + "/photo.png";

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards; it is both the server's root
	 * and the place photo.png is written.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void writePhoto() throws Exception {
		// At 8×8 the centre pixel that shownColour reads is (4, 4).
		Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(folder.newFile("photo.png"))) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Reads the centre pixel of whatever is shown. The cast needs every polled drawable, the stub
	 * included, to be a BitmapDrawable, because awaitPhoto starts polling while the stub is still
	 * shown.
	 */
	private static int shownColour(ImageView view) {
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/** Runs the main looper until the view shows the photo, for at most five seconds. */
	private static void awaitPhoto(ImageView view) throws InterruptedException {
		// 250 rounds of 20 ms give five seconds. Idling runs whatever was posted to the main
		// looper, and the sleep gives the download time between rounds.
		for (int i = 0; i < 250 && shownColour(view) != Color.BLUE; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// Once the loop runs out, this assertion is what fails the test.
		assertEquals(Color.BLUE, shownColour(view));
	}

	@Test
	public void showsTheStubThenThePhotoAndKeepsItCached() throws Exception {
		ImageLoader loader = new ImageLoader(app, R.drawable.appicon);
		ImageView view = new ImageView(app);
		ContentServer server = ContentServer.start(folder.getRoot(), PORT);
		try {
			loader.DisplayImage(URL, view);
			// Asserted before any looper idle, so the stub must be set during the DisplayImage
			// call itself.
			assertEquals(R.drawable.appicon, shadowOf(view.getDrawable()).getCreatedFromResId());
			awaitPhoto(view);
		} finally {
			// Stopping the server here means the checks below cannot reach it over the network.
			server.stop();
		}
		// With the server gone: at once from memory, and for a new loader from the file cache.
		ImageView again = new ImageView(app);
		loader.DisplayImage(URL, again);
		// There is no looper idle and no wait, so the photo must be set synchronously from this
		// loader's memory.
		assertEquals(Color.BLUE, shownColour(again));
		ImageView afterRestart = new ImageView(app);
		// A new loader starts with an empty memory cache and the server is down, so the photo can
		// only come from the files the first loader wrote.
		new ImageLoader(app, R.drawable.appicon).DisplayImage(URL, afterRestart);
		awaitPhoto(afterRestart);
	}

	@Test
	public void recycledViewKeepsTheStubWhenItsNewUrlFails() throws Exception {
		ImageLoader loader = new ImageLoader(app, R.drawable.appicon);
		ImageView recycled = new ImageView(app);
		ImageView other = new ImageView(app);
		ContentServer server = ContentServer.start(folder.getRoot(), PORT);
		try {
			loader.DisplayImage(URL, recycled);
			// The same view is handed a second URL at once, and that URL gets a 404 because no
			// such file exists in the folder.
			loader.DisplayImage("http://127.0.0.1:" + PORT + "/missing.png", recycled);
			// The photo for the first URL still downloads here, so any late result for the
			// recycled view would arrive during this test.
			loader.DisplayImage(URL, other);
			awaitPhoto(other);
			// About 200 ms more of idling lets any late result reach the recycled view before the
			// final check.
			for (int i = 0; i < 10; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			server.stop();
		}
		// The recycled view must show neither the superseded photo nor anything from the failed
		// URL.
		assertEquals(R.drawable.appicon, shadowOf(recycled.getDrawable()).getCreatedFromResId());
	}
}
