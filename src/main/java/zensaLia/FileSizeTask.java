/*
 * Reads the Content-Length of a URL on a background thread, then stores it on the main thread as
 * the file size of the game with the given package name. The result array is always null; the size
 * travels in the fileSize field.
 */
package zensaLia;

import android.os.AsyncTask;

import com.og.unite.zensalia.OGZensaLiaDialog;

import java.net.HttpURLConnection;
import java.net.URL;

public class FileSizeTask extends AsyncTask<Void, Void, String[]>{
	final OGZensaLiaDialog dialog;

	private String packageName;
	private String url;
	private long fileSize;

	public FileSizeTask(OGZensaLiaDialog dialog, String packageName, String url) {
		this.dialog = dialog;
		this.packageName = packageName;
		this.url = url;
	}

	protected void applyFileSize(String[] result) {
		dialog.getGameInfoByPkgName(packageName).setFileSize(fileSize);
		super.onPostExecute(result);
	}

	protected String[] fetchFileSize(Void... arg0) {
		try {
			URL ul = new URL(url);
			HttpURLConnection urlConnection = (HttpURLConnection) ul.openConnection();
			// getContentLength gives -1 when the length is unknown; if an exception is thrown,
			// fileSize keeps its previous value.
			fileSize = urlConnection.getContentLength();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}

	@Override
	protected String[] doInBackground(Void... arg0) {
		 return fetchFileSize(arg0);
	}

	@Override
	protected void onPostExecute(String[] result) {
		applyFileSize(result);
	}
}
