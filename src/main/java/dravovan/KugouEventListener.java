/*
 * Receives Kugou platform events by numeric code. Most codes are only logged. The
 * enter-game-success (1) and account-changed (3) codes read the signed-in User from the bundle's
 * "extra_user" entry, reset the shared OGSdkUser, fill it from that User and the OGSdkKugou flags,
 * and then call bindLorlarel on the adapter. Code 4 and any unlisted code are ignored.
 */
package dravovan;

import android.os.Bundle;

import com.kuyou.platform.core.api.entity.User;
import com.kuyou.platform.ui.api.OnPlatformEventListener;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.third.OGSdkKugou;

public class KugouEventListener implements OnPlatformEventListener {
	final OGSdkKugou kugou;

	private KugouEventListener(OGSdkKugou ogsdkkugou) {
		kugou = ogsdkkugou;
	}

	/**
	 * The second argument is never used; this constructor only delegates to the one-argument form.
	 */
	public KugouEventListener(OGSdkKugou ogsdkkugou,
			KugouEventListener kugoueventlistener) {
		this(ogsdkkugou);
	}

	public void onEventOccur(int i, Bundle bundle) {
		switch (i) {
		case 6: // '\006'
			OGSdkPub.logWithClass(2, "zyg", OGSdkKugou.class,
					"OGSdkKugou-->onEventOccur(EXIT_REGISTER_PAGE)");
			break;

		case 5: // '\005'
			OGSdkPub.logWithClass(2, "zyg", OGSdkKugou.class,
					"OGSdkKugou-->onEventOccur(EXIT_LOGIN_PAGE)");
			break;

		case 1: // '\001'
			Class class1 = OGSdkKugou.class;
			User user = (User) bundle
					.getSerializable("extra_user");
			OGSdkPub.logWithClass(2, "zyg", class1,
					(new StringBuilder(
							"OGSdkKugou-->onEventOccur(ENTER_GAME_SUCCESS)-->user="))
							.append(user.getUserName()).toString());
			OGSdkUser.getInstance().init();
			// The third-party name joins the user name and token with a bar, so user name "abc"
			// and token "t1" give "abc|t1".
			OGSdkUser.getInstance().setThirdDigitalName(
					(new StringBuilder(String.valueOf(user.getUserName())))
							.append("|").append(user.getToken()).toString());
			// setCheck receives true only when the adapter is not flagged as a LianZhong game.
			OGSdkUser.getInstance().setCheck(!kugou.mLianZhongGame);
			OGSdkUser.getInstance().setLoginType(kugou.mLoginType);
			// Binding runs last, after init and every user field has been set.
			kugou.bindLorlarel();
			break;

		case 2: // '\002'
			OGSdkPub.logWithClass(
					2,
					"zyg",
					OGSdkKugou.class,
					(new StringBuilder(
							"OGSdkKugou-->onEventOccur(ENTER_GAME_FAILED)-->errorMsg="))
							.append(bundle
									.getString("extra_error_message"))
							.toString());
			break;

		case 9: // '\t'
			OGSdkPub.logWithClass(2, "zyg", OGSdkKugou.class,
					"OGSdkKugou-->onEventOccur(COMPLETE_SCORE_TASK_SUCCESS)");
			break;

		case 7: // '\007'
			OGSdkPub.logWithClass(2, "zyg", OGSdkKugou.class,
					"OGSdkKugou-->onEventOccur(REGISTER_SUCCESS)");
			break;

		case 3: // '\003'
			Class class2 = OGSdkKugou.class;
			User user1 = (User) bundle
					.getSerializable("extra_user");
			OGSdkPub.logWithClass(2, "zyg", class2,
					(new StringBuilder(
							"OGSdkKugou-->onEventOccur(ACCOUNT_CHANGED_SUCCESS)-->user="))
							.append(user1.getUserName()).toString());
			// This follows the same sequence as the enter-game case, so the switched account's
			// data replaces the previous user's.
			OGSdkUser.getInstance().init();
			OGSdkUser.getInstance().setThirdDigitalName(
					(new StringBuilder(String.valueOf(user1.getUserName())))
							.append("|").append(user1.getToken()).toString());
			OGSdkUser.getInstance().setCheck(!kugou.mLianZhongGame);
			OGSdkUser.getInstance().setLoginType(kugou.mLoginType);
			kugou.bindLorlarel();
			break;
		case 8: // '\b'
			OGSdkPub.logWithClass(2, "zyg", OGSdkKugou.class,
					"OGSdkKugou-->onEventOccur(RECHARGE_SUCCESS)");
			break;

		case 4: // '\004'
		default:
			break;
		}
	}
}
