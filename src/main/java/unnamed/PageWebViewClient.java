/*
 * Handles page events for the dialog's WebView: a progress box shows when a page starts and goes
 * away when it finishes or fails, and link loads are blocked while offline. The first page
 * finished after the dialog is shown arms a five-second timer task. Load errors close the dialog,
 * and SSL errors cancel the load.
 */
package unnamed;

import com.elteria.thran.R;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elteria.thran.OGWorld;

class PageWebViewClient extends WebViewClient
{
	final WebViewDialog owner;

	PageWebViewClient(final WebViewDialog owner)
	{
		this.owner = owner;
	}

	public void onPageFinished(final WebView view, final String url)
	{
		DebugLog.log("jiji onPageFinished url=" + url);
		super.onPageFinished(view, url);
		final String url0 = url.toLowerCase();
		// Only the first finish after showing gets here, because shown is cleared below. Any older
		// task is cancelled first so only one is pending, and nothing is scheduled once the
		// dialog's timer is gone.
		if (owner.shown)
		{
			if (owner.hideTask != null)
			{
				owner.hideTask.cancel();
				owner.hideTask = null;
			}
			if (owner.timer != null)
			{
				owner.hideTask = new PageLoadTimeoutTask(this);
				// 5000 ms, that is five seconds after the page finished.
				owner.timer.schedule(owner.hideTask, 5000);
			}
		}
		owner.shown = false;
		AppUtil.dismissProgress();
		owner.updateNavButtons();
	}

	public void onPageStarted(final WebView view, final String url, final Bitmap favicon)
	{
		DebugLog.log("jiji onPageStarted url=" + url);
		super.onPageStarted(view, url, favicon);
		AppUtil.showProgress(owner.activity, OGWorld.instance.getString(R.string.loading_web_page3), Boolean.valueOf(true));
	}

	public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl)
	{
		DebugLog.log("jiji onReceivedError failingUrl=" + failingUrl + " description=" + description + " errorCode=" + errorCode);
		AppUtil.dismissProgress();
		super.onReceivedError(view, errorCode, description, failingUrl);
		owner.dismiss();
		if (!AppUtil.isNetworkAvailable())
		{
			MessageBoxManager.getInstance().sendShortToast(OGWorld.instance.getString(R.string.network_not_available));
		}
	}

	public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error)
	{
		DebugLog.log("jiji onReceivedSslError");
		handler.cancel();
	}

	public boolean shouldOverrideUrlLoading(final WebView view, final String url)
	{
		DebugLog.log("jiji shouldOverrideUrlLoading url=" + url);
		boolean status;
		// Online, the base class returns false and the WebView loads the URL itself; offline, a
		// toast is shown and true stops the load.
		if (AppUtil.isNetworkAvailable())
		{
			status = super.shouldOverrideUrlLoading(view, url);
		}
		else
		{
			MessageBoxManager.getInstance().sendShortToast(OGWorld.instance.getString(R.string.network_not_available));
			status = true;
		}
		return status;
	}
}
