/*
 * Runnable that carries out a password change in three ordered steps: readUrl for
 * "changePassword_url", a UI-thread log of OGSdkConstant.changePasswordBackupUrl, then the static
 * doChangePassword call with that same URL.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.password.OGSDKChangePasswordCenter;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;

public class ChangePasswordTask implements Runnable{
	
	final OGSDKChangePasswordCenter changePasswordCenter;

	public ChangePasswordTask (OGSDKChangePasswordCenter md) {
		changePasswordCenter = md;
	}
	
	@Override
	public void run() {
		// This must run before the two calls below, because they read OGSdkConstant.changePasswordBackupUrl,
		// which this step fills.
		OGSdkServerInfoCenter.getInstanceSdk().readUrl("changePassword_url");
		OGSdkPub.showLogOnUiThread(OGSdkConstant.changePasswordTag,
				OGSdkConstant.changePasswordBackupUrl);
		// Every credential and type argument comes from the center given to the constructor, read
		// through static getters that take that center as their parameter.
		OGSDKChangePasswordCenter.doChangePassword(changePasswordCenter, OGSDKChangePasswordCenter.getUserName(changePasswordCenter),
				OGSDKChangePasswordCenter.getPassWord(changePasswordCenter),
				OGSDKChangePasswordCenter.getNewPassWord(changePasswordCenter),
				OGSDKChangePasswordCenter.getValidateMess(changePasswordCenter),
				OGSDKChangePasswordCenter.getChangeType(changePasswordCenter),
				OGSDKChangePasswordCenter.getServerType(changePasswordCenter),
				OGSDKChangePasswordCenter.getAuthType(changePasswordCenter), OGSdkConstant.changePasswordBackupUrl); 
	}

}
