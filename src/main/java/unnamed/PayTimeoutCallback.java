/*
 * Posts a UI refresh when the pay-request waiting dialog times out.
 */
package unnamed;

class PayTimeoutCallback implements TimeoutCallback {
	final RechargePage page;
	
	PayTimeoutCallback(RechargePage page)
	{
		this.page=page;
	}

	@Override
	public void onTimeout() {
		AppUtil.postUiRefresh();
	}

}
