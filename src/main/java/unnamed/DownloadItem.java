/*
 * Mutable record of one download: name, URL, MIME type, local path, size, tag, referrer and a
 * date-time string, all stored as strings. It has plain getters and setters. The size is kept as
 * text and parsed by the list adapter.
 */
package unnamed;

import java.io.File;

public class DownloadItem {
	public String fileName;
	public String url;
	public String mimeType;
	public String filePath;
	public String size;
	public String tag;
	public String referrer;
	public String dateTime;

	public DownloadItem() {

	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}

	public String getSize() {
		return size;
	}

	public String getTag() {
		return tag;
	}

	public String getReferrer() {
		return referrer;
	}

	public String getFilePath() {
		return filePath;
	}

	/**
	 * Checks the disk each time it is called. A null filePath makes the File constructor throw
	 * NullPointerException.
	 */
	public boolean isFileAvailable()
	{
		File file = new File(filePath);
		if(file.exists())
		{
			return true;
		}
		return false;
	}
	
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
	public void setSize(String size) {
		this.size = size;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getDateTime() {
		return dateTime;
	}
}
