/*
 * Receives the plugin load result and logs it. On failure it shows a long toast with the
 * plugin_loaderror string; on success it shows nothing.
 */
package unnamed;

import com.elteria.thran.R;
import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.og.unite.zensalia.OGPluginLoadingCallBack;

final class PluginLoadingCallback implements OGPluginLoadingCallBack {

	PluginLoadingCallback() {
	}

	@Override
	public void onLoad(boolean flag) {
			OGLogger.writeLog1("[showContent]."+flag , false);
			if(!flag)
				MessageBoxManager.getInstance().sendLongToast(OGWorld.instance.getString(R.string.plugin_loaderror));
	}
}
