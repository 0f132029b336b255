/*
 * AsyncTask whose background step only hands its DownloadInfo to DownloadInfo.executor, so the
 * transfer itself runs on that executor and the task always ends with a null result.
 */
package zensaLia;

import android.os.AsyncTask;

import com.og.unite.zensalia.OGDownloadService;

public class DownloadTask extends AsyncTask
{
	public DownloadInfo info;
	final OGDownloadService service;

	private DownloadTask(OGDownloadService paramOGDownloadService)
	{
		this.service = paramOGDownloadService;
	}

	/**
	 * The second argument is ignored; this only delegates to the private constructor.
	 */
	public DownloadTask(OGDownloadService paramOGDownloadService, DownloadTask paramDownloadTask)
	{
		this(paramOGDownloadService);
	}

	protected void postResult(String[] paramArrayOfString)
	{
		super.onPostExecute(paramArrayOfString);
	}

	protected String[] download(Void[] paramVarArgs)
	{
		try
		{
			// info must be set before the task executes; an exception while submitting is printed
			// and swallowed.
			DownloadInfo.executor.execute(this.info);
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
		return null;
	}

	protected Object doInBackground(Object[] paramVarArgs)
	{
		return download(null);
	}

	protected void onPostExecute(Object paramObject)
	{
		postResult((String[]) paramObject);
	}
}
