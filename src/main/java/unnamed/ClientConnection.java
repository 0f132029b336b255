/*
 * Module with id 3145728 that owns the bag screen's BagView and dispatches bag events 3145729
 * through 3145741 to it. Each frame, update passes this module to the shared EventQueue, and
 * queued events reach handleEvent. Request events go to BagNetwork with ids 0, 1 and 2, and its
 * replies land back on the same BagView. getBagView creates the view lazily, and onUnregister
 * drops it so the next call builds a new one.
 */
package unnamed;

import com.elteria.thran.R;
import com.elteria.thran.OGWorld;

public class ClientConnection extends RegisteredModule {

	/**
	 * Set from StateController.getPreviousState on register; 0 until then.
	 */
	private int bagState;

	private BagView bagView;
	private static ClientConnection instance;

	public static ClientConnection getInstance() {
		if (instance == null) {
			instance = new ClientConnection();
		}
		return instance;
	}
	
	/**
	 * Delegates to BagView.findCheapestItem; ReloadTask treats a null result as no item.
	 */
	public ItemInfo getItem(String id) {
	  return getBagView().findCheapestItem(id);
	}
	
	/**
	 * Picks the action by the current tab index. For example, on tab 1 an item of type "5" gives
	 * "buy_member" and any other type gives "buy_item"; on tab 2 an owned item gives "use_head".
	 * Tabs outside 0 to 4 keep "nop".
	 */
	public String getBuyAction(ItemInfo item) {
	  String action = "nop";
	  switch (getBagView().getCurrentTab()) {
	    case 0:
	      action = "buy_member"; break;
	    case 1:
	      action = item.getType().equals("5") ? "buy_member" : "buy_item"; break;
	    case 2:
	      action = item.isOwned() ? "use_head" : "buy_head"; break;
	    case 3:
	      action = "buy_item"; break;
	    case 4:
	      action = "buy_head"; break;
	  }
	  return action;
	}

	/**
	 * Returns the state captured in onRegister.
	 */
	@Override
	public int getHandle() {
		return bagState;
	}

  @Override
  public void update(float dt) {
    EventQueue.getInstance().update(dt, this);
  }
  
	@Override
	public void handleEvent(OGEvent event) {
    switch (event.eventId) {
    case 3145729: 
      getInstance().getBagView().initView();
      break;
      
    case 3145730:
      OGWorld.instance.scene.refresh();
      break;
      
    // Posted by BackClickListener and by ItemTipDialog.close with reset; it sends two messages and
    // then calls destroy.
    case 3145731: 
      EventQueue.getInstance().sendMessage(65540);
      EventQueue.getInstance().sendMessage(1114215);
      destroy();
      break;
    
    case 3145732: 
      ClientConnection.getInstance().getBagView().onItemListAck(event.getStringValue());
      break;
      
    // Posted by CloseClickListener after a network check; it sets the recharge pay type to 2
    // before checking pending charges.
    case 3145733: 
      RechargePage.payType = 2;
      ChargeController.getInstance().checkPending(); 
      break;
      
    case 3145734: 
      getInstance().getBagView().handleCommand(event.getBundleValue());
      break;
      
    case 3145735:
      getInstance().getBagView().manageBuyItemAck(event.getStringValue());
      break;
      
    case 3145736: 
      getInstance().getBagView().manageUseItemAck(event.getStringValue());
      break;
      
    // The ids 0, 1 and 2 in the three request cases decide which BagView callback BagNetwork uses
    // for the reply.
    case 3145737: 
      DebugLog.log("--==EVENT_ID_ST_BAG_REQ_BUY_ITEM==--");
      BagNetwork.getInstance().sendBagRequest(event.getStringValue(), 0); 
      break;
      
    case 3145738: 
      DebugLog.log("--==EVENT_ID_ST_BAG_REQ_USE_ITEM==--");
      BagNetwork.getInstance().sendBagRequest(event.getStringValue(), 1); 
      break;
      
    // ItemTipDialog.close also sends this event each time the dialog closes.
    case 3145739: 
      DebugLog.log("--==EVENT_ID_ST_BAG_REQ_UPDATE_CURR_LISTVIEW==--");
      getInstance().getBagView().updateCurrItemList();
      break;
      
    case 3145740: 
      DebugLog.log("--==EVENT_ID_ST_BAG_REQSHOPLIST==--");
      BagNetwork.getInstance().sendBagRequest(event.getStringValue(), 2); 
      break;
      
    case 3145741: 
      DebugLog.log("--==EVENT_ID_ST_BAG_ACKSHOPLIST==--");
      getInstance().getBagView().manageShopListAck(event.getStringValue());
      break;
    }
	}

	/**
	 * Saves the previous state for getHandle; getBagView creates the view first if it does not
	 * exist yet.
	 */
	@Override
	public void onRegister() {
		bagState = StateController.getPreviousState();
		getBagView().onClose();
	}

	/**
	 * Refreshes and drops the view so the next getBagView builds a new one, then removes the bag
	 * container from the layout.
	 */
	@Override
	public void onUnregister() {
	  if (bagView != null) {
      bagView.onRefresh();
      bagView = null;
	  }
	  AppUtil.removeChildById(R.id.bag_container);
  }
	
	@Override
	public int getId() { return 3145728; }

	/**
	 * Refreshes the current item list and the coin text each time the module is shown.
	 */
	@Override
	public void onShow() {
	  BagView view = getBagView();
	  view.updateCurrItemList();
	  view.updateCoinText();
	}

	@Override
  public void onHide() {
    getBagView().onRefresh();
  }

	/**
	 * Lazily creates the view; every view access in this module goes through here, so callers
	 * never get null.
	 */
	public BagView getBagView() {
		if (bagView == null) {
			bagView = new BagView();
		}
		return bagView;
	}
}
