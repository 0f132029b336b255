/*
 * Timeout callback for the shop-opening loading dialog; when the dialog expires it asks the UI to
 * refresh.
 */
package unnamed;

class ShopDialogCallback implements TimeoutCallback {
    final ShopMessageHandler messageHandler;
    
    ShopDialogCallback(ShopMessageHandler handler) {
        this.messageHandler = handler;
    }
    
    @Override
    public void onTimeout() {
        AppUtil.postUiRefresh();
    }
}
