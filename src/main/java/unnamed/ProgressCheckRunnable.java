package unnamed;

import com.winjit.dm.Downloader;

public class ProgressCheckRunnable implements Runnable
{
	  final Downloader downloader;
	  public  ProgressCheckRunnable(Downloader downloader)
	  {
		  this.downloader = downloader;
	  }
	  public void run()
	  {
		  // Integer maths multiplies before dividing, so 512 of 2048 bytes gives 25. totalBytes
		  // must be nonzero. Only increases are reported.
		  int progress = downloader.downloadedBytes * 100 / downloader.totalBytes;
		  if(progress > downloader.lastProgress)
		  {
			  downloader.listener.onProgress(progress, downloader.getId());
			  downloader.lastProgress = progress;
		  }
	  }
	}
