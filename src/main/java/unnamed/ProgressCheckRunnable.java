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
		  // Multiplies before dividing, in long so large files do not overflow: 512 of 2048 bytes
		  // gives 25. totalBytes must be nonzero. Only increases are reported.
		  int progress = (int) (downloader.downloadedBytes * 100L / downloader.totalBytes);
		  if(progress > downloader.lastProgress)
		  {
			  downloader.listener.onProgress(progress, downloader.getId());
			  downloader.lastProgress = progress;
		  }
	  }
	}
