/*
 * DisplayImage records which URL each ImageView wants, then either sets a cached bitmap or shows
 * the stub and submits a PhotoLoader to the shared pool. The loader skips views already claimed by
 * another URL and gets the bitmap through getBitmap: file cache, else network into the file cache,
 * then decodeFile. It then stores the bitmap in memory and posts a BitmapDisplayer, which checks
 * the claim again on the main thread. The newest DisplayImage call for a view wins.
 */
package com.winjit.lazylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from URLs into ImageViews in the background, keeping them in a memory cache and in
 * a file cache under the app's cache folder. Each ImageView shows the stub until its image is
 * ready.
 */
public class ImageLoader {

	/** Images are scaled down by powers of two while both sides stay at least this size. */
	private static final int REQUIRED_SIZE = 200;

	/** Shared by all loaders, so a screen that makes its own loader adds no threads. */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	/** The 40 most recently used bitmaps. */
	private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(40);
	/** The URL each ImageView waits for. */
	private final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	/**
	 * BitmapDisplayer goes through this handler, since views may only be touched on the main
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final File cacheDir;
	private final int stubId;

	public ImageLoader(Context context, int stubId) {
		this.stubId = stubId;
		cacheDir = new File(context.getCacheDir(), "lazylist");
		cacheDir.mkdirs();
	}

	/**
	 * Shows the image at the URL in the ImageView: at once when it is in the memory cache,
	 * otherwise the stub until the image has been read from the file cache or downloaded. A
	 * failed load leaves the stub.
	 */
	public void DisplayImage(String url, ImageView imageView) {
		// Recorded first, so that a loader still running for this view's previous URL sees the
		// view was reused and drops its result.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(stubId);
			executor.submit(new PhotoLoader(url, imageView));
		}
	}

	/**
	 * Reads the image from the file cache, downloading it there first when it is missing.
	 * Returns null when it can be neither downloaded nor decoded.
	 */
	private Bitmap getBitmap(String url) {
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		// A missing file makes decodeFile return null, since FileNotFoundException is an
		// IOException, and the code falls through to the download.
		Bitmap bitmap = decodeFile(file);
		if (bitmap != null) {
			return bitmap;
		}
		HttpURLConnection connection = null;
		File temp = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			InputStream in = connection.getInputStream();
			// The download goes to a temporary file first so that no other loader decodes a half
			// written image.
			temp = File.createTempFile("img", null, cacheDir);
			OutputStream out = new FileOutputStream(temp);
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				out.close();
				in.close();
			}
			temp.renameTo(file);
			return decodeFile(file);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			// After a successful rename the temp name no longer exists, so this delete does
			// nothing; after a failure it removes the partial download.
			if (temp != null) {
				temp.delete();
			}
		}
	}

	/**
	 * Decodes the file, sampled down so that the bitmap stays near REQUIRED_SIZE; null when the
	 * file is missing or not an image.
	 */
	private Bitmap decodeFile(File file) {
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			InputStream in = new FileInputStream(file);
			BitmapFactory.decodeStream(in, null, bounds);
			in.close();
			int scale = 1;
			// Example: a 1000 x 800 image passes at 500 x 400 (scale 2) and at 250 x 200 (scale
			// 4), then fails at 125 x 100, so it decodes at scale 4. A non-image leaves outWidth
			// at -1, so scale stays 1 and the decode returns null.
			while (bounds.outWidth / (scale * 2) >= REQUIRED_SIZE
					&& bounds.outHeight / (scale * 2) >= REQUIRED_SIZE) {
				scale *= 2;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			in = new FileInputStream(file);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Tells whether the ImageView now waits for another URL, as happens when a list recycles it.
	 */
	private boolean imageViewReused(String url, ImageView imageView) {
		// A view with no entry gets null and also counts as reused.
		return !url.equals(imageViews.get(imageView));
	}

	/** Loads one URL's image on the executor and hands it to the main thread. */
	private class PhotoLoader implements Runnable {

		private final String url;
		private final ImageView imageView;

		PhotoLoader(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}

		public void run() {
			// Checked before the slow load, so a recycled row doesn't fetch an image nobody will
			// show.
			if (imageViewReused(url, imageView)) {
				return;
			}
			Bitmap bitmap = getBitmap(url);
			if (bitmap == null) {
				return;
			}
			// Cached even if the view was reused meanwhile, so the next request for this URL is
			// instant.
			memoryCache.put(url, bitmap);
			handler.post(new BitmapDisplayer(url, imageView, bitmap));
		}
	}

	/** Sets a loaded bitmap on the main thread if the ImageView still waits for its URL. */
	private class BitmapDisplayer implements Runnable {

		private final String url;
		private final ImageView imageView;
		private final Bitmap bitmap;

		BitmapDisplayer(String url, ImageView imageView, Bitmap bitmap) {
			this.url = url;
			this.imageView = imageView;
			this.bitmap = bitmap;
		}

		public void run() {
			// Checked again, since the view may have been given a new URL while the bitmap was
			// waiting to be posted.
			if (!imageViewReused(url, imageView)) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
