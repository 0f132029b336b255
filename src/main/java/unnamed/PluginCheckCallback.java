/*
 * Receives the plugin check result, logs it, and stores it in GameData.isPluginInstalled for later
 * readers.
 */
package unnamed;

import com.og.base.log.OGLogger;
import com.og.unite.zensalia.OGPluginCheckCallBack;

final class PluginCheckCallback implements OGPluginCheckCallBack {

	PluginCheckCallback() {
	}

	@Override
	public void onCheck(boolean flag) {
			OGLogger.writeLog1("[checkPluginStateById]."+flag, false);
			GameData.isPluginInstalled = flag;
	}
}
