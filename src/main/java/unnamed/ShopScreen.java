/*
 * Shop screen module that owns a lazily created ShopView and acts as the dispatcher for every shop
 * event. Posted events wait on EventQueue until update() delivers them to handleEvent. Network
 * requests go to ShopHttpHandler, and HTTP results come back as ack events that reach ShopView's
 * handle methods.
 */
package unnamed;

import com.elteria.thran.OGWorld;

public class ShopScreen extends RegisteredModule
{
  private static ShopScreen instance;
  private ShopView shopView;
  private int screenType;
  
  public static ShopScreen getInstance()
  {
    if (instance == null)
    	instance = new ShopScreen();
    return instance;
  }
  
  @Override
  public void update(float dt)
  {
	  // Events queued on the EventQueue are delivered during this per-frame update, not when they
	  // are posted.
	  EventQueue.getInstance().update(dt, this);
  }
  
  @Override
  public void handleEvent(OGEvent event)
  {
    // Paired ids: 1376261 and 1376263 send the request URL carried in the event, while 1376262 and
    // 1376264 carry the response text, or "FAIL" or "TIMEOUT", back to ShopView.
    switch (event.eventId)
    {
	    case 1376257:
		    ShopScreen.getInstance().getShopView().initViews();
		    break;
	    case 1376258:
		    OGWorld.instance.scene.refresh();
		    break;
	    case 1376259:
			RechargePage.payType = 2;
			ChargeController.getInstance().checkPending();
			break;
	    case 1376260:
		    destroy();
		    break;
	    case 1376261:
		    //请求商品列表事件(1376261)
		    DebugLog.log("--==eventreqItemList==--");
		    ShopHttpHandler.getInstance().sendHttpRequest(event.getStringValue(), 1);//http请求的消息处理器
		    break;
	    case 1376262:
		    //请求商品列表回调事件(1376262)
		    DebugLog.log("--==eventackItemList==--");
		    getInstance().getShopView().handleItemListAck(event.getStringValue());
		    break;
	    case 1376263:
		    //请求购买物品事件(1376263)
		    DebugLog.log("--==eventreqBuyItem==--");
		    ShopHttpHandler.getInstance().sendHttpRequest(event.getStringValue(), 0);//http请求的消息处理器
		    break;
	    case 1376264:
		    DebugLog.log("--==eventackBuyItem==--");
		    getInstance().getShopView().handleBuyAck(event.getStringValue());
		    break;
	    default:
    }
  }
  
  @Override
  public void onRegister()
  {
    // The previous state is saved first because getHandle returns it. requestShopInfo only queues
    // 1376257, so initViews runs on a later update.
    this.screenType = StateController.getPreviousState();
    getShopView().requestShopInfo();
  }
  
  @Override
  public void onUnregister()
  {
    // The view is dropped so that the next getShopView call builds a fresh one. The container id
    // is then removed from the window.
    if (this.shopView != null)
    {
      this.shopView.onDestroy();
      this.shopView = null;
    }
    AppUtil.removeChildById(2131298192);
  }
  
  @Override
  public int getId()
  {
    return 1376256;
  }
  
  @Override
  public int getHandle()
  {
    return this.screenType;
  }
  
  @Override
  public void onShow()
  {
    DebugLog.log("shop refresh user info");
    // moneyText is assigned only in initViews, so this needs the views already built.
    getShopView().moneyText.setText("金豆:" + GameData.getLastSyncTime());
  }
  
  @Override
  public void onHide()
  {
    getShopView().requestItemRefresh();
  }
  
  public ShopView getShopView()
  {
    if (this.shopView == null) {
      this.shopView = new ShopView();
    }
    return this.shopView;
  }
}
