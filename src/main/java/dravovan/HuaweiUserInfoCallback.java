/*
 * Passes Huawei ID user info on to the buoy SDK. On first use it creates the shared
 * OGSdkHuaWei.buoySdk, so later null checks, such as the one in the update dialog listener, find
 * it set. A new HuaWeiUserInfoListener wrapping this callback goes along with the info.
 */
package dravovan;

import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.hwid.openapi.out.IHwIDCallBack;
import com.og.unite.third.OGSdkHuaWei;

public class HuaweiUserInfoCallback implements IHwIDCallBack {
	final OGSdkHuaWei huaweiSdk;
	/**
	 * Reached only through the public two-argument constructor.
	 */
	private HuaweiUserInfoCallback(OGSdkHuaWei _huaweiSdk)
	{
		huaweiSdk = _huaweiSdk;
	}

	// the second parameter is unused
	public HuaweiUserInfoCallback(OGSdkHuaWei _huaweiSdk, HuaweiUserInfoCallback unused)
	{
		this(_huaweiSdk);
	}
	
	@Override
	public void onUserInfo(String userInfo) {
        if(OGSdkHuaWei.buoySdk==null)
        {
        	OGSdkHuaWei.buoySdk=BuoyOpenSDK.getIntance();
        }
        OGSdkHuaWei.buoySdk.onUserInfo(userInfo,
				new HuaWeiUserInfoListener(this), OGSdkHuaWei.getActivity(huaweiSdk));
	}

}
