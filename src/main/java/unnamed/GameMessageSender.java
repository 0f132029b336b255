/*
 * Singleton that forwards game display updates to the activity's UI handler. Each send method
 * builds a new Message, packs its arguments into a Bundle under fixed key names, sets a numeric
 * what code and posts it to OGWorld.instance.uiHandler. Handler.sendMessage may be called from any
 * thread, and the message is handled on the handler's own thread. The receiver must read the same
 * key names for each what code. The class also caches a BubbleOverlay, which runOnUiThreadTask
 * clears through SubPanelClearTask.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.elteria.thran.OGWorld;

public class GameMessageSender {

	private static GameMessageSender instance;
	/**
	 * Package-private so SubPanelClearTask can null it; getSubPanel rebuilds it on the next call.
	 */
	BubbleOverlay subPanel;
	
	public static GameMessageSender getInstance() {
		if (instance == null) {
			instance = new GameMessageSender();
		}
		return instance;
	}
	
	
	
	/**
	 * Code 15 carries only seatId, and later seat methods reuse that same key name.
	 */
	public void sendSeatRequest(int seatId){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("seatId", seatId);
		msg.setData(bundle);
		msg.what = 15;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	/**
	 * Position without a seat; sendSeatPosition (code 37) sends the same posX and posY keys plus
	 * seatId.
	 */
	public void sendPosition(int x,int y){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("posX", x);
		bundle.putInt("posY", y);
		msg.setData(bundle);
		msg.what = 45;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	public void sendSeatPosition(int seatId,int x,int y){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("seatId", seatId);
		bundle.putInt("posX", x);
		bundle.putInt("posY", y);
		msg.setData(bundle);
		msg.what = 37;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	/**
	 * Code 12 combines seat, position and text; a null str is stored as-is, because
	 * Bundle.putString accepts null.
	 */
	public void sendChat(int seatId,int x,int y,String str){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("seatId", seatId);
		bundle.putInt("posX", x);
		bundle.putInt("posY", y);
		bundle.putString("chatContent", str);
		msg.setData(bundle);
		msg.what = 12;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	/**
	 * Code 28 has no coordinates; sendCardNumAt uses code 26 and adds posX and posY, so the two
	 * differ by what code as well as by keys.
	 */
	public void sendCardNum(int seatId,String cardNum){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("seatId", seatId);
		bundle.putString("cardNum", cardNum);
		msg.setData(bundle);
		msg.what = 28;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	/**
	 * Only posY is sent here, with no posX key.
	 */
	public void sendUserType(int type,String userName,int posY){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putString("userName", userName);
		bundle.putInt("posY", posY);
		msg.setData(bundle);
		msg.what = 16;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	/**
	 * Code 18 sends the nickname together with a full position for that seat.
	 */
	public void sendNickname(int seatId,String nickName,int posX,int posY){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("seatId", seatId);
		bundle.putString("nickName", nickName);
		bundle.putInt("posX", posX);
		bundle.putInt("posY", posY);
		msg.setData(bundle);
		msg.what = 18;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	/**
	 * Codes 21 to 25 each carry one string under a key matching the method: boxInfo, rateInfo,
	 * baseInfo, coinInfo, timeInfo.
	 */
	public void sendBoxInfo(String boxInfo){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("boxInfo", boxInfo);
		msg.setData(bundle);
		msg.what = 21;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	/**
	 * Creates the overlay on first use, or again after SubPanelClearTask has set the field to
	 * null.
	 */
	public BubbleOverlay getSubPanel(){
		if(subPanel == null){
			subPanel = new BubbleOverlay();			
		}
		return subPanel;
	}

	/**
	 * Code 19 carries only seatId, like codes 15, 27 and 38.
	 */
	public void sendSeatLeave(int seatId){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("seatId", seatId);
		msg.setData(bundle);
		msg.what = 19;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	public void sendCardNumAt(int seatId,int x,int y,String cardNum){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("seatId", seatId);
		bundle.putInt("posX", x);
		bundle.putInt("posY", y);
		bundle.putString("cardNum", cardNum);
		msg.setData(bundle);
		msg.what = 26;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	

	public void sendRateInfo(String rateInfo){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("rateInfo", rateInfo);
		msg.setData(bundle);
		msg.what = 22;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}

	/**
	 * No-argument signals such as this one carry only the what code; Message.getData on the
	 * receiving side then returns an empty Bundle.
	 */
	public void sendEvent29() {
		Message msg = new Message();		
		msg.what = 29;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	public void sendSeatEvent27(int seatId) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("seatId", seatId);
		msg.setData(bundle);
		msg.what = 27;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	
	public void sendBaseInfo(String baseInfo){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("baseInfo", baseInfo);
		msg.setData(bundle);
		msg.what = 23;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	public void sendEvent30() {
		Message msg = new Message();		
		msg.what = 30;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	public void sendSeatEvent38(int seatId) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("seatId", seatId);
		msg.setData(bundle);
		msg.what = 38;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	
	public void sendCoinInfo(String coinInfo){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("coinInfo", coinInfo);
		msg.setData(bundle);
		msg.what = 24;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	public void sendEvent31() {
		Message msg = new Message();		
		msg.what = 31;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	public void sendTimeInfo(String timeInfo){
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("timeInfo", timeInfo);
		msg.setData(bundle);
		msg.what = 25;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
	
	
	/**
	 * Clearing runs on the UI thread, so the view removal and the nulling of subPanel happen
	 * there.
	 */
	public void runOnUiThreadTask(){
		OGWorld.instance.runOnUiThread(new SubPanelClearTask(this));
	}

	public void sendEvent17() {
		Message msg = new Message();		
		msg.what = 17;
		OGWorld.instance.uiHandler.sendMessage(msg);
	}

	public void sendEvent32() {
		Message msg = new Message();		
		msg.what = 32;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}

	/**
	 * Posted by AnimationEndListener when the chained follow-up animation finishes.
	 */
	public void sendEvent33() {
		Message msg = new Message();		
		msg.what = 33;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}	
	
	
	/**
	 * Posted each time HeartbeatTask runs.
	 */
	public void sendEvent46() {
		Message msg = new Message();		
		msg.what = 46;
		OGWorld.instance.uiHandler.sendMessage(msg);		
	}
}
