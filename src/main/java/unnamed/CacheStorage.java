package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class CacheStorage {

	Context context;

	private String cachePath = "/.NewsLibrary/";
	private String cacheFolderName = "NewsLibrary";

	public CacheStorage(Context context) {
		this.context = context;
		// Both fields become "/Android/data/<package>/cache/", e.g. "/Android/data/a.b/cache/" for
		// package a.b. The leading and trailing slashes matter because callers append names
		// directly.
		cachePath = "/Android/data/" + this.context.getApplicationContext().getPackageName() +"/"+"cache"+"/";
		cacheFolderName ="/Android/data/" +  this.context.getApplicationContext().getPackageName()+"/"+"cache"+"/";
	}

	/**
	 * Gets the path, relative to external storage, of the directory where
	 * data is cached.
	 * 
	 * @return path of the directory where the data is cached
	 */
	public String getCachePath() {
		return cachePath;
	}

	/**
	 * Sets the path, relative to external storage, of the directory where data
	 * is to be cached.
	 * 
	 * @param cachePath
	 */
	public void setCachePath(String cachePath) {
		// Keep the leading and trailing "/"; DataLoader appends the file name straight onto this
		// path.
		this.cachePath = cachePath;
	}

	/**
	 * Gets the cache folder path.
	 * 
	 * @return path of the cache folder
	 */
	public String getCacheFolderName() {
		return cacheFolderName;
	}

	public void setCacheFolderName(String cacheFolderName) {
		this.cacheFolderName = cacheFolderName;
	}

	/**
	 * Saves the file from InputStream to the cache directory with the
	 * specified name.
	 * 
	 * @param fileName
	 * @param inputStream
	 * @return true if the operation succeeds, false if the operation fails
	 */
	public boolean saveFile(String fileName, InputStream inputStream) {
		boolean flag = false;
		File root = new File(Environment.getExternalStorageDirectory()
				+ cachePath);
		if (!root.exists()) {
			root.mkdirs();
		}

		// Any existing file of that name is deleted first, so a failed copy leaves no old copy
		// behind. Returns false on any IOException.
		File file = new File(root + "/" + fileName);
		if (file.exists()) {
			file.delete();
		}

		try {
			OutputStream outputStream = new FileOutputStream(file);
			copyStream(inputStream, outputStream);
			inputStream.close();
			outputStream.flush();
			outputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return flag;
		} catch (IOException e) {
			e.printStackTrace();
			return flag;
		}
		Log.d("DOWNLOAD HELPER", "saved file to " + file.getPath());
		flag = true;
		return flag;
	}

	/**
	 * Copies the stream from InputStream to OutputStream
	 * 
	 * @param inputStream
	 * @param outputStream
	 */
	private void copyStream(InputStream inputStream,
			OutputStream outputStream) throws IOException {
		int bytesRead = -1;
		// Copies in 1 KB chunks until end of stream; neither stream is closed here.
		byte[] buffer = new byte[1024];
		while ((bytesRead = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, bytesRead);
		}
	}

	/**
	 * Checks if a file is already cached or not.
	 * 
	 * @param url
	 *            (url of the file that needs to be checked for it's presence in
	 *            the cached folder
	 * @return true if the file is cached, false if the file isn't cached
	 */
	public boolean isFileCached(String url) {
		boolean flag = false;
		try {
			// Keeps only the part between the last "/" and the last ".", e.g. ".../song.mp3" gives
			// "song", so cached files must be stored without an extension. A URL with no "."
			// throws here, is caught, and yields false. Also creates the cache directory as a side
			// effect.
			url = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
			File root = new File(Environment.getExternalStorageDirectory()
					+ cachePath);
			if (!root.exists()) {
				root.mkdirs();
			}
			File file = new File(root + "/" + url);
			if (file.exists()) {
				flag = true;
			} else {
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	public String readStream(InputStream is) {
		BufferedReader rd = null;
		StringBuilder response = new StringBuilder();
		try {
			rd = new BufferedReader(new InputStreamReader(is));
			String line = "";
			// Line breaks are dropped and lines are joined end to end. The default charset is
			// used, and an IOException returns whatever was read so far.
			while ((line = rd.readLine()) != null) {
				response.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (rd != null) {
				try {
					rd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		return response.toString();
	}
	
	public InputStream toInputStream(String jsonString){
		InputStream inputStream = null;
		try {
			// Encodes as UTF-8; a null string throws NullPointerException.
			inputStream = new ByteArrayInputStream(jsonString.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return inputStream;
	}
	
	


}
