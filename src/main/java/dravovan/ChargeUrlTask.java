/*
 * Runnable that asks the server info center to read the charge_url entry, logs the backup charge
 * URL on the UI thread, and then sends a pay request for the pay center's pay type to
 * OGSdkConstant.chargeBackupUrl.
 */
package dravovan;

import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;

public class ChargeUrlTask implements Runnable {
    final OGSdkPayCenter payCenter;
    
	public ChargeUrlTask(OGSdkPayCenter _payCenter)
	{
		payCenter = _payCenter;
	}
	
	@Override
	public void run() {
		OGSdkServerInfoCenter.getInstanceSdk().readUrl("charge_url");
		OGSdkPub.showLogOnUiThread(OGSdkConstant.chargeTag, OGSdkConstant.chargeBackupUrl);
		// 根据支付类型发起支付请求
		OGSdkChargeControl.getInstance(
				OGSdkPayCenter.getActivity())
				.sendPayRequest(payCenter.payType, OGSdkConstant.chargeBackupUrl);
	}

}
