/*
 * Lazily created singleton that sends the shop's HTTP requests and turns each outcome into an
 * acknowledgement on the current ShopView. The integer handle passed to sendHttpRequest comes back
 * in the callbacks. Handle 1 routes to sendItemListAck and handle 0 routes to sendBuyAck. A
 * timeout is reported as the string "TIMEOUT", an error as "FAIL", and a success as the raw
 * response body.
 */
package unnamed;

import com.elteria.thran.OGWorld;

public class ShopHttpHandler extends AbstractMessage
{
  private static ShopHttpHandler instance;
  
  public static ShopHttpHandler getInstance()
  {
    if (instance == null)
      instance = new ShopHttpHandler();
    return instance;
  }
  
  @Override
  public void onFailed(int handle)
  {
    DebugLog.log("[onTimeOut]." + handle);
    // Handle values match ShopScreen.handleEvent: 1 for item-list requests (event 1376261) and 0
    // for buy requests (event 1376263); any other handle is only logged.
    switch (handle)
    {
	    case 1:
		    ShopScreen.getInstance().getShopView().sendItemListAck("TIMEOUT");
		    break;
	    case 0:
		    ShopScreen.getInstance().getShopView().sendBuyAck("TIMEOUT");
		    break;
	    default:
    }
  }
  
  @Override
  public void onError(int handle, int statusCode)
  {
    DebugLog.log("[onFailed]." + handle);
    switch (handle)
    {
	    case 1:
		    ShopScreen.getInstance().getShopView().sendItemListAck("FAIL");
		    break;
	    case 0:
		    ShopScreen.getInstance().getShopView().sendBuyAck("FAIL");
		    break;
	    default:
    }
  }
  
  @Override
  public void onSuccess(int handle, String result)
  {
    DebugLog.log("[onSucced]." + handle + "/msg=" + result);
    switch (handle)
    {
	    case 1:
		    ShopScreen.getInstance().getShopView().sendItemListAck(result);
		    break;
	    case 0:
		    ShopScreen.getInstance().getShopView().sendBuyAck(result);
		    break;
	    default:
    }
  }
  
  public void sendHttpRequest(String strURL, int handle)
  {
    DebugLog.log("shop sendHttpReq id=" + handle + " msg=" + strURL);
    HttpRequester httpRequester = new HttpRequester(this, handle);
    // A null URL is swapped for a fixed portal address, so the requester always receives a
    // non-null string.
    if (strURL == null) {
      strURL = "http://www.gameportal.example";
    }
    httpRequester.sendRequest(OGWorld.instance, strURL, 10000, 10000);//超时时间10*1000ms
  }
}
