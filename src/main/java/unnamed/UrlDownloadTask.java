/*
 * Runs one download off the main thread. The first parameter is parsed as a URL and passed to the
 * downloader together with the cancellation state read at that moment. The static busy flag stays
 * true while the task runs. When the task completes or is cancelled, busy is cleared and message
 * 10 or 11 is sent to the downloader's queue handler 500 ms later.
 */
package unnamed;

import android.os.AsyncTask;

import com.winjit.dm.Downloader;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlDownloadTask extends AsyncTask<String, Void, Void>
{
	final Downloader downloader;
	public UrlDownloadTask(Downloader downloader)
	{
		this.downloader = downloader;
	}
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		Downloader.busy = true;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		super.onPostExecute(result);
		Downloader.busy = false;
		downloader.queueHandler.sendEmptyMessageDelayed(10, 500);
	}

	@Override
	protected void onCancelled()
	{
		super.onCancelled();
		Downloader.busy = false;
		downloader.queueHandler.sendEmptyMessageDelayed(11, 500);
	}

	@Override
	protected void onProgressUpdate(Void... values)
	{
		super.onProgressUpdate(values);
	}

	@Override
	protected Void doInBackground(String... params)
	{
		Downloader.busy = true;
		final String url = params[0];
		try
		{
			downloader.download(new URL(url), isCancelled());
		}
		catch (MalformedURLException e)
		{
			// A malformed URL is only logged, so onPostExecute still runs and queues message 10,
			// which moves on to the next download.
			e.printStackTrace();
		}

		return null;
	}

}
