/*
 * Runs when the wait dialog opened by PropDialog.show() times out. It clears the waitingForData
 * flag that show() set, then requests a UI refresh.
 */
package unnamed;

class DialogDismissListener implements TimeoutCallback {
    final PropDialog owner;

    DialogDismissListener(PropDialog paramPropDialog) {
        this.owner = paramPropDialog;
    }

    @Override
    public void onTimeout()
    {
        GameRoom.getInstance().waitingForData = false;
        AppUtil.postUiRefresh();
    }	
}
