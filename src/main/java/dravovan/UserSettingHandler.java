/*
 * Forwards each message this handler receives, unchanged and without logging, to the user setting
 * center supplied at construction.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.userSetting.OGSdkUserSettingCenter;

public class UserSettingHandler extends Handler
{
	final OGSdkUserSettingCenter center;

	public UserSettingHandler(OGSdkUserSettingCenter center) {
		this.center = center;
	}

	public void handleMessage(Message msg) {
		this.center.handleMessage(msg);
	}
};
