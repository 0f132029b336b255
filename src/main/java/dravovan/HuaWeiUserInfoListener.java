/*
 * Handles the user info pushed by the Huawei buoy SDK. When the status shows a login, it stores
 * the access token on the Huawei adapter, resets and fills the shared OGSdkUser, and then starts
 * account binding.
 */
package dravovan;

import com.huawei.gamebox.buoy.sdk.inter.UserInfo;
import com.og.unite.data.OGSdkUser;
import com.og.unite.third.OGSdkHuaWei;

import java.util.HashMap;

class HuaWeiUserInfoListener implements UserInfo {
	final HuaweiUserInfoCallback holder;

	HuaWeiUserInfoListener(HuaweiUserInfoCallback huaweiuserinfocallback) {
		holder = huaweiuserinfocallback;
	}

	public void dealUserInfo(HashMap map) {
		if (map == null)
			return;
		// Any other loginStatus value, or a missing one, leaves everything untouched.
		if ("1".equals((String) map.get("loginStatus"))) {
			OGSdkHuaWei.setAccessToken(holder.huaweiSdk, (String) map.get("accesstoken"));
			OGSdkUser.getInstance().init();
			OGSdkUser.getInstance().setCheck(
					!OGSdkHuaWei.isLianZhongGame(holder.huaweiSdk));
			OGSdkUser.getInstance().setLoginType(holder.huaweiSdk.mLoginType);
			OGSdkUser.getInstance().setThirdDigitalName(OGSdkHuaWei.getThirdDigitalName(holder.huaweiSdk));
			holder.huaweiSdk.bindLorlarel3();
		}
	}
}
