package zensaLia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.og.unite.zensalia.OGZensaLiaDialog;

/**
 * Hears PACKAGE_ADDED while the hall is shown and lets the page refresh that game's state.
 */
public class InstallReceiver extends BroadcastReceiver {
	final OGZensaLiaDialog dialog;

	public InstallReceiver(OGZensaLiaDialog dialog) {
		this.dialog = dialog;
	}

	public void onReceive(Context context, Intent intent) {
		// The data URI is "package:<name>", so its scheme-specific part is the package name.
		if (intent.getData() != null) {
			dialog.checkAppState(intent.getData().getSchemeSpecificPart());
		}
	}
}
