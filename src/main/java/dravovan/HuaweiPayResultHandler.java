/*
 * Logs the outcome of a Huawei payment from its response map. A returnCode of "0" with errMsg
 * "success" leads to a signature check of the remaining fields. A returnCode of "30002" is logged
 * as a result-query timeout. Every other outcome keeps the not-successful message. The map passed
 * in is changed in place while it is checked.
 */
package dravovan;

import com.android.huawei.pay.plugin.IPayHandler;
import com.android.huawei.pay.util.HuaweiPayUtil;
import com.android.huawei.pay.util.Rsa;
import com.og.unite.common.OGSdkPub;
import com.og.unite.third.OGSdkHuaWei;

import java.util.Map;

public class HuaweiPayResultHandler implements IPayHandler {
	final OGSdkHuaWei huaweiSdk;
	public HuaweiPayResultHandler(OGSdkHuaWei _huaweiSdk) {
		huaweiSdk = _huaweiSdk;
	}

	@Override
	public void onFinish(Map payResp) {
		OGSdkPub.writeFileLog(1, " huawei ==支付结束：payResp= " + payResp);
		//支付失败
		String resultStr="支付未成功！";
		OGSdkPub.writeFileLog(1, " huawei ==支付结束，返回码： "
				+ "returnCode="+payResp.get("returnCode"));
		if ("0".equals(payResp.get("returnCode")))
		{
			//支付成功 
			if ("success".equals(payResp.get("errMsg"))) {
				// The flag decides whether returnCode stays in the signed content. With "yes",
				// only the flag is removed; otherwise returnCode is removed as well. Either way
				// the flag itself never reaches getSignData.
				boolean isCheckReturnCode=payResp.containsKey("isCheckReturnCode")&&"yes".equals(payResp.get("isCheckReturnCode"));
				if(isCheckReturnCode)
				{
					payResp.remove("isCheckReturnCode");
				}
				else
				{
					payResp.remove("isCheckReturnCode");
					payResp.remove("returnCode");
				}
				//验签
				String sign=(String) payResp.remove("sign");
				// The sign entry was removed just above, so the content built here covers every
				// remaining field except the signature itself.
				String content=HuaweiPayUtil.getSignData(payResp);
				boolean bCheck=Rsa.doCheck(content, sign, "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAKwNhMuMo+d8u7t/zBdbVDxI6dfYhGwl0RRgy8eCQzJCp8iCO44Dx5TvAQxP1NPOJaiJ/ojyPrCNIhJKzm7DPPUCAwEAAQ==");
				// A failed check still reports the payment as made, but with a separate message.
				// In both cases the message is only written to the file log.
				resultStr=bCheck?"支付成功！":"支付成功，但验签失败！";
				OGSdkPub.writeFileLog(1, " huawei ==支付结束：pay= " + sign+" sign "+content+"Rsa.doChec = "+bCheck);
				
			}
			else
			{
				OGSdkPub.writeFileLog(1, " huawei ==支付失败 " +  "errMsg= "+payResp.get("errMsg"));
			}
			
		}
		else if("30002".equals(payResp.get("returnCode")))
		{
			//支付结果查询超时 
			resultStr="支付结果查询超时！";
		}
		OGSdkPub.writeFileLog(1, " huawei == 支付结果 result = " + resultStr);
	}

}
