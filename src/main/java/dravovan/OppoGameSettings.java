/*
 * Oppo game-center settings that pass their two string arguments straight to GameCenterSettings;
 * forced re-login and forced-upgrade cancel are both ignored.
 */
package dravovan;

import com.nearme.gamecenter.open.api.GameCenterSettings;
import com.og.unite.third.OGSdkOppo;

public class OppoGameSettings extends GameCenterSettings {
	final OGSdkOppo oppo;
	public OppoGameSettings(OGSdkOppo ogsdkoppo, String s, String s1) {
		super(s, s1);
		oppo = ogsdkoppo;
	}

	public void onForceReLogin() {
	}

	public void onForceUpgradeCancel() {
	}
}
