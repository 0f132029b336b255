/*
 * Sends bag HTTP requests and routes each result back to the BagView held by ClientConnection.
 * sendBagRequest builds an HttpRequester that reports to this object under the given id, and the
 * three callbacks switch on that id. ClientConnection.handleEvent issues id 0 for buy-item, 1 for
 * use-item and 2 for shop-list request events.
 */
package unnamed;

import com.elteria.thran.OGWorld;

/**
 * Singleton. Request id 0 reports to sendItemEvent, 1 to sendItemAckEvent and 2 to
 * notify_sendItems, for success, failure and timeout alike.
 */
public class BagNetwork extends AbstractMessage {
  
  private static BagNetwork instance;
  
  public static BagNetwork getInstance() {
    if(instance == null) {
      instance = new BagNetwork();
    }
    return instance;
  }

  /**
   * Logged under an [onTimeOut] tag and reported to BagView as the literal "TIMEOUT"; ids outside
   * 0 to 2 are only logged.
   */
  @Override
  public void onFailed(int id) {
    DebugLog.log("[onTimeOut]." + id);
    switch (id) {
      case 0:
        ClientConnection.getInstance().getBagView().sendItemEvent("TIMEOUT");
        break;
      case 1:
        ClientConnection.getInstance().getBagView().sendItemAckEvent("TIMEOUT");
        break;
      case 2:
        ClientConnection.getInstance().getBagView().notify_sendItems("TIMEOUT");
        break;
      default:
        break;
    }
  }

  /**
   * Logged under an [onFailed] tag and reported as the literal "FAIL"; ids outside 0 to 2 are only
   * logged.
   */
  @Override
  public void onError(int id, int error) {
    DebugLog.log("[onFailed]." + id);
    switch (id) {
      case 0:
        ClientConnection.getInstance().getBagView().sendItemEvent("FAIL");
        break;
      case 1:
        ClientConnection.getInstance().getBagView().sendItemAckEvent("FAIL");
        break;
      case 2:
        ClientConnection.getInstance().getBagView().notify_sendItems("FAIL");
        break;
      default:
        break;
    }
  }

  /**
   * The raw response goes on unchanged, so the BagView handlers must tell it apart from the "FAIL"
   * and "TIMEOUT" markers.
   */
  @Override
  public void onSuccess(int id, String response) {
    DebugLog.log("[onSucced]." + id + "/msg=" + response);
    switch (id) {
      case 0:
        ClientConnection.getInstance().getBagView().sendItemEvent(response);
        break;
      case 1:
        ClientConnection.getInstance().getBagView().sendItemAckEvent(response);
        break;
      case 2:
        ClientConnection.getInstance().getBagView().notify_sendItems(response);
        break;
      default:
        break;
    }
  }

  public void sendBagRequest(String msg, int id) {
    DebugLog.log("Bag sendHttpReq id=" + id + " msg=" + msg);
    // A fresh requester is made for each call and carries id, which picks the BagView handler when
    // it reports back.
    HttpRequester spliter = new HttpRequester(this, id);
    // msg is the request URL; a null msg falls back to a fixed portal address.
    if (msg == null) {
      msg = "http://www.game-portal.example";
    }
    spliter.sendRequest(OGWorld.instance, msg, 10000, 10000);
  }
}
