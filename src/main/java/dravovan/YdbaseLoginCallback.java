/*
 * Logs GameInterface login results. The message always goes to standard output, and codes 1, 2 and
 * 22 each add a file-log line. The stored YdbaseThird is not used.
 */
package dravovan;

import cn.cmgame.billing.api.GameInterface;

import com.og.unite.charge.third.YdbaseThird;
import com.og.unite.common.OGSdkPub;

public class YdbaseLoginCallback implements GameInterface.ILoginCallback {
	final YdbaseThird	t;
	
	public YdbaseLoginCallback(YdbaseThird pt)
	{
		t = pt;
	}

	@Override
	public void onResult(int resultCode, String resultMsg, Object obj) {
		System.out.println("Login.Result=" + resultMsg);
		// These are separate if tests, not else-if, but since the codes differ at most one of them
		// matches.
		if (resultCode == 1) {
			OGSdkPub.writeFileLog(1,
					"yinshi success*******************************************************************************");
		}
		if (resultCode == 2) {
			OGSdkPub.writeFileLog(1,
					"xianshi success*******************************************************************************");
		}
		if (resultCode == 22) {
			OGSdkPub.writeFileLog(1,
					"xianshi fail*******************************************************************************");
		}
	}
}
