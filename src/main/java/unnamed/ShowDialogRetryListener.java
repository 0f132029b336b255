/*
 * Timeout callback for the dialog shown on event 2686982; it posts a UI refresh through AppUtil.
 */
package unnamed;

class ShowDialogRetryListener implements TimeoutCallback {
	final FudaiController owner;
	ShowDialogRetryListener(FudaiController owner){
		this.owner = owner;
	}


		@Override
		public void onTimeout() {
			AppUtil.postUiRefresh();
		}


	}
