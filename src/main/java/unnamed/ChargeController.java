/*
 * Singleton module that drives the recharge page. update hands itself to the shared EventQueue,
 * and handleEvent maps event ids 1245185 to 1245195 either to RechargePage calls or, for 1245192,
 * to a detail request through RechargeDetailCallback with action 2. The page is created lazily by
 * getPanel and dropped in onUnregister, so a later getPanel builds a fresh one. onRegister records
 * the previous state as this module's handle and asks for pay types, and checkPending registers
 * again only when the view with id 2131297332 is missing from the layout.
 */
package unnamed;

import com.elteria.thran.OGWorld;

public class ChargeController extends RegisteredModule {

	private static ChargeController instance;
	
	private RechargePage panel;
	
	private int balance;
	
	
	public static ChargeController getInstance() {
		if(instance == null) {
			instance = new ChargeController();
		}
		return instance;
	}

	@Override
	public void update(float time) {
	
		EventQueue.getInstance().update(time, this);
		
	}

	@Override
	public void handleEvent(OGEvent event) {
		switch(event.eventId) {
		case 1245185:{
			getInstance().getPanel().initView();
			break;
		}
		case 1245186:{
			OGWorld.instance.scene.refresh();
			break;
		}
		case 1245187:{
			destroy();
			break;
		}
		case 1245188:{
			getInstance().getPanel().sendPayRequest("SUCCESS");
			break;
		}
		case 1245189:{
			getInstance().getPanel().handlePayListResponse(event.getStringValue());
			break;
		}
		case 1245190:{
			DebugLog.b("--eventreqItemList--");
			getInstance().getPanel().sendItemRequest("SUCCESS");
			break;
		}
		case 1245191:{
			DebugLog.b("--eventackItemList--");
			getInstance().getPanel().handleItemListResponse(event.getStringValue());
			break;
		}
		case 1245192:{
			DebugLog.b("--eventreqpaydetail--");
			RechargeDetailCallback.getInstance().sendRequest(event.getStringValue(), 2);
			break;
		}
		case 1245193:{
			DebugLog.b("--eventackpaydetail--");
			getInstance().getPanel().handlePayDetailResponse(event.getStringValue());
			break;
		}
		case 1245194:{
			DebugLog.b("--eventacksdk--");
			getInstance().getPanel().startPaySdk(event.getStringValue());
			break;
		}
		case 1245195:{
			
			// value has the form "payName,productId"
			String msg = event.getStringValue();
			if(msg != null){
				// A value without a comma makes indexOf return -1 and substring throw; "x,12"
				// gives payName "x" and productId 12, and a non-numeric id throws
				// NumberFormatException.
				String payName = msg.substring(0,msg.indexOf(","));
				int productId = Integer.parseInt(msg.substring(msg.indexOf(",")+1));
				getInstance().getPanel().requestPaySdk(payName,productId);
			}
			
			break;
		}
		
		}
	}

	@Override
	public void onRegister() {
		// Kept as the value getHandle returns for the whole time the module stays registered.
		this.balance = StateController.getPreviousState();
		getPanel().requestPayTypes();
	}

	@Override
	public void onUnregister() {
		// The page may never have been built, so it is only idled when it exists; nulling it makes
		// the next getPanel create a new page.
		if(panel != null) {
			panel.onIdle();
			panel = null;
		}
		
		// Removes the same view id that checkPending looks for, which lets a later checkPending
		// register again.
		AppUtil.removeChildById(2131297332);
	}

	@Override
	public int getId() {
		
		return 1245184;
	}

	@Override
	public int getHandle() {
		
		return balance;
	}

	@Override
	public void onShow() {
		DebugLog.b("ChargeControler refreshUserInfo");
		
		// This call only makes sure the page exists before the static RechargePage.payType is
		// read; a payType other than 1 or 2 leaves the tip text as it was.
		getPanel();
		if(RechargePage.payType == 1){
			getPanel().descView.setText(AppUtil.formatMetaHtml((getPanel().buildTipText(1))));
		}else{
			getPanel();
			if(RechargePage.payType == 2){
				getPanel().descView.setText(AppUtil.formatMetaHtml((getPanel().buildTipText(2))));
			}	
		}
	}

	@Override
	public void onHide() {

		getPanel().requestCurrentView();
	}

	public RechargePage getPanel() {
		if(panel == null) {
			panel = new RechargePage();
		}
		return panel;
	}
	
	public void checkPending(){
		if(AppUtil.indexOfChildInRelativeLayout(2131297332) == -1){
			getInstance().register();
		}
	}
	
}
