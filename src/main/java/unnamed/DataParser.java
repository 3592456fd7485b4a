/*
 * Loads home data as JSON into a DataContainerHome with Gson, reading a cache file from external
 * storage or from the app's files directory. fetchArticles downloads and saves the data, then
 * re-reads the cached file. checkForNewVersion compares the first version entry from the server
 * with a float stored under "VERSION" in the default SharedPreferences. It refreshes the cache
 * from the constructor's url and records the new version only after the save succeeds. The
 * asset-copy methods seed the cache and reset "VERSION" to 0, which makes the next check treat any
 * positive server version as new.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solmevex.parser.DataContainerHome;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/*
 * Description : DataParser class is used to parse and download the data from the server.
 * It reads cached copies from external or internal storage and checks the server for new data versions.
 */

public class DataParser {

    /**
     * Used for the default SharedPreferences, the asset manager and the internal files directory.
     */
    Context              context;
    String               url;
    String               fileName;
    /**
     * Supplies the external cache path, reads streams into strings and writes the cache file.
     */
    private CacheStorage fileHelper;
    /**
     * Consulted only by fetchArticles and checkForNewVersion. refreshCache checks no connectivity
     * itself.
     */
    AppHelper            networkChecker;

    /**
     * url is what refreshCache downloads, and fileName names the cache file in every read, save
     * and asset copy below.
     */
    public DataParser(Context context, String name, String url, String fileName) {
        this.context = context;
        fileHelper = new CacheStorage(context);
        networkChecker = new AppHelper(context);
        this.fileName = fileName;
        this.url = url;
    }

    /*
     * Load parsed articles from the cached copy on the SdCard.
     */

    @SuppressWarnings("null")
	public DataContainerHome loadArticlesFromSdCard(String articleUrl, String fileName)
            throws FileNotFoundException {
        // Dates in the JSON must match the month/day/two-digit-year 12-hour pattern, or Gson
        // throws while parsing.
        DataContainerHome articleData = new DataContainerHome();
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.setDateFormat("M/d/yy hh:mm a");
        Gson gson = gsonb.create();
        String jsonString = null;
        // The path joins the external storage root, the cache path and fileName with no separator
        // added, so any separators must come from the cache path.
        File file = new File(Environment.getExternalStorageDirectory() + fileHelper.getCachePath()
                + this.fileName);
        // If the file is missing, the method logs and returns the empty container made above, not
        // null. A file that exists but cannot be opened throws FileNotFoundException to the
        // caller.
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            // read file from the sdcard.
            jsonString = fileHelper.readStream(fis);
            articleData = gson.fromJson(jsonString, DataContainerHome.class);
        } else {
            Logger.error("parseArticlesOffline : ", AppStrings.localFileNotFoundMessage);
        }
        return articleData;
    }

    /*
     * Load parsed version of articles from SdCard.
     */
	public DataContainerHome loadArticlesFromSdCardCopy(String articleUrl, String fileName) 
			throws FileNotFoundException {
		 // Same steps and same path as loadArticlesFromSdCard.
		 DataContainerHome articleData = new DataContainerHome();
	        GsonBuilder gsonb = new GsonBuilder();
	        gsonb.setDateFormat("M/d/yy hh:mm a");
	        Gson gson = gsonb.create();
	        File file = new File(Environment.getExternalStorageDirectory() + fileHelper.getCachePath()
	                + this.fileName);
	        if (file.exists()) {
	            FileInputStream fis = new FileInputStream(file);
	            // read file from the sdcard.
	            String jsonString = fileHelper.readStream(fis);
	            articleData = gson.fromJson(jsonString, DataContainerHome.class);
	        } else {
	            Logger.error("parseArticlesOffline : ", AppStrings.localFileNotFoundMessage);
	        }
	        return articleData;
	}
	
    /*
     * Download the articles from the server and cache them, then load the cached copy.
     * Without network the cached copy is loaded directly.
     */
    public DataContainerHome fetchArticles(String articleUrl, String fileName)
            throws FileNotFoundException {
        DataContainerHome homeData = new DataContainerHome();
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.setDateFormat("M/d/yy hh:mm a");
        Gson gson = gsonb.create();

        Exception e = new Exception("parseArticles Exception");
        if (networkChecker.isNetworkAvailable()) {
            try {
                URL u = new URL(articleUrl);
                URLConnection c = u.openConnection();
                // Disables HTTP keep-alive through a process-wide system property.
                System.setProperty("http.keepAlive", "false");
                c.connect();
                InputStream is = c.getInputStream();
                // read file from the server .
                String jsonData = fileHelper.readStream(is);
                // The raw body is saved before it is parsed, so a body that fails to parse is
                // still written to the cache.
                fileHelper.saveFile(this.fileName, fileHelper.toInputStream(jsonData));
                homeData = gson.fromJson(jsonData, DataContainerHome.class);

            } catch (Exception ex) {
                // Any failure, from connecting through parsing, is only printed, and the finally
                // block then reads whatever cache file exists.
                ex.printStackTrace();
                // could not download the data.
            } finally {
                // load the data from the sdcard

                try {
                    // This runs after both success and failure. When the cache file exists and
                    // reads without error, its parse replaces the downloaded one. Otherwise the
                    // downloaded parse, or the empty container, is returned.
                    File file = new File(Environment.getExternalStorageDirectory()
                            + fileHelper.getCachePath() + this.fileName);
                    if (file.exists()) {
                        FileInputStream fis = new FileInputStream(file);
                        // read file from the sdcard.
                        String jsonString = fileHelper.readStream(fis);
                        homeData = gson.fromJson(jsonString, DataContainerHome.class);
                    } else {
                        Logger.error("parseArticles : ", AppStrings.localFileNotFoundMessage);

                    }
                } catch (Exception fe) {
                    fe.printStackTrace();
                    Logger.error("parseArticles : ", fe.getMessage());
                }

            }

        } else {
            // Offline branch: it reads the same file, but an opening failure here propagates as
            // FileNotFoundException instead of being caught.
            File file = new File(Environment.getExternalStorageDirectory()
                    + fileHelper.getCachePath() + this.fileName);
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                // read file from the sdcard.
                String jsonString = fileHelper.readStream(fis);
                homeData = gson.fromJson(jsonString, DataContainerHome.class);
            } else {
                Logger.error("parseArticles : ", AppStrings.localFileNotFoundMessage);
            }

        }

        return homeData;
    }

    /*
     * Load parsed articles from the copy in internal storage.
     */
	public DataContainerHome loadArticlesFromInternal(String articleUrl, String fileName) 
			throws FileNotFoundException {
		// Reads fileName from the app's private files directory. A missing file gives an empty
		// container.
		DataContainerHome homeData = new DataContainerHome();
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();
		String jsonString = null;
		File file = new File(context.getFilesDir() + File.separator + this.fileName);
		if (file.exists()) 
		{
			FileInputStream fis = new FileInputStream(file);
			jsonString = fileHelper.readStream(fis);
			homeData = gson.fromJson(jsonString, DataContainerHome.class);
		} 
		else 
		{
			Logger.error("parseArticlesOffline : ", AppStrings.localFileNotFoundMessage);
		}
		return homeData;
	}
	/*
	 * Load parsed articles from the copy in internal storage.
	 */
	public DataContainerHome loadArticlesFromInternalCopy(String articleUrl, String fileName) 
	throws FileNotFoundException {
		// Same steps and same path as loadArticlesFromInternal.
		DataContainerHome homeData = new DataContainerHome();
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();		
		File file = new File(context.getFilesDir() + File.separator + this.fileName);
		if (file.exists()) 
		{
			FileInputStream fis = new FileInputStream(file);
			String jsonString = fileHelper.readStream(fis);
			homeData = gson.fromJson(jsonString, DataContainerHome.class);
		} 
		else 
		{
			Logger.error("parseArticlesOffline : ", AppStrings.localFileNotFoundMessage);
		}
		return homeData;
	}

    /**
     * Returns true only when the server reports a version above the stored one and the cache was
     * refreshed and saved. No network, an older or equal version, a failed save and any exception
     * all give false.
     */
    public boolean checkForNewVersion(String articleUrl, String fileName) {
        DataContainerHome homeData = new DataContainerHome();
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.setDateFormat("M/d/yy hh:mm a");
        Gson gson = gsonb.create();

        Exception e = new Exception("parseArticles Exception");
        if (networkChecker.isNetworkAvailable()) {
            try {
                URL u = new URL(articleUrl);
                URLConnection c = u.openConnection();
                System.setProperty("http.keepAlive", "false");
                c.connect();
                InputStream is = c.getInputStream();
                // read file from the server .
                String jsonData = fileHelper.readStream(is);
                homeData = gson.fromJson(jsonData, DataContainerHome.class);

                // DataContainerHome: version info
                // getVersionList(): list of version objects, the first one is read as the version.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // The stored version defaults to 0 when never set, and the asset copies reset it
                // to 0, so any positive server version then counts as newer.
                float currentVersion = prefs.getFloat("VERSION", 0);
                // An empty version list throws here, and the catch below leads to false.
                VersionInfo vInfo = homeData.getVersionList().get(0);
                float newVersion = vInfo.version;
                // Example: with 1.0 stored and 1.5 from the server, refreshCache downloads the
                // constructor's url. On success 1.5 is saved and true returned. If the save fails,
                // 1.0 stays, so the next check tries again.
                if (newVersion > currentVersion) {
                    if (this.refreshCache() == true) {
                        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(
                                context).edit();
                        ed.putFloat("VERSION", newVersion);
                        ed.commit();
                        return true;
                    }
                }
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                // could not download the data.
            }
        }

        return false;
    }

    /**
     * Downloads the constructor's url and saves the body as the cache file, returning true only
     * when saveFile reports success. IOExceptions, including a malformed URL, give false, while
     * other exceptions propagate.
     */
    public boolean refreshCache() {
        boolean noExceptions = false;
        try {
            URL u = new URL(url);
            URLConnection c = u.openConnection();
            System.setProperty("http.keepAlive", "false");
            c.connect();
            InputStream is = c.getInputStream();
            // read file from the server .
            String jsonData = fileHelper.readStream(is);
            if (fileHelper.saveFile(this.fileName, fileHelper.toInputStream(jsonData))) {
                noExceptions = true;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            noExceptions = false;
            // could not download the data.
        }
        return noExceptions;
    }

    public boolean copyFileFromAssets(String articleUrl) {
        boolean success = false;
        String assetFileName = fileName;
        Logger.info("ParserCls", "started copying file from assets");
        AssetManager assets = context.getAssets();
        InputStream isrc;

        // The destination is the asset's own name inside the external cache directory, which is
        // created if it does not exist.
        String destinationPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + fileHelper.getCachePath() + "/" + assetFileName;
        File destinationDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + fileHelper.getCachePath() + "/");
        File file = null;
        OutputStream os = null;
        if (!destinationDir.exists()) {
            destinationDir.mkdirs();
        }

        try {
            file = new File(destinationPath);
            isrc = assets.open(assetFileName);
            os = new FileOutputStream(file);
            copyStream(isrc, os);
            isrc.close();
            os.flush();
            os.close();
            Logger.info("ParserCls", "success copying file from assets");
            success = true;
        } catch (IOException e2) {
            Logger.info("ParserCls", "failure copying file from assets");
            e2.printStackTrace();
            success = false;
        }
        // Resetting the stored version to 0 makes the next checkForNewVersion treat any positive
        // server version as new and refresh the cache.
        if (success) {
            SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context)
                    .edit();
            ed.putFloat("VERSION", 0);
            ed.commit();
        }
        return success;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. It leaves both streams open, so the caller
     * closes them.
     */
    private void copyStream(InputStream is, OutputStream os) throws IOException {
        int count = 0;
        byte[] buffer = new byte[1024];

        while ((count = is.read(buffer)) != -1) {
            os.write(buffer, 0, count);
        }
    }

    /**
     * Reads the whole asset into a string and writes it to fileName in the app's files directory.
     * openFileOutput then writes the same text again under the same name in that directory, in
     * private mode.
     */
    public boolean copyAssetToInternalStorage(String articleUrl) {
        String assetFileName = fileName;
        boolean success = true;
        Logger.info("TAG", "copyFileFromAssetsToInternalStorage started copying file from assets");
        try {
            File file = new File(context.getFilesDir() + File.separator + this.fileName);
            
            BufferedWriter writer = null;
            writer = new BufferedWriter(new FileWriter(file));

            AssetManager am = context.getAssets();            
			InputStream isrc = am.open(assetFileName);			
			String jsonString = fileHelper.readStream(isrc);
            writer.write(jsonString);
            writer.close();
			FileOutputStream os = context.openFileOutput(assetFileName,Context.MODE_PRIVATE);
			os.write(jsonString.getBytes()); 
			os.close();
			success = true;
			Logger.info("TAG", "copyFileFromAssetsToInternalStorage finished copying file from assets");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            success = false;
            Logger.info("TAG", "copyFileFromAssetsToInternalStorage failed copying file from assets");
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            success = false;
            Logger.info("TAG", "copyFileFromAssetsToInternalStorage failed copying file from assets");
		}
        // On success the stored version is reset to 0, as in copyFileFromAssets.
        if (success) {
            SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(context)
                    .edit();
            ed.putFloat("VERSION", 0);
            ed.commit();
        }
        return success;
    }

}
