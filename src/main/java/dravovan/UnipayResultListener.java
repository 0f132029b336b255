/*
 * Receives pay results from the dcLoader pay callback and only writes them to the file log. Each
 * result logs the pay code, flag and error, and flags 1 to 3 add a line naming the outcome.
 * Nothing is passed to the charge control or to the stored UnipayThird.
 */
package dravovan;

import com.og.unite.charge.third.UnipayThird;
import com.og.unite.common.OGSdkPub;
import com.unicom.dcLoader.Utils;

public class UnipayResultListener implements Utils.UnipayPayResultListener {
	final UnipayThird	t;
	
	public UnipayResultListener(UnipayThird pt)
	{
		t = pt;
	}

	@Override
	public void PayResult(String payCode, int flag, int code, String error)
	{
		OGSdkPub.writeFileLog(1, "liantong   PayResult===========paycode =  "+payCode
				   + " flag = " + flag+" error == " +error );
		// Any other flag produces only the first log line.
		switch(flag)
		{
			case 1:
			    // 成功
				OGSdkPub.writeFileLog(1,
						"liantong   PayResult===========SUCCESS ");
				break;
			case 2:
				// 失败
				OGSdkPub.writeFileLog(1,
						"liantong   PayResult===========FAILED ");
				break;
			case 3:
				// 取消
				OGSdkPub.writeFileLog(1,
						"liantong   PayResult===========CANCEL ");
				break;
			default:
				break;
		}
	}
}
