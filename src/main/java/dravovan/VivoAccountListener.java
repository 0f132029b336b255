/*
 * On a vivo account login, refills the shared OGSdkUser and then binds. It uses the auth token as
 * the digital name, the account name as the app id, check set to true and the OGSdkVivo login
 * type. Afterwards it unregisters vivo.accountChangedListener.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.third.OGSdkVivo;
import com.vivo.account.base.accounts.OnVivoAccountChangedListener;

public class VivoAccountListener implements OnVivoAccountChangedListener {

	final OGSdkVivo vivo;

	public VivoAccountListener(OGSdkVivo vivo) {
		this.vivo = vivo;
	}

	@Override
	public void onAccountLogin(String name, String openid, String authtoken) {
		try {
			OGSdkPub.logWithClass(2, "dbg", OGSdkVivo.class, "onAccountLogin-->name=" + name + "  openid = " + openid
					+ "  authtoken = ***");
			OGSdkUser.getInstance().init();
			OGSdkUser.getInstance().setThirdDigitalName(authtoken);
			OGSdkUser.getInstance().setCheck(true);
			OGSdkUser.getInstance().setThirdAppId(name);
			OGSdkUser.getInstance().setLoginType(vivo.mLoginType);
			vivo.bindLorlarel();
			OGSdkPub.logWithClass(2, "dbg", OGSdkVivo.class, "onAccountLogin end");
			// Unregistering comes after bindLorlarel, so an exception earlier in the block skips
			// it; such an exception is only printed.
			vivo.mVivoAccountManager.unRegistListener(vivo.accountChangedListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAccountRemove(boolean removeAll) {
	}
}
