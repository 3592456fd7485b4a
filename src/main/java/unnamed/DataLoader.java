/*
 * Drives loading of the home data. The constructor builds its own CacheStorage and AppHelper,
 * keeps the data URL and cache file name, and reads the version URL from a string resource.
 * startFetch and fetchData each show the progress dialog and start an AsyncTask, on the version
 * URL and the data URL respectively. loadFromCacheOrNetwork looks for the cache file under
 * external storage and, if it is missing, copies it from assets to external or internal storage.
 * It then calls loadArticles, which starts ParseArticlesTask with flags saying where the file
 * lives and whether to save it. dataParser must be set before loadFromCacheOrNetwork runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import com.solmevex.ganesh.hundred.R;
import com.solmevex.parser.DataContainerHome;

import java.io.File;

/**
 * The lint check is suppressed because executeOnExecutor is called only behind the SDK check in
 * loadArticles.
 */
@SuppressLint("NewApi")
public class DataLoader {

	Context context;
	HomeCallback callback;
	DataParser dataParser;
	CacheStorage cacheStorage;
	AppHelper appHelper;
	DataContainerHome homeData;
	String cacheFileName = "";
	String dataUrl = "";
	String versionUrl = "";

	public DataLoader(Context context, String cacheUrl, String url,
			String cacheFileName) {
		this.context = context;
		this.cacheStorage = new CacheStorage(context);
		this.appHelper = new AppHelper(context);
		this.cacheFileName = cacheFileName;
		this.dataUrl = url;
		this.versionUrl = this.context.getApplicationContext()
				.getString(R.string.Json_str_version_Json_url);
	}

	/**
	 * Shows the AppHelper dialog before the task starts. DataLoader itself contains no dismiss
	 * call.
	 */
	public void startFetch() {
		appHelper.showProgressDialog();
		new VersionCheckTask(DataLoader.this)
				.execute(new String[] { versionUrl });
	}
	
	public void fetchData(){
		appHelper.showProgressDialog();
		new LoadDataTask(DataLoader.this)
				.execute(new String[] { dataUrl });
	}

	/**
	 * There are three outcomes. A missing file with mounted storage leads to a copy from assets
	 * and then loadArticles(true, true). A missing file without mounted storage leads to an
	 * internal copy and then loadArticles(false, true). An existing file goes straight to
	 * loadArticles(true, false). A failed copy loads nothing, and any exception is only printed.
	 */
	final void loadFromCacheOrNetwork() {
		try {
			File file = new File(Environment.getExternalStorageDirectory()
					+ cacheStorage.getCachePath() + this.cacheFileName);

			if (!file.exists()) {

				// Only MEDIA_MOUNTED counts as present, so read-only external storage takes the
				// internal-storage branch.
				Boolean isExtPresent = Environment.getExternalStorageState()
						.equals(Environment.MEDIA_MOUNTED);

				if (isExtPresent) {
					Boolean isCopied = dataParser
							.copyFileFromAssets(this.cacheFileName);
					if (isCopied) {
						loadArticles(true, true);

					}
				} else {

					Boolean isCopied = dataParser
							.copyAssetToInternalStorage(this.cacheFileName);
					if (isCopied) {
						loadArticles(false, true);

					}

				}

			}

			else {
				loadArticles(true, false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	void loadArticles(boolean isExt, boolean saveFile) {
		ParseArticlesTask parseArticlesTask = new ParseArticlesTask(
				DataLoader.this, isExt, saveFile);

		// On newer SDKs the task runs on the thread pool, so parsing is not queued behind other
		// AsyncTasks on the default serial executor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			executeTask(parseArticlesTask, dataUrl);
		} else {
			parseArticlesTask.execute(new String[] { dataUrl });

		}

	}
	/**
	 * Executes the task on the thread pool executor.
	 * 
	 * @param task
	 * @param url
	 */
	void executeTask(ParseArticlesTask task, String url) {
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				new String[] { url });

	}

	/**
	 * Replaces any previous callback. The constructor leaves it null.
	 */
	public void setCallback(HomeCallback callback) {
		this.callback = callback;
	}

}
