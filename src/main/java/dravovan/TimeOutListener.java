/*
 * Callback that TimeoutDialogHandler invokes when a TimeoutProgressDialog's timer expires, before
 * the dialog is dismissed.
 */
package dravovan;

public interface TimeOutListener
{
    public void onTimeOut();
}
