/*
 * Runnable that looks up the cheapest "mslb" item and, only if one exists, opens its dialog with
 * the "buy_item" action.
 */
package unnamed;

class ReloadTask implements Runnable {
  
  final BagView owner;
  
  ReloadTask(BagView ownerIn) {
    owner = ownerIn;
  }
  
  @Override
  public void run() {
    ItemInfo ms = ClientConnection.getInstance().getItem("mslb");
    if (ms != null) {
      owner.openItemDialog(ms, "buy_item");
    }
  }
}
