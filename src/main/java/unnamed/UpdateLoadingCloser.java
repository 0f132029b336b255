/*
 * Timeout callback that holds the UpdateCheckListener which created it; when the timeout fires it
 * only posts a UI refresh.
 */
package unnamed;

class UpdateLoadingCloser implements TimeoutCallback {
   final UpdateCheckListener parent;

   UpdateLoadingCloser(UpdateCheckListener listener) {
      this.parent = listener;
   }

   @Override
   public void onTimeout() {
      AppUtil.postUiRefresh();
   }
}
