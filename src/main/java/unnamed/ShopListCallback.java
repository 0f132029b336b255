/*
 * Receives the shop-list result from the SDK and caches its JSON as the pending message that the
 * pay parser later reads.
 */
package unnamed;

import com.og.base.log.OGLogger;
import com.og.unite.shop.OGSdkIShopCenter;
import com.og.unite.shop.bean.OGSDKShopData;

class ShopListCallback implements OGSdkIShopCenter {
    final ShopMessageHandler messageHandler;
    
    ShopListCallback(ShopMessageHandler handler) {
        this.messageHandler = handler;
    }
    
    @Override
    public void onGetShopListResult(OGSDKShopData data) {
        DebugLog.log("getShopList onGetShopListResult");
        OGLogger.writeLog1("ShopList返回", true);
        if (data != null) {
            DebugLog.log("getShopList data.status=" + data.status);
            if (data.status == 1) {
                String msg = data.getResultJson();
                if (msg != null) {
                    GameData.setPendingMessage(msg);
                    // Only the first successful result while isWaiting is false posts a page
                    // refresh. Later results just replace the stored JSON.
                    if (!GameData.isWaiting) {
                        GameData.isWaiting = true;
                        AppUtil.postPageRefreshEvent();
                    }
                }
            } else {
                // Any status other than 1 drops the cached list, so the parser then finds no
                // pending message.
                GameData.clearPendingMessage();
            }
        } else {
            DebugLog.log("getShopList data null");
        }
    }
}
