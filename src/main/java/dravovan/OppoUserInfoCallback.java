/*
 * Handles the Oppo user-info reply. The JSON body's "BriefUser" object supplies the uid, the name
 * given at construction becomes the third-party name, and the OGSdkOppo adapter then binds the
 * account.
 */
package dravovan;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.third.OGSdkOppo;

import org.json.JSONObject;

public class OppoUserInfoCallback implements ApiCallback {
	final OGSdkOppo oppo;
	private final String thirdDigitalName;

	public OppoUserInfoCallback(OGSdkOppo ogsdkoppo, String thirdDigitalName) {
		oppo = ogsdkoppo;
		this.thirdDigitalName = thirdDigitalName;
	}

	public void onFailure(String s, int i) {
		OGSdkPub.writeFileLog(1, (new StringBuilder(
				"oppo\u83B7\u53D6\u7528\u6237\u4FE1\u606F\u5931\u8D25...\u5931\u8D25\u5185\u5BB9\uFF1A"))
				.append(s).append("--\u5931\u8D25\u7801\uFF1A").append(i)
				.toString());
	}

	public void onSuccess(String s, int i) {
		OGSdkPub.writeFileLog(1, s);
		JSONObject jsonobject = null;
		try {
			jsonobject = new JSONObject(s);
			JSONObject jsonobject1 = jsonobject.getJSONObject("BriefUser");
			OGSdkUser.getInstance().init();
			OGSdkUser.getInstance().setUid(jsonobject1.getString("id"));
			OGSdkUser.getInstance().setThirdDigitalName(thirdDigitalName);
			OGSdkUser.getInstance().setCheck(
					!OGSdkOppo.checkVerify(oppo));
			OGSdkUser.getInstance().setLoginType(oppo.mLoginType);
			oppo.bindUserAccount();
		} catch (Exception exception1) {
			exception1.printStackTrace();
		}
	}
}
