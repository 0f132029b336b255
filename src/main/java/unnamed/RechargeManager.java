/*
 * Singleton that starts SDK payments and handles their result callback. pay2 logs its arguments
 * and hands them to OGSdkPayCenter with this object as the listener. onPayResult then clears the
 * loading UI, shows a result dialog chosen by result code, and for most failure codes resets
 * pending state.
 */
package unnamed;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.charge.OGSdkPayCenter;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeManager implements OGSdkIPayCenter{
	private static RechargeManager instance = null;

	public static RechargeManager getInstance() {
		if (instance == null) {
			instance = new RechargeManager();
		}
		return instance;
	}

	public void pay2(int paytype, String propName, String propPrice,String extendData) {
		DebugLog.log("sdk params:");
		DebugLog.log("payType:" + paytype);
		DebugLog.log("roleName:" + propName);
		DebugLog.log("pid:" + propPrice);
		DebugLog.log("extendData:" + extendData);
		OGSdkPayCenter.getInstance().pay(OGWorld.instance, paytype, propName, propPrice, null,extendData, this);
	}

	@Override
	public void onPayResult(int resultCode, String msg) {
		OGLogger.writeLog2("SDK支付结果.result="+resultCode+"/msg="+msg, false);
		DebugLog.log("sdk callback:"+msg+"/"+GameRoom.getInstance().running);
		boolean refresh = true;
		AppUtil.postUiRefresh();
		if (!GameRoom.getInstance().running) {
			LoadingController.getInstance().dismiss();
			AppUtil.dismissProgress();
		} else if (resultCode != 0) {
			EventQueue.getInstance().sendMessage(16711719);
		}
		// refresh stays true for every code except 0, 3 and 24. For those codes the pending
		// message is cleared and a loading action is posted at the end, so code 26 does this
		// without showing a dialog.
		switch (resultCode) {
		case 0:
			refresh = false;
			/** 支付成功---Start */
			JSONObject jO;
			JSONObject jA;
			try {
				// msg is JSON whose clientExData field is itself a JSON string, parsed in a second
				// step; a parse failure is only printed, and the finally block still runs
				// DbUtils.initPayMark.
				jA = new JSONObject(msg);
				jO = new JSONObject(jA.getString("clientExData"));
				int isShowPayAlertMsg = jO.getInt("isShowPayAlertMsg");
				if(isShowPayAlertMsg==1){
				String msgs = jO.getString("payAlertMsg")+"<br/>"+jO.getString("payAlertMsgKefu");
				MessageBoxManager.getInstance().showDialog("提示", msgs);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				DbUtils.initPayMark();
			}
			break;
		case 3: // 支付取消
		case 24:
			refresh = false;
			MessageBoxManager.getInstance().showDialog("提示", "充值取消！");
			break;
		case 20:
			MessageBoxManager.getInstance().showDialog("提示", "充值失败，无此支付类型！");
			break;
		case 21:
			MessageBoxManager.getInstance().showDialog("提示", "充值失败，必传参数为空！");
			break;
		case 26:
			break;
		case 1004:
			MessageBoxManager.getInstance().showDialog("提示", "充值失败，服务器无响应！");
			break;
		default:
			MessageBoxManager.getInstance().showDialog("提示", "充值失败！");
			break;
		}
		if (refresh) {
			GameData.clearPendingMessage();
			AppUtil.postLoadingAction(0,false);
		}
	}
}
