/*
 * Runs the in-game quick-charge dialog. configure stores balance, requirement and room data in
 * statics; openView inflates and scales the layout, wires the OK and close buttons and calls
 * startRequest, which queues a product-query URL built from those statics and device data.
 * managePaymentAck parses the reply, keeps its product and package ids and fills the message text,
 * or shows a server error. OK queues a payment event with those ids in the comma form managePaySdk
 * splits; close posts a cancel event while state is 0.
 */
package unnamed;

import com.elteria.thran.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.og.base.log.OGLogger;
import com.og.unite.data.OGSdkUser;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

//快充。。游戏中用的。
public class QuickChargeDialog extends LayoutLoader{
	private static String loadingText = null;
	private static QuickChargeDialog quickChargeDialog = null;
	
	public static long mCurrent = 0;            //当前持有的资金额
	public static long mLeast = 0; 	            //至少需要的资金额
	public static int mChargeType = 1;          //需要充值的点数类型
	public static int mRoomNum = 0;             //进行购买动作的房间层次（为0时不上报）
	public static int mMoneyType = 1;           //快充类型
	
	/**
	 * Only a starting value; buildRequestUrl replaces it before it is sent.
	 */
	private String requestUrl = "http://203.0.113.10:8888/api/ProductManager/msddzProduct.ashx?channelId=thran&version=5.2.2&imsi=460000000000000&appId=APP_ID&chargeType=3";		
	/**
	 * startRequest resets it to 0, and cancelPayment posts its cancel event only in that state.
	 */
	private int state = 0; 						//0-请求中，可取消
	/**
	 * Overwritten by SdkPackageId from a valid reply and sent by OK as the pay type code; 128
	 * until then.
	 */
	int sdkPackageId = 128;
	
	private TextView messageView = null;
	
	String productId = ""; 						//商品ID
	private RelativeLayout rootLayout = null;
	
	/**
	 * Writes the statics shared by every instance and read by buildRequestUrl, buildEventParams
	 * and managePaymentAck, so it belongs before openView. Nothing is checked: mLeast 1000 with
	 * mCurrent 1500 sends a balance of -500.
	 */
	public static void configure(long mCurrent2, long mLeast2, int mChargeType2, int mRoomNum2, int mMoneyType2){
		mCurrent    = mCurrent2;
		mLeast      = mLeast2;
		mChargeType = mChargeType2;
		mRoomNum    = mRoomNum2;
		mMoneyType  = mMoneyType2;
	}

	public QuickChargeDialog() { 
	}
	
	/**
	 * Shows the waiting dialog with a LoadingDismissCallback for its timeout, then queues an event
	 * holding itemId and payTypeCode joined by a comma, e.g. "p01,128".
	 */
	final void sendPaymentRequest(String itemId, int payTypeCode){
		DebugLog.log("--reqSdk--itemId" + itemId + "payTypeCode:" + payTypeCode);
		OGLogger.writeLog2("发送快充请求", false);
		AppUtil.showDialogOnUi(OGWorld.instance, true, "正在请求中，请稍后", 8000, new LoadingDismissCallback(this));
		OGEvent e = new OGEvent(2490374);
		e.setStringValue(itemId+ "," + payTypeCode);
		EventQueue.getInstance().addEvent(e);
	}
	/**
	 * Codes 1, 2, 7 and 100 have their own labels, every code from 11 to 35 shares the gift-pack
	 * label, and any other code, such as 3, returns an empty string.
	 */
	public static final String getCurrencyName(int numericType){
		String retVal = "";
		switch(numericType){
		case 1:
			retVal = "金币";
			break;
		case 2:
			retVal = "金豆";
			break;
		case 7:
			retVal = "福袋";
			break;
		
		case 100:
			retVal = "会员";
			break;
		case 16:
		case 32:
		case 14:
		case 21:
		case 31:
		case 19:
		case 20:
		case 23:
		case 30:
		case 25:
		case 26:
		case 11:
		case 12:
		case 24:
		case 35:
		case 28:
		case 18:
		case 27:
		case 29:
		case 33:
		case 34:
		case 13:
		case 22:
		case 17:
		case 15:
			retVal = "礼包";
			break;
		default:
			
			break;
		}
		
		return retVal;
	}
	
	/**
	 * Rebuilds the query on each call by appending to ServerConfig.quickChargeUrl; only
	 * sdkPackageKey is URL-encoded, the other values go in as they come.
	 */
	private String buildRequestUrl(){
		requestUrl = ServerConfig.quickChargeUrl;
		requestUrl += "appId=" 			+ AppUtil.getAppId();
		requestUrl += "&userId=" 		+ GameData.getUsername();
		requestUrl += "&channelId=" 	+ AppUtil.getChannelId();
		requestUrl += "&verId=" 		+ AppUtil.getAppVersion();
		requestUrl += "&chargeType=" 	+ mChargeType;//需要充值的点数类型
		if(mRoomNum != 0){
			requestUrl += "&roomNum=" 		+ mRoomNum;			
		}
		//balance为还差的数量，mLeast为0时传0
		if(mLeast == 0){
			// mLeast 0 means no minimum, so 0 is sent; otherwise mLeast 5000 with mCurrent 1200
			// sends 3800.
			requestUrl += "&balance=" 		+ 0;
		}else{
			requestUrl += "&balance=" 		+ (mLeast - mCurrent);			
		}
				
		DebugLog.log("makePaymentReq mLeast"+mLeast +"mCurrent="+mCurrent);
		requestUrl += "&packageId=" 	+ AppUtil.getPackageNameSafe();
		requestUrl += "&iccid=" 		+ AppUtil.getSimSerial();
		requestUrl += "&imei=" 			+ AppUtil.getDeviceId();
		requestUrl += "&imsi=" 			+ AppUtil.getSubscriberId();
		requestUrl += "&phoneNum=" 		+ AppUtil.getPhoneNumber();
		requestUrl += "&mac=" 	        + AppUtil.getMacAddress2();
		// If encoding throws, the trace is printed and the URL is returned without sdkPackageKey.
		try {
			requestUrl += "&sdkPackageKey=" + URLEncoder.encode(OGSdkUser.getInstance().getSdkPackageKeys(),"utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		DebugLog.log(requestUrl);
		return requestUrl;
	}
	private void showServerError(){
		AppUtil.postLoadingAction(2490368, false);
		cancelPayment();
		MessageBoxManager.getInstance().showDialog("提示", "当前服务器异常，无法获取请求数据，请过一段时间后关闭重新尝试！");
	}
	/**
	 * Analytics map for the OK and close taps: mBalance follows the URL's shortfall rule and the
	 * mMoneyType key carries mChargeType, all as strings.
	 */
	final HashMap buildEventParams(){
		//看一下当前的钱少掉了多少
		HashMap params = new HashMap();
		if(mLeast == 0){
			params.put("mBalance", String.valueOf(0));
		}else{
			params.put("mBalance", String.valueOf(mLeast - mCurrent));
		}
		
		params.put("mRoomLevel", String.valueOf(mRoomNum));
		params.put("mMoneyType", String.valueOf(mChargeType));
		return params;
	}
	public void sendOpenEvent(){
		OGEvent e = new OGEvent(2490369);
		EventQueue.getInstance().addEvent(e);
	}
	/**
	 * Handles the product-query reply: null, "[]", "null", "loading", a Status other than 1, a
	 * missing required key or any parse error ends in showServerError; only Status 1 with a
	 * complete QuickProductInfo fills messageView.
	 */
	public void managePaymentAck(String msg){
		//解析快充商品信息，格式化后显示在快充窗口中
		DebugLog.log("--managePaymentAck-- msg=" + msg);;
		AppUtil.postUiRefresh();
		if(msg == null || msg.equals("[]") || msg.equals("null")){
			showServerError();
			return;
		}
		
		if(msg.equals("loading")){
			showServerError();
			return;
		}
		try{
			JSONTokener  jlp = new JSONTokener(msg);
			JSONObject jo;		
			jo = (JSONObject) jlp.nextValue();
			DebugLog.log(jo.toString());
			
			int status = jo.getInt("Status");
			if(status == 1){
				// The value is unused, but getString throws when Info is absent, sending the reply
				// to the error path.
				jo.getString("Info");
				JSONObject productInfo = jo.getJSONObject("QuickProductInfo");
				String productQuick = productInfo.getString("ProductQuick");
				if(productQuick == null){
					productQuick = "";
				}
				String productDesc = productInfo.getString("ProductDesc");
				productId = productInfo.getString("ProductId");
				sdkPackageId = productInfo.getInt("SdkPackageId");
				int chargeType = productInfo.getInt("ChargeType");
				String currencyName = getCurrencyName(chargeType);
				String productName = productInfo.getString("SdkPackageTitle");
				double price =   productInfo.getDouble("Price");
				long price2 = (long) price;
				long payMoney = productInfo.getLong("ChargeNum");
				
				int isCharge = productInfo.getInt("IsQuick");
				// Price 6.0 prints as "6.0" and is shown as "6" from the truncated price2; 6.5
				// stays "6.5".
				String strPrice = price+"";
				if(strPrice.endsWith(".0")){
					strPrice = price2 + "";
				}
				String extendStr = productInfo.getString("ProductCustom");		
				DebugLog.log("extendStr is :" + extendStr);
				String json = "";
				// Only text from the first '{' is parsed, so 'abc{"quickcharge_tip":"x"}' yields
				// the object; with no '{' the default text is built.
				if(extendStr != null && extendStr.contains("{")) {
					json = extendStr.substring(extendStr.indexOf("{"));
				}
				DebugLog.log("json = " + json);
        		JSONObject detailInfo = null;
        		String detailText = "";
        		boolean extended = false;
        		if(json != null && !json.equals("")) {
        			// A malformed object is only printed, leaving extended false so the default
        			// text is used.
        			try {        				
        				detailInfo = (JSONObject)( new JSONTokener(json).nextValue());
        				if(isCharge ==1 && detailInfo.has("quickcharge_tip")) {
        					detailText = detailInfo.getString("quickcharge_tip");
        					if(detailText != null && !detailText.equals("")) {
        						extended = true;	
        					}        					
        				}
        			} catch (Exception e) {
        				e.printStackTrace();
        			}        			
        		}    
        		
				String htmlMsg = "";
				// The server tip is a template whose #...# tokens take live values; #BALANCE# is
				// always mLeast minus mCurrent, even when mLeast is 0.
				if(extended) {
					htmlMsg = detailText.replaceAll("#MONEYTYPE#", currencyName)
		    		.replaceAll("#CURRENT#", String.valueOf(mCurrent))
		    		.replaceAll("#BALANCE#", String.valueOf(mLeast - mCurrent))
		    		.replaceAll("#PAYTYPE#", productName)
		    		.replaceAll("#PRICE#", strPrice)
		    		.replaceAll("#MOENYNUM#", AppUtil.formatCount(payMoney))
		    		.replaceAll("#CUSTOM#", productDesc)
		    		.replaceAll("#ROLENAME#", GameData.getDisplayName())
		    		.replaceAll("#USERNAME#", GameData.getUsername());			    		 
				}else {
				// With a minimum set, types 1 and 2 lead with balance and shortfall while other
				// types start with ProductQuick alone; with mLeast 0 a greeting precedes the
				// payment sentence.
				if(mLeast != 0){
					if(chargeType == 1){
						htmlMsg = productQuick + "您的" + currencyName + "余额为"
								+"[meta fontColor=\"0xff005c\" /]"+ mCurrent+"[meta fontColor=\"0x613e00\" /]"+"，进入本房间至少还需要" 
								+"[meta fontColor=\"0xff005c\" /]"+(mLeast - mCurrent)+"[meta fontColor=\"0x613e00\" /]"
								+ currencyName + "，";
					}else if(chargeType == 2){
						htmlMsg = productQuick + "您的" + currencyName + "余额为"+"[meta fontColor=\"0xff005c\" /]" + mCurrent
								+"[meta fontColor=\"0x613e00\" /]"+"，购买本物品至少需要" 
								+"[meta fontColor=\"0xff005c\" /]"+(mLeast - mCurrent)+"[meta fontColor=\"0x613e00\" /]"+ currencyName + "，";
					}else{
						htmlMsg = productQuick;
					}
				}else{
					htmlMsg = productQuick + "亲爱的玩家，";
				}
				
				htmlMsg += "您将通过"
						+ productName
						+ "方式支付"
						+"[meta fontColor=\"0xff005c\" /]"+ strPrice+"[meta fontColor=\"0x613e00\" /]" 
						+ "元进行" 
						+ currencyName
						+ "充值，"					
					  +"充值成功后会获得"
						+"[meta fontColor=\"0xff005c\" /]"+ AppUtil.formatCount(payMoney)+"[meta fontColor=\"0x613e00\" /]"+ currencyName+"！" 
					  + productDesc;
				}
				// messageView is null until openView runs, so an earlier reply throws here and the
				// catch shows the server error.
				messageView.setText(AppUtil.formatMetaHtml(htmlMsg));
			}else{
				showServerError();
				return;
			}			
		} catch (Exception ex) {
			showServerError();
			ex.printStackTrace();
			return;
		}
		
	}
	
	/**
	 * Looks up and scales each view when OGWorld.scaled is set, attaches the OK and close
	 * listeners and ends with startRequest; loadingText is set first because startRequest shows
	 * it.
	 */
	public void openView(){
		DebugLog.log("open view begin");
		LayoutInflater.from(OGWorld.instance.appContext).inflate(R.layout.quickchargedialog, OGWorld.instance.bottomBar);
		loadingText = OGWorld.instance.getString(R.string.loading);
		rootLayout = (RelativeLayout) OGWorld.instance.findViewById(R.id.quickchargedialog_layout_all);
		if(OGWorld.scaled) AppUtil.adjustLayout(rootLayout);
		RelativeLayout quickchargedialog_layout_content = (RelativeLayout) OGWorld.instance.findViewById(R.id.quickchargedialog_layout_content);
		if(OGWorld.scaled) AppUtil.adjustLayout(quickchargedialog_layout_content);
		
		RelativeLayout quickchargedialog_layout_title_content = (RelativeLayout) OGWorld.instance.findViewById(R.id.quickchargedialog_layout_title_content);
		if(OGWorld.scaled) AppUtil.adjustLayout(quickchargedialog_layout_title_content);
		
		RelativeLayout quickchargedialog_layout_titleparent = (RelativeLayout) OGWorld.instance.findViewById(R.id.quickchargedialog_layout_titleparent);
		if(OGWorld.scaled) AppUtil.adjustLayout(quickchargedialog_layout_titleparent);
		RelativeLayout titleInnerLayout = (RelativeLayout) OGWorld.instance.findViewById(2131298087);
		if(OGWorld.scaled) AppUtil.adjustLayout(titleInnerLayout);
		RelativeLayout titleTextLayout = (RelativeLayout) OGWorld.instance.findViewById(2131298088);
		if(OGWorld.scaled) AppUtil.adjustLayout(titleTextLayout);
		TextView quickchargedialog_text_title = (TextView) OGWorld.instance.findViewById(R.id.quickchargedialog_text_title);
		if(OGWorld.scaled) AppUtil.adjustLayout(quickchargedialog_text_title);
		RelativeLayout quickchargedialog_layout_mid = (RelativeLayout) OGWorld.instance.findViewById(R.id.quickchargedialog_layout_mid);
		if(OGWorld.scaled) AppUtil.adjustLayout(quickchargedialog_layout_mid);
		RelativeLayout quickchargedialog_layout_textparent = (RelativeLayout) OGWorld.instance.findViewById(R.id.quickchargedialog_layout_textparent);
		if(OGWorld.scaled) AppUtil.adjustLayout(quickchargedialog_layout_textparent);
		RelativeLayout text_parent = (RelativeLayout) OGWorld.instance.findViewById(R.id.text_parent);
		if(OGWorld.scaled) AppUtil.adjustLayout(text_parent);
		messageView = (TextView) OGWorld.instance.findViewById(R.id.message_text);
		messageView.setText("");
		if(OGWorld.scaled) AppUtil.adjustLayout(messageView);
		Button okbutton = (Button) OGWorld.instance.findViewById(R.id.okbutton);
		okbutton.setOnClickListener(new QuickChargeOkListener(this));
		if(OGWorld.scaled) AppUtil.adjustLayout(okbutton);
		ImageButton quickchargedialog_btn_close = (ImageButton) OGWorld.instance.findViewById(R.id.quickchargedialog_btn_close);
		quickchargedialog_btn_close.setOnClickListener(new QuickChargeCancelListener(this));
		if(OGWorld.scaled) AppUtil.adjustLayout(quickchargedialog_btn_close);
		startRequest();
		
		DebugLog.log("open view end");
	}
	/**
	 * Splits at the first comma, so "p01,128" gives item p01 and pay type 128, then destroys the
	 * quick-charge module and pays for the current user; input without a comma or with a
	 * non-numeric code throws.
	 */
	public void managePaySdk(String paramStr){//参数格式：itemId,payTypeCode
		DebugLog.log("--managePaySdk--"+paramStr);		
		QuickChargeModule.getInstance().destroy();
		String productId = paramStr.substring(0, paramStr.indexOf(","));
		int payType = Integer.parseInt(paramStr.substring(paramStr.indexOf(",")+1));
		RechargeManager.getInstance().pay2(payType ,GameData.getUsername(),productId,"");
		OGLogger.writeLog2("发送快充。"+"payTypeCode="+payType+"/itemId=" +productId, false);
	}
	/**
	 * Needs rootLayout from openView; the views stay inflated, only hidden.
	 */
	public void hideView(){
		rootLayout.setVisibility(View.GONE);
	}
	public void setState(int state){
		this.state = state;
	}
	/**
	 * Queues an event carrying a freshly built URL and resets state to 0 so the close button can
	 * cancel; a RequestTimeoutCallback handles the waiting dialog's timeout.
	 */
	public void startRequest(){
		OGLogger.writeLog2("发送快充请求...", false);
		AppUtil.showDialogOnUi(OGWorld.instance, true, loadingText, 8000, new RequestTimeoutCallback(this));
		OGEvent e = new OGEvent(2490372);	
		e.setStringValue(buildRequestUrl());
		EventQueue.getInstance().addEvent(e);
		setState(0);
	}
	public void cancelPayment(){
		switch (state) {
		case 0:
			OGEvent e = new OGEvent(2490371);	
			EventQueue.getInstance().addEvent(e);
			break;
		}
	}	

	
	
}
