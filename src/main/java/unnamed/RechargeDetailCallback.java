/*
 * Singleton HTTP callback for recharge requests. sendRequest starts an HttpRequester that carries
 * this object and an action code, and each result is routed by that code to the recharge page: 0
 * to sendPayRequest, 1 to sendItemRequest, 2 to sendConfirmRequest, with action 2 also written to
 * the log. On success the raw response body is forwarded; onFailed forwards the marker
 * "[onTimeOut]" and onError forwards "[onFailed]", so each page handler must accept either a body
 * or a marker. Any other action code is ignored in all three callbacks.
 */
package unnamed;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;

public class RechargeDetailCallback extends AbstractMessage { 
	
	private static RechargeDetailCallback instance;
	
	public static RechargeDetailCallback getInstance() {
		if(instance == null) {
			instance = new RechargeDetailCallback();
		}
		return instance;
	}
	
	
	@Override
	public void onFailed(int action) {
		
		DebugLog.b("[onTimeOut]."+action);
		
		switch(action) {
		case 0:{
			
			ChargeController.getInstance().getPanel().sendPayRequest("[onTimeOut]");
			break;
		}
			
		case 1:{
			
			ChargeController.getInstance().getPanel().sendItemRequest("[onTimeOut]");
			break;	
			
		}
			
			
		case 2:{
			OGLogger.writeLog2("请求充值明细超时", true);
			ChargeController.getInstance().getPanel().sendConfirmRequest("[onTimeOut]");
			break;
				
		}
			
		}
		
	}

	@Override
	public void onError(int action, int errorCode) {
		
		// The errorCode argument is not used; only the action decides which page handler gets the
		// marker.
		DebugLog.b("[onFailed]."+action);
		// The switch is on the request's action, as in onFailed.
		switch(action) {
		case 0:{
			
			ChargeController.getInstance().getPanel().sendPayRequest("[onFailed]");
			break;
		 }
		
		case 1:{
			ChargeController.getInstance().getPanel().sendItemRequest("[onFailed]");
			break;
		}
		
		case 2:{
			OGLogger.writeLog2("请求充值明细失败", true);
			ChargeController.getInstance().getPanel().sendConfirmRequest("[onFailed]");
			break;
		}	
		}
	}

	@Override
	public void onSuccess(int action, String msg) {
		
		DebugLog.b("[onSucced]."+action+"/msg="+msg);
		
		// The request's action picks the panel handler, and the raw response body is forwarded.
		switch(action) {
		case 0:{	
				
			ChargeController.getInstance().getPanel().sendPayRequest(msg);
			break;
		}
		case 1:{
			ChargeController.getInstance().getPanel().sendItemRequest(msg);
			break;
		}
		
		case 2:{	
			
			OGLogger.writeLog2("请求充值明细成功" + msg, true);		
			ChargeController.getInstance().getPanel().sendConfirmRequest(msg);
			break;
		}
		
		}
	
	}

	/**
	 * ChargeController calls this with action 2 for pay details; the action is stored in the
	 * requester so the callbacks above can route the result.
	 */
	public void sendRequest(String url, int action) {
		HttpRequester requester = new HttpRequester(this, action);
		if(url == null){
			// A null url falls back to a fixed portal address, so a request is always sent.
			url = "http://www.portal.example";
		}
		OGLogger.writeLog2("请求url="+url, false);
		requester.sendRequest(OGWorld.instance, url, 10000, 10000);
	}
}
