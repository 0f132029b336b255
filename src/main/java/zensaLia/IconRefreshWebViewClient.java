/*
 * Runs once the page finishes loading: it tells the page how many games there are and marks the
 * dialog's HTML as loaded. Then, for each game with a local icon path, it calls the page's
 * freshIcon with "package&path".
 */
package zensaLia;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.og.unite.zensalia.GameInfo;
import com.og.unite.zensalia.OGZensaLiaDialog;

import java.util.List;

public class IconRefreshWebViewClient extends WebViewClient {
	final OGZensaLiaDialog dialog;
	
	public IconRefreshWebViewClient(OGZensaLiaDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void onPageFinished(WebView view, String url) {
		List<GameInfo> gamesList = dialog.appData.getData().getGames();
		int gameCount = gamesList.size();
		dialog.mWebView.loadUrl("javascript:setSwiperSize(" + gameCount + ")");
		dialog.isHtmlLoaded = true;
		for (GameInfo game : gamesList) {
			if (game.getIconLocalPath() != null) {
				String param = game.getGame_package() + "&" + game.getIconLocalPath();
				dialog.mWebView.loadUrl("javascript:window.freshIcon('" + param + "')");
			}
		}
	}
}
