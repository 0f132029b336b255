/*
 * Timeout callback for the dialog shown on event 2686980; it posts a UI refresh through AppUtil.
 */
package unnamed;

class ShowDialogCancelListener implements TimeoutCallback {
	final FudaiController owner;
	ShowDialogCancelListener(FudaiController owner){
		this.owner = owner;
	}


		@Override
		public void onTimeout() {
			AppUtil.postUiRefresh();
		}


	}
