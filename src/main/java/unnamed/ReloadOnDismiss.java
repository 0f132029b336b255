package unnamed;

/** TimeoutCallback that posts a UI refresh. */
class ReloadOnDismiss implements TimeoutCallback {
    final BagView host;

    ReloadOnDismiss(BagView host) {
        this.host = host;
    }

    /**
     * Posts a UI refresh and does nothing else when called.
     */
    @Override
    public void onTimeout() {
        AppUtil.postUiRefresh();
    }
}
