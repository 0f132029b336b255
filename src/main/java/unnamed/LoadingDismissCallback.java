/*
 * On the payment loading dialog's timeout, only requests a UI refresh.
 */
package unnamed;

class LoadingDismissCallback implements TimeoutCallback{
	final QuickChargeDialog owner;
	
	LoadingDismissCallback(QuickChargeDialog dialog){
		owner = dialog;
	}

	@Override
	public void onTimeout() {
		AppUtil.postUiRefresh();
	}
	
}
